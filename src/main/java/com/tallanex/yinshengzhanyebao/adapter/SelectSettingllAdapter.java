/*
 * Checkable terminal list fixed to DATA_FEE, passed once through the package-private
 * SelectSettingAdapter constructor.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;

import java.util.List;

/**
 * 可勾选的终端列表，每行显示流量费.
 */
public class SelectSettingllAdapter extends SelectSettingAdapter {
    public SelectSettingllAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list, List<Boolean> booleanList) {
        super(context, list, booleanList, DATA_FEE);
    }
}
