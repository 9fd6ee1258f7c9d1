/*
 * Connects ProfitRuleActivity's view fields to its layout and routes five click targets to its
 * methods; the activity relies on it through ButterKnife.bind in onCreate. The constructor looks
 * up each required view by id, casts it into the matching field, and wraps each handler in a
 * DebouncingOnClickListener. The clicked views are kept in private fields so that unbind can
 * detach their listeners. unbind clears the target link, every bound field and every listener, and
 * may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class ProfitRuleActivity_ViewBinding implements Unbinder {
  private ProfitRuleActivity target;

  private View view7f080489;

  private View view7f08048a;

  private View view7f0803fd;

  private View view7f0800ae;

  private View view7f0803f7;

  /**
   * Binds against the activity window's decor view, so every id is looked up across the whole
   * window.
   */
  public ProfitRuleActivity_ViewBinding(ProfitRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitRuleActivity_ViewBinding(final ProfitRuleActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, naming the field in the message.
    target.expandListView = Utils.findRequiredViewAsType(source, R.id.expandListView, "field 'expandListView'", ExpandableListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
    // Views that also get a click handler are first found as a plain View and then cast, so a
    // single lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'setEPos'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view7f080489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tap on tv_trade_day switches to posType 2; the debouncing wrapper drops rapid repeat
        // clicks.
        target.setEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'setBigPos'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view7f08048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBigPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'profitModel'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", TextView.class);
    view7f0803fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profitModel();
      }
    });
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change_model, "field 'change_model' and method 'toChangeModel'");
    target.change_model = Utils.castView(view, R.id.change_model, "field 'change_model'", TextView.class);
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeModel();
      }
    });
    // The back button has no field in the activity, so only its view is kept, for listener removal
    // in unbind.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
    view7f0803f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    ProfitRuleActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandListView = null;
    target.rl_empty = null;
    target.time = null;
    target.time_layout = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.top_right_btn = null;
    target.top_layout = null;
    target.top_title = null;
    target.recyclerView = null;
    target.change_model = null;

    // Removes the listeners from the stored views so they no longer reach the activity.
    view7f080489.setOnClickListener(null);
    view7f080489 = null;
    view7f08048a.setOnClickListener(null);
    view7f08048a = null;
    view7f0803fd.setOnClickListener(null);
    view7f0803fd = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0803f7.setOnClickListener(null);
    view7f0803f7 = null;
  }
}
