/*
 * Binds the top bar of a WithholdActivity as a required view of a given root, cast to TopBarView,
 * and clears it on unbind.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class WithholdActivity_ViewBinding implements Unbinder {
  private WithholdActivity target;

  public WithholdActivity_ViewBinding(WithholdActivity target) {
    // Uses the decor view as the root, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WithholdActivity_ViewBinding(WithholdActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
  }

  @Override
  public void unbind() {
    WithholdActivity target = this.target;
    // Throws on a repeated unbind, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
  }
}
