/*
 * Stores the views of the settlement layout in SettlementActivity's fields and routes two clicks:
 * rl_address_info to setAddress and tv_pay_show to payShow. Each view comes from the given root,
 * or from the window's decor view when none is given, and is cast to its field's type. The two
 * clickable views are kept in private fields so that unbind can remove their listeners. unbind
 * clears the target and all eleven fields and may run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.MaxLengthEditText;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.WrapContentListView;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  private View view2131231485;

  private View view2131231847;

  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // Field names and ids do not always match (mTopBar comes from topbar), so a renamed id must be
    // changed here rather than found by field name.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.tv_receiver_name_text = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_text, "field 'tv_receiver_name_text'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The address row is stored as a field and also handles clicks through setAddress.
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info' and method 'setAddress'");
    target.rl_address_info = Utils.castView(view, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    // The total is read from the id tvew_total_money_show, although its field is named
    // tv_total_money_show.
    target.tv_total_money_show = Utils.findRequiredViewAsType(source, R.id.tvew_total_money_show, "field 'tv_total_money_show'", TextView.class);
    target.tv_transport = Utils.findRequiredViewAsType(source, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    target.tv_address_show = Utils.findRequiredViewAsType(source, R.id.tv_address_show, "field 'tv_address_show'", TextView.class);
    target.lv_settlement = Utils.findRequiredViewAsType(source, R.id.lv_settlement, "field 'lv_settlement'", WrapContentListView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedbackEdit, "field 'feedbackEdit'", MaxLengthEditText.class);
    // tv_pay_show is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_pay_show, "method 'payShow'");
    view2131231847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payShow();
      }
    });
  }

  @Override
  public void unbind() {
    SettlementActivity target = this.target;
    // With target already null, this throws, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_receiver_name_text = null;
    target.tv_receiver_name = null;
    target.tv_receiver_phone = null;
    target.tv_address = null;
    target.rl_address_info = null;
    target.tv_total_money_show = null;
    target.tv_transport = null;
    target.tv_address_show = null;
    target.lv_settlement = null;
    target.feedbackEdit = null;

    // Removing both listeners drops their references to the activity.
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231847.setOnClickListener(null);
    view2131231847 = null;
  }
}
