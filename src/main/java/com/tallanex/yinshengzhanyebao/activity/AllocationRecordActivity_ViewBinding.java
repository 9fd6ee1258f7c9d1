/*
 * Binds AllocationRecordActivity to its layout. It finds the tab, list, search, empty-state and
 * refresh views and stores them in the activity's fields. It also attaches debounced click
 * listeners that call getDayDate, getMonthDate, isShowSearch, finishThis and searchData. The two
 * tab listeners pass the clicked view, whose id changeBg uses to choose the highlighted tab.
 * unbind clears the activity fields and detaches all five listeners, and it may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class AllocationRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind, which is how a repeated unbind is caught.
   */
  private AllocationRecordActivity target;

  /**
   * Each clicked view is kept here so unbind can remove its listener, including views the activity
   * holds no field for.
   */
  private View view7f0800b3;

  private View view7f080020;

  private View view7f0802fb;

  private View view7f080094;

  private View view7f0802dc;

  public AllocationRecordActivity_ViewBinding(AllocationRecordActivity target) {
    // Searches the whole window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AllocationRecordActivity_ViewBinding(final AllocationRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView, so layout changes surface at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'getDayDate'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view7f0800b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getDayDate receives the clicked tv_trade_day view, and changeBg matches on its id.
        target.getDayDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'getMonthDate'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f080020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMonthDate(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    // The search icon, back button and search button are bound only for their click handlers and
    // have no activity field.
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'isShowSearch'");
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isShowSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "method 'searchData'");
    view7f0802dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchData();
      }
    });
  }

  @Override
  public void unbind() {
    AllocationRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.listView = null;
    target.search_key = null;
    target.search_layout = null;
    target.rl_empty = null;
    target.smart_refresh_layout = null;

    // Detaching the listeners drops the anonymous listeners' hold on the activity through target.
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f080020.setOnClickListener(null);
    view7f080020 = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f0802dc.setOnClickListener(null);
    view7f0802dc = null;
  }
}
