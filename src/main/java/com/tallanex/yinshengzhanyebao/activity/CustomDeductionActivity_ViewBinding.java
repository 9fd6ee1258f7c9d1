/*
 * Connects a CustomDeductionActivity to the views of its layout. The constructor looks up three
 * views and stores them in the activity's fields. It also sends clicks on the submit button to the
 * activity's submitCode. unbind undoes both steps and may run only once per binding.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CustomDeductionActivity_ViewBinding implements Unbinder {
    private CustomDeductionActivity target;
    /**
     * Holds the submit button so that unbind can remove its click listener later.
     */
    private View view2131231644;

    public CustomDeductionActivity_ViewBinding(CustomDeductionActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CustomDeductionActivity_ViewBinding(final CustomDeductionActivity target, View source) {
        this.target = target;

        View view;
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.deduction_money = Utils.findRequiredViewAsType(source, R.id.deduction_money, "field 'deduction_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitCode'");
        view2131231644 = view;
        // DebouncingOnClickListener drops a click that follows another click too quickly, so a
        // double tap calls submitCode only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
    }

    @Override
    public void unbind() {
        CustomDeductionActivity target = this.target;
        // A second unbind call fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.listView = null;
        target.deduction_money = null;

        view2131231644.setOnClickListener(null);
        view2131231644 = null;
    }
}
