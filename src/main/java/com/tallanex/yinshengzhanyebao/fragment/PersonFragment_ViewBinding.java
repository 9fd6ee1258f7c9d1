/*
 * Connects PersonFragment to its layout. The constructor looks up each view by id, assigns the
 * TextView and RelativeLayout fields the fragment reads, and attaches click listeners that call
 * the fragment's reference, changeBank, changePassword, realAuth, serviceLine, giveAdvice, aboutUs
 * and exitButton methods. Each clickable view is kept in a field so unbind can later detach its
 * listener. unbind clears the fragment's fields and listeners, and may run only once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131231244;

  private View view2131231228;

  private View view2131231229;

  private View view2131231243;

  private View view2131231574;

  private View view2131231071;

  private View view2131231221;

  private View view2131231440;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or a view
   * has the wrong type, so the layout must contain every id used here. The string argument names
   * the field or method in that error message.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    target.tv_tuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tv_tuijian'", TextView.class);
    target.tv_rec_name = Utils.findRequiredViewAsType(source, R.id.tv_rec_name, "field 'tv_rec_name'", TextView.class);
    target.tv_rec_phone = Utils.findRequiredViewAsType(source, R.id.tv_rec_phone, "field 'tv_rec_phone'", TextView.class);
    target.tv_real_auth = Utils.findRequiredViewAsType(source, R.id.tv_real_auth, "field 'tv_real_auth'", TextView.class);
    target.tv_team_name = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
    // ll_referee is both assigned to llReferee and given a click listener, so one lookup serves
    // both. The same holds for ll_change_bank below.
    view = Utils.findRequiredView(source, R.id.ll_referee, "field 'llReferee' and method 'reference'");
    target.llReferee = Utils.castView(view, R.id.ll_referee, "field 'llReferee'", RelativeLayout.class);
    view2131231244 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap triggers the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reference();
      }
    });
    target.call_phone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'call_phone'", TextView.class);
    target.card_state = Utils.findRequiredViewAsType(source, R.id.card_state, "field 'card_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_bank, "field 'll_change_bank' and method 'changeBank'");
    target.ll_change_bank = Utils.castView(view, R.id.ll_change_bank, "field 'll_change_bank'", RelativeLayout.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBank();
      }
    });
    // The remaining rows only call methods; they are not stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'changePassword'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_auth, "method 'realAuth'");
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.realAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_line, "method 'serviceLine'");
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.give_advice, "method 'giveAdvice'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giveAdvice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'aboutUs'");
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.quit, "method 'exitButton'");
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // exitButton receives the clicked view because it uses that view to anchor the logout
        // popup.
        target.exitButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views from the fragment.
    target.tv_zhanghao = null;
    target.tv_tuijian = null;
    target.tv_rec_name = null;
    target.tv_rec_phone = null;
    target.tv_real_auth = null;
    target.tv_team_name = null;
    target.llReferee = null;
    target.call_phone = null;
    target.card_state = null;
    target.ll_change_bank = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
  }
}
