/*
 * Connects the fragment's view fields and click handlers to its inflated layout, and undoes this
 * on unbind. The constructor finds each required view by id and assigns it to the fragment's
 * package-visible fields. It then adds debounced click listeners that call choiceAll from the
 * select-all checkbox and showServiceMoney from the change-rule text.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class SelectSettingllFragment_ViewBinding implements Unbinder {
  private SelectSettingllFragment target;

  /**
   * The views that carry listeners are kept here so unbind can detach those listeners.
   */
  private View viewChoiceRadioButton;

  private View viewChangeRuleText;

  public SelectSettingllFragment_ViewBinding(final SelectSettingllFragment target, View source) {
    this.target = target;

    View view;
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
    target.choice_text = Utils.findRequiredViewAsType(source, R.id.choice_text, "field 'choice_text'", TextView.class);
    // The checkbox is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.choice_radio_button, "field 'choice_radio_button' and method 'choiceAll'");
    target.choice_radio_button = Utils.castView(view, R.id.choice_radio_button, "field 'choice_radio_button'", CheckBox.class);
    viewChoiceRadioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAll();
      }
    });
    // change_rule_text has only a click handler and no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.change_rule_text, "method 'showServiceMoney'");
    viewChangeRuleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServiceMoney();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    SelectSettingllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.listView = null;
    target.rl_empty = null;
    target.total_number = null;
    target.choice_text = null;
    target.choice_radio_button = null;

    // Removing the listeners stops later clicks from reaching the released fragment.
    viewChoiceRadioButton.setOnClickListener(null);
    viewChoiceRadioButton = null;
    viewChangeRuleText.setOnClickListener(null);
    viewChangeRuleText = null;
  }
}
