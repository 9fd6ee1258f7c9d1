/*
 * Connects ModelDetailActivity's annotated fields and click methods to its views for ButterKnife.
 * The two-argument constructor looks up each required view under source and assigns it to the
 * target. It wires submit_button to submitCode and iv_data_picker to getData through debouncing
 * listeners, keeping both views so unbind can detach them. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class ModelDetailActivity_ViewBinding implements Unbinder {
    private ModelDetailActivity target;
    /**
     * Kept only so unbind can clear their click listeners.
     */
    private View view2131231644;
    private View view2131231168;

    public ModelDetailActivity_ViewBinding(ModelDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModelDetailActivity_ViewBinding(final ModelDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
        target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        // submit_button is both a field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
        target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
        view2131231644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
        target.active_name = Utils.findRequiredViewAsType(source, R.id.active_name, "field 'active_name'", TextView.class);
        // The date-picker icon has no field, so only its listener and this reference are kept.
        view = Utils.findRequiredView(source, R.id.iv_data_picker, "method 'getData'");
        view2131231168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getData();
            }
        });
    }

    @Override
    public void unbind() {
        ModelDetailActivity target = this.target;
        // target is cleared first, so a second unbind throws IllegalStateException and does
        // nothing else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.data_text = null;
        target.model_name = null;
        target.listView = null;
        target.rl_empty = null;
        target.submit_button = null;
        target.active_name = null;

        view2131231644.setOnClickListener(null);
        view2131231644 = null;
        view2131231168.setOnClickListener(null);
        view2131231168 = null;
    }
}
