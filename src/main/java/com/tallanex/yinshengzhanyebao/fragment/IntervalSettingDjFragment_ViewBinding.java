/*
 * Looks up views inside a root view, stores seven in fragment fields and makes clicks on eight
 * views call fragment methods. All lookups happen in the constructor and each is required, so it
 * must run on an inflated layout holding every id. The listener views are kept in fields so unbind
 * can detach them; unbind then clears the fragment fields and works only once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class IntervalSettingDjFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a repeat unbind is detected.
   */
  private IntervalSettingDjFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; likewise for the view fields below.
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
   * Lookups run in a fixed order, so the first missing or mistyped id throws and leaves the later
   * fields unset.
   */
  public IntervalSettingDjFragment_ViewBinding(final IntervalSettingDjFragment target,
      View source) {
    this.target = target;

    View view;
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.end_sn = Utils.findRequiredViewAsType(source, R.id.end_sn, "field 'end_sn'", EditText.class);
    // One lookup serves both field and handler, so the view is fetched untyped and then cast; the
    // quoted text goes into the exception message on failure.
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'tenChange'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    view7f0803ba = view;
    // The debouncing listener ignores clicks until a runnable it posts to the main thread has run,
    // so a quick double tap calls tenChange once.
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
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'edit_number' and method 'editChange'");
    target.edit_number = Utils.castView(view, R.id.edit_number, "field 'edit_number'", EditText.class);
    view7f080135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChange();
      }
    });
    // start_scan, end_scan and change_text are bound for clicks only, so no fragment field is set.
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
    IntervalSettingDjFragment target = this.target;
    // A second unbind finds target null, because the next line clears it before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code touching these fields after unbind sees null instead of stale views.
    target.start_sn = null;
    target.end_sn = null;
    target.ten_text = null;
    target.fifty_text = null;
    target.one_hundred_text = null;
    target.two_hundred_text = null;
    target.edit_number = null;

    // Each anonymous listener captures the fragment, so detaching it stops the view from keeping
    // the fragment reachable.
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
