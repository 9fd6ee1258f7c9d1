/*
 * Maps a response listing profit models, each row carrying a name, a type code, an activity type
 * and a start time as strings.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 分润模板列表：每个模板的名称、机具类型（1 MPOS，2 EPOS，3 大POS）、活动类型和生效日期.
 */
public class ProfitModelDTO extends BaseDTO {
    private List<CloudAgentProfitDetailBean> cloudAgentProfitDetail;

    public List<CloudAgentProfitDetailBean> getCloudAgentProfitDetail() {
        return cloudAgentProfitDetail;
    }

    public void setCloudAgentProfitDetail(List<CloudAgentProfitDetailBean> cloudAgentProfitDetail) {
        this.cloudAgentProfitDetail = cloudAgentProfitDetail;
    }

    /**
     * 一个分润模板.
     */
    public static class CloudAgentProfitDetailBean {
        /**
         * The row class is static, so Gson can create each row without an enclosing ProfitModelDTO
         * instance.
         */
        private String modelName;
        /**
         * posType is a code in text form; for a JSON number such as 2, Gson still yields the
         * string "2", so compare with equals.
         */
        private String posType;
        private String activityType;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        private String beginTime;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }
    }
}
