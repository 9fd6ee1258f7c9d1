/*
 * Connects NotActiveActivity's views and clicks for ButterKnife. The constructor finds each
 * required view in the given root, which is the decor view by default, and fails if an id is
 * missing. It stores each view in the activity's package-visible field and attaches debouncing
 * click listeners that forward to tradeDay, tradeMonth, showTradeTopSearch, cancelTradeTopSearch
 * and back. unbind undoes this once.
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
import com.tallanex.yinshengzhanyebao.widget.ClearEditText;

public class NotActiveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null target marks the bindings as already cleared.
   */
  private NotActiveActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewTradeDay;

  private View viewTradeMonth;

  private View viewTopRightBtn;

  private View viewSearchCancel;

  private View viewTopBackBtn;

  public NotActiveActivity_ViewBinding(NotActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotActiveActivity_ViewBinding(final NotActiveActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    // The clicked view is passed on, so tradeDay can give its id to changeBg.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'tradeDay'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    viewTradeDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tradeDay(clicked);
      }
    });
    // The id is spelled tv_trade_mounth, the same id that changeBg matches on.
    view = Utils.findRequiredView(source, R.id.tv_trade_mounth, "field 'tv_trade_month' and method 'tradeMonth'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_mounth, "field 'tv_trade_month'", TextView.class);
    viewTradeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tradeMonth(clicked);
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'showTradeTopSearch'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
    viewTopRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showTradeTopSearch();
      }
    });
    target.title_bar_common_rv_viewGroup = Utils.findRequiredViewAsType(source, R.id.title_bar_common_rv_viewGroup, "field 'title_bar_common_rv_viewGroup'", LinearLayout.class);
    // The cancel and back views are held only here, not on the activity.
    view = Utils.findRequiredView(source, R.id.title_bar_common_tv_cancle, "method 'cancelTradeTopSearch'");
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelTradeTopSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'back'");
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NotActiveActivity target = this.target;
    // A second call throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_common_et_search = null;
    target.commonListViewShow = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.rl_empty = null;
    target.top_right_btn = null;
    target.title_bar_common_rv_viewGroup = null;

    // Removing listeners stops later clicks from reaching the activity after unbinding.
    viewTradeDay.setOnClickListener(null);
    viewTradeDay = null;
    viewTradeMonth.setOnClickListener(null);
    viewTradeMonth = null;
    viewTopRightBtn.setOnClickListener(null);
    viewTopRightBtn = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
  }
}
