/*
 * Supplies transaction-query beans to RowAdapter.TransList, which does all row binding; this class
 * only fixes the element type.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchDTO;

import java.util.List;

/**
 * 交易查询的列表.
 */
public class TradeSearchAdapter extends RowAdapter.TransList<TradeSearchDTO.TransDetailListBean> {
    public TradeSearchAdapter(Context context, List<TradeSearchDTO.TransDetailListBean> list) {
        super(context, list);
    }
}
