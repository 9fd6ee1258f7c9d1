/*
 * Binds only the top bar of a VideoWebViewActivity from a given root view and clears it on unbind;
 * the activity finds its web view by itself.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class VideoWebViewActivity_ViewBinding implements Unbinder {
  private VideoWebViewActivity target;

  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target) {
    // Takes the decor view as the root, so it finds the top bar only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public VideoWebViewActivity_ViewBinding(VideoWebViewActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
  }

  @Override
  public void unbind() {
    VideoWebViewActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
