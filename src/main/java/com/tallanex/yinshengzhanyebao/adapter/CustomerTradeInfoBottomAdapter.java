/*
 * Merchant transaction detail rows, handled entirely by RowAdapter.TransRows; this class only
 * passes the context and list through.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.CustomerTradeInfoDTo;

import java.util.List;

/**
 * 商户的交易明细.
 */
public class CustomerTradeInfoBottomAdapter extends RowAdapter.TransRows<CustomerTradeInfoDTo.TransDetailBean> {
    public CustomerTradeInfoBottomAdapter(Context context, List<CustomerTradeInfoDTo.TransDetailBean> list) {
        super(context, list);
    }
}
