/*
 * Shared base of the response types, which inherit the result code, the message and Serializable
 * from it.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;

/**
 * 所有应答的公共部分：retCode 为 0 表示成功，否则 retMessage 说明原因.
 */
public class BaseDTO implements Serializable {
    /**
     * A primitive int, so an instance whose code was never set reports 0.
     */
    private int retCode;
    private String retMessage;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }
}
