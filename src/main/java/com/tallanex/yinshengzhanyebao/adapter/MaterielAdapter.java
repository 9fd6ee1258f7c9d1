/*
 * Binds material entries to adapter_materiel rows, showing name, model, price and quantity for
 * each entry.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.MaterielDTO;

import java.util.List;

/**
 * 物料列表：名称、型号、单价、数量.
 */
public class MaterielAdapter extends CommonAdapter<MaterielDTO.ContentListBean> {

    public MaterielAdapter(Context context, List<MaterielDTO.ContentListBean> list) {
        super(context, list, R.layout.adapter_materiel);
    }

    @Override
    public void convert(ViewHolder holder, MaterielDTO.ContentListBean item, int position) {
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        holder.setText(R.id.tv_goods_model, item.getGoodsModel());
        // Price gets the yuan sign in front, e.g. a price of 12.5 shows as ￥12.5, and quantity
        // gets the 数量： label.
        holder.setText(R.id.tv_goods_price, "￥" + item.getGoodsPrice());
        holder.setText(R.id.tv_goods_num, "数量：" + item.getGoodsNum());
    }
}
