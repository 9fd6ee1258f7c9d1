/*
 * Connects the activity's annotated fields to views found under a root view and attaches the two
 * click handlers, with unbind undoing all of it. The submit button gets a field and a listener,
 * while the date-picker icon gets only a listener. Both click targets are kept in fields so unbind
 * can detach their listeners.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CreateBigPOSProfitModelActivity_ViewBinding implements Unbinder {
    private CreateBigPOSProfitModelActivity target;

    private View view2131231644;
    private View view2131231168;

    public CreateBigPOSProfitModelActivity_ViewBinding(CreateBigPOSProfitModelActivity target) {
        // With no root given, the window's decor view is searched, so the whole content view is
        // covered.
        this(target, target.getWindow().getDecorView());
    }

    public CreateBigPOSProfitModelActivity_ViewBinding(final CreateBigPOSProfitModelActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the view is missing or has another
        // type.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
        target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        // The submit button is found once, then both stored in its field and given a debouncing
        // listener that calls submitCode.
        view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
        target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
        view2131231644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitCode();
            }
        });
        // iv_data_picker has no field; its listener only calls getData, which opens the date
        // dialog.
        view = Utils.findRequiredView(source, R.id.iv_data_picker, "method 'getData'");
        view2131231168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getData();
            }
        });
    }

    @Override
    public void unbind() {
        CreateBigPOSProfitModelActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.data_text = null;
        target.model_name = null;
        target.listView = null;
        target.rl_empty = null;
        target.submit_button = null;

        // Removing the listeners means the kept views no longer reference the activity through
        // their anonymous handlers.
        view2131231644.setOnClickListener(null);
        view2131231644 = null;
        view2131231168.setOnClickListener(null);
        view2131231168 = null;
    }
}
