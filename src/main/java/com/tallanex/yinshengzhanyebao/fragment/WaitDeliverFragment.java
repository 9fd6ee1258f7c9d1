/*
 * Fills the order tab with orders whose status is "1".
 */
package com.tallanex.yinshengzhanyebao.fragment;

/**
 * 我的订单：待发货的订单.
 */
public class WaitDeliverFragment extends OrderListFragment {

    @Override
    protected String status() {
        return "1";
    }
}
