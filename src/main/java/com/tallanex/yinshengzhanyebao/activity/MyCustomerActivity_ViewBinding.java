/*
 * Binds MyCustomerActivity's list, labels, empty-state layout, refresh layout and recycler view
 * from the root view, and routes clicks on six views to activity methods through debounced
 * listeners. Three clickable views are also stored as fields and three are click-only. Each
 * clickable view is kept in its own field here so unbind can detach its listener after clearing
 * the activity's fields. unbind can run only once; a second call throws. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set when
 * it runs.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  /**
   * Each of these holds one clicked view so unbind can remove its listener; the suffixes only tell
   * the fields apart.
   */
  private View view801;

  private View view26a;

  private View view260;

  private View view3e9;

  private View view24a;

  private View view358;

  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerActivity_ViewBinding(final MyCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // findRequiredView and castView are used together when one view is both a field and a click
    // target, so the field is typed and the listener goes on the same view.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view801 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first is handled, so
    // bigPOS runs at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view26a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These three views are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.choice, "method 'choice'");
    view3e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view24a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "method 'toCustomerRate'");
    view358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustomerRate();
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerActivity target = this.target;
    // The target is cleared first so any later call fails fast instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.number = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.tv_middle = null;
    target.time = null;
    target.recyclerView = null;

    // Removing the listeners breaks the link from these views back to the activity once it is
    // unbound.
    view801.setOnClickListener(null);
    view801 = null;
    view26a.setOnClickListener(null);
    view26a = null;
    view260.setOnClickListener(null);
    view260 = null;
    view3e9.setOnClickListener(null);
    view3e9 = null;
    view24a.setOnClickListener(null);
    view24a = null;
    view358.setOnClickListener(null);
    view358 = null;
  }
}
