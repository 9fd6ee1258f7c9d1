/*
 * Connects SelectSettingDjFragment's view fields to views found by id in the inflated layout, and
 * wires the select-all checkbox to choiceAll and the change-rule text to showServiceMoney. unbind
 * later nulls those fields and removes both click listeners, and calling it a second time fails.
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

public class SelectSettingDjFragment_ViewBinding implements Unbinder {
    private SelectSettingDjFragment target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view2131230908;
    private View view2131230897;

    public SelectSettingDjFragment_ViewBinding(final SelectSettingDjFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id, naming the field in the message.
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.total_number = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'total_number'", TextView.class);
        target.choice_text = Utils.findRequiredViewAsType(source, R.id.choice_text, "field 'choice_text'", TextView.class);
        // The checkbox is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.choice_radio_button, "field 'choice_radio_button' and method 'choiceAll'");
        target.choice_radio_button = Utils.castView(view, R.id.choice_radio_button, "field 'choice_radio_button'", CheckBox.class);
        view2131230908 = view;
        // Debounced clicks drop a second tap that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_rule_text, "method 'showServiceMoney'");
        view2131230897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showServiceMoney();
            }
        });
    }

    @Override
    public void unbind() {
        SelectSettingDjFragment target = this.target;
        // target is cleared right after the check, so a repeated unbind reaches the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_layout = null;
        target.listView = null;
        target.rl_empty = null;
        target.total_number = null;
        target.choice_text = null;
        target.choice_radio_button = null;

        // Removing the listeners stops the views from calling back into the fragment.
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230897.setOnClickListener(null);
        view2131230897 = null;
    }
}
