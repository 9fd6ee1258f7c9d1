/*
 * Connects BaseKnowledgeFragment's list field to its view in the inflated layout, and clears the
 * field again on unbind. The constructor performs the lookup, and unbind may run only once per
 * binder.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class BaseKnowledgeFragment_ViewBinding implements Unbinder {
    private BaseKnowledgeFragment target;

    @UiThread
    public BaseKnowledgeFragment_ViewBinding(BaseKnowledgeFragment target, View source) {
        this.target = target;

        // Fails with an exception if the layout has no view with this id, or if that view is not a
        // ListView.
        target.commonListViewShow = Utils.findRequiredViewAsType(source, R.id.common_listview_show, "field 'commonListViewShow'", ListView.class);
    }

    @Override
    public void unbind() {
        BaseKnowledgeFragment target = this.target;
        // A null target means unbind already ran, so a second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonListViewShow = null;
    }
}
