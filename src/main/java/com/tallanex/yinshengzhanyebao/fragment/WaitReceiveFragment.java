/*
 * Fills the order tab with orders whose status is "2".
 */
package com.tallanex.yinshengzhanyebao.fragment;

/**
 * 我的订单：待收货的订单.
 */
public class WaitReceiveFragment extends OrderListFragment {

    @Override
    protected String status() {
        return "2";
    }
}
