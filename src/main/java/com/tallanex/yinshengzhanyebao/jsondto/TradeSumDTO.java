/*
 * Base class for both trade list responses. monthSum and timeScope are Strings, and both
 * subclasses inherit them along with the members of BaseDTO.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 交易列表应答的公共部分：查询范围内的交易总额和时间范围.
 */
public class TradeSumDTO extends BaseDTO {
    /**
     * Text; it must be parsed before it is used in arithmetic or compared with row amounts.
     */
    private String monthSum;
    private String timeScope;

    public String getMonthSum() {
        return monthSum;
    }

    public void setMonthSum(String monthSum) {
        this.monthSum = monthSum;
    }

    public String getTimeScope() {
        return timeScope;
    }

    public void setTimeScope(String timeScope) {
        this.timeScope = timeScope;
    }
}
