/*
 * Feeds RateListAdapter's expandable layout from a list of profit-detail groups: each list entry
 * is one group, its children are the entries of its value list, and the base class asks for names
 * and rates by group and child index.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.ModelDetailDTO;

import java.util.List;

/**
 * 设置服务商模板时显示所选模板的各项.
 */
public class SetProfitModelDetailAdapter extends RateListAdapter {
    private final List<ModelDetailDTO.ProfitDetailBean> list;

    public SetProfitModelDetailAdapter(Context context, List<ModelDetailDTO.ProfitDetailBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes straight from the group's value list, so the base class's child
        // indices map one-to-one onto that list.
        return list.get(groupPosition).getValue().size();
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
    protected String itemRate(int group, int item) {
        ModelDetailDTO.ValueBean value = list.get(group).getValue().get(item);
        // The rate text is the tariff rate followed directly by getCompany's value with no
        // separator, so values "a" and "b" give "ab".
        return value.getTariffRate() + value.getCompany();
    }
}
