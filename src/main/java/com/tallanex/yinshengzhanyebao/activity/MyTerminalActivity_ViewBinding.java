/*
 * Binds MyTerminalActivity's fields to its layout and sends clicks on five views to bigPOS,
 * showAllData, ePOS, choice and finishThis. Three of the clickable views are also stored on the
 * activity, while choice_text and top_back_tv are kept only here for their listeners. unbind
 * reverses all of it once: it nulls the ten activity fields, detaches the five listeners and
 * clears the target, and a second call throws.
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

public class MyTerminalActivity_ViewBinding implements Unbinder {
  private MyTerminalActivity target;

  /**
   * Each private view field exists only so unbind can remove that view's listener.
   */
  private View tradeMonthTvView;

  private View allTvView;

  private View middleTvView;

  private View choiceTextView;

  private View topBackTvView;

  public MyTerminalActivity_ViewBinding(MyTerminalActivity target) {
    // Uses the decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTerminalActivity_ViewBinding(final MyTerminalActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // tv_trade_month is both an activity field and the trigger for bigPOS; the description names
    // both, so a missing id reports what breaks.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tradeMonthTvView = view;
    // Debounced: a click that arrives before the main thread re-enables clicks after the previous
    // one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    allTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    target.current_num = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'current_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    middleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is found but not stored on the activity; only the click routed to choice depends
    // on it.
    view = Utils.findRequiredView(source, R.id.choice_text, "method 'choice'");
    choiceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice();
      }
    });
    // The back control follows the same pattern, and its only binding is the click routed to
    // finishThis.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    MyTerminalActivity target = this.target;
    // target is null only after an earlier unbind, so a second clear is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.number = null;
    target.rl_empty = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.current_num = null;
    target.tv_middle = null;
    target.time = null;
    target.smart_refresh_layout = null;
    target.recyclerView = null;

    // Detaching each listener drops the view's captured reference to the activity.
    tradeMonthTvView.setOnClickListener(null);
    tradeMonthTvView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    middleTvView.setOnClickListener(null);
    middleTvView = null;
    choiceTextView.setOnClickListener(null);
    choiceTextView = null;
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
  }
}
