/*
 * Fills MessageTypeActivity's title bar and four row fields from its layout, throwing if any id is
 * missing or has the wrong type, and unbind clears them once. No click listeners are attached
 * here; the activity sets its own.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class MessageTypeActivity_ViewBinding implements Unbinder {
  private MessageTypeActivity target;

  public MessageTypeActivity_ViewBinding(MessageTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageTypeActivity_ViewBinding(MessageTypeActivity target, View source) {
    this.target = target;

    // The title bar id here is topBarView, unlike the topbar id used for MessageListActivity, so
    // the two layouts cannot be swapped.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'mTopBar'", TopBarView.class);
    target.message_layout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'message_layout'", RelativeLayout.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
    target.notice_layout = Utils.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RelativeLayout.class);
    target.systemNotice_layout = Utils.findRequiredViewAsType(source, R.id.systemNotice_layout, "field 'systemNotice_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageTypeActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.message_layout = null;
    target.order_layout = null;
    target.notice_layout = null;
    target.systemNotice_layout = null;
  }
}
