/*
 * Connects ServiceCustomerProfitActivity to its layout. It stores nine views in the activity's
 * fields and attaches debounced click listeners to five views, three of which are also fields. The
 * clicks call bigPOS, showAllData, ePos, finishThis and choice. unbind clears the fields, then
 * detaches and forgets each listener view, and it throws if the bindings were already cleared.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class ServiceCustomerProfitActivity_ViewBinding implements Unbinder {
  private ServiceCustomerProfitActivity target;

  /**
   * Views that hold listeners, kept so that unbind can remove them.
   */
  private View view2131231882;

  private View view2131231784;

  private View view2131231833;

  private View view2131231735;

  private View view2131230906;

  public ServiceCustomerProfitActivity_ViewBinding(ServiceCustomerProfitActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCustomerProfitActivity_ViewBinding(final ServiceCustomerProfitActivity target,
      View source) {
    this.target = target;

    View view;
    // The field named listView is a RecyclerView, not a ListView; the layout view must match that
    // type or the lookup throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // tv_trade_month, tv_all and tv_middle are each looked up once, cast into their field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231882 = view;
    // Debouncing keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131231784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePos'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePos();
      }
    });
    // common_pull_refresh_view_show is stored under the field name commonPullRefreshViewShow.
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // top_back_tv and choice_icon get only listeners and no activity field.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view2131231735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_icon, "method 'choice'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCustomerProfitActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.add_number = null;
    target.rl_empty = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.time = null;
    target.tv_middle = null;
    target.commonPullRefreshViewShow = null;
    target.recyclerView = null;

    // The listeners capture target, so each one is removed before its view reference is dropped.
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
  }
}
