/*
 * Binds ProfitModelActivity to its layout. It assigns seven view fields from the window's views
 * and wires six click targets to activity methods. The three tabs map tv_trade_day to setMPos,
 * tv_middle to setEPos and tv_trade_month to setBigPos. A tap on a tab therefore sets the POS type
 * to 1, 2 or 3 before changeBg and request run. top_right_btn opens the create screen, top_back_tv
 * finishes the activity and search_text applies the search box as the name filter.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tallanex.yinshengzhanyebao.R;

public class ProfitModelActivity_ViewBinding implements Unbinder {
  private ProfitModelActivity target;

  private View tradeDayView;
  private View tradeMonthView;
  private View topRightView;
  private View middleView;
  private View topBackView;
  private View searchTextView;

  public ProfitModelActivity_ViewBinding(ProfitModelActivity target) {
    // Uses the window's decor view as the root of every lookup, so each id must exist in
    // activity_profit_modle. A missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitModelActivity_ViewBinding(final ProfitModelActivity target, View source) {
    this.target = target;

    View view;
    // onCreate calls ButterKnife.bind before it toggles top_right_btn and before init uses
    // listView, so these fields are assigned by the time they are read.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'setMPos'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    tradeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMPos(p0);
      }
    });
    // The tv_trade_month view selects POS type 3 through setBigPos.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'setBigPos'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tradeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBigPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'profitModel'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", TextView.class);
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profitModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'setEPos'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEPos(p0);
      }
    });
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    // top_back_tv and search_text have no field on the activity; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'choiceByName'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceByName();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitModelActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.top_right_btn = null;
    target.tv_middle = null;
    target.search_key = null;

    // Each stored view has its listener removed, so it no longer holds the activity through the
    // anonymous class.
    tradeDayView.setOnClickListener(null);
    tradeDayView = null;
    tradeMonthView.setOnClickListener(null);
    tradeMonthView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    middleView.setOnClickListener(null);
    middleView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
