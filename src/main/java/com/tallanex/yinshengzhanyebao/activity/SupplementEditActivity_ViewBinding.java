/*
 * Connects SupplementEditActivity's top bar, amount field, owed-amount label and radio group to
 * its layout. It routes clicks on getAllMoney and next_text to the methods of the same names. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls the fields,
 * removes both click listeners and refuses to run twice.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class SupplementEditActivity_ViewBinding implements Unbinder {
  private SupplementEditActivity target;

  /**
   * Holds the getAllMoney view so that unbind can remove its listener.
   */
  private View view2131231067;

  /**
   * Holds the next_text view for the same reason.
   */
  private View view2131231322;

  public SupplementEditActivity_ViewBinding(SupplementEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplementEditActivity_ViewBinding(final SupplementEditActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.money_edit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'money_edit'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // The quoted string names the bound method if the required view is missing.
    view = Utils.findRequiredView(source, R.id.getAllMoney, "method 'getAllMoney'");
    view2131231067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_text, "method 'nextText'");
    view2131231322 = view;
    // Debouncing keeps a quick double tap on next_text from starting SupplementLineDownActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextText();
      }
    });
  }

  @Override
  public void unbind() {
    SupplementEditActivity target = this.target;
    // Clearing target before the fields makes any later call fail immediately instead of
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.money_edit = null;
    target.money = null;
    target.radio_group = null;

    // Listeners are removed before the references are dropped, so a detached view can no longer
    // call back into the activity.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
  }
}
