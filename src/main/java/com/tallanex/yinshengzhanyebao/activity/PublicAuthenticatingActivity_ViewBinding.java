/*
 * Binds the views of PublicAuthenticatingActivity's layout to the activity's fields and routes
 * clicks on eleven views to the activity's handler methods, then undoes both on unbind. The
 * constructor looks up each id under a root view, casts it to the field's type and stores it on
 * the target. Views that have handlers are also kept in this object's own fields so that unbind
 * can detach their listeners. Each listener is a ButterKnife DebouncingOnClickListener, which
 * ignores repeated clicks that arrive in quick succession, so a double tap runs the handler once.
 * unbind may run only once, and afterwards every bound field on the activity is null.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class PublicAuthenticatingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PublicAuthenticatingActivity target;

    /**
     * These fields hold the clickable views so unbind can clear their listeners; for back and
     * takePhoto2 the activity has no field, so these are the only references kept to them.
     */
    private View view2131231486;
    private View view2131230853;
    private View view2131231487;
    private View view2131231390;
    private View view2131231391;
    private View view2131231669;
    private View view2131231668;
    private View view2131231389;
    private View view2131231392;
    private View view2131230824;
    private View view2131231663;

    /**
     * Uses the window's decor view as the root so every id in the activity's content can be found;
     * the content view must already be set, because findRequiredView throws when an id is missing.
     */
    public PublicAuthenticatingActivity_ViewBinding(PublicAuthenticatingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a description naming the field or method, which ends up in the exception
     * message when the id is absent or the view has the wrong type; each step writes its own
     * field, so the order of the lookups does not change the result.
     */
    public PublicAuthenticatingActivity_ViewBinding(final PublicAuthenticatingActivity target, View source) {
        this.target = target;

        View view;
        // tv_scanname and tv_scannumber are cast to EditText, so the layout must declare those ids
        // as EditText or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.tv_scanname, "field 'tv_scanname'");
        target.tv_scanname = Utils.castView(view, R.id.tv_scanname, "field 'tv_scanname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_scannumber, "field 'tv_scannumber'");
        target.tv_scannumber = Utils.castView(view, R.id.tv_scannumber, "field 'tv_scannumber'", EditText.class);
        // rl_bank_city is both a bound field and a click target, and goBankCity receives the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.rl_bank_city, "field 'rl_bank_city' and method 'goBankCity'");
        target.rl_bank_city = Utils.castView(view, R.id.rl_bank_city, "field 'rl_bank_city'", RelativeLayout.class);
        // Kept so unbind can remove this listener later.
        view2131231486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBankCity(p0);
            }
        });
        // complete takes no argument, so the clicked view is dropped.
        view = Utils.findRequiredView(source, R.id.bt_complete, "field 'bt_complete' and method 'complete'");
        target.bt_complete = Utils.castView(view, R.id.bt_complete, "field 'bt_complete'", Button.class);
        view2131230853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_select, "field 'rl_bank_select' and method 'bankSelect'");
        target.rl_bank_select = Utils.castView(view, R.id.rl_bank_select, "field 'rl_bank_select'", RelativeLayout.class);
        view2131231487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bankSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_area_province, "field 'tv_area_province'");
        target.tv_area_province = Utils.castView(view, R.id.tv_area_province, "field 'tv_area_province'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cardnum, "field 'tv_cardnum'");
        target.tv_cardnum = Utils.castView(view, R.id.tv_cardnum, "field 'tv_cardnum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'");
        target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        // The handler numbers don't follow the view numbers: photo_image2 calls getIdCardInfo2,
        // photo_image3 calls setPhoto, takePhotoTwo calls getIdCardInfo, takePhotoThree calls
        // getIdCardInfo3, photo_image calls setPhoto2 and photo_image4 calls setPhoto3.
        view = Utils.findRequiredView(source, R.id.photo_image2, "field 'photo_image2' and method 'getIdCardInfo2'");
        target.photo_image2 = Utils.castView(view, R.id.photo_image2, "field 'photo_image2'", ImageView.class);
        view2131231390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getIdCardInfo2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_image3, "field 'photo_image3' and method 'setPhoto'");
        target.photo_image3 = Utils.castView(view, R.id.photo_image3, "field 'photo_image3'", ImageView.class);
        view2131231391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPhoto(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.takePhotoTwo, "field 'takePhotoTwo' and method 'getIdCardInfo'");
        target.takePhotoTwo = Utils.castView(view, R.id.takePhotoTwo, "field 'takePhotoTwo'", ImageView.class);
        view2131231669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getIdCardInfo(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.takePhotoThree, "field 'takePhotoThree' and method 'getIdCardInfo3'");
        target.takePhotoThree = Utils.castView(view, R.id.takePhotoThree, "field 'takePhotoThree'", ImageView.class);
        view2131231668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getIdCardInfo3(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_name, "field 'company_name'");
        target.company_name = Utils.castView(view, R.id.company_name, "field 'company_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.company_id, "field 'company_id'");
        target.company_id = Utils.castView(view, R.id.company_id, "field 'company_id'", EditText.class);
        view = Utils.findRequiredView(source, R.id.photo_image, "field 'photo_image' and method 'setPhoto2'");
        target.photo_image = Utils.castView(view, R.id.photo_image, "field 'photo_image'", ImageView.class);
        view2131231389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPhoto2(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_image4, "field 'photo_image4' and method 'setPhoto3'");
        target.photo_image4 = Utils.castView(view, R.id.photo_image4, "field 'photo_image4'", ImageView.class);
        view2131231392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPhoto3(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; reason has no click
        // handler, so no view field is kept for it.
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        // back binds only a method, finishThis, and no field on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
        view2131230824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
        // takePhoto2 also binds only a method, getCardNumber, which takes no argument.
        view = Utils.findRequiredView(source, R.id.takePhoto2, "method 'getCardNumber'");
        view2131231663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCardNumber();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable while its fields are nulled; clearing
        // this.target first makes any later call throw.
        PublicAuthenticatingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every bound field so the activity stops holding its views after unbinding.
        target.tv_scanname = null;
        target.tv_scannumber = null;
        target.rl_bank_city = null;
        target.bt_complete = null;
        target.rl_bank_select = null;
        target.tv_area_province = null;
        target.tv_cardnum = null;
        target.tv_bank = null;
        target.photo_image2 = null;
        target.photo_image3 = null;
        target.takePhotoTwo = null;
        target.takePhotoThree = null;
        target.company_name = null;
        target.company_id = null;
        target.photo_image = null;
        target.photo_image4 = null;
        target.reason = null;

        // Clearing each listener drops the anonymous listener that captured target, so the views
        // stop referencing the activity; the stored view is released after its listener.
        view2131231486.setOnClickListener(null);
        view2131231486 = null;
        view2131230853.setOnClickListener(null);
        view2131230853 = null;
        view2131231487.setOnClickListener(null);
        view2131231487 = null;
        view2131231390.setOnClickListener(null);
        view2131231390 = null;
        view2131231391.setOnClickListener(null);
        view2131231391 = null;
        view2131231669.setOnClickListener(null);
        view2131231669 = null;
        view2131231668.setOnClickListener(null);
        view2131231668 = null;
        view2131231389.setOnClickListener(null);
        view2131231389 = null;
        view2131231392.setOnClickListener(null);
        view2131231392 = null;
        view2131230824.setOnClickListener(null);
        view2131230824 = null;
        view2131231663.setOnClickListener(null);
        view2131231663 = null;
    }
}
