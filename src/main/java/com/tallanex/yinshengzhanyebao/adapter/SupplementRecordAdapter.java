/*
 * Fills one supplementary-payment row per record: number, time, the amount with 元 appended, a
 * payment-method label and the status text as returned.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.SupplementRecordDTO;

import java.util.List;

/**
 * 补款记录：期数、时间、金额、付款方式与审核状态.
 */
public class SupplementRecordAdapter extends CommonAdapter<SupplementRecordDTO.DatalistBean> {

    public SupplementRecordAdapter(Context context, List<SupplementRecordDTO.DatalistBean> list) {
        super(context, list, R.layout.item_supplement_record);
    }

    @Override
    public void convert(ViewHolder holder, SupplementRecordDTO.DatalistBean item, int position) {
        holder.setText(R.id.number, item.getNumber());
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.money, item.getMoney() + "元");
        // Only payType "alipay" maps to 支付宝转账; every other value, including null, is shown as
        // 银联转账.
        holder.setText(R.id.pay_way, "alipay".equals(item.getPayType()) ? "支付宝转账" : "银联转账");
        holder.setText(R.id.status, item.getStatus());
    }
}
