/*
 * Shows service terminals with the same row layout and binding as the terminal list, delegating
 * each row to MyTerminalAdapter.show, and reports row taps to a listener set by the caller.
 * Without a listener, taps do nothing.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceTerminalDTO;

import java.util.List;

/**
 * 服务终端列表：行与我的终端相同，点击报告位置.
 */
public class ServiceTerminalAdapter extends RecyclerView.Adapter<ServiceTerminalAdapter.Holder> {
    private final Context context;
    private final List<ServiceTerminalDTO.AgentActiveDetailsBean> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the adapter position of the tapped row and the row view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public ServiceTerminalAdapter(Context context, List<ServiceTerminalDTO.AgentActiveDetailsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses item_terminal so MyTerminalAdapter.show finds the views it expects inside the row.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_terminal, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        MyTerminalAdapter.show(holder.itemView, list.get(position));
        // A new click listener is set on every bind; it reads getAdapterPosition at click time
        // instead of capturing position, so the reported index stays correct after items move,
        // which is why holder is final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a listener set after binding still receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds no view references; MyTerminalAdapter.show works directly on itemView.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
