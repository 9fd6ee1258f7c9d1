/*
 * Binds AuthenticatingActivity's view fields and click handlers to its layout;
 * ButterKnife.bind(this) in the activity's onCreate works through this class. The constructor
 * looks up each required view by id, casts it to the field's type, and wires four views to
 * activity methods through debouncing click listeners. unbind later clears the fields and detaches
 * those listeners, and it may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class AuthenticatingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AuthenticatingActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View view2131231486;

  private View view2131231487;

  private View view2131231667;

  private View view2131230853;

  @UiThread
  public AuthenticatingActivity_ViewBinding(AuthenticatingActivity target) {
    // Uses the window's decor view as root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticatingActivity_ViewBinding(final AuthenticatingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing from the layout; the string names the field or
    // method for that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
    target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
    view2131231486 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBankCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
    target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    target.tv_area_city = Utils.findRequiredViewAsType(source, R.id.tv_area_city, "field 'tv_area_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
    target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankSelect();
      }
    });
    target.tv_area_province = Utils.findRequiredViewAsType(source, R.id.tv_area_province, "field 'tv_area_province'", TextView.class);
    target.tv_cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tv_cardNum'", EditText.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_scanCardPositive = Utils.findRequiredViewAsType(source, R.id.tv_scancardpositive, "field 'tv_scanCardPositive'", TextView.class);
    // takePhotoOne has no field on the activity; only its listener is bound, and the view is kept
    // just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.takePhotoOne, "method 'takePhotoone'");
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoone();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticatingActivity target = this.target;
    // A second call throws; target is cleared before the fields so the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rl_bank_city = null;
    target.bt_complete = null;
    target.tv_area_city = null;
    target.rl_bank_select = null;
    target.tv_area_province = null;
    target.tv_cardNum = null;
    target.tv_bank = null;
    target.tv_scanCardPositive = null;

    // Removing the listeners drops their references to the activity.
    view2131231486.setOnClickListener(null);
    view2131231486 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;
  }
}
