/*
 * Business school category bar; it passes everything to MenuAdapter and adds no behaviour of its
 * own.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;

import java.util.List;

/**
 * 商学院顶部的分类菜单条.
 */
public class BusinessSchoolTopAdapter extends MenuAdapter {

    public BusinessSchoolTopAdapter(Context context, List<MenuDTO.PosListBean> list, List<Boolean> isChoice, int colorId) {
        super(context, list, isChoice, colorId);
    }
}
