/*
 * Connects IncomeDetailsActivity to its layout: the constructor stores nine views in activity
 * fields and attaches click handlers. Those handlers forward taps on five views to the activity
 * methods bigPOS, showAllData, ePos, finishThis and choice. Each clickable view is also kept in a
 * private field so that unbind() can remove its listener after the activity fields are nulled.
 * Both steps must run in this order on one instance: bind once, unbind once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
  private IncomeDetailsActivity target;

  /**
   * Each of these five fields holds a view that received a click listener, so unbind() can reach
   * that view again and detach the listener.
   */
  private View view2131231882;

  private View view2131231784;

  private View view2131231833;

  private View view2131231735;

  private View view2131230906;

  /**
   * Binds against the activity's whole window decor view, so every id below is looked up anywhere
   * in the window.
   */
  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; each listener calls into the
   * activity directly until unbind() detaches it.
   */
  public IncomeDetailsActivity_ViewBinding(final IncomeDetailsActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // One View local is reused for each clickable lookup: find the view, cast it into the field if
    // there is one, remember it, then set the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231882 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another handled tap, so a
    // quick double tap runs bigPOS only once.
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
    target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // top_back_tv and choice_icon get only a click handler and no activity field, so only the
    // private view fields keep them for unbind().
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

  /**
   * Throws if called twice; otherwise it nulls the activity's view fields first, then detaches the
   * five listeners so the views no longer refer to the activity.
   */
  @Override
  public void unbind() {
    IncomeDetailsActivity target = this.target;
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
