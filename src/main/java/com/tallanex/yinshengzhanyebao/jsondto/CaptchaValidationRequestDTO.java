/*
 * Request with a mobile phone string and an int mark; mark reads 0 when it was never set, and the
 * class defines no other values for it.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class CaptchaValidationRequestDTO {
    private String mobilePhone;
    private int mark;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
