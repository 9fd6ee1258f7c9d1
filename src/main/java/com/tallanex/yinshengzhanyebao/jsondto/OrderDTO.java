/*
 * Maps an order response with the order number, amount and payment time as strings; any key the
 * response omits stays null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 下单、付款的应答：订单号、应付金额、付款时间.
 */
public class OrderDTO extends BaseDTO {
    private String orderNumber;
    /**
     * The amount is text, so arithmetic needs explicit parsing, e.g. new BigDecimal("12.50").
     */
    private String payAmount;
    private String payTime;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
