/*
 * Connects TrafficFeeActivity's layout to its fields and click handlers: the constructor finds
 * each required view under the source root, assigns the activity's package-private fields and
 * attaches a DebouncingOnClickListener that calls the matching activity method. The seven clicked
 * views are kept in fields so that unbind can detach their listeners, and unbind also nulls every
 * bound field and may run only once per binding.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class TrafficFeeActivity_ViewBinding implements Unbinder {
  private TrafficFeeActivity target;

  /**
   * These view fields exist only so that unbind can remove the click listeners it attached.
   */
  private View view7f090498;

  private View view7f0904d6;

  private View view7f090438;

  private View view7f09047f;

  private View view7f09052b;

  private View view7f09055c;

  private View view7f090588;

  @UiThread
  public TrafficFeeActivity_ViewBinding(TrafficFeeActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrafficFeeActivity_ViewBinding(final TrafficFeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'intervalAllocation'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f090498 = view;
    // The debouncing listener ignores repeat clicks that come before the main thread re-enables
    // it, so a quick double tap runs intervalAllocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intervalAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'selectiveTransfer'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f0904d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectiveTransfer();
      }
    });
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
    target.select_view = Utils.findRequiredView(source, R.id.select_view, "field 'select_view'");
    target.interval_text = Utils.findRequiredViewAsType(source, R.id.interval_text, "field 'interval_text'", TextView.class);
    target.interval_view = Utils.findRequiredView(source, R.id.interval_view, "field 'interval_view'");
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
    target.search_view = Utils.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", LinearLayout.class);
    // ll_model_name is both an assigned field and the click target that opens the model picker.
    view = Utils.findRequiredView(source, R.id.ll_model_name, "field 'll_model_name' and method 'showSelectModel'");
    target.ll_model_name = Utils.castView(view, R.id.ll_model_name, "field 'll_model_name'", LinearLayout.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectModel();
      }
    });
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    // top_back_btn and the three tab layouts are bound only for clicks, with no field assigned on
    // the activity.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view7f09052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    // The clicked view p0 is passed on because changeMidBg picks the tab to highlight by its id.
    view = Utils.findRequiredView(source, R.id.select_layout, "method 'showSelectllFragment'");
    view7f090588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectllFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interval_layout, "method 'showIntervalllFragment'");
    view7f09047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntervalllFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'showSearchllFragment'");
    view7f09055c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchllFragment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrafficFeeActivity target = this.target;
    // A second call finds target already null and throws.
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
    target.ll_select_model = null;
    target.ll_model_name = null;
    target.tv_model_name = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
    view7f090588.setOnClickListener(null);
    view7f090588 = null;
    view7f09047f.setOnClickListener(null);
    view7f09047f = null;
    view7f09055c.setOnClickListener(null);
    view7f09055c = null;
  }
}
