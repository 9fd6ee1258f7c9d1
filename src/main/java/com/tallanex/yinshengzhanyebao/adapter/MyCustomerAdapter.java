/*
 * Binds customer merchant entries to item_my_customer rows. Name and id are shown as they are,
 * while agent, registration date and transaction amount get fixed Chinese labels.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.MyCustomerDTO;

import java.util.List;

/**
 * 我的客户列表：商户名称、编号、所属代理、入网日期、费率和交易额.
 */
public class MyCustomerAdapter extends CommonAdapter<MyCustomerDTO.MercDataListBean> {
    public MyCustomerAdapter(Context context, List<MyCustomerDTO.MercDataListBean> list) {
        super(context, list, R.layout.item_my_customer);
    }

    @Override
    public void convert(ViewHolder holder, MyCustomerDTO.MercDataListBean item, int position) {
        holder.setText(R.id.tv_merc_name, item.getMercName());
        holder.setText(R.id.tv_merc_id, item.getId());
        holder.setText(R.id.tv_agent, "所属代理：" + item.getAgentName());
        holder.setText(R.id.tv_time, "入网日期：" + item.getRegisterDate());
        // The merchant rate is shown without a label or unit, exactly as the entry supplies it.
        holder.setText(R.id.tv_rate, item.getMercRate());
        holder.setText(R.id.tv_amount, "交易额：" + item.getTransAmount());
    }
}
