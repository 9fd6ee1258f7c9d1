/*
 * Renders each selectable provider's name, number and phone into item_service_provider through
 * CommonAdapter's convert.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceProviderDTO;

import java.util.List;

/**
 * 可选的服务商.
 */
public class ServiceProviderAdapter extends CommonAdapter<ServiceProviderDTO.AgentBaseInfoModel> {

    public ServiceProviderAdapter(Context context, List<ServiceProviderDTO.AgentBaseInfoModel> list) {
        super(context, list, R.layout.item_service_provider);
    }

    @Override
    public void convert(ViewHolder holder, ServiceProviderDTO.AgentBaseInfoModel item, int position) {
        // Fields are written straight from the bean; a null value leaves the TextView showing
        // empty text.
        holder.setText(R.id.tv_name, item.getAgentName());
        holder.setText(R.id.tv_number, item.getAgentNumber());
        holder.setText(R.id.tv_phone, item.getTelePhone());
    }
}
