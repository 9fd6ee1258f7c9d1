/*
 * Wires NewHomeFragment to its layout: fifteen views are found in the root view and stored in the
 * fragment's fields, and six views also forward clicks to the fragment's handler methods. Two of
 * those six, eye and choice_layout, are also fields; the other four are bound only for clicks.
 * unbind nulls the fields and detaches every listener, and can run only once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which marks the bindings as released.
   */
  private NewHomeFragment target;

  /**
   * These six fields hold the views given click listeners so that unbind can remove them.
   */
  private View view2131231047;

  private View view2131230907;

  private View view2131231588;

  private View view2131231571;

  private View view2131231269;

  private View view2131230867;

  /**
   * Lookups run in layout-field order; the first missing or wrongly typed view throws
   * IllegalStateException and stops the binding.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.text_switcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'text_switcher'", TextSwitcher.class);
    // home_pic is bound as a support-library RecyclerView, so the layout must use that class for
    // the cast to succeed.
    target.home_pic = Utils.findRequiredViewAsType(source, R.id.home_pic, "field 'home_pic'", RecyclerView.class);
    target.profit_money = Utils.findRequiredViewAsType(source, R.id.profit_money, "field 'profit_money'", TextView.class);
    target.choice_type = Utils.findRequiredViewAsType(source, R.id.choice_type, "field 'choice_type'", TextView.class);
    target.choice_icon = Utils.findRequiredViewAsType(source, R.id.choice_icon, "field 'choice_icon'", ImageView.class);
    // The eye ImageView is both a field and a click target calling changeEye.
    view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'changeEye'");
    target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEye();
      }
    });
    target.active_number = Utils.findRequiredViewAsType(source, R.id.active_number, "field 'active_number'", TextView.class);
    target.trade_money = Utils.findRequiredViewAsType(source, R.id.trade_money, "field 'trade_money'", TextView.class);
    target.month_active = Utils.findRequiredViewAsType(source, R.id.month_active, "field 'month_active'", TextView.class);
    target.month_trade = Utils.findRequiredViewAsType(source, R.id.month_trade, "field 'month_trade'", TextView.class);
    // choice_layout, a LinearLayout, is stored and also calls showChoice when clicked.
    view = Utils.findRequiredView(source, R.id.choice_layout, "field 'choice_layout' and method 'showChoice'");
    target.choice_layout = Utils.castView(view, R.id.choice_layout, "field 'choice_layout'", LinearLayout.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.weekend = Utils.findRequiredViewAsType(source, R.id.weekend, "field 'weekend'", TextView.class);
    target.crash_layout = Utils.findRequiredViewAsType(source, R.id.crash_layout, "field 'crash_layout'", RelativeLayout.class);
    // share_layout, service_customer_layout, message and business_layout are bound only for clicks
    // and have no fragment field.
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'toShareCenter'");
    view2131231588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShareCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_customer_layout, "method 'toServiceCustomer'");
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toServiceCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'toMessage'");
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.business_layout, "method 'toBusiness'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBusiness();
      }
    });
  }

  /**
   * A second call throws; the target is cleared before its fifteen fields are nulled.
   */
  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.text_switcher = null;
    target.home_pic = null;
    target.profit_money = null;
    target.choice_type = null;
    target.choice_icon = null;
    target.eye = null;
    target.active_number = null;
    target.trade_money = null;
    target.month_active = null;
    target.month_trade = null;
    target.choice_layout = null;
    target.time = null;
    target.weekend = null;
    target.crash_layout = null;

    // Detaching listeners keeps these views from calling into the fragment after unbind.
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}
