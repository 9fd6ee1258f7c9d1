/*
 * Wires IntervalSettingllFragment to its layout: seven views are looked up in the given root view
 * and stored in the fragment's fields, and clicks on eight views are forwarded to the fragment's
 * handler methods. The constructor does all lookups and listener setup at once, keeping each
 * clickable view in a private field. unbind later reverses both steps, nulling the fragment's
 * fields and detaching every listener it set. The fragment must not be used through these fields
 * after unbind, and unbind may run only once per binding.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class IntervalSettingllFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives views and clicks; cleared by unbind, and a null here marks the bindings
   * as already released.
   */
  private IntervalSettingllFragment target;

  /**
   * Each of these eight fields keeps one view that was given a click listener, so unbind can
   * detach it after the fragment's own fields are nulled.
   */
  private View view2131231674;

  private View view2131231051;

  private View view2131231345;

  private View view2131231905;

  private View view2131231029;

  private View view2131231632;

  private View view2131231034;

  private View view2131230898;

  /**
   * source is the inflated root. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException if an id is absent, and castView does so for a wrong type; the quoted
   * description strings are what appear in that message.
   */
  public IntervalSettingllFragment_ViewBinding(final IntervalSettingllFragment target,
                                               View source) {
    this.target = target;

    View view;
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.end_sn = Utils.findRequiredViewAsType(source, R.id.end_sn, "field 'end_sn'", EditText.class);
    // For views that need both a field and a click handler, the view is fetched once untyped, cast
    // for the field, then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'tenChange'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    view2131231674 = view;
    // DebouncingOnClickListener filters rapid repeated clicks; the click is forwarded to the
    // target captured by the final constructor parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tenChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.fifty_text, "field 'fifty_text' and method 'fiftyChange'");
    target.fifty_text = Utils.castView(view, R.id.fifty_text, "field 'fifty_text'", TextView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fiftyChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_text, "field 'one_hundred_text' and method 'oneHundredChange'");
    target.one_hundred_text = Utils.castView(view, R.id.one_hundred_text, "field 'one_hundred_text'", TextView.class);
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneHundredChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.two_hundred_text, "field 'two_hundred_text' and method 'twoHundredChange'");
    target.two_hundred_text = Utils.castView(view, R.id.two_hundred_text, "field 'two_hundred_text'", TextView.class);
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twoHundredChange();
      }
    });
    // edit_number is an EditText, yet it also gets a click listener, so tapping it calls
    // editChange on top of normal text input.
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'edit_number' and method 'editChange'");
    target.edit_number = Utils.castView(view, R.id.edit_number, "field 'edit_number'", EditText.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChange();
      }
    });
    // start_scan, end_scan and change_text are bound only for clicks; the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.start_scan, "method 'getStartScan'");
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_scan, "method 'getEndScan'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getEndScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_text, "method 'showServiceMoney'");
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServiceMoney();
      }
    });
  }

  /**
   * Copies target to a local before clearing it, so a second call throws IllegalStateException
   * instead of failing later on a null field.
   */
  @Override
  public void unbind() {
    IntervalSettingllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_sn = null;
    target.end_sn = null;
    target.ten_text = null;
    target.fifty_text = null;
    target.one_hundred_text = null;
    target.two_hundred_text = null;
    target.edit_number = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, so the
    // views no longer call into it.
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
