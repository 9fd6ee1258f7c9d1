/*
 * Maps a response with three strings, name, bankname and clrMerc, each taken from the key of the
 * same exact spelling.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class PmsMerchantBindingCardInfo extends BaseDTO {
    private String name;
    private String bankname;
    /**
     * Null when the key is absent; ProfitDrawInfoDTO has a field of the same name.
     */
    private String clrMerc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getClrMerc() {
        return clrMerc;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }
}
