/*
 * Binds terminal entries to item_terminal rows by delegating to the static show method. Any other
 * list can call show on a row built from the same layout.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.MyTerminalDTO;

import java.util.List;

/**
 * 我的终端列表：每行一台终端.
 */
public class MyTerminalAdapter extends CommonAdapter<MyTerminalDTO.PosActivedDetailsListBean> {

    public MyTerminalAdapter(Context context, List<MyTerminalDTO.PosActivedDetailsListBean> list) {
        super(context, list, R.layout.item_terminal);
    }

    @Override
    public void convert(ViewHolder holder, MyTerminalDTO.PosActivedDetailsListBean item, int position) {
        show(holder.getConvertView(), item);
    }

    /**
     * 填一行 item_terminal（其他终端列表也用它）：已激活的显示商户和激活日期，未激活的显示入库日期.
     */
    public static void show(View row, MyTerminalDTO.PosActivedDetailsListBean item) {
        // A terminal counts as active only when its activation date is neither null nor empty.
        // Otherwise the merchant field reads 未激活 and the date falls back to the stock-in date,
        // e.g. an empty activeDate shows 入库 followed by indate.
        boolean active = item.getActiveDate() != null && !"".equals(item.getActiveDate());
        ((TextView) row.findViewById(R.id.tv_sn)).setText(item.getPosSN());
        ((TextView) row.findViewById(R.id.tv_type)).setText(item.getPosTypeName() + "  " + item.getTerminalModel());
        ((TextView) row.findViewById(R.id.tv_agent)).setText(item.getAgentName());
        ((TextView) row.findViewById(R.id.tv_merchant)).setText(active ? item.getMerchantName() : "未激活");
        ((TextView) row.findViewById(R.id.tv_date)).setText(active ? "激活 " + item.getActiveDate() : "入库 " + item.getIndate());
        ((TextView) row.findViewById(R.id.tv_service)).setText(item.getServiceState());
    }
}
