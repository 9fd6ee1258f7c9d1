/*
 * A request body holding mobilePhone, crpIdNo and messageAuthenticationCode, written through Gson
 * by field name.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class RetrievePasswordValidationConfirmRequestDTO {
    private String mobilePhone;
    private String crpIdNo;
    /**
     * Gson's default toJson drops a null field, so any field left unset is missing from the sent
     * JSON rather than sent as null.
     */
    private String messageAuthenticationCode;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getMessageAuthenticationCode() {
        return messageAuthenticationCode;
    }

    public void setMessageAuthenticationCode(String messageAuthenticationCode) {
        this.messageAuthenticationCode = messageAuthenticationCode;
    }
}
