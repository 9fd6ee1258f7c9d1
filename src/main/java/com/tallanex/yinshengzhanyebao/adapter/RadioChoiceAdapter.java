/*
 * Base for horizontal single-choice strips built from item_pos_type rows. Each option's label
 * comes from the subclass's name method, and its checked state comes from the caller's isChecked
 * list at the same index. A click reports only the view and the current adapter position. The
 * adapter never changes isChecked, so the page must update that list and notify the adapter before
 * the radio buttons change.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.tallanex.yinshengzhanyebao.R;

import java.util.List;

/**
 * 横向的单选项：isChecked 与选项一一对应，点击只报告行和位置，选中哪一项由页面改 isChecked 后刷新.
 * 子类给出每一项显示的名称.
 */
public abstract class RadioChoiceAdapter<T> extends RecyclerView.Adapter<RadioChoiceAdapter.Holder> {
    private final List<T> list;
    /**
     * Read for every bound position, so it must be at least as long as list.
     */
    private final List<Boolean> isChecked;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    RadioChoiceAdapter(Context context, List<T> list, List<Boolean> isChecked) {
        this.list = list;
        this.isChecked = isChecked;
        this.context = context;
    }

    protected abstract String name(T item);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pos_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.radioButton.setText(name(list.get(position)));
        // Set from isChecked on every bind, so a recycled row never keeps the state of the option
        // it showed before.
        holder.radioButton.setChecked(isChecked.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        Holder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.radio_button);
        }
    }
}
