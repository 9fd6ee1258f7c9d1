/*
 * Connects a ServiceTerminalActivity's layout to the activity: each view is looked up under a root
 * view, cast to its field's type and stored in the activity, and clickable views get listeners
 * that call the matching activity method. Every view that has a listener is also kept in a private
 * field, so unbind can detach its listener later. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind clears the activity's
 * fields and listeners and may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class ServiceTerminalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ServiceTerminalActivity target;

  /**
   * Each of these view fields keeps a clickable view only so that unbind can remove its listener;
   * views without a listener are never stored here.
   */
  private View view2131231882;

  private View view2131231784;

  private View view2131231833;

  private View view2131231734;

  private View view2131230905;

  public ServiceTerminalActivity_ViewBinding(ServiceTerminalActivity target) {
    // With no root given, the window's decor view is used, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceTerminalActivity_ViewBinding(final ServiceTerminalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the layout, and the
    // description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
    // castView throws IllegalStateException when the view is not a TextView, so a layout change
    // that swaps the widget type fails here at bind time.
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigPOS();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131231784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllData();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    // These views have no click handler, so lookup and cast are done in one call and no reference
    // is kept.
    target.terminal_number = Utils.findRequiredViewAsType(source, R.id.terminal_number, "field 'terminal_number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // top_back_btn and choice are bound only for their clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice, "method 'showChoice'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and then cleared before any other work, so a second unbind
    // throws instead of clearing things twice.
    ServiceTerminalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trade_month = null;
    target.tv_all = null;
    target.tv_middle = null;
    target.terminal_number = null;
    target.time = null;
    target.recyclerView = null;
    target.smart_refresh_layout = null;
    target.listView = null;
    target.rl_empty = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}
