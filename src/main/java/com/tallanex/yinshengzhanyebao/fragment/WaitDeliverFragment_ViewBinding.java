/*
 * Finds WaitDeliverFragment's list, pull-to-refresh container and empty view in its layout, and
 * unbind clears the same three fields. Every lookup is required, so a layout missing one of these
 * ids fails when the binding is built, not later when the view is used. unbind may run only once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

public class WaitDeliverFragment_ViewBinding implements Unbinder {
    private WaitDeliverFragment target;

    public WaitDeliverFragment_ViewBinding(WaitDeliverFragment target, View source) {
        this.target = target;

        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
        target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WaitDeliverFragment target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonListViewShow = null;
        target.commonPullRefreshViewShow = null;
        target.rl_empty = null;
    }
}
