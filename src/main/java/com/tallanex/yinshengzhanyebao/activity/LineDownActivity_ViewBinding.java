/*
 * Connects LineDownActivity's fields to views found under a root view, wires five click targets to
 * its methods, and undoes all of it on unbind. Eleven fields are assigned, and iv_photo_brief is
 * both a field and a click target. The rl_yinlian, rl_zfb, rl_photo and btn_confirm views are kept
 * only privately, for their listeners. Clicks pass through DebouncingOnClickListener, and only
 * selectPhoto receives the clicked view. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.FontTextView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class LineDownActivity_ViewBinding implements Unbinder {
    private LineDownActivity target;

    /**
     * Views that carry listeners, kept so unbind can set those listeners back to null.
     */
    private View photoBriefView;
    private View yinlianView;
    private View zfbView;
    private View photoView;
    private View confirmView;

    public LineDownActivity_ViewBinding(LineDownActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LineDownActivity_ViewBinding(final LineDownActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // message names the field. tv_openBank_txt is found by the lowercase id tv_openbank_txt.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
        target.rb_yinlian = Utils.findRequiredViewAsType(source, R.id.rb_yinlian, "field 'rb_yinlian'", FontTextView.class);
        target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", FontTextView.class);
        target.tv_money_amount = Utils.findRequiredViewAsType(source, R.id.tv_money_amount, "field 'tv_money_amount'", TextView.class);
        target.tv_amount_name = Utils.findRequiredViewAsType(source, R.id.tv_amount_name, "field 'tv_amount_name'", TextView.class);
        target.tv_amount_txt = Utils.findRequiredViewAsType(source, R.id.tv_amount_txt, "field 'tv_amount_txt'", TextView.class);
        target.tv_bank_num = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tv_bank_num'", TextView.class);
        target.tv_bank_txt = Utils.findRequiredViewAsType(source, R.id.tv_bank_txt, "field 'tv_bank_txt'", TextView.class);
        target.tv_open_bank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tv_open_bank'", TextView.class);
        target.tv_openBank_txt = Utils.findRequiredViewAsType(source, R.id.tv_openbank_txt, "field 'tv_openBank_txt'", TextView.class);
        // The photo brief view is found once and used twice: it is cast to ImageView for the field
        // and given the showBrief listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.iv_photo_brief, "field 'iv_photo_brief' and method 'showBrief'");
        target.iv_photo_brief = Utils.castView(view, R.id.iv_photo_brief, "field 'iv_photo_brief'", ImageView.class);
        photoBriefView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBrief();
            }
        });
        // Selection clicks go to the rl_yinlian and rl_zfb views, not to the rb_yinlian and rb_zfb
        // text views bound above.
        view = Utils.findRequiredView(source, R.id.rl_yinlian, "method 'selectYinLian'");
        yinlianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectYinLian();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zfb, "method 'selectZFB'");
        zfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZFB();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_photo, "method 'selectPhoto'");
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // selectPhoto is the only handler given the clicked view, p0.
                target.selectPhoto(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        LineDownActivity target = this.target;
        // Unbinding twice throws. target is nulled first, so this object no longer holds the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.rb_yinlian = null;
        target.rb_zfb = null;
        target.tv_money_amount = null;
        target.tv_amount_name = null;
        target.tv_amount_txt = null;
        target.tv_bank_num = null;
        target.tv_bank_txt = null;
        target.tv_open_bank = null;
        target.tv_openBank_txt = null;
        target.iv_photo_brief = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the activity after unbind.
        photoBriefView.setOnClickListener(null);
        photoBriefView = null;
        yinlianView.setOnClickListener(null);
        yinlianView = null;
        zfbView.setOnClickListener(null);
        zfbView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
