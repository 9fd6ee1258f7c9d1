/*
 * Maps each allocation record to an item_allocation_record row through CommonAdapter's convert.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.AllocationRecordDTO;

import java.util.List;

/**
 * 划拨记录列表.
 */
public class AllocationRecordAdapter extends CommonAdapter<AllocationRecordDTO.DistributionRecordBaseModel> {

    public AllocationRecordAdapter(Context context, List<AllocationRecordDTO.DistributionRecordBaseModel> list) {
        super(context, list, R.layout.item_allocation_record);
    }

    @Override
    public void convert(ViewHolder holder, AllocationRecordDTO.DistributionRecordBaseModel item, int position) {
        holder.setText(R.id.tv_time, item.getTimeOperation());
        holder.setText(R.id.tv_receiver, item.getReceiveAgentName());
        holder.setText(R.id.tv_type, item.getPosTypeName());
        // Example: 20 terminals show as "20台".
        holder.setText(R.id.tv_count, item.getNumsTerminalOperation() + "台");
        // Joins the serial range as start - end, so start A001 and end A020 give "A001 - A020".
        holder.setText(R.id.tv_sn_range, item.getStartSN() + " - " + item.getEndSN());
    }
}
