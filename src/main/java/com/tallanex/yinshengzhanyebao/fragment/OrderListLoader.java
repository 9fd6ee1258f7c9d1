/*
 * Pages through orders or bills for one filter. load() stores the field and value and requests
 * page 1; pulling down repeats page 1, and pulling up requests mPage + 1. Each request posts JSON
 * with the agent number, the filter and the paging values to mAction. handleResult clears mDates
 * on page 1, appends the rows, records the page, then refreshes the single adapter and the empty
 * view. mHandler drives the progress dialog and error toasts for every task.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.jsondto.Goods;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.Order;
import com.tallanex.yinshengzhanyebao.jsondto.OrderListDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单页与账单页共用：按一个条件分页查询订单（账单），下拉刷新、上拉加载，没有数据时显示空页面.
 */
public class OrderListLoader implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {
    /**
     * Rows per request. A reply with exactly this many rows keeps pull-up loading enabled.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Indexed by the numeric status string through state(). PAY_STATES is indexed by payState in
     * the same way.
     */
    private static final String[] ORDER_STATES = {"待付款", "待发货", "待收货", "已完成"};
    private static final String[] PAY_STATES = {"未支付", "待确认", "已支付"};

    private final Context mContext;
    private final ListView mList;
    private final PullToRefreshView mRefresh;
    private final View mEmpty;
    private final String mAction;
    private final boolean mBill;
    /**
     * Backing list shared with mAdapter. It is only changed in place by clear and addAll, never
     * reassigned, so the adapter always sees the current rows.
     */
    private final ArrayList<Order> mDates = new ArrayList<>();
    private final CommonAdapter<Order> mAdapter;
    /**
     * Filter key and value from the last load(). Refreshes reuse them, so load() has to run before
     * any pull.
     */
    private String mField;
    private String mValue;
    /**
     * Last page whose reply was applied. Only handleResult moves it forward, not the request, so a
     * failed pull-up asks for the same next page again.
     */
    private int mPage = 1;

    /**
     * bill 为 true 时按账单显示（付款方式、付款状态），否则按订单显示（商品、订单状态）.
     */
    public OrderListLoader(Context context, ListView list, PullToRefreshView refresh, View empty, String action,
                           boolean bill) {
        mContext = context;
        mList = list;
        mRefresh = refresh;
        mEmpty = empty;
        mAction = action;
        mBill = bill;
        // In bill mode a row shows the pay state, the pay way, and the pay time when present. In
        // order mode it shows the order state, the goods and the create time. For example, a bill
        // with payState "2" and payWay "alipay" shows 已支付 and 支付宝转账.
        mAdapter = new CommonAdapter<Order>(context, mDates, R.layout.item_order) {
            @Override
            public void convert(ViewHolder holder, Order item, int position) {
                holder.setText(R.id.tv_order_number, "订单号：" + item.getOrderNumber());
                holder.setText(R.id.tv_order_state, mBill ? state(PAY_STATES, item.getPayState()) : orderState(item));
                holder.setText(R.id.tv_order_goods, mBill ? payWay(item) : goods(item));
                holder.setText(R.id.tv_order_amount, "¥" + item.getPayAmount());
                holder.setText(R.id.tv_order_time, mBill && !TextUtils.isEmpty(item.getPayTime()) ? item.getPayTime() : item.getCreateTime());
            }
        };
        mList.setAdapter(mAdapter);
        mRefresh.setOnHeaderRefreshListener(this);
        mRefresh.setOnFooterRefreshListener(this);
    }

    /**
     * Turns a numeric string into a label by index. Null, non-numeric or out-of-range values (for
     * example "5" against the four ORDER_STATES) all throw a RuntimeException, which yields an
     * empty label.
     */
    private static String state(String[] states, String value) {
        try {
            return states[Integer.parseInt(value)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * 待付款的订单交了转账凭证后显示“待确认收款”.
     */
    private static String orderState(Order order) {
        // This check runs before the index lookup, so status "0" with payState "1" never shows
        // plain 待付款.
        if ("0".equals(order.getStatus()) && "1".equals(order.getPayState())) {
            return "待确认收款";
        }
        return state(ORDER_STATES, order.getStatus());
    }

    /**
     * Each item is written as "name xcount", with a full-width comma between items. For example,
     * A×2 and B×1 give "A x2，B x1", and an empty goods list gives "".
     */
    private static String goods(Order order) {
        StringBuilder text = new StringBuilder();
        for (Goods g : order.getGoods()) {
            text.append(text.length() == 0 ? "" : "，").append(g.getName()).append(" x").append(g.getCount());
        }
        return text.toString();
    }

    /**
     * Only the exact strings "alipay" and "unionpay" get a transfer label. Anything else,
     * including null, reads as unpaid.
     */
    private static String payWay(Order order) {
        if ("alipay".equals(order.getPayWay())) {
            return "支付宝转账";
        }
        if ("unionpay".equals(order.getPayWay())) {
            return "银联转账";
        }
        return "未付款";
    }

    /**
     * position must be a valid index into the rows currently shown.
     */
    public Order getItem(int position) {
        return mDates.get(position);
    }

    /**
     * 按 field = value 从第一页查起.
     */
    public void load(String field, String value) {
        mField = field;
        mValue = value;
        request(1);
    }

    private void request(int page) {
        Map<String, String> values = new HashMap<>();
        values.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        values.put(mField, mValue);
        values.put("pageNum", String.valueOf(page));
        values.put("pageSize", String.valueOf(PAGE_SIZE));
        Map<String, String> map = new HashMap<>();
        map.put("requestData", MyGson.toJson(values));
        // The page number travels with the task, so the reply knows whether to replace the rows or
        // append to them.
        new NetContent(page, map).execute(mAction);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down reloads page 1, and the rows already loaded are dropped when its reply
        // arrives.
        request(1);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        request(mPage + 1);
    }

    private class NetContent extends NetAsyncTask {
        private String result;
        private int mPageNum;
        private Map<String, String> mParams;

        NetContent(int page, Map<String, String> params) {
            // Uses the loader's own mHandler, so dialog and toast messages go to mContext.
            super(mHandler);
            mPageNum = page;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            // Only distinguishes no body ("1") from some body ("0").
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // Both refresh indicators are stopped first, so they end even when the reply is empty,
            // cannot be parsed, or carries an error.
            mRefresh.onHeaderRefreshComplete();
            mRefresh.onFooterRefreshComplete();
            if (result == null || "".equals(result)) {
                return;
            }
            OrderListDTO dto = MyGson.fromJson(mContext, result, OrderListDTO.class);
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() != 0) {
                AppToast.showLongText(mContext, dto.getRetMessage());
                return;
            }
            ArrayList<Order> rows = dto.getOrderList() == null ? new ArrayList<Order>() : dto.getOrderList();
            // Page 1 replaces the list and later pages append. For example, page 1 with 10 rows
            // and page 2 with 4 rows leave 14 rows and turn pull-up off.
            if (mPageNum == 1) {
                mDates.clear();
            }
            mDates.addAll(rows);
            mPage = mPageNum;
            mRefresh.setFooterRefresh(rows.size() == PAGE_SIZE);
            mAdapter.notifyDataSetChanged();
            // The empty view is decided on all accumulated rows, not on this page alone, so an
            // empty page 3 keeps the list visible.
            mEmpty.setVisibility(mDates.isEmpty() ? View.VISIBLE : View.GONE);
            mList.setVisibility(mDates.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * ui_show_text also ends the header refresh, so a failed pull-down stops spinning. Other
     * message ids are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    mRefresh.onHeaderRefreshComplete();
                    break;
            }
        }
    };
}
