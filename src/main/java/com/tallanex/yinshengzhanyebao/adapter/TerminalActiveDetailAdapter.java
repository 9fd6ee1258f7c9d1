/*
 * Shows activation-detail entries in the terminal row layout, handing the whole row view and bean
 * to MyTerminalAdapter.show so both lists render the same way.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalActiveDetailDTO;

import java.util.List;

/**
 * 终端激活明细列表：行与我的终端相同.
 */
public class TerminalActiveDetailAdapter extends CommonAdapter<TerminalActiveDetailDTO.PosActivedDetailsListBean> {

    public TerminalActiveDetailAdapter(Context context, List<TerminalActiveDetailDTO.PosActivedDetailsListBean> list) {
        // The layout must match the views MyTerminalAdapter.show looks up inside the row.
        super(context, list, R.layout.item_terminal);
    }

    @Override
    public void convert(ViewHolder holder, TerminalActiveDetailDTO.PosActivedDetailsListBean item, int position) {
        MyTerminalAdapter.show(holder.getConvertView(), item);
    }
}
