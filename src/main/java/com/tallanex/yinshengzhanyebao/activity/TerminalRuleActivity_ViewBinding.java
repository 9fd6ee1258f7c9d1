/*
 * Connects a TerminalRuleActivity's layout to its fields and click handlers. The two-argument
 * constructor looks up each required view by id under a root view, casts it, stores it in the
 * activity, and attaches debouncing listeners that call the activity's methods. Clickable views
 * are also kept in private fields here so unbind can detach their listeners. Building the binding
 * before the content view exists makes the lookups throw, and unbind may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class TerminalRuleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is the only marker that the binding
   * is spent.
   */
  private TerminalRuleActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; nothing else in this class
   * reads them.
   */
  private View view2131231784;

  private View view2131231882;

  private View view2131231762;

  private View view2131231238;

  private View view2131231734;

  private View view2131231558;

  private View view2131231144;

  private View view2131231544;

  /**
   * Searches the whole window from its decor view, so it must be called after setContentView or
   * the first required lookup throws.
   */
  public TerminalRuleActivity_ViewBinding(TerminalRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalRuleActivity_ViewBinding(final TerminalRuleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent; castView then rejects a view that is not a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'intervalAllocation'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131231784 = view;
    // The debouncing listener drops a repeat click that lands before it re-enables itself on the
    // main thread, so a fast double tap runs intervalAllocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intervalAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'selectiveTransfer'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectiveTransfer();
      }
    });
    // Display-only views are found and type-checked in one call and get no listener, so unbind
    // only nulls their fields.
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
    target.select_view = Utils.findRequiredView(source, R.id.select_view, "field 'select_view'");
    target.interval_text = Utils.findRequiredViewAsType(source, R.id.interval_text, "field 'interval_text'", TextView.class);
    target.interval_view = Utils.findRequiredView(source, R.id.interval_view, "field 'interval_view'");
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
    target.search_view = Utils.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.no_bind_number = Utils.findRequiredViewAsType(source, R.id.no_bind_number, "field 'no_bind_number'", TextView.class);
    target.bind_number = Utils.findRequiredViewAsType(source, R.id.bind_number, "field 'bind_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.traffic_fee, "field 'traffic_fee' and method 'toTrafficFee'");
    target.traffic_fee = Utils.castView(view, R.id.traffic_fee, "field 'traffic_fee'", TextView.class);
    view2131231762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTrafficFee();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_model_name, "field 'll_model_name' and method 'showSelectModel'");
    target.ll_model_name = Utils.castView(view, R.id.ll_model_name, "field 'll_model_name'", LinearLayout.class);
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectModel();
      }
    });
    target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", LinearLayout.class);
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    // Bound for its click only: the activity keeps no field for the back button, so this class
    // holds the sole reference.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    // The three layout handlers receive the clicked view, while the handlers bound above take no
    // argument.
    view = Utils.findRequiredView(source, R.id.select_layout, "method 'showSelectFragment'");
    view2131231558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interval_layout, "method 'showIntervalFragment'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntervalFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'showSearchFragment'");
    view2131231544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchFragment(p0);
      }
    });
  }

  /**
   * Nulls every view field it set on the activity and removes each listener it attached, so these
   * views no longer reach the activity through the anonymous listeners that capture it.
   */
  @Override
  public void unbind() {
    TerminalRuleActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call always throws here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;
    target.select_text = null;
    target.select_view = null;
    target.interval_text = null;
    target.interval_view = null;
    target.search_text = null;
    target.search_view = null;
    target.number = null;
    target.no_bind_number = null;
    target.bind_number = null;
    target.traffic_fee = null;
    target.ll_model_name = null;
    target.ll_select_model = null;
    target.tv_model_name = null;

    // Each listener is removed before its reference is dropped; the views stay in the layout, and
    // only this binding lets go of them.
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231762.setOnClickListener(null);
    view2131231762 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231544.setOnClickListener(null);
    view2131231544 = null;
  }
}
