/*
 * Merchant transaction summary rows, handled entirely by RowAdapter.NameValueRows, with the
 * context and list passed through.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.CustomerTradeInfoDTo;

import java.util.List;

/**
 * 商户交易汇总.
 */
public class CustomerTradeInfoTopAdapter extends RowAdapter.NameValueRows<CustomerTradeInfoDTo.DataBean> {
    public CustomerTradeInfoTopAdapter(Context context, List<CustomerTradeInfoDTo.DataBean> list) {
        super(context, list);
    }
}
