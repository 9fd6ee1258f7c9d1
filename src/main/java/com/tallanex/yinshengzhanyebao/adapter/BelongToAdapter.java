package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalServiceMoneyMaxMinDTO;

import java.util.List;

/**
 * 服务费归属的单选项：isChecked 与选项一一对应；点击只报告位置，选中哪一项由页面改 isChecked 后刷新.
 */
public class BelongToAdapter extends RecyclerView.Adapter<BelongToAdapter.BelongHolder> {
    private final Context context;
    private final List<TerminalServiceMoneyMaxMinDTO.PosListDTO> list;
    private final List<Boolean> isChecked;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public BelongToAdapter(Context context, List<TerminalServiceMoneyMaxMinDTO.PosListDTO> list, List<Boolean> isChecked) {
        this.context = context;
        this.list = list;
        this.isChecked = isChecked;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BelongHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BelongHolder(LayoutInflater.from(context).inflate(R.layout.item_belong, parent, false));
    }

    @Override
    public void onBindViewHolder(final BelongHolder holder, int position) {
        holder.radio.setText(list.get(position).getKey());
        holder.radio.setChecked(isChecked.get(position));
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

    static class BelongHolder extends RecyclerView.ViewHolder {
        RadioButton radio;

        BelongHolder(View itemView) {
            super(itemView);
            radio = (RadioButton) itemView.findViewById(R.id.radio_button);
        }
    }
}
