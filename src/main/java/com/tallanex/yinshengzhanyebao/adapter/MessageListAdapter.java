/*
 * Shows notices in a RecyclerView, one adapter_message_item row per notice, with its extends1
 * field as title, its creation time and its content. A click reports the row's current adapter
 * position to the OnItemClick listener, if one is set.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.MsgResponseDTO;

import java.util.List;

/**
 * 消息列表：每行显示标题、时间和内容的开头，点击报告位置.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {
    private final Context context;
    private final List<MsgResponseDTO.ListnoticeBean> list;
    /**
     * Optional: clicks are ignored while it is null, and it can be set after the adapter is
     * attached.
     */
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    public MessageListAdapter(Context context, List<MsgResponseDTO.ListnoticeBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(R.layout.adapter_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageHolder holder, int position) {
        MsgResponseDTO.ListnoticeBean bean = list.get(position);
        holder.title.setText(bean.getExtends1());
        holder.time.setText(bean.getCreateTime());
        holder.content.setText(bean.getContent());
        // A new click listener is set on every bind and replaces the one from the view's previous
        // item, so a recycled view never reports an old row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which indexes list directly, only runs
        // when the list has entries.
        return list == null ? 0 : list.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView content;

        MessageHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_message_title);
            time = (TextView) itemView.findViewById(R.id.tv_message_time);
            content = (TextView) itemView.findViewById(R.id.tv_message_content);
        }
    }
}
