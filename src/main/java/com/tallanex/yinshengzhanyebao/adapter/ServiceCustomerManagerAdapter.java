/*
 * Binds one service-provider record per row through CommonAdapter's convert callback, turning a
 * few raw fields into display labels.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerManageDTO;

import java.util.List;

/**
 * 服务商列表的一行：名称、级别、编号、手机号和创建日期.
 */
public class ServiceCustomerManagerAdapter extends CommonAdapter<ServiceCustomerManageDTO.ListBean> {

    public ServiceCustomerManagerAdapter(Context context, List<ServiceCustomerManageDTO.ListBean> list) {
        super(context, list, R.layout.item_service_customer_manager);
    }

    @Override
    public void convert(ViewHolder holder, ServiceCustomerManageDTO.ListBean item, int position) {
        String name = item.getCorporationName();
        // A null or empty corporation name shows the placeholder 未实名 instead of an empty cell.
        holder.setText(R.id.tv_name, name == null || "".equals(name) ? "未实名" : name);
        // Only agent level "1" reads as first-level; any other value, including null, is labelled
        // second-level.
        holder.setText(R.id.tv_level, "1".equals(item.getAgentLevel()) ? "一级服务商" : "二级服务商");
        holder.setText(R.id.tv_agent_number, "编号：" + item.getAgentNumber());
        holder.setText(R.id.tv_phone, item.getCorporationPhone());
        holder.setText(R.id.tv_create_date, item.getCreateDate());
    }
}
