/*
 * Turns RadioChoiceAdapter into a terminal type chooser by labelling each option with its type
 * name; the selection stays in the isChecked list the page owns.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.SelectiveTransferPosTypeDTO;

import java.util.List;

/**
 * 横向的终端类型单选.
 */
public class POSTypeGridViewAdapter extends RadioChoiceAdapter<SelectiveTransferPosTypeDTO.PosTypeListBean> {

    public POSTypeGridViewAdapter(List<SelectiveTransferPosTypeDTO.PosTypeListBean> list, List<Boolean> isChecked,
                                  Context context) {
        super(context, list, isChecked);
    }

    @Override
    protected String name(SelectiveTransferPosTypeDTO.PosTypeListBean item) {
        return item.getName();
    }
}
