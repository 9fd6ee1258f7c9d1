/*
 * Shows a horizontal strip of menu entries, with a parallel list of booleans marking the chosen
 * one. The chosen entry gets the page colour on both its text and its underline; the others get
 * dark text and a hidden underline. A click only reports the current adapter position to the
 * listener. Changing the choice is left to the caller, which must update isChoice and refresh the
 * adapter.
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
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;

import java.util.List;

/**
 * 横向的菜单条：isChoice 与菜单项一一对应，为 true 的一项用页面的颜色显示文字和下划线.
 * 点击只报告位置，选中哪一项由页面改 isChoice 后刷新.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {
    private final Context context;
    private final List<MenuDTO.PosListBean> list;
    /**
     * Must have an entry for every position in list, since each bind reads isChoice.get(position);
     * the adapter itself never writes to it.
     */
    private final List<Boolean> isChoice;
    /**
     * A colour resource id resolved through ContextCompat.getColor, not a colour value.
     */
    private final int colorId;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MenuAdapter(Context context, List<MenuDTO.PosListBean> list, List<Boolean> isChoice, int colorId) {
        this.context = context;
        this.list = list;
        this.isChoice = isChoice;
        this.colorId = colorId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.adapter_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {
        boolean chosen = isChoice.get(position);
        holder.name.setText(list.get(position).getKey());
        holder.name.setTextColor(ContextCompat.getColor(context, chosen ? colorId : R.color.text_dark));
        // The underline always carries the page colour, and only its visibility shows the choice.
        // INVISIBLE keeps its space, so an entry keeps the same height whether or not it is
        // chosen.
        holder.line.setBackgroundColor(ContextCompat.getColor(context, colorId));
        holder.line.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time instead of using the bound
                    // position, so the reported index follows later moves even without a rebind.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        TextView name;
        View line;

        MenuHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_menu_name);
            line = itemView.findViewById(R.id.v_menu_line);
        }
    }
}
