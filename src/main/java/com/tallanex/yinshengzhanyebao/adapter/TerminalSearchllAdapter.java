/*
 * Fixes the display mode to DATA_FEE, so each row shows the terminal's data fee, or 未设置 when it
 * has none.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;

import java.util.List;

/**
 * 流量费页面的终端查询：每行一个 SN 和它的流量费.
 */
public class TerminalSearchllAdapter extends TerminalSearchAdapter {
    public TerminalSearchllAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list) {
        super(context, list, DATA_FEE);
    }
}
