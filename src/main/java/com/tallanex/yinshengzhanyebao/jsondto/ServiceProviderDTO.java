/*
 * Lists the providers that may be chosen as the target of a transfer, each one an
 * AgentBaseInfoModel with number, name and phone. The list is null until set and is returned as
 * stored, so a caller must handle both an absent list and an empty one.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 可选的划拨对象（服务商）.
 */
public class ServiceProviderDTO extends BaseDTO {
    private List<AgentBaseInfoModel> selectableAgentList;

    public List<AgentBaseInfoModel> getSelectableAgentList() {
        return selectableAgentList;
    }

    public void setSelectableAgentList(List<AgentBaseInfoModel> selectableAgentList) {
        this.selectableAgentList = selectableAgentList;
    }

    /**
     * One selectable provider; its three fields are plain Strings with no format checks.
     */
    public static class AgentBaseInfoModel {
        private String agentNumber;
        private String agentName;
        private String telePhone;

        public String getAgentNumber() {
            return agentNumber;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getTelePhone() {
            return telePhone;
        }

        public void setTelePhone(String telePhone) {
            this.telePhone = telePhone;
        }
    }
}
