/*
 * Request naming an agent number and a mobile phone for the bound-card list; as a request it does
 * not extend BaseDTO, and both fields start null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class BindingBankCardListRequestDTO {
    private String agentNumber;
    private String mobilePhone;

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
