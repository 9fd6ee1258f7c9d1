/*
 * Fills item_list_row with income or withdrawal rows through CommonAdapter's convert.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.CrashDetailsDTO;

import java.util.List;

/**
 * 收益或提现明细的一行：类型、金额、时间，提现另有状态（1 成功，2 失败）.
 */
public class CrashDetailAdapter extends CommonAdapter<CrashDetailsDTO.DrawingBean> {

    public CrashDetailAdapter(Context context, List<CrashDetailsDTO.DrawingBean> datas) {
        super(context, datas, R.layout.item_list_row);
    }

    @Override
    public void convert(ViewHolder holder, CrashDetailsDTO.DrawingBean item, int position) {
        holder.setText(R.id.row_title, item.getPayType());
        holder.setText(R.id.row_amount, item.getAmount());
        holder.setText(R.id.row_time, item.getPaytime());
        // Any other status, such as "0" or null, leaves the note blank; comparing from the literal
        // needs no null check.
        holder.setText(R.id.row_note, "1".equals(item.getStatus()) ? "成功" : "2".equals(item.getStatus()) ? "失败" : "");
    }
}
