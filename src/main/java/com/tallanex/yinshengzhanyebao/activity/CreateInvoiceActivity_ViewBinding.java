/*
 * Binds CreateInvoiceActivity's views and click handlers through ButterKnife, then releases them
 * again on unbind. The constructor looks up each required view in the source view and stores it in
 * the activity's fields. It also attaches debouncing click listeners that forward to getBigImage,
 * takeCamera, scanCode and submitCode. The view2131231670-style fields keep the four clickable
 * views so unbind can detach their listeners later. The binding must be created after the
 * activity's layout is set, because every lookup is required, and unbind may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CreateInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released and makes a second
   * unbind throw.
   */
  private CreateInvoiceActivity target;

  /**
   * Holds the take_photo view so unbind can remove its click listener; the other view fields below
   * do the same for their own views.
   */
  private View view2131231670;

  private View view2131231671;

  private View view2131231523;

  private View view2131231652;

  public CreateInvoiceActivity_ViewBinding(CreateInvoiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateInvoiceActivity_ViewBinding(final CreateInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the source or the view has
    // a different type; the quoted text only names the field in that error.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", TextView.class);
    target.company_phone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'company_phone'", TextView.class);
    target.company_bank = Utils.findRequiredViewAsType(source, R.id.company_bank, "field 'company_bank'", TextView.class);
    target.company_id_number = Utils.findRequiredViewAsType(source, R.id.company_id_number, "field 'company_id_number'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.send_name = Utils.findRequiredViewAsType(source, R.id.send_name, "field 'send_name'", EditText.class);
    target.send_phone = Utils.findRequiredViewAsType(source, R.id.send_phone, "field 'send_phone'", EditText.class);
    target.send_id = Utils.findRequiredViewAsType(source, R.id.send_id, "field 'send_id'", EditText.class);
    target.send_company = Utils.findRequiredViewAsType(source, R.id.send_company, "field 'send_company'", EditText.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    // take_photo is looked up once and used both as the ImageView field and as the click target
    // for getBigImage.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'getBigImage'");
    target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", ImageView.class);
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBigImage();
      }
    });
    // takeCamera receives the clicked view itself, while the other handlers take no argument.
    view = Utils.findRequiredView(source, R.id.take_photo_image, "method 'takeCamera'");
    view2131231671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeCamera(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_number, "method 'scanCode'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'submitCode'");
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
  }

  @Override
  public void unbind() {
    CreateInvoiceActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.company_name = null;
    target.number = null;
    target.company_address = null;
    target.company_phone = null;
    target.company_bank = null;
    target.company_id_number = null;
    target.money = null;
    target.send_name = null;
    target.send_phone = null;
    target.send_id = null;
    target.send_company = null;
    target.receive_address = null;
    target.take_photo = null;

    // Listeners are removed before the view references are dropped, so the views stop calling back
    // into the released activity.
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231671.setOnClickListener(null);
    view2131231671 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
  }
}
