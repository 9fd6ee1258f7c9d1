package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.SelectiveTransferPosTypeDTO;

import java.util.List;

/**
 * 横向的终端类型单选：isChecked 与类型一一对应，点击只报告行和位置，选中哪一项由页面改 isChecked 后刷新.
 */
public class POSTypeGridViewAdapter extends RecyclerView.Adapter<POSTypeGridViewAdapter.Holder> {
    private final List<SelectiveTransferPosTypeDTO.PosTypeListBean> list;
    private final List<Boolean> isChecked;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public POSTypeGridViewAdapter(List<SelectiveTransferPosTypeDTO.PosTypeListBean> list, List<Boolean> isChecked,
                                  Context context) {
        this.list = list;
        this.isChecked = isChecked;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_pos_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.radioButton.setText(list.get(position).getName());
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
