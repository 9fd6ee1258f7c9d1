/*
 * RecyclerView adapter that inflates one picture cell per item, loads the item's image URL with
 * Glide, and reports taps on the picture to an optional OnPicClickListener.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.DailyPrintDTO;

import java.util.List;

/**
 * 每日晒图的格子：图片和标题，点图片报告它的位置.
 */
public class DailyPrintAdapter extends RecyclerView.Adapter<DailyPrintAdapter.PicHolder> {
    private final Context context;
    private final List<DailyPrintDTO.ListnoticeBean> list;
    /**
     * Optional, and it can be set at any time, since it is read only when a tap happens.
     */
    private OnPicClickListener onPicClickListener;

    public interface OnPicClickListener {
        void onPicClick(int position, View view);
    }

    public DailyPrintAdapter(Context context, List<DailyPrintDTO.ListnoticeBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.adapter_daily_print, parent, false));
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        DailyPrintDTO.ListnoticeBean item = list.get(position);
        holder.title.setText(item.getTitle());
        // Glide ties the request to the view, so a recycled cell drops the previous item's load
        // when a new one starts.
        Glide.with(context).load(item.getPicUrl()).into(holder.pic);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPicClickListener != null) {
                    // The position is read at tap time instead of using the bound position, so it
                    // stays correct after items move; it is RecyclerView.NO_POSITION (-1) if the
                    // item was removed.
                    onPicClickListener.onPicClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the picture and title views so each bind skips findViewById.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;

        PicHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
