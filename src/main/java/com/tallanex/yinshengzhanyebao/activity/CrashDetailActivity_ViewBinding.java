/*
 * Connects CrashDetailActivity to its layout. It looks up nine views, covering amount, bank, time,
 * type, order number, fee, received amount, status and the status icon, and stores each in the
 * activity's matching field. The back view is wired to finishThis. unbind clears the fields and
 * the listener and can run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class CrashDetailActivity_ViewBinding implements Unbinder {
  private CrashDetailActivity target;

  private View view2131230824;

  public CrashDetailActivity_ViewBinding(CrashDetailActivity target) {
    // This form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CrashDetailActivity_ViewBinding(final CrashDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type fails here, with a message naming the field.
    target.crash_money = Utils.findRequiredViewAsType(source, R.id.crash_money, "field 'crash_money'", TextView.class);
    target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", TextView.class);
    target.trade_time = Utils.findRequiredViewAsType(source, R.id.trade_time, "field 'trade_time'", TextView.class);
    target.trade_type = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'trade_type'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.service_money = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'service_money'", TextView.class);
    target.get_money = Utils.findRequiredViewAsType(source, R.id.get_money, "field 'get_money'", TextView.class);
    target.trade_state = Utils.findRequiredViewAsType(source, R.id.trade_state, "field 'trade_state'", TextView.class);
    target.state_icon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'state_icon'", ImageView.class);
    // The back view is kept in a field so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    CrashDetailActivity target = this.target;
    // A second unbind throws; clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crash_money = null;
    target.bank_number = null;
    target.trade_time = null;
    target.trade_type = null;
    target.order_num = null;
    target.service_money = null;
    target.get_money = null;
    target.trade_state = null;
    target.state_icon = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
