/*
 * Connects the four view fields of CustomerTradeInfoFragment to views found by id inside the
 * inflated layout, and clears them again on unbind. The constructor throws if any view is missing
 * or of another type. unbind may run only once, because target is set to null and a second call
 * throws IllegalStateException.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class CustomerTradeInfoFragment_ViewBinding implements Unbinder {
  private CustomerTradeInfoFragment target;

  @UiThread
  public CustomerTradeInfoFragment_ViewBinding(CustomerTradeInfoFragment target, View source) {
    this.target = target;

    target.trade_top_list = Utils.findRequiredViewAsType(source, R.id.trade_top_list, "field 'trade_top_list'", RecyclerView.class);
    target.trade_bottom_list = Utils.findRequiredViewAsType(source, R.id.trade_bottom_list, "field 'trade_bottom_list'", RecyclerView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTradeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields, which marks the bindings as released.
    this.target = null;

    target.trade_top_list = null;
    target.trade_bottom_list = null;
    target.smart_refresh_layout = null;
    target.rl_empty = null;
  }
}
