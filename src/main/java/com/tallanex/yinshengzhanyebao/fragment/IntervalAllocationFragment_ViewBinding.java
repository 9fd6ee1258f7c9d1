/*
 * Wires IntervalAllocationFragment to its layout. The constructor finds ten views by id and stores
 * them in the fragment's fields, then attaches click listeners that forward taps on eight views to
 * the fragment's handler methods. Five of those clickable views are also fragment fields, while
 * scan_start, scan_end and choice_layout are held only by this class. Each clickable view is kept
 * in one of the view2131... fields so that unbind can detach its listener, and unbind may run only
 * once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class IntervalAllocationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private IntervalAllocationFragment target;

  /**
   * Each view2131... field holds one clickable view so unbind can remove its listener. All are set
   * in the constructor and nulled in unbind.
   */
  private View view2131231029;

  private View view2131231525;

  private View view2131231521;

  private View view2131231674;

  private View view2131231051;

  private View view2131230907;

  private View view2131231345;

  private View view2131231905;

  @UiThread
  public IntervalAllocationFragment_ViewBinding(final IntervalAllocationFragment target,
      View source) {
    this.target = target;

    // Local reused for each clickable view. It must be copied into its view2131... field before
    // the next lookup overwrites it.
    View view;
    target.provider_name = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'provider_name'", TextView.class);
    target.start_sn = Utils.findRequiredViewAsType(source, R.id.start_sn, "field 'start_sn'", EditText.class);
    target.end_sn = Utils.findRequiredViewAsType(source, R.id.end_sn, "field 'end_sn'", EditText.class);
    // For views that also get a listener, findRequiredView and castView are called separately, so
    // the untyped View can be kept and given the listener.
    view = Utils.findRequiredView(source, R.id.edit_number, "field 'edit_number' and method 'editChange'");
    target.edit_number = Utils.castView(view, R.id.edit_number, "field 'edit_number'", EditText.class);
    view2131231029 = view;
    // ButterKnife's debouncing listener, so taps arriving in quick succession call editChange only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editChange();
      }
    });
    target.radio_group1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radio_group1'", RadioGroup.class);
    // ten_text, fifty_text, one_hundred_text and two_hundred_text follow the same pattern, each
    // forwarding its click to its own fragment method.
    view = Utils.findRequiredView(source, R.id.ten_text, "field 'ten_text' and method 'tenChange'");
    target.ten_text = Utils.castView(view, R.id.ten_text, "field 'ten_text'", TextView.class);
    view2131231674 = view;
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
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", RecyclerView.class);
    // scan_start, scan_end and choice_layout have no field in the fragment; they are looked up
    // only to attach a listener.
    view = Utils.findRequiredView(source, R.id.scan_start, "method 'scanStart'");
    view2131231525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_end, "method 'scanEnd'");
    view2131231521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'choiceLayout'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntervalAllocationFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so the fragment no longer holds the views once
    // unbound.
    target.provider_name = null;
    target.start_sn = null;
    target.end_sn = null;
    target.edit_number = null;
    target.radio_group1 = null;
    target.ten_text = null;
    target.fifty_text = null;
    target.one_hundred_text = null;
    target.two_hundred_text = null;
    target.gridView = null;

    // Listeners are removed from every clickable view, including the three with no fragment field,
    // so no view keeps a path back to the fragment through its listener.
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131231525.setOnClickListener(null);
    view2131231525 = null;
    view2131231521.setOnClickListener(null);
    view2131231521 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
  }
}
