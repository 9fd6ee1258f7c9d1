/*
 * Binds the single top bar view of IntroduceCardActivity into mTopBar and clears it again on
 * unbind().
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class IntroduceCardActivity_ViewBinding implements Unbinder {
  private IntroduceCardActivity target;

  public IntroduceCardActivity_ViewBinding(IntroduceCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceCardActivity_ViewBinding(IntroduceCardActivity target, View source) {
    this.target = target;

    // The field is mTopBar but the layout id is topbar; the lookup throws if that id is missing.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
  }

  @Override
  public void unbind() {
    IntroduceCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw and not run again.
    this.target = null;

    target.mTopBar = null;
  }
}
