/*
 * Connects CreateDeductionActivity's top bar and list view fields to views found under a root
 * view, with no click handlers, and clears both fields again in unbind.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CreateDeductionActivity_ViewBinding implements Unbinder {
    private CreateDeductionActivity target;

    public CreateDeductionActivity_ViewBinding(CreateDeductionActivity target) {
        // With no root given, the window's decor view is searched, so the whole content view is
        // covered.
        this(target, target.getWindow().getDecorView());
    }

    public CreateDeductionActivity_ViewBinding(CreateDeductionActivity target, View source) {
        this.target = target;

        // Both views are required; a missing view or a wrong type fails with the quoted field
        // description.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        CreateDeductionActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.listView = null;
    }
}
