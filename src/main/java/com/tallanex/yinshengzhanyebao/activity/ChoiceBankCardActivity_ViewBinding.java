/*
 * Binds ChoiceBankCardActivity's six views by id onto its fields and wires three clicks: the bank
 * row to whichBank, the city row to choiceBankCity and the submit button to saveInfo. unbind
 * clears both the fields and the listeners. The one-argument constructor binds against the
 * activity's window decor view. Every lookup is required, so a missing id fails at bind time,
 * naming the field or method.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class ChoiceBankCardActivity_ViewBinding implements Unbinder {
  private ChoiceBankCardActivity target;

  /**
   * These click sources are kept only so unbind can detach their listeners.
   */
  private View rlWhichBankView;
  private View rlBankCityView;
  private View btnSubmitView;

  public ChoiceBankCardActivity_ViewBinding(ChoiceBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceBankCardActivity_ViewBinding(final ChoiceBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.tv_bank_city = Utils.findRequiredViewAsType(source, R.id.tv_bank_city, "field 'tv_bank_city'", TextView.class);
    target.tv_card_bank = Utils.findRequiredViewAsType(source, R.id.tv_card_bank, "field 'tv_card_bank'", TextView.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_card_number_again = Utils.findRequiredViewAsType(source, R.id.et_card_number_again, "field 'et_card_number_again'", EditText.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    // The bank row has no field on the activity; it is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.rl_which_bank, "method 'whichBank'");
    rlWhichBankView = view;
    // Debounced, so a fast repeat tap does not open the bank list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whichBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "method 'choiceBankCity'");
    rlBankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceBankCity();
      }
    });
    // The submit click runs saveInfo's checks; debouncing keeps a quick double tap from sending
    // two update requests.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'saveInfo'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceBankCardActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_bank_city = null;
    target.tv_card_bank = null;
    target.et_card_number = null;
    target.et_card_number_again = null;
    target.tv_receiver_name = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    rlWhichBankView.setOnClickListener(null);
    rlWhichBankView = null;
    rlBankCityView.setOnClickListener(null);
    rlBankCityView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
