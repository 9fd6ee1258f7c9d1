/*
 * Binds each sub-agent's name and agent number into item_subordinate_service_provider through
 * CommonAdapter's convert; nothing else in the bean is shown.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.SubordinateServiceProviderDTO;

import java.util.List;

/**
 * 下级代理：名称与代理编号.
 */
public class SubordinateServiceProviderAdapter extends CommonAdapter<SubordinateServiceProviderDTO.SubAgentListBean> {

    public SubordinateServiceProviderAdapter(Context context, List<SubordinateServiceProviderDTO.SubAgentListBean> list) {
        super(context, list, R.layout.item_subordinate_service_provider);
    }

    @Override
    public void convert(ViewHolder holder, SubordinateServiceProviderDTO.SubAgentListBean item, int position) {
        // Values are set as returned, so a null field shows as empty text.
        holder.setText(R.id.tv_agent_name, item.getAgentName());
        holder.setText(R.id.tv_agent_number, item.getAgentNumber());
    }
}
