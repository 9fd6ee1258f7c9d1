/*
 * Binds ActivationActivity to its layout. The constructor finds each required view under the
 * source view, stores it in the matching activity field, and attaches debounced click listeners
 * that call the activity's tradeDay, tradeMonth, showTradeTopSearch, cancelTradeTopSearch and back
 * methods. Each clicked view is also kept in a field of this class, so unbind can detach its
 * listener even when the activity has no field for that view. unbind may run only once after
 * binding; it nulls the activity's view fields and removes all five listeners.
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

public class ActivationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a second unbind call detects that null.
   */
  private ActivationActivity target;

  /**
   * Kept only so unbind can reach this view and remove its click listener.
   */
  private View view7f0800b3;

  private View view7f080020;

  private View view7f0802a2;

  private View view7f080095;

  private View view7f080094;

  public ActivationActivity_ViewBinding(ActivationActivity target) {
    // Takes the window's decor view as the root, so the search covers the whole activity layout.
    // The layout must already be set by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationActivity_ViewBinding(final ActivationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type.
    // A layout that drops or retypes one of these views therefore fails at bind time.
    target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
    target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'tradeDay'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view7f0800b3 = view;
    // The clicked view is passed on, so tradeDay receives the tv_trade_day view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradeDay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_mounth, "field 'tv_trade_month' and method 'tradeMonth'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_mounth, "field 'tv_trade_month'", TextView.class);
    view7f080020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tradeMonth(p0);
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'showTradeTopSearch'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
    view7f0802a2 = view;
    // showTradeTopSearch takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTradeTopSearch();
      }
    });
    target.title_bar_common_rv_viewGroup = Utils.findRequiredViewAsType(source, R.id.title_bar_common_rv_viewGroup, "field 'title_bar_common_rv_viewGroup'", LinearLayout.class);
    // This view is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.title_bar_common_tv_cancle, "method 'cancelTradeTopSearch'");
    view7f080095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTradeTopSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'back'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ActivationActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar_common_et_search = null;
    target.commonListViewShow = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.rl_empty = null;
    target.top_right_btn = null;
    target.title_bar_common_rv_viewGroup = null;

    // The listeners are removed because the anonymous listeners hold the activity through target.
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f080020.setOnClickListener(null);
    view7f080020 = null;
    view7f0802a2.setOnClickListener(null);
    view7f0802a2 = null;
    view7f080095.setOnClickListener(null);
    view7f080095 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
