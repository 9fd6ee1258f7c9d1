/*
 * Looks up WaitPayFragment's list view, pull-to-refresh container and empty-state view in the
 * given layout, and unbind sets all three back to null. Each view is required, so a missing id
 * fails at once when the binding is built. The binding can be released only once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

public class WaitPayFragment_ViewBinding implements Unbinder {
    private WaitPayFragment target;

    public WaitPayFragment_ViewBinding(WaitPayFragment target, View source) {
        this.target = target;

        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
        target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WaitPayFragment target = this.target;
        // The target is set to null on the first unbind; any later call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonListViewShow = null;
        target.commonPullRefreshViewShow = null;
        target.rl_empty = null;
    }
}
