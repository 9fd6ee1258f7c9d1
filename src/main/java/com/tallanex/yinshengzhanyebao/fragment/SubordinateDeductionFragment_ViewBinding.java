/*
 * Binds SubordinateDeductionFragment's list and text views by id and routes clicks to it. A tap on
 * layout1 calls toWithholdDetail and a tap on create_deduction calls toCreateDeduction, both
 * through debounced listeners. unbind nulls the fields, detaches both listeners and throws if it
 * is called a second time.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class SubordinateDeductionFragment_ViewBinding implements Unbinder {
  private SubordinateDeductionFragment target;

  /**
   * Kept so unbind can detach the click listeners from these two views.
   */
  private View viewLayout1;

  private View viewCreateDeduction;

  public SubordinateDeductionFragment_ViewBinding(final SubordinateDeductionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing from the layout or its view
    // has the wrong type, so a layout change shows up at once.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.real_name_text = Utils.findRequiredViewAsType(source, R.id.real_name_text, "field 'real_name_text'", TextView.class);
    target.no_name_text = Utils.findRequiredViewAsType(source, R.id.no_name_text, "field 'no_name_text'", TextView.class);
    // layout1 and create_deduction are click targets only and have no matching fields in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'toWithholdDetail'");
    viewLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWithholdDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_deduction, "method 'toCreateDeduction'");
    viewCreateDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCreateDeduction();
      }
    });
  }

  @Override
  public void unbind() {
    SubordinateDeductionFragment target = this.target;
    // A null target means unbind already ran; the exception blocks a second attempt to clear the
    // bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.number = null;
    target.real_name_text = null;
    target.no_name_text = null;

    // The listeners are cleared before the references are dropped, so a click after unbind no
    // longer calls into the fragment.
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewCreateDeduction.setOnClickListener(null);
    viewCreateDeduction = null;
  }
}
