/*
 * Connects the views of SupplementLineDownActivity's layout to the activity's fields and sends
 * taps on three of them to its methods. The constructor finds each view by resource id under the
 * given root. A view that is absent or of the wrong type makes it throw. It keeps the three
 * clickable views in its own fields so unbind can detach their listeners later. unbind clears the
 * activity's fields and those listeners, and it may run only once, because a second call throws.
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

public class SupplementLineDownActivity_ViewBinding implements Unbinder {
  private SupplementLineDownActivity target;

  /**
   * Held only so unbind can remove the click listener from the photo preview image.
   */
  private View view2131231176;

  private View view2131231497;

  private View view2131230861;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or every required lookup fails.
   */
  public SupplementLineDownActivity_ViewBinding(SupplementLineDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplementLineDownActivity_ViewBinding(final SupplementLineDownActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.tv_money_amount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tv_money_amount'", TextView.class);
    target.pay_way = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'pay_way'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.tv_amount_name = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tv_amount_name'", TextView.class);
    target.tv_amount_txt = Utils.findRequiredViewAsType(source, R.id.tv_amount_txt, "field 'tv_amount_txt'", TextView.class);
    target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
    target.tv_bank_txt = Utils.findRequiredViewAsType(source, R.id.tv_bank_txt, "field 'tv_bank_txt'", TextView.class);
    target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
    target.tv_openBank_txt = Utils.findRequiredViewAsType(source, R.id.tv_openbank_txt, "field 'tv_openBank_txt'", TextView.class);
    // One view is both the iv_photo_brief field and the click source for showBrief, so it is found
    // once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_photo_brief, "field 'iv_photo_brief' and method 'showBrief'");
    target.iv_photo_brief = Utils.castView(view, R.id.iv_photo_brief, "field 'iv_photo_brief'", ImageView.class);
    view2131231176 = view;
    // ButterKnife's DebouncingOnClickListener debounces taps, so a rapid double tap does not call
    // showBrief twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBrief();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'selectPhoto'");
    view2131231497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // selectPhoto receives the tapped view, while the other two handlers take no argument.
        target.selectPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated unbind fails
    // fast with IllegalStateException instead of nulling fields again.
    SupplementLineDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_money_amount = null;
    target.pay_way = null;
    target.order_number = null;
    target.tv_amount_name = null;
    target.tv_amount_txt = null;
    target.tv_bank_num = null;
    target.tv_bank_txt = null;
    target.tv_open_bank = null;
    target.tv_openBank_txt = null;
    target.iv_photo_brief = null;

    // The anonymous listeners capture the activity, so they are detached here so that the views
    // stop referencing it.
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
