/*
 * Carries a time range, a count and one page of subordinate terminals. Each row gets every field
 * of MyTerminalDTO.PosActivedDetailsListBean through an empty subclass.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 服务终端：下级服务商的终端，时间范围、台数和一页终端.
 */
public class ServiceTerminalDTO extends BaseDTO {
    private String timeScope;
    /**
     * The count is text and must be parsed; getCurrentACTIVEDNUMS and setCurrentACTIVEDNUMS follow
     * this exact spelling, so renaming the field means renaming both.
     */
    private String currentACTIVEDNUMS;
    private List<AgentActiveDetailsBean> agentActiveDetails;

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }

    public String getCurrentACTIVEDNUMS() {
        return currentACTIVEDNUMS;
    }

    public void setCurrentACTIVEDNUMS(String currentACTIVEDNUMS) {
        this.currentACTIVEDNUMS = currentACTIVEDNUMS;
    }

    public List<AgentActiveDetailsBean> getAgentActiveDetails() {
        return agentActiveDetails;
    }

    public void setAgentActiveDetails(List<AgentActiveDetailsBean> agentActiveDetails) {
        this.agentActiveDetails = agentActiveDetails;
    }

    /**
     * Adds no members; anything declared here would appear only in this listing's rows.
     */
    public static class AgentActiveDetailsBean extends MyTerminalDTO.PosActivedDetailsListBean {
    }
}
