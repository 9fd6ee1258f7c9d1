/*
 * Finds views under a root view, assigns seven of them to fields of the fragment and routes clicks
 * on eight views to its handler methods. The constructor does every lookup at once and each is
 * mandatory, so the root must already contain all the ids. Views that got a listener are
 * remembered in fields because unbind needs them to remove the listeners before it clears the
 * fragment's fields; a second unbind throws.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class IntervalSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which marks the binding as spent.
   */
  private IntervalSettingFragment target;

  /**
   * Held solely so unbind can detach the listener; the other view fields serve the same purpose.
   */
  private View view7f0803ba;

  private View view7f08014b;

  private View view7f080271;

  private View view7f0804a1;

  private View view7f080135;

  private View view7f080390;

  private View view7f08013a;

  private View view7f0800b2;

  /**
   * Any required id that is absent or of the wrong class throws at that lookup, and bindings after
   * it are never made.
   */
  public IntervalSettingFragment_ViewBinding(final IntervalSettingFragment target, View source) {
    this.target = target;

    View view;
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.end_sn = Utils.findRequiredViewAsType(source, R.id.end_sn, "field 'end_sn'", EditText.class);
    // The quoted description names the field and method this view serves and appears in the
    // exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'tenChange'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    view7f0803ba = view;
    // Clicks are ignored until a runnable the listener posts to the main thread has run, so two
    // fast taps call tenChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tenChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.fifty_text, "field 'fifty_text' and method 'fiftyChange'");
    target.fifty_text = Utils.castView(view, R.id.fifty_text, "field 'fifty_text'", TextView.class);
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fiftyChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_text, "field 'one_hundred_text' and method 'oneHundredChange'");
    target.one_hundred_text = Utils.castView(view, R.id.one_hundred_text, "field 'one_hundred_text'", TextView.class);
    view7f080271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneHundredChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.two_hundred_text, "field 'two_hundred_text' and method 'twoHundredChange'");
    target.two_hundred_text = Utils.castView(view, R.id.two_hundred_text, "field 'two_hundred_text'", TextView.class);
    view7f0804a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoHundredChange();
      }
    });
    // edit_number is an EditText but is wired like the text views, so tapping it calls editChange.
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'edit_number' and method 'editChange'");
    target.edit_number = Utils.castView(view, R.id.edit_number, "field 'edit_number'", EditText.class);
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChange();
      }
    });
    // These last three views get only a click handler and no fragment field.
    view = Utils.findRequiredView(source, R.id.start_scan, "method 'getStartScan'");
    view7f080390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_scan, "method 'getEndScan'");
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_text, "method 'showServiceMoney'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServiceMoney();
      }
    });
  }

  @Override
  public void unbind() {
    IntervalSettingFragment target = this.target;
    // Because target is nulled just after this check, unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_sn = null;
    target.end_sn = null;
    target.ten_text = null;
    target.fifty_text = null;
    target.one_hundred_text = null;
    target.two_hundred_text = null;
    target.edit_number = null;

    // The anonymous listeners capture the fragment; clearing them means a view that outlives this
    // binding no longer keeps the fragment reachable.
    view7f0803ba.setOnClickListener(null);
    view7f0803ba = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080271.setOnClickListener(null);
    view7f080271 = null;
    view7f0804a1.setOnClickListener(null);
    view7f0804a1 = null;
    view7f080135.setOnClickListener(null);
    view7f080135 = null;
    view7f080390.setOnClickListener(null);
    view7f080390 = null;
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
  }
}
