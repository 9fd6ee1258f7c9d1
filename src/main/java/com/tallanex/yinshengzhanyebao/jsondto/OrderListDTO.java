/*
 * Wraps one list of Order; Gson builds it as an ArrayList to match the field type, or leaves it
 * null when the key is absent.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.ArrayList;

/**
 * 订单（账单）列表，分页.
 */
public class OrderListDTO extends BaseDTO {
    private ArrayList<Order> orderList;

    public ArrayList<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<Order> orderList) {
        this.orderList = orderList;
    }
}
