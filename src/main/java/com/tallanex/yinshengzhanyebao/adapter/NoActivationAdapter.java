/*
 * Binds inactive terminal entries to item_no_activation rows, showing SN, terminal type, user and
 * stock-in date.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.NoActivationDTO;

import java.util.List;

/**
 * 未激活终端列表.
 */
public class NoActivationAdapter extends CommonAdapter<NoActivationDTO.machineInactivationDTO> {

    /**
     * Takes the list before the context, the reverse of the other list adapters here, and hands
     * both to the superclass in its own order.
     */
    public NoActivationAdapter(List<NoActivationDTO.machineInactivationDTO> list, Context context) {
        super(context, list, R.layout.item_no_activation);
    }

    @Override
    public void convert(ViewHolder holder, NoActivationDTO.machineInactivationDTO item, int position) {
        holder.setText(R.id.tv_sn, item.getPosSn());
        holder.setText(R.id.tv_type, item.getPosTypeName());
        holder.setText(R.id.tv_person, item.getUsePersion());
        holder.setText(R.id.tv_indate, item.getIndate());
    }
}
