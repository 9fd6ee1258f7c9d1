/*
 * ButterKnife view binding for ForgetPasswordActivity. The constructor looks up each view by id,
 * stores it in the activity's fields and attaches debounced click listeners: verifiedBtn calls
 * onLoginClicked and nextBtn calls next. unbind nulls the fields and detaches the listeners. The
 * required lookups throw if a view id is missing from the layout.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Views that have listeners are kept here so unbind can detach those listeners.
   */
  private View view7f090067;

  private View view7f0900ab;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.usernameEdit, "field 'mUsernameEdit'", EditText.class);
    target.userIdCardEdit = Utils.findRequiredViewAsType(source, R.id.userIdCardEdit, "field 'userIdCardEdit'", EditText.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.verifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    // A single lookup serves both the mVerifiedBtn field and its click handler; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    view7f090067 = view;
    // The debouncing listener drops clicks that come too quickly after one another, which limits
    // repeat code requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    target.security_layout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'security_layout'", RelativeLayout.class);
    target.security_layout2 = Utils.findRequiredViewAsType(source, R.id.security_layout2, "field 'security_layout2'", RelativeLayout.class);
    target.security_layout3 = Utils.findRequiredViewAsType(source, R.id.security_layout3, "field 'security_layout3'", RelativeLayout.class);
    target.father_layout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'father_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "method 'next'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mUsernameEdit = null;
    target.userIdCardEdit = null;
    target.mVerifiedEdit = null;
    target.mVerifiedBtn = null;
    target.security_layout = null;
    target.security_layout2 = null;
    target.security_layout3 = null;
    target.father_layout = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
  }
}
