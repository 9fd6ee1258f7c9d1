/*
 * Finds the top bar, list view and pull-to-refresh view by id under the given root (the decor view
 * by default) and stores them in MyAddressActivity's fields; unbind clears those fields and works
 * only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressActivity_ViewBinding(MyAddressActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    MyAddressActivity target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.commonListViewShow = null;
    target.commonPullRefreshViewShow = null;
  }
}
