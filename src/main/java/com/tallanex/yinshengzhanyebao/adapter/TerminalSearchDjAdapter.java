/*
 * Maps the page's rateType string to a display mode through TerminalSearchAdapter.rate, so "0"
 * shows card rates and anything else shows scan rates.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;

import java.util.List;

/**
 * 定价页面的终端查询：每行一个 SN 和它的刷卡或扫码费率（rateType "0" 为刷卡）.
 */
public class TerminalSearchDjAdapter extends TerminalSearchAdapter {
    public TerminalSearchDjAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list, String rateType) {
        super(context, list, rate(rateType));
    }
}
