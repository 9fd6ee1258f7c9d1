/*
 * Fills item_list_row with income detail entries through CommonAdapter's convert.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.IncomeDetailsDTO;

import java.util.List;

/**
 * 收益明细的一行：收益类型与机具类型、金额、时间、商户与终端.
 */
public class IncomeDetailsAdapter extends CommonAdapter<IncomeDetailsDTO.DrawingBean> {

    public IncomeDetailsAdapter(Context context, List<IncomeDetailsDTO.DrawingBean> datas) {
        super(context, datas, R.layout.item_list_row);
    }

    @Override
    public void convert(ViewHolder holder, IncomeDetailsDTO.DrawingBean item, int position) {
        holder.setText(R.id.row_title, item.getProfitTypeName() + " · " + item.getPosTypeName());
        // The amount always gets a leading plus, so "12.50" shows "+12.50".
        holder.setText(R.id.row_amount, "+" + item.getAmount());
        holder.setText(R.id.row_time, item.getCreateTime());
        // Merchant name and serial number are separated by one space.
        holder.setText(R.id.row_note, item.getMerchantName() + " " + item.getSn());
    }
}
