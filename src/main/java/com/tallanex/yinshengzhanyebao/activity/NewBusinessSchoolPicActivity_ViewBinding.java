/*
 * Looks up the top bar, image and progress bar of NewBusinessSchoolPicActivity by id and stores
 * them in the activity's fields, then clears those fields again on unbind. The one-argument
 * constructor searches the window's decor view, so it only works after the activity has set its
 * content view.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class NewBusinessSchoolPicActivity_ViewBinding implements Unbinder {
  private NewBusinessSchoolPicActivity target;

  public NewBusinessSchoolPicActivity_ViewBinding(NewBusinessSchoolPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBusinessSchoolPicActivity_ViewBinding(NewBusinessSchoolPicActivity target,
      View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.pic_image = Utils.findRequiredViewAsType(source, R.id.pic_image, "field 'pic_image'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewBusinessSchoolPicActivity target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.pic_image = null;
    target.progressbar = null;
  }
}
