/*
 * Connects ServiceCustomerManageActivity to its layout. Six views go into the activity's fields,
 * and three clickable views forward to toProfitRule, back and showMenu. Each clickable view is
 * kept so that unbind can detach its listener after clearing the fields. unbind throws if called
 * twice.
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

public class ServiceCustomerManageActivity_ViewBinding implements Unbinder {
  private ServiceCustomerManageActivity target;

  private View view2131231416;

  private View view2131230824;

  private View view2131230909;

  public ServiceCustomerManageActivity_ViewBinding(ServiceCustomerManageActivity target) {
    // The one-argument form looks up views under the window's decor view, so the content view must
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCustomerManageActivity_ViewBinding(final ServiceCustomerManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, naming the field in the
    // message.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // profit_rule, back and choice_text get listeners only; these views are kept in this class's
    // fields, not in the activity.
    view = Utils.findRequiredView(source, R.id.profit_rule, "method 'toProfitRule'");
    view2131231416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toProfitRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_text, "method 'showMenu'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCustomerManageActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.listView = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
    target.time = null;
    target.recyclerView = null;

    // Removing the listeners releases their captured reference to the activity.
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
