/*
 * Horizontal activity type strip built from adapter_menu_item rows, like MenuAdapter but fixed to
 * the app_title colour. Unlike MenuAdapter, a click itself rewrites isChoice so that only the
 * clicked type is chosen. The adapter does not refresh itself afterwards: the listener gets the
 * position, and the views only change once the page notifies the adapter.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.ActiveTypeDTO;

import java.util.List;

/**
 * 横向的活动类型条：isChoice 与活动类型一一对应，点击一项时它成为唯一选中的一项，再报告位置.
 */
public class ServiceActiveTypeAdapter extends RecyclerView.Adapter<ServiceActiveTypeAdapter.TypeHolder> {
    private final Context context;
    private final List<ActiveTypeDTO.CloudGeneralParameterBean> list;
    /**
     * Shared with the page and written in place by clicks, so the page sees the new choice without
     * any return value. It needs an entry for every position in list.
     */
    private final List<Boolean> isChoice;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ServiceActiveTypeAdapter(Context context, List<ActiveTypeDTO.CloudGeneralParameterBean> list, List<Boolean> isChoice) {
        this.context = context;
        this.list = list;
        this.isChoice = isChoice;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(context).inflate(R.layout.adapter_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        boolean chosen = isChoice.get(position);
        holder.name.setText(list.get(position).getActivityType());
        holder.name.setTextColor(ContextCompat.getColor(context, chosen ? R.color.app_title : R.color.text_dark));
        holder.line.setBackgroundColor(ContextCompat.getColor(context, R.color.app_title));
        holder.line.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the index fits the current data; this local shadows the
                // bound position parameter.
                int position = holder.getAdapterPosition();
                // Every entry is rewritten, so at most one stays true, e.g. clicking index 2 of
                // four gives false, false, true, false. With no adapter position (-1), every entry
                // becomes false and -1 is passed on.
                for (int i = 0; i < isChoice.size(); i++) {
                    isChoice.set(i, i == position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        TextView name;
        View line;

        TypeHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_menu_name);
            line = itemView.findViewById(R.id.v_menu_line);
        }
    }
}
