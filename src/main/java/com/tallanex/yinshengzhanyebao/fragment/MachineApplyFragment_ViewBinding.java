/*
 * Wires MachineApplyFragment to its layout: eight views are found in the root view and stored in
 * the fragment's fields, and the all_chekbox and tv_go_to_pay views also forward clicks to
 * checkAll and go_to_pay. unbind nulls those fields and detaches both listeners, and may run only
 * once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class MachineApplyFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; nulled by unbind, and null means the bindings were already released.
   */
  private MachineApplyFragment target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131230811;

  private View view2131231818;

  /**
   * Any required id missing from source, or of the wrong widget type, makes these lookups throw
   * IllegalStateException while the binding is built.
   */
  public MachineApplyFragment_ViewBinding(final MachineApplyFragment target, View source) {
    this.target = target;

    View view;
    target.grid_pos = Utils.findRequiredViewAsType(source, R.id.grid_pos, "field 'grid_pos'", GridView.class);
    target.ll_machine = Utils.findRequiredViewAsType(source, R.id.ll_machine, "field 'll_machine'", LinearLayout.class);
    target.ll_metrail_layout = Utils.findRequiredViewAsType(source, R.id.ll_metrail_layout, "field 'll_metrail_layout'", LinearLayout.class);
    target.lv_metrail = Utils.findRequiredViewAsType(source, R.id.lv_metrail, "field 'lv_metrail'", ListView.class);
    // The layout id all_chekbox feeds the field cb_check_all; a click calls checkAll, on top of
    // the CheckBox's own toggle.
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'cb_check_all' and method 'checkAll'");
    target.cb_check_all = Utils.castView(view, R.id.all_chekbox, "field 'cb_check_all'", CheckBox.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_free_delver = Utils.findRequiredViewAsType(source, R.id.tv_free_delver, "field 'tv_free_delver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tv_go_to_pay' and method 'go_to_pay'");
    target.tv_go_to_pay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
    view2131231818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_to_pay();
      }
    });
  }

  /**
   * Throws if called twice; otherwise clears the target first, then all eight fragment fields,
   * then the two listeners.
   */
  @Override
  public void unbind() {
    MachineApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_pos = null;
    target.ll_machine = null;
    target.ll_metrail_layout = null;
    target.lv_metrail = null;
    target.cb_check_all = null;
    target.tv_total_price = null;
    target.tv_free_delver = null;
    target.tv_go_to_pay = null;

    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131231818.setOnClickListener(null);
    view2131231818 = null;
  }
}
