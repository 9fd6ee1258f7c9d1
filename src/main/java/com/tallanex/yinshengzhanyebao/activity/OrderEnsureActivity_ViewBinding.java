/*
 * Binds OrderEnsureActivity's fields to views under its decor view. It wires three clicks:
 * rl_address_info calls setAddress, discount_layout calls showDiscount and tv_pay_show calls
 * payShow. Each required lookup throws if the layout lacks that ID, so the layout and the field
 * list must change together. unbind nulls every field and detaches the three listeners, and it
 * works only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.FontTextView;
import com.tallanex.yinshengzhanyebao.widget.MaxLengthEditText;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class OrderEnsureActivity_ViewBinding implements Unbinder {
  private OrderEnsureActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View rl_address_infoView;
  private View discount_layoutView;
  private View tv_pay_showView;

  public OrderEnsureActivity_ViewBinding(OrderEnsureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderEnsureActivity_ViewBinding(final OrderEnsureActivity target, View source) {
    this.target = target;

    // The field name and the view ID differ here (mTopBar reads R.id.topbar), so a layout change
    // must follow the ID, not the field name.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.tv_receiver_name_text = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_text, "field 'tv_receiver_name_text'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    View view;
    // rl_address_info is both a field and a click target, so one lookup serves the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rl_address_info' and method 'setAddress'");
    target.rl_address_info = Utils.castView(view, R.id.rl_address_info, "field 'rl_address_info'", RelativeLayout.class);
    rl_address_infoView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap calls setAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    // The field tv_total_money_show is read from the ID tvew_total_money_show, and likewise
    // tv_pos_price is read from tv_pos_privce below, so renaming either ID breaks this lookup.
    target.tv_total_money_show = Utils.findRequiredViewAsType(source, R.id.tvew_total_money_show, "field 'tv_total_money_show'", TextView.class);
    target.iv_pos_image = Utils.findRequiredViewAsType(source, R.id.iv_pos_image, "field 'iv_pos_image'", ImageView.class);
    target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
    target.tv_pos_num = Utils.findRequiredViewAsType(source, R.id.tv_pos_num, "field 'tv_pos_num'", TextView.class);
    target.tv_pos_price = Utils.findRequiredViewAsType(source, R.id.tv_pos_privce, "field 'tv_pos_price'", TextView.class);
    // minus and plus are bound as FontTextView and number as EditText, so the layout views must be
    // of these types or the cast fails.
    target.minus = Utils.findRequiredViewAsType(source, R.id.minus, "field 'minus'", FontTextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plus'", FontTextView.class);
    target.tv_address_show = Utils.findRequiredViewAsType(source, R.id.tv_address_show, "field 'tv_address_show'", TextView.class);
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedbackEdit, "field 'feedbackEdit'", MaxLengthEditText.class);
    // discount_layout follows the same pattern as the address row: it is stored as a field and its
    // click calls showDiscount.
    view = Utils.findRequiredView(source, R.id.discount_layout, "field 'discount_layout' and method 'showDiscount'");
    target.discount_layout = Utils.castView(view, R.id.discount_layout, "field 'discount_layout'", RelativeLayout.class);
    discount_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDiscount();
      }
    });
    target.discount_money = Utils.findRequiredViewAsType(source, R.id.discount_money, "field 'discount_money'", TextView.class);
    // tv_pay_show is only a click target with no activity field, so only the listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_pay_show, "method 'payShow'");
    tv_pay_showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payShow();
      }
    });
  }

  @Override
  public void unbind() {
    OrderEnsureActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tv_receiver_name_text = null;
    target.tv_receiver_name = null;
    target.tv_receiver_phone = null;
    target.tv_address = null;
    target.rl_address_info = null;
    target.tv_total_money_show = null;
    target.iv_pos_image = null;
    target.tv_pos_name = null;
    target.tv_pos_num = null;
    target.tv_pos_price = null;
    target.minus = null;
    target.number = null;
    target.plus = null;
    target.tv_address_show = null;
    target.feedbackEdit = null;
    target.discount_layout = null;
    target.discount_money = null;

    // Listeners are detached after the fields are nulled, so the debouncing listeners no longer
    // hold the old activity through target.
    rl_address_infoView.setOnClickListener(null);
    rl_address_infoView = null;
    discount_layoutView.setOnClickListener(null);
    discount_layoutView = null;
    tv_pay_showView.setOnClickListener(null);
    tv_pay_showView = null;
  }
}
