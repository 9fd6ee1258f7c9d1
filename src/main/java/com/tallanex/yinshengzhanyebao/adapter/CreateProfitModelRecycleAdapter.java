/*
 * Gives RateInputAdapter the group names, item names and value bounds from the template's detail
 * list, indexed first by detail and then by value.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.activity.CreateEPOSProfitModelActivity;
import com.tallanex.yinshengzhanyebao.jsondto.CreateProfitModelDTO;

import java.util.List;

/**
 * 新建 EPOS/大POS 模板时填写各项的值；填写的内容写进 CreateEPOSProfitModelActivity.values.
 */
public class CreateProfitModelRecycleAdapter extends RateInputAdapter {
    private final List<CreateProfitModelDTO.ProfitDetailBean> list;

    public CreateProfitModelRecycleAdapter(Context context, List<CreateProfitModelDTO.ProfitDetailBean> list) {
        // This static list on CreateEPOSProfitModelActivity is what the entered values are shared
        // through with that screen.
        super(context, CreateEPOSProfitModelActivity.values);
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
        CreateProfitModelDTO.ValueBean value = list.get(group).getValue().get(item);
        // Example: maxValue "0.5", value "0.6" and company "%" give "0.5~0.6%".
        return value.getMaxValue() + "~" + value.getValue() + value.getCompany();
    }
}
