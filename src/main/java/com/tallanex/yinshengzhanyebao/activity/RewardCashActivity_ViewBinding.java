/*
 * Binds RewardCashActivity's views and click handlers: the constructor looks up each view by id,
 * stores it on the target, and attaches debounced listeners that call the matching target methods.
 * Views that carry a click handler are also kept in the view2131... fields so unbind can later
 * detach them. unbind clears the target's view fields, removes every listener and may run only
 * once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class RewardCashActivity_ViewBinding implements Unbinder {
  private RewardCashActivity target;

  private View view2131231148;

  private View view2131231068;

  private View view2131230824;

  private View view2131230996;

  private View view2131231226;

  private View view2131230860;

  /**
   * Uses the window's decor view as the root for every lookup, so setContentView must have run
   * before this.
   */
  public RewardCashActivity_ViewBinding(RewardCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardCashActivity_ViewBinding(final RewardCashActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field or method for that error.
    target.cashOut = Utils.findRequiredViewAsType(source, R.id.cashout, "field 'cashOut'", EditText.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'bankCard'", TextView.class);
    target.crash_all = Utils.findRequiredViewAsType(source, R.id.crash_all, "field 'crash_all'", TextView.class);
    // invoice is both stored as a field and wired to toInvoice, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.invoice, "field 'invoice' and method 'toInvoice'");
    target.invoice = Utils.castView(view, R.id.invoice, "field 'invoice'", TextView.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInvoice();
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'getCode'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", Button.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.crash_money = Utils.findRequiredViewAsType(source, R.id.crash_money, "field 'crash_money'", TextView.class);
    // back, detail, ll_cash_bank and btn_cash are only click targets; no field on the activity
    // holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "method 'toDetail'");
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_bank, "method 'changeBankCard'");
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'confirm_draw'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm_draw();
      }
    });
  }

  @Override
  public void unbind() {
    RewardCashActivity target = this.target;
    // A second unbind fails here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashOut = null;
    target.bankCard = null;
    target.crash_all = null;
    target.invoice = null;
    target.phone = null;
    target.get_code = null;
    target.code = null;
    target.listView = null;
    target.crash_money = null;

    // Listeners are removed so these views no longer reference the activity.
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
