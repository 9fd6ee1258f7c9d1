/*
 * Binds invoice record entries to rows of the shared item_list_row layout, one entry per row, each
 * field going to one text view.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceRecordDTO;

import java.util.List;

/**
 * 账单明细的一行：月份与账单类型、金额、开票状态.
 */
public class InvoiceRecordAdapter extends CommonAdapter<InvoiceRecordDTO.ListBean> {

    public InvoiceRecordAdapter(Context context, List<InvoiceRecordDTO.ListBean> datas) {
        super(context, datas, R.layout.item_list_row);
    }

    @Override
    public void convert(ViewHolder holder, InvoiceRecordDTO.ListBean item, int position) {
        // No field is formatted or prefixed here, so each getter result is passed to its view as
        // it is.
        holder.setText(R.id.row_title, item.getBillType());
        holder.setText(R.id.row_amount, item.getBillAmount());
        holder.setText(R.id.row_time, item.getBillMonth());
        holder.setText(R.id.row_note, item.getStatus());
    }
}
