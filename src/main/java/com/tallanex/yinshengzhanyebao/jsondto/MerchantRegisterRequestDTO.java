/*
 * Bundles five String fields with getters and setters; none is checked or defaulted, so an unset
 * field stays null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class MerchantRegisterRequestDTO {
    /**
     * Held as text, which keeps a leading 0 or + that a numeric type would drop; no format is
     * enforced here.
     */
    private String mobilePhone;
    private String password;
    private String mccCd;
    private String messageAuthenticationCode;
    /**
     * Optional as far as this class goes: an unset value stays null, and nothing here tells null
     * from empty.
     */
    private String refereeAgentNo;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMccCd() {
        return mccCd;
    }

    public void setMccCd(String mccCd) {
        this.mccCd = mccCd;
    }

    public String getMessageAuthenticationCode() {
        return messageAuthenticationCode;
    }

    public void setMessageAuthenticationCode(String messageAuthenticationCode) {
        this.messageAuthenticationCode = messageAuthenticationCode;
    }

    public String getRefereeAgentNo() {
        return refereeAgentNo;
    }

    public void setRefereeAgentNo(String refereeAgentNo) {
        this.refereeAgentNo = refereeAgentNo;
    }
}
