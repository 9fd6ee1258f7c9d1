/*
 * Connects SelectSettingFragment's views for ButterKnife: it finds each required view by id, casts
 * it into the fragment's field, and sends clicks on choice_radio_button to choiceAll and on
 * change_rule_text to showServiceMoney. unbind undoes this by nulling those fields and removing
 * both listeners, and a second unbind throws IllegalStateException because target is already null.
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

public class SelectSettingFragment_ViewBinding implements Unbinder {
  private SelectSettingFragment target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View choiceRadioButtonView;

  private View changeRuleTextView;

  public SelectSettingFragment_ViewBinding(final SelectSettingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
    target.choice_text = Utils.findRequiredViewAsType(source, R.id.choice_text, "field 'choice_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_radio_button, "field 'choice_radio_button' and method 'choiceAll'");
    target.choice_radio_button = Utils.castView(view, R.id.choice_radio_button, "field 'choice_radio_button'", CheckBox.class);
    choiceRadioButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap runs choiceAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.choiceAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_rule_text, "method 'showServiceMoney'");
    changeRuleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showServiceMoney();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSettingFragment target = this.target;
    // target is set to null before the fields are cleared, so this check stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.listView = null;
    target.rl_empty = null;
    target.total_number = null;
    target.choice_text = null;
    target.choice_radio_button = null;

    choiceRadioButtonView.setOnClickListener(null);
    choiceRadioButtonView = null;
    changeRuleTextView.setOnClickListener(null);
    changeRuleTextView = null;
  }
}
