/*
 * Checkable terminal list whose displayed value is chosen once, at construction, by passing
 * rateType through rate() to the superclass.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;

import java.util.List;

/**
 * 可勾选的终端列表，每行显示刷卡或扫码费率（rateType "0" 为刷卡）.
 */
public class SelectSettingDjAdapter extends SelectSettingAdapter {
    public SelectSettingDjAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list, List<Boolean> booleanList,
                                  String rateType) {
        super(context, list, booleanList, rate(rateType));
    }
}
