/*
 * Connects TerminalPricingActivity to its layout: it finds the two toggle TextViews, stores them
 * in the activity and attaches debounced listeners that call intervalAllocation and
 * selectiveTransfer. unbind may run only once; it clears both fields and detaches both listeners.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class TerminalPricingActivity_ViewBinding implements Unbinder {
  private TerminalPricingActivity target;

  private View tvAllClickView;
  private View tradeMonthClickView;

  public TerminalPricingActivity_ViewBinding(TerminalPricingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalPricingActivity_ViewBinding(final TerminalPricingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws, naming the field and method, if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'intervalAllocation'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllClickView = view;
    // Debounced, so rapid repeated taps trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intervalAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'selectiveTransfer'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tradeMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectiveTransfer();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalPricingActivity target = this.target;
    // A cleared target marks an unbind that has already finished, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;

    // Detaching each listener releases the activity its anonymous object captured.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tradeMonthClickView.setOnClickListener(null);
    tradeMonthClickView = null;
  }
}
