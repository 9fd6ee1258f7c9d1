/*
 * Connects NewMyBillActivity's views to its fields: the top bar, the list, the pull-to-refresh
 * container, the empty panel, and four tab layouts with their underline images and labels. Each
 * tab layout also gets a click listener that calls the matching ranking_1 to ranking_4 method on
 * the activity. The binding keeps its own references to those four clickable views, so unbind can
 * detach their listeners after the activity's fields are cleared.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

public class NewMyBillActivity_ViewBinding implements Unbinder {
  private NewMyBillActivity target;

  /**
   * These are the clickable tab views, kept only so that unbind can remove their listeners. Each
   * one is set in the constructor right after its view is found.
   */
  private View view2131231106;
  private View view2131231109;
  private View view2131231115;
  private View view2131231111;

  public NewMyBillActivity_ViewBinding(NewMyBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it and call its methods.
   */
  public NewMyBillActivity_ViewBinding(final NewMyBillActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", PullToRefreshView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // One local is reused for each clickable view. findRequiredView fetches it untyped, castView
    // checks that it is a LinearLayout before storing it in the field, and the same instance then
    // gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll' and method 'ranking_1'");
    target.id_active_merchant_ll = Utils.castView(view, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll'", LinearLayout.class);
    view2131231106 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap calls ranking_1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_message_ll, "field 'id_order_message_ll' and method 'ranking_2'");
    target.id_order_message_ll = Utils.castView(view, R.id.id_order_message_ll, "field 'id_order_message_ll'", LinearLayout.class);
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_super_notice_ll, "field 'id_super_notice_ll' and method 'ranking_3'");
    target.id_super_notice_ll = Utils.castView(view, R.id.id_super_notice_ll, "field 'id_super_notice_ll'", LinearLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_os_notice_ll, "field 'id_os_notice_ll' and method 'ranking_4'");
    target.id_os_notice_ll = Utils.castView(view, R.id.id_os_notice_ll, "field 'id_os_notice_ll'", LinearLayout.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_4();
      }
    });
    // The underline images and tab labels are bound only as fields, with no listeners, so unbind
    // needs no stored copies of them.
    target.id_tab_line_1 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_1, "field 'id_tab_line_1'", ImageView.class);
    target.id_tab_line_2 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_2, "field 'id_tab_line_2'", ImageView.class);
    target.id_tab_line_3 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_3, "field 'id_tab_line_3'", ImageView.class);
    target.id_tab_line_4 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_4, "field 'id_tab_line_4'", ImageView.class);
    target.mTabOSTv = Utils.findRequiredViewAsType(source, R.id.id_os_tv, "field 'mTabOSTv'", TextView.class);
    target.mTabSuperTv = Utils.findRequiredViewAsType(source, R.id.id_super_tv, "field 'mTabSuperTv'", TextView.class);
    target.mTabOrderTv = Utils.findRequiredViewAsType(source, R.id.id_order_tv, "field 'mTabOrderTv'", TextView.class);
    target.mTabActiveTv = Utils.findRequiredViewAsType(source, R.id.id_active_tv, "field 'mTabActiveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets this.target be cleared before the fields are nulled. A
    // repeated unbind then sees null and throws.
    NewMyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.commonListViewShow = null;
    target.commonPullRefreshViewShow = null;
    target.rl_empty = null;
    target.id_active_merchant_ll = null;
    target.id_order_message_ll = null;
    target.id_super_notice_ll = null;
    target.id_os_notice_ll = null;
    target.id_tab_line_1 = null;
    target.id_tab_line_2 = null;
    target.id_tab_line_3 = null;
    target.id_tab_line_4 = null;
    target.mTabOSTv = null;
    target.mTabSuperTv = null;
    target.mTabOrderTv = null;
    target.mTabActiveTv = null;

    // Removing the listeners from the stored views stops later clicks from calling ranking methods
    // on an activity whose fields are already null.
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
  }
}
