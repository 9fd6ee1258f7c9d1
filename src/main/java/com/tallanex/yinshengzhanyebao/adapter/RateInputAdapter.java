/*
 * Base for grouped rate entry lists: each group is one item_rate_group row, and its inner layout
 * gets one item_rate_entry per item, labelled by the subclass and showing the allowed range. The
 * shared values list is both the source and the store. It sets the group count and the items per
 * group, fills each input, and receives each edit trimmed, so the page reads the submitted rates
 * from it.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;

import java.util.List;

/**
 * 按分组填写费率的列表：每组一行，组内每项一个输入框，可设置区间写在名称下面.
 * 输入框的内容随改随写进 values.get(组).get(项)，页面提交时从那里读.
 */
public abstract class RateInputAdapter extends RecyclerView.Adapter<RateInputAdapter.GroupHolder> {
    private final Context context;
    /**
     * The outer index is the group and the inner index is the item. Its sizes, not the subclass
     * data, decide what is shown, so the label methods must accept the same indices.
     */
    private final List<List<String>> values;

    protected RateInputAdapter(Context context, List<List<String>> values) {
        this.context = context;
        this.values = values;
    }

    protected abstract String groupName(int group);

    protected abstract String itemName(int group, int item);

    /** 可设置区间，如 "0.50~0.60%". */
    protected abstract String itemBounds(int group, int item);

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_rate_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        final int group = holder.getAdapterPosition();
        holder.name.setText(groupName(group));
        // Old entry rows are removed first; otherwise a recycled group row would stack the
        // previous group's inputs above the new ones.
        holder.items.removeAllViews();
        for (int i = 0; i < values.get(group).size(); i++) {
            final int item = i;
            View row = LayoutInflater.from(context).inflate(R.layout.item_rate_entry, holder.items, false);
            ((TextView) row.findViewById(R.id.tv_profit_name)).setText(itemName(group, item));
            ((TextView) row.findViewById(R.id.tv_bounds)).setText("可设置区间：" + itemBounds(group, item));
            EditText rate = (EditText) row.findViewById(R.id.et_rate);
            // The stored text is set before the watcher is attached, so filling in the value does
            // not itself trigger a write back into values.
            rate.setText(values.get(group).get(item));
            rate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Edits are stored trimmed, e.g. typing " 0.55 " stores 0.55.
                    values.get(group).set(item, s.toString().trim());
                }
            });
            holder.items.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout items;

        GroupHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_group_name);
            items = (LinearLayout) itemView.findViewById(R.id.ll_items);
        }
    }
}
