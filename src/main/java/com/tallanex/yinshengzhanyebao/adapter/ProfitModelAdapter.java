/*
 * Binds profit model entries to item_profit_model rows. The numeric pos type code becomes a
 * display name through posTypeName, and the start date gets a label.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitModelDTO;

import java.util.List;

/**
 * 分润模板列表的一行：模板名称、机具类型、活动和生效日期.
 */
public class ProfitModelAdapter extends CommonAdapter<ProfitModelDTO.CloudAgentProfitDetailBean> {

    public ProfitModelAdapter(Context context, List<ProfitModelDTO.CloudAgentProfitDetailBean> list) {
        super(context, list, R.layout.item_profit_model);
    }

    @Override
    public void convert(ViewHolder holder, ProfitModelDTO.CloudAgentProfitDetailBean item, int position) {
        holder.setText(R.id.tv_model_name, item.getModelName());
        holder.setText(R.id.tv_pos_type, posTypeName(item.getPosType()));
        holder.setText(R.id.tv_active_name, item.getActivityType());
        holder.setText(R.id.tv_begin_time, "生效日期：" + item.getBeginTime());
    }

    /**
     * 1 MPOS，2 EPOS，3 大POS.
     */
    public static String posTypeName(String posType) {
        // The constant is the receiver of equals, so a null code returns an empty string, like any
        // unknown code, instead of throwing, e.g. "2" gives EPOS and "4" gives "".
        if ("1".equals(posType)) {
            return "MPOS";
        } else if ("2".equals(posType)) {
            return "EPOS";
        } else if ("3".equals(posType)) {
            return "大POS";
        }
        return "";
    }
}
