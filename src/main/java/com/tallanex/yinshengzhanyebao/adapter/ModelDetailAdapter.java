/*
 * Supplies the group and item labels for editing a profit model's values. The edited strings live
 * in ModelDetailActivity.values, which the base class reads for counts and writes on every edit.
 * list must therefore cover every group and item index found in values.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.activity.ModelDetailActivity;
import com.tallanex.yinshengzhanyebao.jsondto.ModelDetailDTO;

import java.util.List;

/**
 * 修改模板时改各项的值；改动写进 ModelDetailActivity.values.
 */
public class ModelDetailAdapter extends RateInputAdapter {
    private final List<ModelDetailDTO.ProfitDetailBean> list;

    public ModelDetailAdapter(Context context, List<ModelDetailDTO.ProfitDetailBean> list) {
        super(context, ModelDetailActivity.values);
        this.list = list;
    }

    @Override
    protected String groupName(int group) {
        return list.get(group).getName();
    }

    @Override
    protected String itemName(int group, int item) {
        return list.get(group).getValue().get(item).getProfitName();
    }

    @Override
    protected String itemBounds(int group, int item) {
        // e.g. max 0.60, standard rate 0.50 and unit % give 0.60~0.50%.
        ModelDetailDTO.ValueBean value = list.get(group).getValue().get(item);
        return value.getMaxValue() + "~" + value.getStandardRate() + value.getCompany();
    }
}
