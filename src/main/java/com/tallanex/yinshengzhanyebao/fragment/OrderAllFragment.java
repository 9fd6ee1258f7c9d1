/*
 * The all-orders tab: status() returns an empty string, so the loader sends an empty status
 * instead of a specific state, and the views are bound by hand rather than through ButterKnife.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

/**
 * 我的订单：全部订单.
 */
public class OrderAllFragment extends OrderListFragment {

    @Override
    protected String status() {
        return "";
    }

    @Override
    protected void bindViews(View view) {
        commonListViewShow = (ListView) view.findViewById(R.id.common_listview_show);
        commonPullRefreshViewShow = (PullToRefreshView) view.findViewById(R.id.common_pull_refresh_view_show);
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);
    }
}
