/*
 * Maps a profile response: identity fields, status codes, two text fields and a referrer phone,
 * all strings that Gson matches to the field names exactly.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 我的：登录账号的资料、实名认证（agentLevel）与结算卡（contracttype）状态及驳回原因、推荐人.
 */
public class PersonDTO extends BaseDTO {
    /**
     * type is only stored here; its values are interpreted elsewhere.
     */
    private String type;
    private String shortName;
    /**
     * Keys are case-sensitive, so contracttype, agenttext and contracttext must keep their exact
     * lowercase spelling, or Gson will leave them null.
     */
    private String contracttype;
    private String corporationPhone;
    private String agentNumber;
    /**
     * A status code kept as text; compare it with equals on a string literal, since a missing key
     * makes it null.
     */
    private String agentLevel;
    private String teamName;
    private String refereeAgentPhone;
    /**
     * These texts stay null when the response sends none, so display code should supply its own
     * fallback.
     */
    private String agenttext;
    private String contracttext;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getContracttype() {
        return contracttype;
    }

    public void setContracttype(String contracttype) {
        this.contracttype = contracttype;
    }

    public String getCorporationPhone() {
        return corporationPhone;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getRefereeAgentPhone() {
        return refereeAgentPhone;
    }

    public void setRefereeAgentPhone(String refereeAgentPhone) {
        this.refereeAgentPhone = refereeAgentPhone;
    }

    public String getAgenttext() {
        return agenttext;
    }

    public void setAgenttext(String agenttext) {
        this.agenttext = agenttext;
    }

    public String getContracttext() {
        return contracttext;
    }

    public void setContracttext(String contracttext) {
        this.contracttext = contracttext;
    }
}
