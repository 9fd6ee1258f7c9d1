/*
 * Binds the views of a profit-model form layout to fields of CreateEPOSProfitModelActivity and
 * routes clicks on five views to its handler methods. The constructor looks up each view once
 * under a root view, stores it on the activity, and for clickable views keeps a private reference
 * so the listener can be detached later. unbind() is the reverse step: it nulls the activity
 * fields, removes every click listener and drops the stored views. It may run only once per
 * instance.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class CreateEPOSProfitModelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses a null value here to detect a second
   * call.
   */
  private CreateEPOSProfitModelActivity target;

  /**
   * Clickable views are kept privately so unbind() can remove their listeners, even for views with
   * no activity field.
   */
  private View view2131231644;

  private View view2131231881;

  private View view2131231882;

  private View view2131231734;

  private View view2131231329;

  public CreateEPOSProfitModelActivity_ViewBinding(CreateEPOSProfitModelActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateEPOSProfitModelActivity_ViewBinding(final CreateEPOSProfitModelActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // Found once, then cast into the field and also wired to submitCode.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
    view2131231644 = view;
    // Debounced so that rapid repeat clicks do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_day, "field 'tv_trade_day' and method 'setEPos'");
    target.tv_trade_day = Utils.castView(view, R.id.tv_trade_day, "field 'tv_trade_day'", TextView.class);
    view2131231881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, unlike the other handlers.
        target.setEPos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'setBigPos'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    view2131231882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBigPos(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound to a method only, so the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'showNotice'");
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotice();
      }
    });
  }

  @Override
  public void unbind() {
    CreateEPOSProfitModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind() fails at the guard above.
    this.target = null;

    target.model_name = null;
    target.listView = null;
    target.rl_empty = null;
    target.submit_button = null;
    target.tv_trade_day = null;
    target.tv_trade_month = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the activity.
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131231881.setOnClickListener(null);
    view2131231881 = null;
    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
  }
}
