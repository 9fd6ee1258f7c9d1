/*
 * Looks up seven views of the template detail layout, stores them in SetModelDetailActivity's
 * fields, and sends submit_button clicks to submitCode. Only submit_button has a listener, so it
 * is the only view kept here for unbind to detach. unbind clears the target and every bound field
 * and may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class SetModelDetailActivity_ViewBinding implements Unbinder {
  private SetModelDetailActivity target;

  private View view2131231644;

  public SetModelDetailActivity_ViewBinding(SetModelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong widget type throws IllegalStateException here, before the activity
   * uses the fields.
   */
  public SetModelDetailActivity_ViewBinding(final SetModelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // submit_button is both stored in a field and wired to submitCode, so the activity can hide it
    // and still receive its clicks.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
    view2131231644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    target.active_name = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'active_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SetModelDetailActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.data_text = null;
    target.model_name = null;
    target.listView = null;
    target.rl_empty = null;
    target.submit_button = null;
    target.active_name = null;

    // Detaching the listener drops its reference to the activity.
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
  }
}
