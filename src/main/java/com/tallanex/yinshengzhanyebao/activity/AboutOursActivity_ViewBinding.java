/*
 * Connects AboutOursActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id and stores it in the matching field of target. For each
 * click method it attaches a debouncing listener that forwards the click to that method, and it
 * keeps each of these click views in a field of its own. unbind reverses all of it: it clears the
 * target's fields and listeners and drops the target, and it may be called once only.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class AboutOursActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks this to refuse a second call.
     */
    private AboutOursActivity target;

    /**
     * Each of these five fields holds a view given a click listener, so unbind can remove that
     * listener later.
     */
    private View view7f09008a;

    private View view7f09006f;

    private View view7f090070;

    private View view7f0900a3;

    private View view7f0900af;

    public AboutOursActivity_ViewBinding(AboutOursActivity target) {
        // Binds against the whole window by using the decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public AboutOursActivity_ViewBinding(final AboutOursActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing from source or the view has another
        // type, so a layout change that drops one of these views fails here at bind time instead
        // of later.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
        target.mTv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
        target.mTv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTv_info'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcoce, "field 'mIvQrCode'", ImageView.class);
        target.mShareQrCode = Utils.findRequiredViewAsType(source, R.id.tv_share_qrcoce, "field 'mShareQrCode'", TextView.class);
        target.mCounselor = Utils.findRequiredViewAsType(source, R.id.counselor, "field 'mCounselor'", LinearLayout.class);
        target.mTvCounselorName = Utils.findRequiredViewAsType(source, R.id.tv_counselor_name, "field 'mTvCounselorName'", TextView.class);
        target.mTvCounselorMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_counselor_mobile_phone, "field 'mTvCounselorMobilePhone'", TextView.class);
        target.mTvCounselorPhone = Utils.findRequiredViewAsType(source, R.id.tv_counselor_phone, "field 'mTvCounselorPhone'", TextView.class);
        // The company_phone view serves both as the mCompany_phone field and as the companyPhone
        // click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.company_phone, "field 'mCompany_phone' and method 'companyPhone'");
        target.mCompany_phone = Utils.castView(view, R.id.company_phone, "field 'mCompany_phone'", LinearLayout.class);
        view7f09008a = view;
        // DebouncingOnClickListener ignores quick repeat clicks, so a double tap normally triggers
        // companyPhone only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.companyPhone();
            }
        });
        target.mAssist = Utils.findRequiredViewAsType(source, R.id.layout_assist, "field 'mAssist'", LinearLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.counselor_mobile_phone, "method 'counselorMobilePhone'");
        view7f09006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.counselorMobilePhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.counselor_phone, "method 'counselorPhone'");
        view7f090070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.counselorPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.change, "method 'change'");
        view7f0900a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.change();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'clean'");
        view7f0900af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clean();
            }
        });
    }

    @Override
    public void unbind() {
        AboutOursActivity target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTv_title = null;
        target.mTv_info = null;
        target.mIvQrCode = null;
        target.mShareQrCode = null;
        target.mCounselor = null;
        target.mTvCounselorName = null;
        target.mTvCounselorMobilePhone = null;
        target.mTvCounselorPhone = null;
        target.mCompany_phone = null;
        target.mAssist = null;
        target.phone = null;

        // Removing the listeners stops these views from holding references back to the activity
        // through the click callbacks.
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f090070.setOnClickListener(null);
        view7f090070 = null;
        view7f0900a3.setOnClickListener(null);
        view7f0900a3 = null;
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
    }
}
