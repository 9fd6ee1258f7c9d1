/*
 * Connects TerminalActiveDetailActivity's fields to its layout and sends taps on four views to the
 * activity's handlers. The constructor looks up each view by id under the root and throws on a
 * missing or mistyped view. Each clickable view is kept in a field of this binding so unbind can
 * detach its listener. unbind nulls the seven view fields, then removes the four listeners. A
 * second call throws.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class TerminalActiveDetailActivity_ViewBinding implements Unbinder {
  private TerminalActiveDetailActivity target;

  private View view2131231741;

  private View view2131231882;

  private View view2131231784;

  private View view2131231734;

  public TerminalActiveDetailActivity_ViewBinding(TerminalActiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalActiveDetailActivity_ViewBinding(final TerminalActiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The top-right button is both the search_image field and the click source for isShowSearch,
    // so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'search_image' and method 'isShowSearch'");
    target.search_image = Utils.castView(view, R.id.top_right_btn, "field 'search_image'", ImageView.class);
    view2131231741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isShowSearch();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // A tap on tv_trade_month calls bigPOS, and tv_all below calls showAllData.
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
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    // The back button is found only to attach finishThis and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before the work makes a second unbind throw instead of repeating it.
    TerminalActiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_image = null;
    target.listView = null;
    target.rl_empty = null;
    target.smart_refresh = null;
    target.tv_trade_month = null;
    target.tv_all = null;
    target.sum = null;

    // These calls use the binding's own references, so they still work after the activity's fields
    // were nulled above.
    view2131231741.setOnClickListener(null);
    view2131231741 = null;
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231784.setOnClickListener(null);
    view2131231784 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
  }
}
