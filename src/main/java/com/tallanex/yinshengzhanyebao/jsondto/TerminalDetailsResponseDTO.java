/*
 * Holds the details of one terminal together with its own result code and message. It extends no
 * class, so nothing from BaseDTO is present here. The other eight fields describe the terminal:
 * serial number, type, mode, owning agent, status, activation date, merchant model and in-date,
 * all as received text.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 一台终端的明细；retCode 是文字.
 */
public class TerminalDetailsResponseDTO {
    /**
     * Declared here rather than inherited, and kept as a String, so any check against a result
     * value compares text.
     */
    private String retCode;
    private String retMessage;
    private String sn;
    private String terminalType;
    /**
     * Spelled terminalmode, all lower-case; getTerminalmode and setTerminalmode follow that
     * spelling, so renaming the field means renaming both.
     */
    private String terminalmode;
    private String affiliatedAgent;
    private String terminalStatus;
    /**
     * activeDate and indate are unparsed text; no date type or format is enforced.
     */
    private String activeDate;
    private String mercmodel;
    private String indate;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalmode() {
        return terminalmode;
    }

    public void setTerminalmode(String terminalmode) {
        this.terminalmode = terminalmode;
    }

    public String getAffiliatedAgent() {
        return affiliatedAgent;
    }

    public void setAffiliatedAgent(String affiliatedAgent) {
        this.affiliatedAgent = affiliatedAgent;
    }

    public String getTerminalStatus() {
        return terminalStatus;
    }

    public void setTerminalStatus(String terminalStatus) {
        this.terminalStatus = terminalStatus;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getMercmodel() {
        return mercmodel;
    }

    public void setMercmodel(String mercmodel) {
        this.mercmodel = mercmodel;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }
}
