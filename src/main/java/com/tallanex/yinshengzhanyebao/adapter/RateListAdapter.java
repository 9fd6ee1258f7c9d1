/*
 * Base for read-only grouped rate lists on a BaseExpandableListAdapter. Subclasses supply the
 * group labels, item labels and rate strings, and also the group and child counts. This class
 * inflates item_rate_title for groups and item_rate_row for items, reusing convertView when one is
 * given.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;

/**
 * 按分组只读显示各项费率：组名一行，组内每项一行（名称和值）.
 */
public abstract class RateListAdapter extends BaseExpandableListAdapter {
    private final Context context;

    protected RateListAdapter(Context context) {
        this.context = context;
    }

    protected abstract String groupName(int group);

    protected abstract String itemName(int group, int item);

    protected abstract String itemRate(int group, int item);

    @Override
    public Object getGroup(int groupPosition) {
        // getGroup and getChild return label strings, not data objects, so callers of these
        // methods only get text.
        return groupName(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return itemName(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so rows are not tracked by id across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled group view is reused as it is, and only its text is replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rate_title, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group_name)).setText(groupName(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rate_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_profit_name)).setText(itemName(groupPosition, childPosition));
        ((TextView) convertView.findViewById(R.id.tv_rate)).setText(itemRate(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable.
        return false;
    }
}
