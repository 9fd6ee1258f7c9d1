/*
 * Adds a visible check box and a position-reporting click to each terminal row drawn by
 * TerminalSearchAdapter, with the checked state taken from booleanList at the same index. Which
 * fee a row shows is fixed at construction through the shown argument. The public constructor
 * picks SERVICE_FEE, and the subclasses pass their own value.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.view.View;

import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;

import java.util.List;

/**
 * 可勾选的终端列表：booleanList 与行一一对应，表示是否勾选；点击一行只报告位置，勾选由页面改
 * booleanList 后刷新.
 */
public class SelectSettingAdapter extends TerminalSearchAdapter {
    private final List<Boolean> booleanList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public SelectSettingAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list, List<Boolean> booleanList) {
        this(context, list, booleanList, SERVICE_FEE);
    }

    SelectSettingAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> list, List<Boolean> booleanList, int shown) {
        super(context, list, shown);
        this.booleanList = booleanList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final SnHolder holder, int position) {
        // Runs the superclass bind first, so the visibility and checked state set after it are the
        // last ones applied to the row.
        super.onBindViewHolder(holder, position);
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setChecked(booleanList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so the reported index matches the
                    // current data.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
