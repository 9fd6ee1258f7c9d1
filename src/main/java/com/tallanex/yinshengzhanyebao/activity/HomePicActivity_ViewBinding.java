/*
 * Connects HomePicActivity to four views in its layout: the constructor finds each view by id and
 * stores it in the matching activity field, and unbind() sets those fields back to null.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class HomePicActivity_ViewBinding implements Unbinder {
  private HomePicActivity target;

  public HomePicActivity_ViewBinding(HomePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePicActivity_ViewBinding(HomePicActivity target, View source) {
    this.target = target;

    // A lookup throws, naming the field, when source lacks the id or the view has another type, so
    // the layout must hold all four views.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.pic_image = Utils.findRequiredViewAsType(source, R.id.pic_image, "field 'pic_image'", ImageView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomePicActivity target = this.target;
    // Clearing target first makes a second unbind() call hit the null check and throw, so a
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.pic_image = null;
    target.pb_loading = null;
    target.screenLayout = null;
  }
}
