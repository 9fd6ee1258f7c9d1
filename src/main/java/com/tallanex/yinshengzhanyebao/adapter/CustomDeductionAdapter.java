package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.CustomDeductionDTO;

import java.util.List;

/**
 * 自定义代扣：每期一行，期数、日期与可填的金额.
 */
public class CustomDeductionAdapter extends CommonAdapter<CustomDeductionDTO> {

    public CustomDeductionAdapter(Context context, List<CustomDeductionDTO> list) {
        super(context, list, R.layout.item_custom_deduction);
    }

    @Override
    public void convert(ViewHolder holder, CustomDeductionDTO item, int position) {
        holder.setText(R.id.number, item.getNumber());
        holder.setText(R.id.time, item.getTime());
    }
}
