/*
 * Binds the eight views a WithholdDetailActivity uses, which are the top bar, the installment list
 * and six summary text views. Each one is found as a required view of a given root and cast to its
 * field's type, and unbind sets all of them back to null.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.CustomListView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class WithholdDetailActivity_ViewBinding implements Unbinder {
  private WithholdDetailActivity target;

  public WithholdDetailActivity_ViewBinding(WithholdDetailActivity target) {
    // Uses the window's decor view as the root, which holds the layout only once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public WithholdDetailActivity_ViewBinding(WithholdDetailActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    // Looked up as CustomListView, so the view with this id in the layout must be of that type or
    // binding fails.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    target.sum_money = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sum_money'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.money_1 = Utils.findRequiredViewAsType(source, R.id.money_1, "field 'money_1'", TextView.class);
    target.money_2 = Utils.findRequiredViewAsType(source, R.id.money_2, "field 'money_2'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
  }

  @Override
  public void unbind() {
    WithholdDetailActivity target = this.target;
    // A repeated unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the views through the activity's fields throws a
    // NullPointerException.
    target.topBarView = null;
    target.listView = null;
    target.sum_money = null;
    target.number = null;
    target.date = null;
    target.money_1 = null;
    target.money_2 = null;
    target.source = null;
  }
}
