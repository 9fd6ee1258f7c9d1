/*
 * Wires SubordinateDeductionActivity's view fields and click handlers to its layout, and undoes
 * the wiring in unbind. The constructor looks up each required view in the root view and assigns
 * it to its field. Clickable views get a DebouncingOnClickListener that calls the matching
 * activity method, and each clickable view is kept in a field so unbind can remove its listener.
 * unbind may run only once; afterwards the activity's view fields are null.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class SubordinateDeductionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as spent.
   */
  private SubordinateDeductionActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener. Together they
   * cover the three check boxes and the choice, submit, count, way and date areas.
   */
  private View view2131231443;

  private View view2131231445;

  private View view2131231446;

  private View view2131230907;

  private View view2131231644;

  private View view2131230981;

  private View view2131230983;

  private View view2131230971;

  /**
   * Uses the window's decor view as the lookup root, so any view in the content layout is found.
   */
  public SubordinateDeductionActivity_ViewBinding(SubordinateDeductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateDeductionActivity_ViewBinding(final SubordinateDeductionActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup throws, naming the field, when the view is missing or of another type, so the
    // layout and the field declarations must stay in step.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.fangshi = Utils.findRequiredViewAsType(source, R.id.fangshi, "field 'fangshi'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The check box serves twice: it is cast into its field and given a listener that calls
    // checkRadio, which then reads its checked state.
    view = Utils.findRequiredView(source, R.id.radio_button, "field 'radio_button' and method 'checkRadio'");
    target.radio_button = Utils.castView(view, R.id.radio_button, "field 'radio_button'", CheckBox.class);
    view2131231443 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRadio();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button2, "field 'radio_button2' and method 'checkRadio2'");
    target.radio_button2 = Utils.castView(view, R.id.radio_button2, "field 'radio_button2'", CheckBox.class);
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRadio2();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button3, "field 'radio_button3' and method 'checkRadio3'");
    target.radio_button3 = Utils.castView(view, R.id.radio_button3, "field 'radio_button3'", CheckBox.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkRadio3();
      }
    });
    target.service_provider = Utils.findRequiredViewAsType(source, R.id.service_provider, "field 'service_provider'", TextView.class);
    // Views bound only for clicks get no activity field; the listener is their only link.
    view = Utils.findRequiredView(source, R.id.choice_layout, "method 'initChoice'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initChoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitCode'");
    view2131231644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.deduction_layout, "method 'initDeduction'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDeduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.deduction_way, "method 'initDeductionWay'");
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDeductionWay();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'initDate'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initDate();
      }
    });
  }

  @Override
  public void unbind() {
    SubordinateDeductionActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.money = null;
    target.text = null;
    target.fangshi = null;
    target.number = null;
    target.time = null;
    target.radio_button = null;
    target.radio_button2 = null;
    target.radio_button3 = null;
    target.service_provider = null;

    // Removing each listener drops the views' references to the listeners that call the activity.
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
