/*
 * Connects MyCustomerDetailActivity's view fields and its two tab click handlers to a view tree,
 * and undoes this in unbind. The one-argument constructor uses the window's decor view as that
 * tree. Each required lookup fails when the id is missing from the tree or the view has the wrong
 * type. Click listeners forward the clicked view to showBasicInfo or showTradeLayout.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  private MyCustomerDetailActivity target;

  /**
   * Keeps the basic_layout view so unbind can remove its listener.
   */
  private View view2131230835;

  /**
   * Keeps the trade_layout view for the same reason.
   */
  private View view2131231752;

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerDetailActivity_ViewBinding(final MyCustomerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.top_list = Utils.findRequiredViewAsType(source, R.id.top_list, "field 'top_list'", RecyclerView.class);
    target.trade_text = Utils.findRequiredViewAsType(source, R.id.trade_text, "field 'trade_text'", TextView.class);
    target.trade_view = Utils.findRequiredView(source, R.id.trade_view, "field 'trade_view'");
    target.basic_text = Utils.findRequiredViewAsType(source, R.id.basic_text, "field 'basic_text'", TextView.class);
    target.basic_view = Utils.findRequiredView(source, R.id.basic_view, "field 'basic_view'");
    view = Utils.findRequiredView(source, R.id.basic_layout, "method 'showBasicInfo'");
    view2131230835 = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks, so one tap switches tabs
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBasicInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_layout, "method 'showTradeLayout'");
    view2131231752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTradeLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerDetailActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.icon = null;
    target.top_list = null;
    target.trade_text = null;
    target.trade_view = null;
    target.basic_text = null;
    target.basic_view = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131231752.setOnClickListener(null);
    view2131231752 = null;
  }
}
