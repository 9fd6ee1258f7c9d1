/*
 * Connects ShareCenterActivity's view fields and its three click handlers to views found under a
 * root view, and undoes all of it in unbind. The one-argument constructor uses the window's decor
 * view as that root. Each lookup is required, so a layout missing any of these IDs fails when
 * binding runs, not on first use.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

/**
 * 分享中心
 */

public class ShareCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShareCenterActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131230824;
  private View view2131231517;
  private View view2131231589;

  public ShareCenterActivity_ViewBinding(ShareCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCenterActivity_ViewBinding(final ShareCenterActivity target, View source) {
    this.target = target;

    View view;
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    target.tv_tuijianma = Utils.findRequiredViewAsType(source, R.id.tv_tuijianma, "field 'tv_tuijianma'", TextView.class);
    target.icon_layout = Utils.findRequiredViewAsType(source, R.id.icon_layout, "field 'icon_layout'", RelativeLayout.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230824 = view;
    // The back, save and share clicks go through DebouncingOnClickListener, which ignores a repeat
    // click that arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_text, "method 'save'");
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_text, "method 'share'");
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    ShareCenterActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_erweima = null;
    target.tv_tuijianma = null;
    target.icon_layout = null;
    target.screenLayout = null;
    target.background = null;
    target.code_layout = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}
