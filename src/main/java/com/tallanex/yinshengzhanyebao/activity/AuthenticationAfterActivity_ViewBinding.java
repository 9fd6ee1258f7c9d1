/*
 * Binds the views of AuthenticationAfterActivity. The constructor looks up nine views by id under
 * the given root and assigns them to the activity's package-visible fields, and unbind sets them
 * back to null. The one-argument constructor uses the window's decor view as the root, which is
 * the form used by ButterKnife.bind(activity). Each lookup is required, so a missing id or a wrong
 * view type throws at bind time, with the field name in the message.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class AuthenticationAfterActivity_ViewBinding implements Unbinder {
  private AuthenticationAfterActivity target;

  public AuthenticationAfterActivity_ViewBinding(AuthenticationAfterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationAfterActivity_ViewBinding(AuthenticationAfterActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mtv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mtv_username'", TextView.class);
    target.miv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'miv_state'", ImageView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mtv_idCardType = Utils.findRequiredViewAsType(source, R.id.tv_idcardtype, "field 'mtv_idCardType'", TextView.class);
    target.mtv_userIdCard = Utils.findRequiredViewAsType(source, R.id.tv_useridcard, "field 'mtv_userIdCard'", TextView.class);
    target.mtv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'mtv_cardNum'", TextView.class);
    target.mtv_userMail = Utils.findRequiredViewAsType(source, R.id.tv_usermail, "field 'mtv_userMail'", TextView.class);
    target.mll_emil = Utils.findRequiredViewAsType(source, R.id.ll_emil, "field 'mll_emil'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationAfterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of clearing twice.
    this.target = null;

    target.mTopBar = null;
    target.mtv_username = null;
    target.miv_state = null;
    target.mState = null;
    target.mtv_idCardType = null;
    target.mtv_userIdCard = null;
    target.mtv_cardNum = null;
    target.mtv_userMail = null;
    target.mll_emil = null;
  }
}
