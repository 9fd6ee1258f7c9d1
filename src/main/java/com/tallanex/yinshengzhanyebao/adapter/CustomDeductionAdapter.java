/*
 * Shows one row per instalment with its number, date and an editable amount. Edits are written
 * straight back into that row's CustomDeductionDTO, so the list itself holds what the user
 * entered.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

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
    public void convert(ViewHolder holder, final CustomDeductionDTO item, int position) {
        holder.setText(R.id.number, item.getNumber());
        holder.setText(R.id.time, item.getTime());
        // 行会复用：先摘掉上一期的监听，再填本期金额，输入的金额记在本期的 item 上
        EditText money = (EditText) holder.getView(R.id.change_money);
        // Removal comes before setText; otherwise the old watcher would copy this item's amount
        // into the previous item.
        money.removeTextChangedListener((TextWatcher) money.getTag());
        money.setText(item.getMoney());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setMoney(s.toString());
            }
        };
        // Added after setText so that filling the field does not echo through the watcher.
        money.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this recycled view can remove it.
        money.setTag(watcher);
    }
}
