/*
 * Wires a TerminalInventoryActivity's layout to the activity. It looks up each view by id, stores
 * seventeen TextViews in the activity's fields and attaches nine debounced click listeners that
 * call the activity's handler methods. Every lookup is required, so the constructor must run after
 * the activity's content view is set. unbind reverses the work once: it nulls the stored fields,
 * detaches every listener and drops its own view references, so the views no longer reach the
 * activity.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class TerminalInventoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private TerminalInventoryActivity target;

  /**
   * Every view that received a click listener is kept in one of these fields so unbind can detach
   * it. The four click-only views (back button, my and service detail rows, allocation) are held
   * nowhere else.
   */
  private View tradeMonthClickView;
  private View allClickView;
  private View middleClickView;
  private View terminalRuleClickView;
  private View pricingClickView;
  private View backBtnClickView;
  private View myTerminalDetailClickView;
  private View allocationClickView;
  private View serviceTerminalDetailClickView;

  public TerminalInventoryActivity_ViewBinding(TerminalInventoryActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the layout, and its quoted description
   * names the field and method in that error. A renamed id therefore fails at bind time instead of
   * leaving a null field.
   */
  public TerminalInventoryActivity_ViewBinding(final TerminalInventoryActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View and cast to
    // TextView for the field. It is then given a listener that calls the named method.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tradeMonthClickView = view;
    // The listener is debounced, so a burst of rapid taps calls bigPOS once rather than
    // repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final parameter, so the listener keeps the activity reachable
        // until unbind removes it.
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    middleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    // The twelve count labels for all, my and service terminals are display-only: each is found
    // and cast in one step, gets no listener and has no entry here for unbind to detach.
    target.terminal_total_number = Utils.findRequiredViewAsType(source, R.id.terminal_total_number, "field 'terminal_total_number'", TextView.class);
    target.not_bing_number = Utils.findRequiredViewAsType(source, R.id.not_bing_number, "field 'not_bing_number'", TextView.class);
    target.bing_number = Utils.findRequiredViewAsType(source, R.id.bing_number, "field 'bing_number'", TextView.class);
    target.active_number = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'active_number'", TextView.class);
    target.my_terminal_total = Utils.findRequiredViewAsType(source, R.id.my_terminal_total, "field 'my_terminal_total'", TextView.class);
    target.my_not_bing_number = Utils.findRequiredViewAsType(source, R.id.my_not_bing_number, "field 'my_not_bing_number'", TextView.class);
    target.my_bing_number = Utils.findRequiredViewAsType(source, R.id.my_bing_number, "field 'my_bing_number'", TextView.class);
    target.my_active_number = Utils.findRequiredViewAsType(source, R.id.my_active_number, "field 'my_active_number'", TextView.class);
    target.service_terminal_number = Utils.findRequiredViewAsType(source, R.id.service_terminal_number, "field 'service_terminal_number'", TextView.class);
    target.service_not_bing_number = Utils.findRequiredViewAsType(source, R.id.service_not_bing_number, "field 'service_not_bing_number'", TextView.class);
    target.service_bing_number = Utils.findRequiredViewAsType(source, R.id.service_bing_number, "field 'service_bing_number'", TextView.class);
    target.service_active_number = Utils.findRequiredViewAsType(source, R.id.service_active_number, "field 'service_active_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.terminal_rule, "field 'terminal_rule' and method 'toTerminalRule'");
    target.terminal_rule = Utils.castView(view, R.id.terminal_rule, "field 'terminal_rule'", TextView.class);
    terminalRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTerminalRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pricing, "field 'tv_pricing' and method 'toPricing'");
    target.tv_pricing = Utils.castView(view, R.id.tv_pricing, "field 'tv_pricing'", TextView.class);
    pricingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPricing();
      }
    });
    // Click-only view: no activity field receives it, so the local reference kept below is the
    // only handle unbind has to remove the listener.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_terminal_detail, "method 'toMyTerminalDetail'");
    myTerminalDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyTerminalDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.allocation, "method 'toAllocation'");
    allocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_terminal_detail, "method 'toServiceTerminalDetail'");
    serviceTerminalDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceTerminalDetail();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalInventoryActivity target = this.target;
    // A second call fails fast here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seventeen view fields set by the constructor, including the twelve count labels
    // that had no listener, so the activity stops referencing views of the discarded layout.
    target.tv_trade_month = null;
    target.tv_all = null;
    target.tv_middle = null;
    target.terminal_total_number = null;
    target.not_bing_number = null;
    target.bing_number = null;
    target.active_number = null;
    target.my_terminal_total = null;
    target.my_not_bing_number = null;
    target.my_bing_number = null;
    target.my_active_number = null;
    target.service_terminal_number = null;
    target.service_not_bing_number = null;
    target.service_bing_number = null;
    target.service_active_number = null;
    target.terminal_rule = null;
    target.tv_pricing = null;

    // Removing each listener drops the anonymous object that captured the activity; the stored
    // view is then released as well.
    tradeMonthClickView.setOnClickListener(null);
    tradeMonthClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    middleClickView.setOnClickListener(null);
    middleClickView = null;
    terminalRuleClickView.setOnClickListener(null);
    terminalRuleClickView = null;
    pricingClickView.setOnClickListener(null);
    pricingClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    myTerminalDetailClickView.setOnClickListener(null);
    myTerminalDetailClickView = null;
    allocationClickView.setOnClickListener(null);
    allocationClickView = null;
    serviceTerminalDetailClickView.setOnClickListener(null);
    serviceTerminalDetailClickView = null;
  }
}
