/*
 * Shows terminal SNs as radio buttons in item_sn_choice rows, checked according to the isChecked
 * entry at the same index.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.widget.RadioButton;

import com.tallanex.yinshengzhanyebao.R;

import java.util.List;

/**
 * 可勾选的终端 SN：isChecked 与 SN 一一对应，页面改它后刷新.
 */
public class SelectiveTransferPOSAdapter extends CommonAdapter<String> {
    private final List<Boolean> isChecked;

    public SelectiveTransferPOSAdapter(List<String> list, List<Boolean> isChecked, Context context) {
        super(context, list, R.layout.item_sn_choice);
        this.isChecked = isChecked;
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {
        RadioButton radioButton = (RadioButton) holder.getView(R.id.radio_button);
        radioButton.setText(item);
        // Set on every convert, so a reused row never keeps an earlier check; isChecked must be at
        // least as long as list.
        radioButton.setChecked(isChecked.get(position));
    }
}
