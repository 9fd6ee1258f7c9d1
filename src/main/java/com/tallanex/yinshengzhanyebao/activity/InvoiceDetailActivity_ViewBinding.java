/*
 * Connects InvoiceDetailActivity to its layout: the constructor stores seventeen views in activity
 * fields. It also attaches click handlers to take_photo and sure. A tap on the image calls
 * getBigImage(), and a tap on sure calls finishThis(). Those two views are kept in private fields
 * so unbind() can remove their listeners after clearing the activity fields.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  /**
   * These two fields hold the views that got click listeners, so unbind() can detach them later;
   * sure has no activity field, so only its private field refers to it.
   */
  private View view2131231670;

  private View view2131231652;

  /**
   * Searches the whole window's decor view, so the ids may be anywhere in the activity's window.
   */
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the two listeners capture it and call it until unbind() removes them.
   */
  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.company_address = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'company_address'", TextView.class);
    target.company_phone = Utils.findRequiredViewAsType(source, R.id.company_phone, "field 'company_phone'", TextView.class);
    target.company_bank = Utils.findRequiredViewAsType(source, R.id.company_bank, "field 'company_bank'", TextView.class);
    target.company_id_number = Utils.findRequiredViewAsType(source, R.id.company_id_number, "field 'company_id_number'", TextView.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.send_name = Utils.findRequiredViewAsType(source, R.id.send_name, "field 'send_name'", TextView.class);
    target.send_phone = Utils.findRequiredViewAsType(source, R.id.send_phone, "field 'send_phone'", TextView.class);
    target.send_id = Utils.findRequiredViewAsType(source, R.id.send_id, "field 'send_id'", TextView.class);
    target.send_company = Utils.findRequiredViewAsType(source, R.id.send_company, "field 'send_company'", TextView.class);
    View view;
    // take_photo is both a field and a click source, so it is found once, cast to ImageView for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'take_photo' and method 'getBigImage'");
    target.take_photo = Utils.castView(view, R.id.take_photo, "field 'take_photo'", ImageView.class);
    view2131231670 = view;
    // The debouncing listener ignores a tap that comes right after another handled tap, so a quick
    // double tap opens the big image dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBigImage();
      }
    });
    target.company_name_title = Utils.findRequiredViewAsType(source, R.id.company_name_title, "field 'company_name_title'", TextView.class);
    target.number_title = Utils.findRequiredViewAsType(source, R.id.number_title, "field 'number_title'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    // sure has no matching activity field; only its click handler, finishThis, is bound to it.
    view = Utils.findRequiredView(source, R.id.sure, "method 'finishThis'");
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws; the first call clears all seventeen fields, then
    // drops both listeners so the views stop referring to the activity.
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.company_name = null;
    target.number = null;
    target.company_address = null;
    target.company_phone = null;
    target.company_bank = null;
    target.company_id_number = null;
    target.receive_address = null;
    target.money = null;
    target.send_name = null;
    target.send_phone = null;
    target.send_id = null;
    target.send_company = null;
    target.take_photo = null;
    target.company_name_title = null;
    target.number_title = null;
    target.reason = null;

    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
  }
}
