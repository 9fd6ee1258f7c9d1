/*
 * Adds one amount to BaseDTO and stores it as text exactly as set, so callers parse it before
 * doing arithmetic.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 一期代扣还需补的金额.
 */
public class GetSupplementDTO extends BaseDTO {
    private String supplyMoney;

    public String getSupplyMoney() {
        return supplyMoney;
    }

    public void setSupplyMoney(String supplyMoney) {
        this.supplyMoney = supplyMoney;
    }
}
