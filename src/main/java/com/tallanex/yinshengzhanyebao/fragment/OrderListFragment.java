/*
 * Base for the order tabs. onCreateView inflates the shared layout, lets bindViews fill the three
 * view fields, then hands them to an OrderListLoader in order mode on the select-order action.
 * Each time the page is shown, it reloads page 1 filtered by status(). The loader owns the rows,
 * so item clicks read them back through loader.getItem.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.LineDownActivity;
import com.tallanex.yinshengzhanyebao.jsondto.Order;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

/**
 * 我的订单的一页：某一状态（status 为空时全部）的订单，每次显示时刷新；
 * 点未付款的订单去线下付款.
 */
public abstract class OrderListFragment extends BaseFragment {
    /**
     * These are package-visible so that ButterKnife or an overriding bindViews can assign them.
     * They must be set before the loader is constructed.
     */
    ListView commonListViewShow;
    PullToRefreshView commonPullRefreshViewShow;
    RelativeLayout rl_empty;
    private OrderListLoader loader;

    /**
     * 这一页查询的订单状态
     */
    protected abstract String status();

    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        bindViews(view);
        loader = new OrderListLoader(getActivity(), commonListViewShow, commonPullRefreshViewShow, rl_empty,
                "pmsOrderMainAction/selectOrder.action", false);
        commonListViewShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Order order = loader.getItem(position);
                // Only an order with status "0" and payState "0" opens the offline payment screen.
                // Tapping any other row does nothing.
                if ("0".equals(order.getStatus()) && "0".equals(order.getPayState())) {
                    Intent intent = new Intent(getActivity(), LineDownActivity.class);
                    intent.putExtra("orderNumber", order.getOrderNumber());
                    intent.putExtra("payAmount", order.getPayAmount());
                    startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // Each time the page is shown, the rows restart from page 1 and the loaded list is
            // replaced.
            loader.load("status", status());
        }
    }
}
