/*
 * Connects CustomerBasicInfoFragment's two RecyclerView fields to the matching views in the
 * inflated layout, and sets them back to null on unbind. The constructor does the lookups, and
 * unbind may be called only once per binder.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class CustomerBasicInfoFragment_ViewBinding implements Unbinder {
    private CustomerBasicInfoFragment target;

    @UiThread
    public CustomerBasicInfoFragment_ViewBinding(CustomerBasicInfoFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if the view is not a RecyclerView. The
        // same applies to the bottom list.
        target.basic_top_layout = Utils.findRequiredViewAsType(source, R.id.basic_top_layout, "field 'basic_top_layout'", RecyclerView.class);
        target.basic_bottom_layout = Utils.findRequiredViewAsType(source, R.id.basic_bottom_layout, "field 'basic_bottom_layout'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomerBasicInfoFragment target = this.target;
        // A null target shows that bindings were already cleared, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basic_top_layout = null;
        target.basic_bottom_layout = null;
    }
}
