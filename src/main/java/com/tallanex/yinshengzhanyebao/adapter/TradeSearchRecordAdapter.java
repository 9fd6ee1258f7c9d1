/*
 * Hands the record beans to RowAdapter.TransList, which does the binding; this subclass only sets
 * its type parameter to the record bean.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchRecordDTO;

import java.util.List;

/**
 * 交易记录的列表.
 */
public class TradeSearchRecordAdapter extends RowAdapter.TransList<TradeSearchRecordDTO.MercTransDetailBean> {
    public TradeSearchRecordAdapter(Context context, List<TradeSearchRecordDTO.MercTransDetailBean> list) {
        super(context, list);
    }
}
