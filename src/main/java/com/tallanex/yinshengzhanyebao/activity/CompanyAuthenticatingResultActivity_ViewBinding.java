/*
 * Connects CompanyAuthenticatingResultActivity to its layout. It looks up seven views by id, from
 * the top bar to the agreement and card text views, casts each to its field type and stores it in
 * the activity, then wires the add_card view to addCard. unbind clears these fields and the
 * listener so the activity no longer holds the views.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CompanyAuthenticatingResultActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticatingResultActivity target;

  private View view2131230796;

  public CompanyAuthenticatingResultActivity_ViewBinding(
      CompanyAuthenticatingResultActivity target) {
    // This form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAuthenticatingResultActivity_ViewBinding(
      final CompanyAuthenticatingResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up during binding.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    // The view is kept in a field so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.add_card, "method 'addCard'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthenticatingResultActivity target = this.target;
    // A second unbind throws; clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.state = null;
    target.register_time = null;
    target.name = null;
    target.id_number = null;
    target.agreement = null;
    target.card = null;

    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
