/*
 * Connects a DailyPrintActivity to the views of its layout. The constructor finds the title bar,
 * the RecyclerView, the empty-state layout and the refresh layout, and stores each one in the
 * matching activity field. unbind sets those fields back to null. It may run only once per
 * binding.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * @Description:每日晒图
 */

public class DailyPrintActivity_ViewBinding implements Unbinder {
    private DailyPrintActivity target;

    public DailyPrintActivity_ViewBinding(DailyPrintActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DailyPrintActivity_ViewBinding(DailyPrintActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the layout has no view with that id or the view has a
        // different type.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DailyPrintActivity target = this.target;
        // A second unbind call fails here, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.recyclerView = null;
        target.rl_empty = null;
        target.smart_refresh_layout = null;
    }
}
