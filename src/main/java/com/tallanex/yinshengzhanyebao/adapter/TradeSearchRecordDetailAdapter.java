/*
 * Passes one transaction's detail entries to RowAdapter.NameValueList, which renders them; the
 * subclass only fixes the element type to the detail bean.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchDetailDTO;

import java.util.List;

/**
 * 一笔交易的明细.
 */
public class TradeSearchRecordDetailAdapter extends RowAdapter.NameValueList<TradeSearchDetailDTO.DtoBean> {
    public TradeSearchRecordDetailAdapter(Context context, List<TradeSearchDetailDTO.DtoBean> list) {
        super(context, list);
    }
}
