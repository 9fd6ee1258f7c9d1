/*
 * Fills item_list_row with invoice records through CommonAdapter's convert.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceManageDTO;

import java.util.List;

/**
 * 开票记录的一行：金额、提交时间与审核状态.
 */
public class InvoiceManageAdapter extends CommonAdapter<InvoiceManageDTO.SonOfInvoicesDTO> {

    public InvoiceManageAdapter(Context context, List<InvoiceManageDTO.SonOfInvoicesDTO> datas) {
        super(context, datas, R.layout.item_list_row);
    }

    @Override
    public void convert(ViewHolder holder, InvoiceManageDTO.SonOfInvoicesDTO item, int position) {
        // The title is the same fixed label on every row.
        holder.setText(R.id.row_title, "开票金额");
        holder.setText(R.id.row_amount, item.getBillAmount());
        holder.setText(R.id.row_time, item.getCreationDate());
        // The status is shown exactly as the DTO holds it, with no mapping.
        holder.setText(R.id.row_note, item.getStatus());
    }
}
