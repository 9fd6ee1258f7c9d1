/*
 * A request body with only mobilePhone; if it is left null, Gson's default toJson writes {}.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class SearchRealNameAuthenticationInformationRequestDTO {
    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
