/*
 * Binds a TradeSearchRecordActivity's layout. List, recycler, refresh, empty-state and text views
 * are stored in the activity's fields, and clicks on six views are routed through debouncing
 * listeners to the activity's handlers. Clickable views are also kept here so unbind can remove
 * their listeners and release the activity. Lookups must run after the content view is set, as any
 * missing or mistyped view aborts construction.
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

public class TradeSearchRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state guards against releasing twice.
   */
  private TradeSearchRecordActivity target;

  private View view2131231881;

  private View view2131231882;

  private View view2131231784;

  private View view2131231833;

  private View view2131231735;

  private View view2131230909;

  /**
   * Delegates with the decor view as root, so ids are resolved across the whole window rather than
   * one subtree.
   */
  public TradeSearchRecordActivity_ViewBinding(TradeSearchRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains every required id; passing a narrower subtree makes
   * findRequiredView throw for ids outside it.
   */
  public TradeSearchRecordActivity_ViewBinding(final TradeSearchRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // The description string passed with each lookup appears in the exception message, naming both
    // the field and the method that depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'mPOS'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view2131231881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231882 = view;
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
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // time_text is display-only and bound after the refresh widgets; the order does not matter,
    // since each lookup is independent.
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view2131231735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    // In this activity the choice_text view drives incomeDetail, and the activity keeps no field
    // for it.
    view = Utils.findRequiredView(source, R.id.choice_text, "method 'incomeDetail'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeDetail();
      }
    });
  }

  /**
   * Undoes the constructor: ten activity fields are nulled and all six listeners detached.
   */
  @Override
  public void unbind() {
    TradeSearchRecordActivity target = this.target;
    // Fails fast on a second call, since the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.number = null;
    target.tv_middle = null;
    target.smart_refresh_layout = null;
    target.recyclerView = null;
    target.time_text = null;

    // Each listener is removed and then its reference dropped, so the views no longer hold the
    // activity.
    view2131231881.setOnClickListener(null);
    view2131231881 = null;
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
