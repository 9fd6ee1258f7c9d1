/*
 * One bank as an id and name pair of Strings; it is not a response type and has no result code.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class Bank {
    private String bankid;
    private String bankname;

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
