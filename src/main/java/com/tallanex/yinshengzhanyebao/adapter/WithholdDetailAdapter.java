/*
 * Renders each installment's number, date, amount with 元 appended, and a status label mapped from
 * its status code.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdDetailDTO;

import java.util.List;

/**
 * 代扣的每一期：期数、日期、金额与状态.
 */
public class WithholdDetailAdapter extends CommonAdapter<WithholdDetailDTO.InstallmentListBean> {

    public WithholdDetailAdapter(Context context, List<WithholdDetailDTO.InstallmentListBean> list) {
        super(context, list, R.layout.item_withhold_detail);
    }

    @Override
    public void convert(ViewHolder holder, WithholdDetailDTO.InstallmentListBean item, int position) {
        holder.setText(R.id.number, item.getNumber());
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.money, item.getMoney() + "元");
        holder.setText(R.id.status, status(item.getInstallment_status()));
    }

    /**
     * Only codes "1", "2" and "4" have their own labels; every other value, e.g. "3" or null,
     * falls through to 待扣款.
     */
    private static String status(String status) {
        if ("1".equals(status)) {
            return "已扣款";
        } else if ("2".equals(status)) {
            return "待补款";
        } else if ("4".equals(status)) {
            return "已补款";
        }
        return "待扣款";
    }
}
