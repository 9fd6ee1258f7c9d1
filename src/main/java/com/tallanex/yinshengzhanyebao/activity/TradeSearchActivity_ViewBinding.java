/*
 * Binds a TradeSearchActivity's list, refresh, empty-state and text views to its fields and routes
 * clicks on six views to its handler methods, keeping each clickable view in a private field for
 * later cleanup. The one-argument constructor roots the search at the window's decor view, so the
 * content view must already be set. unbind clears the activity's fields and listeners and may be
 * called once.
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

public class TradeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding has already been released.
   */
  private TradeSearchActivity target;

  private View view2131231882;

  private View view2131231784;

  private View view2131231833;

  private View view2131231735;

  private View view2131231741;

  private View view2131230909;

  public TradeSearchActivity_ViewBinding(TradeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeSearchActivity_ViewBinding(final TradeSearchActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout without listView, or with a listView of another type,
    // stops construction with an IllegalStateException.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // tv_trade_month is both stored on the activity and wired to bigPOS, so the same view serves
    // as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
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
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tv_middle' and method 'ePOS'");
    target.tv_middle = Utils.castView(view, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ePOS();
      }
    });
    // The cast check fails if the layout declares a different class at smart_refresh_layout.
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back, top-right and choice views have no field on the activity; only this class keeps
    // them, so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view2131231735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_btn, "method 'incomeDetail'");
    view2131231741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incomeDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_text, "method 'choice'");
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choice();
      }
    });
  }

  /**
   * Clears the nine view fields it set on the activity and detaches all six listeners.
   */
  @Override
  public void unbind() {
    TradeSearchActivity target = this.target;
    // Reading target into a local first lets the method finish clearing fields after this.target
    // has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.number = null;
    target.rl_empty = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.time_text = null;
    target.tv_middle = null;
    target.smart_refresh_layout = null;
    target.recyclerView = null;

    // Listeners go before references, so no view keeps a listener that captures the activity.
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231735.setOnClickListener(null);
    view2131231735 = null;
    view2131231741.setOnClickListener(null);
    view2131231741 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
  }
}
