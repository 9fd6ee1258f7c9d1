/*
 * Connects ServiceCustomerDetailActivity to its layout. The constructor looks up each view, stores
 * it in the activity's fields and attaches click listeners that call the activity's handlers,
 * keeping each clicked view in a field. unbind reverses both steps and may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class ServiceCustomerDetailActivity_ViewBinding implements Unbinder {
  private ServiceCustomerDetailActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view2131231584;

  private View view2131231583;

  private View view2131230824;

  private View view2131231386;

  public ServiceCustomerDetailActivity_ViewBinding(ServiceCustomerDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCustomerDetailActivity_ViewBinding(final ServiceCustomerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is absent or of the wrong type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // set_income_rule is both a field and a click target, so it is found once, cast into its field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.set_income_rule, "field 'set_income_rule' and method 'setIncomeRule'");
    target.set_income_rule = Utils.castView(view, R.id.set_income_rule, "field 'set_income_rule'", TextView.class);
    view2131231584 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens only one rule
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIncomeRule();
      }
    });
    // The serviceId field is bound to R.id.id.
    target.serviceId = Utils.findRequiredViewAsType(source, R.id.id, "field 'serviceId'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.epos_state = Utils.findRequiredViewAsType(source, R.id.epos_state, "field 'epos_state'", TextView.class);
    target.pos_state = Utils.findRequiredViewAsType(source, R.id.pos_state, "field 'pos_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_epos_income_rule, "field 'set_epos_income_rule' and method 'epsModel'");
    target.set_epos_income_rule = Utils.castView(view, R.id.set_epos_income_rule, "field 'set_epos_income_rule'", TextView.class);
    view2131231583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.epsModel();
      }
    });
    // back and phone_layout get only click handlers and no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'call'");
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCustomerDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.name = null;
    target.phone_number = null;
    target.time = null;
    target.set_income_rule = null;
    target.serviceId = null;
    target.state = null;
    target.epos_state = null;
    target.pos_state = null;
    target.set_epos_income_rule = null;

    // The listeners capture target, so removing them drops their references to the activity.
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
  }
}
