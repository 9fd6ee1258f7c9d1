/*
 * Connects OCRResultActivity's @BindView fields to views found under the activity's decor view,
 * and routes photo_image clicks to takePhoto and submit_button clicks to submit. unbind clears
 * those fields and listeners, and it may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class OCRResultActivity_ViewBinding implements Unbinder {
  private OCRResultActivity target;

  private View photoImageView;
  private View submitButtonView;

  public OCRResultActivity_ViewBinding(OCRResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OCRResultActivity_ViewBinding(final OCRResultActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
    target.userIdNumber = Utils.findRequiredViewAsType(source, R.id.userIdNumber, "field 'userIdNumber'", EditText.class);
    View view;
    // photo_image is used both as a field and as a click target, so it is looked up once, cast for
    // the field and kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.photo_image, "field 'photo_image' and method 'takePhoto'");
    target.photo_image = Utils.castView(view, R.id.photo_image, "field 'photo_image'", ImageView.class);
    photoImageView = view;
    // DebouncingOnClickListener ignores a second click that comes before the first is handled, so
    // a double tap starts the camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    // submit_button has no field in the activity and is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submit'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OCRResultActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userIdNumber = null;
    target.photo_image = null;
    target.topBarView = null;

    photoImageView.setOnClickListener(null);
    photoImageView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
