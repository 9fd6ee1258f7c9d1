/*
 * Binds CardAuthenticatingActivity's form with ButterKnife. It fills the top bar, card number,
 * bank name, city, account name and phone fields from the root view, and sends four clicks to
 * choiceBankName, scanBankCard, choiceBankCity and submitText. The activity must be bound before
 * its onCreate uses these fields, and unbind clears them and detaches every listener once.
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

public class CardAuthenticatingActivity_ViewBinding implements Unbinder {
  private CardAuthenticatingActivity target;

  private View bankNameClick;
  private View scanImageClick;
  private View bankCityLayoutClick;
  private View submitTextClick;

  public CardAuthenticatingActivity_ViewBinding(CardAuthenticatingActivity target) {
    // The activity's decor view is the root, so every id must be in its inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardAuthenticatingActivity_ViewBinding(final CardAuthenticatingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not of the given class.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", EditText.class);
    // bank_name is both a stored field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bank_name' and method 'choiceBankName'");
    target.bank_name = Utils.castView(view, R.id.bank_name, "field 'bank_name'", TextView.class);
    bankNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceBankName();
      }
    });
    target.bank_city = Utils.findRequiredViewAsType(source, R.id.bank_city, "field 'bank_city'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.scan_image, "method 'scanBankCard'");
    scanImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBankCard();
      }
    });
    // The city picker opens from the surrounding bank_city_layout; bank_city itself only shows the
    // chosen text.
    view = Utils.findRequiredView(source, R.id.bank_city_layout, "method 'choiceBankCity'");
    bankCityLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceBankCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_text, "method 'submitText'");
    submitTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitText();
      }
    });
  }

  @Override
  public void unbind() {
    CardAuthenticatingActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.bank_number = null;
    target.bank_name = null;
    target.bank_city = null;
    target.user_name = null;
    target.phone_number = null;

    // Detaching the listeners lets the views drop their references to the activity.
    bankNameClick.setOnClickListener(null);
    bankNameClick = null;
    scanImageClick.setOnClickListener(null);
    scanImageClick = null;
    bankCityLayoutClick.setOnClickListener(null);
    bankCityLayoutClick = null;
    submitTextClick.setOnClickListener(null);
    submitTextClick = null;
  }
}
