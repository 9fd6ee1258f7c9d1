/*
 * Connects ProfitDetailsActivity to its layout. The constructor looks up each view by id, assigns
 * six view fields on the activity and wires four click listeners that forward to allClick,
 * monthClick, showChoice and back. Each clickable view is also kept in a field of this object, so
 * unbind can detach its listener later.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class ProfitDetailsActivity_ViewBinding implements Unbinder {
  private ProfitDetailsActivity target;

  private View tvAllView;
  private View tvTradeMonthView;
  private View choiceView;
  private View backView;

  public ProfitDetailsActivity_ViewBinding(ProfitDetailsActivity target) {
    // Uses the window's decor view as the root of every lookup, so each id below must exist in the
    // activity's current layout. findRequiredView throws if one is missing, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDetailsActivity_ViewBinding(final ProfitDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'allClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A quick double tap therefore calls allClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'monthClick'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tvTradeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthClick(p0);
      }
    });
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.list_details, "field 'pullToRefreshListView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The choice and back views get only click listeners; no field on the activity receives them.
    view = Utils.findRequiredView(source, R.id.choice, "method 'showChoice'");
    choiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;
    target.pullToRefreshListView = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;
    target.money = null;

    // Removing the listeners drops the anonymous classes that still hold the activity as target.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTradeMonthView.setOnClickListener(null);
    tvTradeMonthView = null;
    choiceView.setOnClickListener(null);
    choiceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
