/*
 * Wires CameraActivity's layout to the activity with ButterKnife. The constructor looks up the
 * camera preview and the back, switch-camera and shutter views under the root, assigns the preview
 * to mCameraPreview and forwards each click to the matching activity method. unbind clears the
 * field and every listener, and it fails if it is called again.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.CameraPreview;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View surfaceViewClick;
  private View backClick;
  private View changeCameraClick;
  private View takePhotoClick;

  public CameraActivity_ViewBinding(CameraActivity target) {
    // The decor view of the activity's window is used as the root, so all four ids have to be
    // present in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the quoted description identifies the field
    // and method in the exception text.
    view = Utils.findRequiredView(source, R.id.camera_surfaceView, "field 'mCameraPreview' and method 'surfaceView'");
    target.mCameraPreview = Utils.castView(view, R.id.camera_surfaceView, "field 'mCameraPreview'", CameraPreview.class);
    surfaceViewClick = view;
    // The debouncing listener drops clicks that arrive before the re-enable step posted by the
    // previous accepted click has run, which keeps rapid taps from calling a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.surfaceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_camera, "method 'onChangeCameraClicked'");
    changeCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCameraClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_pictureIv, "method 'onTakePhotoClicked'");
    takePhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreview = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    surfaceViewClick.setOnClickListener(null);
    surfaceViewClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    changeCameraClick.setOnClickListener(null);
    changeCameraClick = null;
    takePhotoClick.setOnClickListener(null);
    takePhotoClick = null;
  }
}
