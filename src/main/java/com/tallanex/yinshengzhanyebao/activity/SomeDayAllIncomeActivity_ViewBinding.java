/*
 * Wires SomeDayAllIncomeActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields and attaches debouncing click listeners that call bigPOS,
 * showAllData, showChoice and finishThis. The clickable views are also kept here, so unbind can
 * detach their listeners and clear every reference it set.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class SomeDayAllIncomeActivity_ViewBinding implements Unbinder {
    private SomeDayAllIncomeActivity target;

    /**
     * These hold the four clickable views so unbind can remove their listeners.
     */
    private View view2131231882;

    private View view2131231784;

    private View view2131230905;

    private View view2131231735;

    @UiThread
    public SomeDayAllIncomeActivity_ViewBinding(SomeDayAllIncomeActivity target) {
        // Given only the activity, binding searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SomeDayAllIncomeActivity_ViewBinding(final SomeDayAllIncomeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes binding fail with the given description, so
        // layout mismatches show up at bind time.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'bigPOS'");
        target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
        view2131231882 = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap on a tab does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bigPOS();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showAllData'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        view2131231784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllData();
            }
        });
        target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
        target.commonPullRefreshViewShow = Utils.findRequiredViewAsType(source, R.id.common_pull_refresh_view_show, "field 'commonPullRefreshViewShow'", SmartRefreshLayout.class);
        // choice and top_back_tv only need click handlers, so no activity field is filled for
        // them.
        view = Utils.findRequiredView(source, R.id.choice, "method 'showChoice'");
        view2131230905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'finishThis'");
        view2131231735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishThis();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SomeDayAllIncomeActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.rl_empty = null;
        target.tv_trade_month = null;
        target.tv_all = null;
        target.sum = null;
        target.commonPullRefreshViewShow = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        view2131231882.setOnClickListener(null);
        view2131231882 = null;
        view2131231784.setOnClickListener(null);
        view2131231784 = null;
        view2131230905.setOnClickListener(null);
        view2131230905 = null;
        view2131231735.setOnClickListener(null);
        view2131231735 = null;
    }
}
