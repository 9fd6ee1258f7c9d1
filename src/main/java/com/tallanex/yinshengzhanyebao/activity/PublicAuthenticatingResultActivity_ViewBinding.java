/*
 * Binds nine views of PublicAuthenticatingResultActivity's layout, from topBarView to company_id,
 * to the activity's fields, and clears them again on unbind. No click listeners are attached, so
 * unbind only has to null the fields. Each lookup throws if its id is missing from the root or the
 * view is not of the field's type.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class PublicAuthenticatingResultActivity_ViewBinding implements Unbinder {
    private PublicAuthenticatingResultActivity target;

    /**
     * Uses the window's decor view as the root, so setContentView must run before binding.
     */
    public PublicAuthenticatingResultActivity_ViewBinding(PublicAuthenticatingResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * company_name and company_id are cast to TextView here; since EditText extends TextView, the
     * cast succeeds whether the layout declares them as TextView or EditText.
     */
    public PublicAuthenticatingResultActivity_ViewBinding(PublicAuthenticatingResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.topBarView, "field 'topBarView'");
        target.topBarView = Utils.castView(view, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        view = Utils.findRequiredView(source, R.id.state, "field 'state'");
        target.state = Utils.castView(view, R.id.state, "field 'state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.register_time, "field 'register_time'");
        target.register_time = Utils.castView(view, R.id.register_time, "field 'register_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.name, "field 'name'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_number, "field 'id_number'");
        target.id_number = Utils.castView(view, R.id.id_number, "field 'id_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card, "field 'card'");
        target.card = Utils.castView(view, R.id.card, "field 'card'", TextView.class);
        view = Utils.findRequiredView(source, R.id.card_info_layout, "field 'card_info_layout'");
        target.card_info_layout = Utils.castView(view, R.id.card_info_layout, "field 'card_info_layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.company_name, "field 'company_name'");
        target.company_name = Utils.castView(view, R.id.company_name, "field 'company_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.company_id, "field 'company_id'");
        target.company_id = Utils.castView(view, R.id.company_id, "field 'company_id'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target first makes a second unbind throw, while the local copy is used to
        // null the fields.
        PublicAuthenticatingResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topBarView = null;
        target.state = null;
        target.register_time = null;
        target.name = null;
        target.id_number = null;
        target.card = null;
        target.card_info_layout = null;
        target.company_name = null;
        target.company_id = null;
    }
}
