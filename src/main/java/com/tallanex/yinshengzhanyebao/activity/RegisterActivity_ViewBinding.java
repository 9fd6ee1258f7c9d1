/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, casts it,
 * stores it in the activity's fields and wires five click targets to the activity's handler
 * methods through DebouncingOnClickListener. The clickable views are also kept in this object, so
 * unbind can detach their listeners after clearing the activity's fields. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind may run
 * only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvAgree;

  private View viewVerifiedBtn;

  private View viewBack;

  private View viewTvArguement;

  private View viewRegisterBtn;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the whole window as the search root, which finds the views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change shows up at bind time rather than as a null later.
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'mUsernameEdit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    target.mPasswordOneEdit = Utils.findRequiredViewAsType(source, R.id.passwordOneEdit, "field 'mPasswordOneEdit'", EditText.class);
    // Views that carry a handler are found once, cast for the field and kept in a view field, so
    // that unbind can remove their listener.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    viewVerifiedBtn = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, which limits repeat code requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mtv_agree' and method 'pinClick'");
    target.mtv_agree = Utils.castView(view, R.id.tv_agree, "field 'mtv_agree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arguement, "field 'mtv_arguement' and method 'arguement'");
    target.mtv_arguement = Utils.castView(view, R.id.tv_arguement, "field 'mtv_arguement'", TextView.class);
    viewTvArguement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.arguement();
      }
    });
    // The checkbox gets a field but no listener; its state changes through its own default toggle
    // or through pinClick from tv_agree.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerButton' and method 'onRegisterClicked'");
    target.registerButton = Utils.castView(view, R.id.registerBtn, "field 'registerButton'", Button.class);
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClicked(v);
      }
    });
    target.register_code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'register_code'", EditText.class);
    target.security_layout4 = Utils.findRequiredViewAsType(source, R.id.security_layout4, "field 'security_layout4'", RelativeLayout.class);
    target.security_layout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'security_layout'", RelativeLayout.class);
    target.security_layout3 = Utils.findRequiredViewAsType(source, R.id.security_layout3, "field 'security_layout3'", RelativeLayout.class);
    target.security_layout2 = Utils.findRequiredViewAsType(source, R.id.security_layout2, "field 'security_layout2'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // back has no field in the activity, only a click handler, so viewBack holds the only
    // reference to that view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEdit = null;
    target.mVerifiedEdit = null;
    target.mPasswordOneEdit = null;
    target.mVerifiedBtn = null;
    target.mtv_agree = null;
    target.mtv_arguement = null;
    target.mCheckBox = null;
    target.registerButton = null;
    target.register_code = null;
    target.security_layout4 = null;
    target.security_layout = null;
    target.security_layout3 = null;
    target.security_layout2 = null;
    target.ll_top = null;

    // Listeners are removed so that the views no longer hold handlers that reach the activity.
    viewVerifiedBtn.setOnClickListener(null);
    viewVerifiedBtn = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewTvArguement.setOnClickListener(null);
    viewTvArguement = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
