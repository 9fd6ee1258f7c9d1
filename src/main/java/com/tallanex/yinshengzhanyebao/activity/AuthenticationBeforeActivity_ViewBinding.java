/*
 * Connects AuthenticationBeforeActivity's views and click handlers. The constructor finds each
 * view by id under the root, assigns twelve view fields, and attaches debouncing click listeners
 * to ten views that forward to the activity's handler methods. Each clickable view is also kept in
 * a private field, so unbind can detach its listener later. unbind clears target first, then the
 * activity fields, then removes every listener and drops the stored views; a second call throws
 * IllegalStateException.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class AuthenticationBeforeActivity_ViewBinding implements Unbinder {
  private AuthenticationBeforeActivity target;

  /**
   * Clickable views are stored here so unbind can remove their listeners; back, nextstep and
   * takePhoto2 have no activity field, so these are the only references to them.
   */
  private View bankCityView;

  private View completeView;

  private View bankSelectView;

  private View photoImage2View;

  private View photoImage3View;

  private View takePhotoTwoView;

  private View takePhotoThreeView;

  private View backView;

  private View nextStepView;

  private View takePhoto2View;

  public AuthenticationBeforeActivity_ViewBinding(AuthenticationBeforeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationBeforeActivity_ViewBinding(final AuthenticationBeforeActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity field, stored in its own
    // field, then given its listener.
    View view;
    target.tv_scanname = Utils.findRequiredViewAsType(source, R.id.tv_scanname, "field 'tv_scanname'", EditText.class);
    target.tv_scannumber = Utils.findRequiredViewAsType(source, R.id.tv_scannumber, "field 'tv_scannumber'", EditText.class);
    // findRequiredView throws if the id is absent; the description names both the field and the
    // method, so the error points at this binding.
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    bankCityView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // goBankCity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to the handler; complete, bankSelect, finishThis, next and
        // getCardNumber are called without it.
        target.goBankCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
    target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
    target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
    bankSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelect();
      }
    });
    target.tv_area_province = Utils.findRequiredViewAsType(source, R.id.tv_area_province, "field 'tv_area_province'", TextView.class);
    target.tv_cardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardnum'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo_image2, "field 'photo_image2' and method 'getIdCardInfo2'");
    target.photo_image2 = Utils.castView(view, R.id.photo_image2, "field 'photo_image2'", ImageView.class);
    photoImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_image3, "field 'photo_image3' and method 'setPhoto'");
    target.photo_image3 = Utils.castView(view, R.id.photo_image3, "field 'photo_image3'", ImageView.class);
    photoImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoTwo, "field 'takePhotoTwo' and method 'getIdCardInfo'");
    target.takePhotoTwo = Utils.castView(view, R.id.takePhotoTwo, "field 'takePhotoTwo'", ImageView.class);
    takePhotoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoThree, "field 'takePhotoThree' and method 'getIdCardInfo3'");
    target.takePhotoThree = Utils.castView(view, R.id.takePhotoThree, "field 'takePhotoThree'", ImageView.class);
    takePhotoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getIdCardInfo3(p0);
      }
    });
    // These last three views only get a listener and no activity field, so the activity reaches
    // them only through their click methods.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextstep, "method 'next'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhoto2, "method 'getCardNumber'");
    takePhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCardNumber();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationBeforeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_scanname = null;
    target.tv_scannumber = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.rl_bank_select = null;
    target.tv_area_province = null;
    target.tv_cardnum = null;
    target.tv_bank = null;
    target.photo_image2 = null;
    target.photo_image3 = null;
    target.takePhotoTwo = null;
    target.takePhotoThree = null;

    // The stored view references are used here because the activity fields for the clickable views
    // were already nulled above, and three of these views never had an activity field.
    bankCityView.setOnClickListener(null);
    bankCityView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    bankSelectView.setOnClickListener(null);
    bankSelectView = null;
    photoImage2View.setOnClickListener(null);
    photoImage2View = null;
    photoImage3View.setOnClickListener(null);
    photoImage3View = null;
    takePhotoTwoView.setOnClickListener(null);
    takePhotoTwoView = null;
    takePhotoThreeView.setOnClickListener(null);
    takePhotoThreeView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    takePhoto2View.setOnClickListener(null);
    takePhoto2View = null;
  }
}
