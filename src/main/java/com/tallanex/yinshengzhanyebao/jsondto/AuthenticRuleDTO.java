/*
 * Response carrying one text value, agreement, alongside the inherited result code and message.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class AuthenticRuleDTO extends BaseDTO {
    private String agreement;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
