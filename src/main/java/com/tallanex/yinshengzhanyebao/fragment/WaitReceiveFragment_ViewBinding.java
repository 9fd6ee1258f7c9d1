/*
 * Gives WaitReceiveFragment its list, pull-to-refresh container and empty view from the inflated
 * layout, and unbind clears those fields again. Because every lookup is required, a layout without
 * one of the ids fails while the binding is built. unbind works once and throws if it is called
 * again.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

public class WaitReceiveFragment_ViewBinding implements Unbinder {
    private WaitReceiveFragment target;

    public WaitReceiveFragment_ViewBinding(WaitReceiveFragment target, View source) {
        this.target = target;

        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
        target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WaitReceiveFragment target = this.target;
        // Finding null here means the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonListViewShow = null;
        target.commonPullRefreshViewShow = null;
        target.rl_empty = null;
    }
}
