/*
 * Maps a model-options response: a message string and a list of rows pairing modelName with
 * description.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 可设置的终端型号：modelName 随请求发送，description 显示给用户；失败时 message 说明原因.
 */
public class SelectModelDTO extends BaseDTO {
    /**
     * Gson fills message apart from the list, so both can be present, and either is null when its
     * key is missing.
     */
    private String message;
    private List<CloudAgentInfosDTO> cloudAgentInfos;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<CloudAgentInfosDTO> getCloudAgentInfos() {
        return cloudAgentInfos;
    }

    public void setCloudAgentInfos(List<CloudAgentInfosDTO> cloudAgentInfos) {
        this.cloudAgentInfos = cloudAgentInfos;
    }

    public static class CloudAgentInfosDTO {
        /**
         * The row class is static, so Gson can build rows without an enclosing instance; nothing
         * checks that modelName values are unique.
         */
        private String modelName;
        private String description;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
