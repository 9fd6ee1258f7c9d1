/*
 * Extends BaseDTO with a wide, flat set of text fields, three lists and the nested PmsListBean. No
 * field is computed from another, so every value is exactly what was set and absent ones are null.
 * pmsList1 and pmsList2 share the PmsListBean element type but are separate lists, so code that
 * handles both reads each one. Only the nested bean declares Serializable here; the outer class's
 * own declaration does not add it.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;
import java.util.List;

public class MerchantLoginResponseDTO extends BaseDTO {
    private String cpmNotice;
    private String mercId;
    private String agentNumber;
    private String vipNumber;
    private String url;
    /**
     * A bare list of strings; null when unset.
     */
    private List<String> list;
    private String homePageNotice;
    private String noteOnTheCard;
    private String college;
    private String card;
    /**
     * Arrives as text, so compare or add balances only after parsing, since "10.00" and "10" are
     * different strings for the same amount.
     */
    private String accountBalance;
    private String agentType;
    private String backReason;
    private String shortName;
    private String creationName;
    private String crpId;
    /**
     * Text keeps leading zeros and the full digit run as set.
     */
    private String bankNo;
    private String telePhone;
    /**
     * Two lists of the same element type, told apart only by the 1 and 2 suffixes, so keep each
     * getter paired with its own setter when editing.
     */
    private List<PmsListBean> pmsList1;
    private List<PmsListBean> pmsList2;
    /**
     * The name starts with two capitals, and its accessors are getRXshareAddress and
     * setRXshareAddress. By the JavaBeans rule, a name whose first two letters are capitals is not
     * lowercased, so introspection reports the property as RXshareAddress, matching the field.
     */
    private String RXshareAddress;

    public String getCpmNotice() {
        return cpmNotice;
    }

    public void setCpmNotice(String cpmNotice) {
        this.cpmNotice = cpmNotice;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getVipNumber() {
        return vipNumber;
    }

    public void setVipNumber(String vipNumber) {
        this.vipNumber = vipNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getHomePageNotice() {
        return homePageNotice;
    }

    public void setHomePageNotice(String homePageNotice) {
        this.homePageNotice = homePageNotice;
    }

    public String getNoteOnTheCard() {
        return noteOnTheCard;
    }

    public void setNoteOnTheCard(String noteOnTheCard) {
        this.noteOnTheCard = noteOnTheCard;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public String getCrpId() {
        return crpId;
    }

    public void setCrpId(String crpId) {
        this.crpId = crpId;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public List<PmsListBean> getPmsList1() {
        return pmsList1;
    }

    public void setPmsList1(List<PmsListBean> pmsList1) {
        this.pmsList1 = pmsList1;
    }

    public List<PmsListBean> getPmsList2() {
        return pmsList2;
    }

    public void setPmsList2(List<PmsListBean> pmsList2) {
        this.pmsList2 = pmsList2;
    }

    public String getRXshareAddress() {
        return RXshareAddress;
    }

    public void setRXshareAddress(String RXshareAddress) {
        this.RXshareAddress = RXshareAddress;
    }

    /**
     * One entry of either pms list: three text fields, with no fixed set of codes for status or
     * extends1 here. Serializable works because all three fields are Strings.
     */
    public static class PmsListBean implements Serializable {
        private String businesscode;
        private String status;
        private String extends1;

        public String getBusinesscode() {
            return businesscode;
        }

        public void setBusinesscode(String businesscode) {
            this.businesscode = businesscode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExtends1() {
            return extends1;
        }

        public void setExtends1(String extends1) {
            this.extends1 = extends1;
        }
    }
}
