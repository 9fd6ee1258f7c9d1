/*
 * Fills the order tab with orders whose status is "0".
 */
package com.tallanex.yinshengzhanyebao.fragment;

/**
 * 我的订单：待付款的订单.
 */
public class WaitPayFragment extends OrderListFragment {

    @Override
    protected String status() {
        return "0";
    }
}
