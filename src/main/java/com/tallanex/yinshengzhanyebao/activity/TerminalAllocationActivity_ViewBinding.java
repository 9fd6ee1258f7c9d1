/*
 * Binds TerminalAllocationActivity's two tab views and sends taps on four views to its methods.
 * The two tabs switch fragments, the record view opens the allocation history, and the back button
 * finishes the activity. All four clickable views are kept in fields of this binding so unbind can
 * remove their listeners. Lookups throw if a view is missing or has the wrong type.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class TerminalAllocationActivity_ViewBinding implements Unbinder {
  private TerminalAllocationActivity target;

  private View view2131231784;

  private View view2131231882;

  private View view2131231467;

  private View view2131231734;

  public TerminalAllocationActivity_ViewBinding(TerminalAllocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalAllocationActivity_ViewBinding(final TerminalAllocationActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_all is both a field on the activity and the click source for intervalAllocation, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'intervalAllocation'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131231784 = view;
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
    // The record view is found only to attach toRecord and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.record, "method 'toRecord'");
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  /**
   * unbind nulls the two tab fields, then detaches all four listeners so the views no longer
   * capture the activity. A second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    TerminalAllocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;

    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
  }
}
