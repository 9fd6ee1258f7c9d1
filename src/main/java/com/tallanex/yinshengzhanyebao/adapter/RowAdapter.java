/*
 * Base for RecyclerView lists whose rows are inflated from one layout id and filled by the
 * subclass's bind with the row view, item and position. Static fill helpers are shared between the
 * RecyclerView and CommonAdapter variants. NameValueRows and NameValueList both use fillNameValue
 * on item_detail_row, and TransRows and TransList both use fillTrade on item_trade_row. Each pair
 * therefore shows the same fields whichever list type hosts it.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.NameValue;
import com.tallanex.yinshengzhanyebao.jsondto.TransRow;

import java.util.List;

/**
 * RecyclerView 列表的公共部分：每行由 layoutId 生成，子类在 bind 中填写；
 * 另有名称和值、交易两种行的 RecyclerView 与 ListView（CommonAdapter）版本.
 */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<T> list;
    private final int layoutId;

    public RowAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    protected abstract void bind(View row, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It caches
        // no child views, so each field is looked up with findViewById on every bind.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is passed on so a subclass can vary by row; the nested classes here ignore
        // it.
        bind(holder.itemView, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder only runs when list has entries.
        return list == null ? 0 : list.size();
    }

    /**
     * Assumes the id is present in row and is a TextView; a missing id makes findViewById return
     * null and the setText call throw.
     */
    static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    static void fillNameValue(View row, NameValue item) {
        text(row, R.id.tv_name, item.getName());
        text(row, R.id.tv_value, item.getValue());
    }

    /**
     * 商户、终端、交易类型、金额和时间；有所属代理时一并显示.
     */
    static void fillTrade(View row, TransRow item) {
        text(row, R.id.tv_merc_name, item.getMercName());
        text(row, R.id.tv_amount, item.getTransAmount());
        // e.g. type MPOS and SN 123 show as "MPOS  123", with two spaces between them.
        text(row, R.id.tv_sn, item.getPosTypeName() + "  " + item.getSn());
        text(row, R.id.tv_trans_type, item.getTransTypeName());
        text(row, R.id.tv_time, item.getTransTime());
        // Without an agent the field is blanked rather than left with a recycled row's text, e.g.
        // null gives "" and A gives 所属代理：A.
        text(row, R.id.tv_agent, item.getAgentName() == null ? "" : "所属代理：" + item.getAgentName());
    }

    /**
     * 名称和值一行.
     */
    public static class NameValueRows<T extends NameValue> extends RowAdapter<T> {
        public NameValueRows(Context context, List<T> list) {
            super(context, list, R.layout.item_detail_row);
        }

        @Override
        protected void bind(View row, T item, int position) {
            fillNameValue(row, item);
        }
    }

    /**
     * 一笔交易一行.
     */
    public static class TransRows<T extends TransRow> extends RowAdapter<T> {
        public TransRows(Context context, List<T> list) {
            super(context, list, R.layout.item_trade_row);
        }

        @Override
        protected void bind(View row, T item, int position) {
            fillTrade(row, item);
        }
    }

    /**
     * ListView 的名称和值一行.
     */
    public static class NameValueList<T extends NameValue> extends CommonAdapter<T> {
        public NameValueList(Context context, List<T> list) {
            super(context, list, R.layout.item_detail_row);
        }

        @Override
        public void convert(ViewHolder holder, T item, int position) {
            fillNameValue(holder.getConvertView(), item);
        }
    }

    /**
     * ListView 的一笔交易一行.
     */
    public static class TransList<T extends TransRow> extends CommonAdapter<T> {
        public TransList(Context context, List<T> list) {
            super(context, list, R.layout.item_trade_row);
        }

        @Override
        public void convert(ViewHolder holder, T item, int position) {
            fillTrade(holder.getConvertView(), item);
        }
    }
}
