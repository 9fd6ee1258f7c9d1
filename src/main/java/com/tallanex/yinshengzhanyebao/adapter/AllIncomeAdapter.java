/*
 * Fills the shared item_list_row layout through CommonAdapter's convert, one row per income entry.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.SomeDayALLIncomeDTO;

import java.util.List;

/**
 * 某一天某类收益的合计：收益类型、金额、日期与笔数.
 */
public class AllIncomeAdapter extends CommonAdapter<SomeDayALLIncomeDTO.CtdBean> {

    public AllIncomeAdapter(Context context, List<SomeDayALLIncomeDTO.CtdBean> datas) {
        super(context, datas, R.layout.item_list_row);
    }

    @Override
    public void convert(ViewHolder holder, SomeDayALLIncomeDTO.CtdBean item, int position) {
        holder.setText(R.id.row_title, item.getIncomeName());
        holder.setText(R.id.row_amount, item.getAmount());
        holder.setText(R.id.row_time, item.getDate());
        // Example: a count of 12 reads "12笔".
        holder.setText(R.id.row_note, item.getCount() + "笔");
    }
}
