/*
 * Lists subordinate agents as number-and-name pairs in subAgentList.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 下级代理列表.
 */
public class SubordinateServiceProviderDTO extends BaseDTO {
    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private List<SubAgentListBean> subAgentList;

    public List<SubAgentListBean> getSubAgentList() {
        return subAgentList;
    }

    public void setSubAgentList(List<SubAgentListBean> subAgentList) {
        this.subAgentList = subAgentList;
    }

    /**
     * One subordinate. It has the same two-field shape as other agent rows here but is a separate
     * type, so changing one does not change the others.
     */
    public static class SubAgentListBean {
        private String agentNumber;
        private String agentName;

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
    }
}
