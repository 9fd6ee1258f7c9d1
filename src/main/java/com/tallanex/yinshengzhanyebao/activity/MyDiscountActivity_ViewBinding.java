/*
 * Assigns MyDiscountActivity's four view fields from a view tree and sets them back to null in
 * unbind. The one-argument constructor uses the window's decor view. Each lookup fails when the id
 * is missing or the view has the wrong type. No click listeners are bound here.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class MyDiscountActivity_ViewBinding implements Unbinder {
  private MyDiscountActivity target;

  @UiThread
  public MyDiscountActivity_ViewBinding(MyDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiscountActivity_ViewBinding(MyDiscountActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    // The field user_rule is bound from the view id use_rule.
    target.user_rule = Utils.findRequiredViewAsType(source, R.id.use_rule, "field 'user_rule'", ListView.class);
    target.image_text = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'image_text'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiscountActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.user_rule = null;
    target.image_text = null;
    target.text_money = null;
  }
}
