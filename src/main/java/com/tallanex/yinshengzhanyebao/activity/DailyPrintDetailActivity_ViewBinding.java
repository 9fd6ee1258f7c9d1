/*
 * Connects a DailyPrintDetailActivity to the views of its layout. The constructor stores the image
 * and its parent layout in the activity's fields. It also sends clicks on the back, share and save
 * views to finishThis, share and save. unbind clears the fields and removes those listeners. It
 * may run only once per binding.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class DailyPrintDetailActivity_ViewBinding implements Unbinder {
    private DailyPrintDetailActivity target;

    /**
     * These three fields hold the clickable views so that unbind can remove their listeners.
     */
    private View view2131230824;
    private View view2131231589;
    private View view2131231517;

    public DailyPrintDetailActivity_ViewBinding(DailyPrintDetailActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public DailyPrintDetailActivity_ViewBinding(final DailyPrintDetailActivity target, View source) {
        this.target = target;

        View view;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.father_layout = Utils.findRequiredViewAsType(source, R.id.father_layout, "field 'father_layout'", RelativeLayout.class);
        // Each lookup fails at once if the layout has no view with the given id.
        view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
        view2131230824 = view;
        // DebouncingOnClickListener drops a click that follows another click too quickly, so a
        // double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_text, "method 'share'");
        view2131231589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_text, "method 'save'");
        view2131231517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        DailyPrintDetailActivity target = this.target;
        // A second unbind call fails here, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.father_layout = null;

        // The listeners are removed so that the views no longer refer to the activity.
        view2131230824.setOnClickListener(null);
        view2131230824 = null;
        view2131231589.setOnClickListener(null);
        view2131231589 = null;
        view2131231517.setOnClickListener(null);
        view2131231517 = null;
    }
}
