/*
 * Looks up the fragment's view fields in its inflated layout and wires the search and scan views
 * to searchInfo and getSN. Each clicked view is kept so unbind can remove its listener. After the
 * constructor runs, the fragment's view fields are non-null until unbind clears them, and unbind
 * may run only once.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class TerminalSearchllFragment_ViewBinding implements Unbinder {
    private TerminalSearchllFragment target;

    /**
     * Kept only so unbind can remove the click listener from the search view.
     */
    private View view2131231535;
    /**
     * Kept only so unbind can remove the click listener from the scan view.
     */
    private View view2131231520;

    public TerminalSearchllFragment_ViewBinding(final TerminalSearchllFragment target, View source) {
        this.target = target;

        View view;
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.sn_edit = Utils.findRequiredViewAsType(source, R.id.sn_edit, "field 'sn_edit'", EditText.class);
        // A single lookup serves both the search field and its click handler, so the error text
        // names both uses.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'searchInfo'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        view2131231535 = view;
        // DebouncingOnClickListener ignores clicks that come too fast after the previous one, so a
        // double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchInfo();
            }
        });
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        // The scan view goes into no fragment field; it only gets the click handler.
        view = Utils.findRequiredView(source, R.id.scan, "method 'getSN'");
        view2131231520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSN();
            }
        });
    }

    @Override
    public void unbind() {
        TerminalSearchllFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_layout = null;
        target.sn_edit = null;
        target.search = null;
        target.rl_empty = null;
        target.listView = null;

        view2131231535.setOnClickListener(null);
        view2131231535 = null;
        view2131231520.setOnClickListener(null);
        view2131231520 = null;
    }
}
