/*
 * A Serializable order record with its goods list, amounts as text and status codes as strings,
 * filled by Gson from an order list.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单（也是它的账单）：status 0 待付款、1 待发货、2 待收货、3 已完成；payState 0 未支付、1 待确认、2 已支付.
 */
public class Order implements Serializable {
    /**
     * With no serialVersionUID declared, Java derives one from the class shape, so adding or
     * renaming a field stops older serialized Orders from being read back.
     */
    private String orderNumber;
    /**
     * Serializing an Order also writes each Goods, so Goods must implement Serializable or writing
     * fails with NotSerializableException.
     */
    private ArrayList<Goods> goods;
    private String payAmount;
    /**
     * Compare status and payState as strings, e.g. "1".equals(getStatus()), which gives false
     * rather than throwing when the value is null.
     */
    private String status;
    private String payState;
    private String payWay;
    private String createTime;
    private String payTime;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public ArrayList<Goods> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<Goods> goods) {
        this.goods = goods;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
