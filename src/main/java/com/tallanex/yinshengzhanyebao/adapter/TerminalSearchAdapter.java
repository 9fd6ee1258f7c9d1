/*
 * Lists terminals by serial number, with a second line whose content depends on a mode fixed at
 * construction: service fee by default, or data fee, card rate or scan rate for the subclasses.
 * Each row is built from its bean on bind, and the checkbox in the shared row layout is hidden
 * every time. The list is held by reference, so changes made by the caller show after it notifies
 * the adapter.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;

import java.util.List;

/**
 * 终端查询的列表：每行一个 SN 和它当前的服务费；子类显示流量费或费率.
 */
public class TerminalSearchAdapter extends RecyclerView.Adapter<TerminalSearchAdapter.SnHolder> {
    /**
     * Mode values for shown; any value other than DATA_FEE, CREDIT_RATE or SCAN_RATE falls back to
     * the service-fee text.
     */
    static final int SERVICE_FEE = 0;
    static final int DATA_FEE = 1;
    static final int CREDIT_RATE = 2;
    static final int SCAN_RATE = 3;

    private final Context context;
    protected final List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    /**
     * Set once in the constructor; detail switches on it for every row.
     */
    private final int shown;

    public TerminalSearchAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list) {
        this(context, list, SERVICE_FEE);
    }

    /**
     * Package-private, so only code in this package can choose a mode other than SERVICE_FEE.
     */
    TerminalSearchAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list, int shown) {
        this.context = context;
        this.list = list;
        this.shown = shown;
    }

    /** rateType "0" 是刷卡费率，其他是扫码费率. */
    static int rate(String rateType) {
        // Null or any value other than "0" selects SCAN_RATE.
        return "0".equals(rateType) ? CREDIT_RATE : SCAN_RATE;
    }

    @Override
    public SnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SnHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_sn, parent, false));
    }

    @Override
    public void onBindViewHolder(SnHolder holder, int position) {
        SelectSettingSNDTO.PmsPosInfoListBean bean = list.get(position);
        holder.sn.setText(bean.getSN());
        holder.detail.setText(detail(bean));
        // The shared item_setting_sn row contains a checkbox, but this adapter offers no
        // selection, so it is hidden on every bind.
        holder.check.setVisibility(View.GONE);
    }

    private String detail(SelectSettingSNDTO.PmsPosInfoListBean bean) {
        switch (shown) {
            case DATA_FEE:
                // A set value gets a yearly suffix, e.g. dataFee "60" gives 流量费：60元/年; null or
                // empty shows 未设置.
                return "流量费：" + (isSet(bean.getDataFee()) ? bean.getDataFee() + "元/年" : "未设置");
            case CREDIT_RATE:
                // Only the rate is tested; the added fee is appended as returned, e.g. rate "0.6"
                // and addFee "3" give 刷卡费率：0.6% +3元.
                return "刷卡费率：" + (isSet(bean.getCreditRate()) ? bean.getCreditRate() + "% +" + bean.getAddFee() + "元" : "未设置");
            case SCAN_RATE:
                return "扫码费率：" + (isSet(bean.getScanRate()) ? bean.getScanRate() + "% +" + bean.getScanaddfee() + "元" : "未设置");
            default:
                return "服务费：" + (isSet(bean.getServiceMoney()) ? bean.getServiceMoney() + "元" : "未设置");
        }
    }

    /**
     * Null and empty both count as unset; a whitespace-only string counts as set.
     */
    private static boolean isSet(String value) {
        return value != null && !value.isEmpty();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class SnHolder extends RecyclerView.ViewHolder {
        CheckBox check;
        TextView sn;
        TextView detail;

        SnHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.item_check);
            sn = (TextView) itemView.findViewById(R.id.item_sn);
            detail = (TextView) itemView.findViewById(R.id.item_detail);
        }
    }
}
