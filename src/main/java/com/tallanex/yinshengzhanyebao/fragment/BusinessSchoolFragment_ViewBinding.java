/*
 * Connects BusinessSchoolFragment's list view and empty placeholder to their views in the inflated
 * layout, and clears both fields on unbind. The lookups run in the constructor, and unbind may be
 * called once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class BusinessSchoolFragment_ViewBinding implements Unbinder {
    private BusinessSchoolFragment target;

    @UiThread
    public BusinessSchoolFragment_ViewBinding(BusinessSchoolFragment target, View source) {
        this.target = target;

        target.msg_list = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msg_list'", ListView.class);
        // Throws if the layout lacks this id, or if the view found is not a RelativeLayout.
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BusinessSchoolFragment target = this.target;
        // A cleared target means bindings were already released, so repeating unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg_list = null;
        target.rl_empty = null;
    }
}
