/*
 * Binds InvoiceRecordActivity's list view and routes clicks on the back and invoice_manager views
 * to back and toInvoiceManager. The clicked views are kept in fields so unbind can detach their
 * listeners. Each click goes through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class InvoiceRecordActivity_ViewBinding implements Unbinder {
    private InvoiceRecordActivity target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View backView;
    private View invoiceManagerView;

    public InvoiceRecordActivity_ViewBinding(InvoiceRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceRecordActivity_ViewBinding(final InvoiceRecordActivity target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice_manager, "method 'toInvoiceManager'");
        invoiceManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toInvoiceManager();
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceRecordActivity target = this.target;
        // A second unbind throws. The listeners are cleared so the views no longer call into the
        // activity after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;

        backView.setOnClickListener(null);
        backView = null;
        invoiceManagerView.setOnClickListener(null);
        invoiceManagerView = null;
    }
}
