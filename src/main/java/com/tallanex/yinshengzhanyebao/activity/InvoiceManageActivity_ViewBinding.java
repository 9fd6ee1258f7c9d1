/*
 * Looks up each view field of InvoiceManageActivity under a root view and assigns it, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view, so
 * it must run after setContentView. Every lookup is required: a missing id or a view of the wrong
 * type fails with an exception naming the field.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class InvoiceManageActivity_ViewBinding implements Unbinder {
    private InvoiceManageActivity target;

    public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceManageActivity_ViewBinding(InvoiceManageActivity target, View source) {
        this.target = target;

        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.add_number = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'add_number'", TextView.class);
        target.real_name_text = Utils.findRequiredViewAsType(source, R.id.real_name_text, "field 'real_name_text'", TextView.class);
        target.no_name_text = Utils.findRequiredViewAsType(source, R.id.no_name_text, "field 'no_name_text'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.trade_title = Utils.findRequiredViewAsType(source, R.id.trade_title, "field 'trade_title'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceManageActivity target = this.target;
        // A second unbind throws instead of silently succeeding. target is cleared first, so the
        // binding holds no reference to the activity afterward.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.listView = null;
        target.number = null;
        target.add_number = null;
        target.real_name_text = null;
        target.no_name_text = null;
        target.layout = null;
        target.trade_title = null;
    }
}
