/*
 * Looks up WinFragment's commonListViewShow as a required view, and unbind sets it back to null;
 * unbind works only once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class WinFragment_ViewBinding implements Unbinder {
    private WinFragment target;

    public WinFragment_ViewBinding(WinFragment target, View source) {
        this.target = target;

        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    }

    @Override
    public void unbind() {
        WinFragment target = this.target;
        // A null target means the binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonListViewShow = null;
    }
}
