/*
 * Looks up three views under a root view, assigns them into RewardCrashSuccessfulActivity's
 * fields, and unbind nulls those fields again, once only.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * Binds RewardCrashSuccessfulActivity's fields to the views of activity_reward_crash_successful;
 * ButterKnife.bind looks it up by this class's name.
 */
public class RewardCrashSuccessfulActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private RewardCrashSuccessfulActivity target;

  public RewardCrashSuccessfulActivity_ViewBinding(RewardCrashSuccessfulActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardCrashSuccessfulActivity_ViewBinding(RewardCrashSuccessfulActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBarView.class);
    target.money_textView = Utils.findRequiredViewAsType(source, R.id.money_textView, "field 'money_textView'", TextView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
  }

  @Override
  public void unbind() {
    RewardCrashSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mTopBar = null;
    target.money_textView = null;
    target.ok = null;
  }
}
