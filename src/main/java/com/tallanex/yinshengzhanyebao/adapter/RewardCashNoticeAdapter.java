/*
 * Shows each notice string on its own item_list_row, filling only row_title and leaving the
 * layout's other fields unset.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;

import java.util.List;

/**
 * 提现页的提示语，每行一条.
 */
public class RewardCashNoticeAdapter extends CommonAdapter<String> {

    public RewardCashNoticeAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_list_row);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.row_title, item);
    }
}
