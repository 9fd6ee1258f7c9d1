/*
 * Lists the serial-number strings of one transfer, one item_sn row each, writing every string
 * unchanged into tv_sn.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;

import java.util.List;

/**
 * 一次划拨的终端 SN.
 */
public class TerminalRecordAdapter extends CommonAdapter<String> {

    public TerminalRecordAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_sn);
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_sn, item);
    }
}
