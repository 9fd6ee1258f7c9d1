/*
 * Feeds a profit rule into RateListAdapter for read-only display. Each detail entry becomes a
 * group named by getName, and each of its values becomes a child row with a profit name and a
 * rate.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.jsondto.ProfitRuleDTO;

import java.util.List;

/**
 * 分润规则的各项.
 */
public class ProfitRuleAdapter extends RateListAdapter {
    private final List<ProfitRuleDTO.ProfitDetailBean> list;

    public ProfitRuleAdapter(Context context, List<ProfitRuleDTO.ProfitDetailBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's value list must not be null, since its size is read directly.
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
        ProfitRuleDTO.ValueBean value = list.get(group).getValue().get(item);
        // e.g. tariff rate 0.55 and unit % display as 0.55%.
        return value.getTariffRate() + value.getCompany();
    }
}
