/*
 * Single-choice list of service-fee ownership options, built on RadioChoiceAdapter.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.TerminalServiceMoneyMaxMinDTO;

import java.util.List;

/**
 * 服务费归属的单选项.
 */
public class BelongToAdapter extends RadioChoiceAdapter<TerminalServiceMoneyMaxMinDTO.PosListDTO> {

    public BelongToAdapter(Context context, List<TerminalServiceMoneyMaxMinDTO.PosListDTO> list, List<Boolean> isChecked) {
        // isChecked is handed to RadioChoiceAdapter unchanged.
        super(context, list, isChecked);
    }

    @Override
    protected String name(TerminalServiceMoneyMaxMinDTO.PosListDTO item) {
        // Each option is named by its key.
        return item.getKey();
    }
}
