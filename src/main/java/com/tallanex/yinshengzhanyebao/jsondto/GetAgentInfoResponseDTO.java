/*
 * Holds an agent-info result in five fields, each with a plain getter and setter. It does not
 * extend BaseDTO, so its result code and message are fields of its own.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class GetAgentInfoResponseDTO {
    /**
     * Boxed rather than int, so it stays null until set; unboxing a null value throws
     * NullPointerException, so check it before comparing with an int.
     */
    private Integer retCode;
    private String retMessage;
    private String agentName;
    private String phoneNum;
    private String landlineNum;

    public Integer getRetCode() {
        return retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getLandlineNum() {
        return landlineNum;
    }

    public void setLandlineNum(String landlineNum) {
        this.landlineNum = landlineNum;
    }
}
