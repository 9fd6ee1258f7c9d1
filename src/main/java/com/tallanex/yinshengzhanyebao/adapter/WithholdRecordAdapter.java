/*
 * Shows each deduction's number, time and amount with 元 appended; unlike the installment detail
 * list, no status is shown.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdRecordDTO;

import java.util.List;

/**
 * 扣款记录：期数、扣款时间与金额.
 */
public class WithholdRecordAdapter extends CommonAdapter<WithholdRecordDTO.DatalistBean> {

    public WithholdRecordAdapter(Context context, List<WithholdRecordDTO.DatalistBean> list) {
        super(context, list, R.layout.item_withhold_record);
    }

    @Override
    public void convert(ViewHolder holder, WithholdRecordDTO.DatalistBean item, int position) {
        holder.setText(R.id.number, item.getNumber());
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.money, item.getMoney() + "元");
    }
}
