/*
 * Keeps the list it is given and renders each profit record into item_service_customer_profit
 * through a RecyclerView holder. Rows are read from the list by position on every bind, so a
 * caller that changes the list must notify the adapter.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerProfitDTO;

import java.util.List;

/**
 * 服务商收益列表的一行：服务商、收益类型和机具、金额、日期.
 */
public class ServiceCustomerProfitAdapter extends RecyclerView.Adapter<ServiceCustomerProfitAdapter.ProfitHolder> {
    private final Context context;
    private final List<ServiceCustomerProfitDTO.DrawingBean> list;

    public ServiceCustomerProfitAdapter(Context context, List<ServiceCustomerProfitDTO.DrawingBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ProfitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving RecyclerView to attach it.
        return new ProfitHolder(LayoutInflater.from(context).inflate(R.layout.item_service_customer_profit, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfitHolder holder, int position) {
        ServiceCustomerProfitDTO.DrawingBean item = list.get(position);
        holder.name.setText(item.getAgentName());
        // The type cell joins the profit type name and the label from
        // ProfitModelAdapter.posTypeName with " · " between them.
        holder.type.setText(item.getProfitTypeName() + " · " + ProfitModelAdapter.posTypeName(item.getPosType()));
        // The amount always gets a leading plus sign; the value itself is shown as returned,
        // without formatting.
        holder.amount.setText("+" + item.getAmount());
        holder.date.setText(item.getCreateDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four text views once when the row is created, so each later bind only sets
     * text.
     */
    static class ProfitHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView type;
        TextView amount;
        TextView date;

        ProfitHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            type = (TextView) itemView.findViewById(R.id.tv_type);
            amount = (TextView) itemView.findViewById(R.id.tv_amount);
            date = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
