/*
 * Connects PricingActivity's layout views to its fields and click handlers, and undoes that in
 * unbind. The constructor looks up each required view under source, casts it to the field's type
 * and attaches debounced click listeners. Those listeners call intervalAllocation,
 * selectiveTransfer, showSelectModel, finishThis and the three tab methods; the tab methods
 * receive the clicked view, which changeMidBg uses to choose the highlight. Views that carry a
 * listener are also kept in private fields so that unbind can detach them. unbind works once: it
 * clears the target's view fields and listeners, and a second call throws IllegalStateException.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class PricingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PricingActivity target;

  /**
   * Kept only so that unbind can remove the click listeners these views hold.
   */
  private View tvAllView;
  private View tvTradeMonthView;
  private View llModelNameView;
  private View topBackBtnView;
  private View selectLayoutView;
  private View intervalLayoutView;
  private View searchLayoutView;

  public PricingActivity_ViewBinding(PricingActivity target) {
    // Uses the window's decor view as the search root, so it works only after setContentView;
    // PricingActivity calls that before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PricingActivity_ViewBinding(final PricingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'intervalAllocation'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not, for example,
    // fire two model requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intervalAllocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_month, "field 'tv_trade_month' and method 'selectiveTransfer'");
    target.tv_trade_month = Utils.castView(view, R.id.tv_trade_month, "field 'tv_trade_month'", TextView.class);
    tvTradeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectiveTransfer();
      }
    });
    // These views get fields only, with no listeners.
    target.select_text = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'select_text'", TextView.class);
    target.select_view = Utils.findRequiredView(source, R.id.select_view, "field 'select_view'");
    target.interval_text = Utils.findRequiredViewAsType(source, R.id.interval_text, "field 'interval_text'", TextView.class);
    target.interval_view = Utils.findRequiredView(source, R.id.interval_view, "field 'interval_view'");
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", TextView.class);
    target.search_view = Utils.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_model_name, "field 'll_model_name' and method 'showSelectModel'");
    target.ll_model_name = Utils.castView(view, R.id.ll_model_name, "field 'll_model_name'", LinearLayout.class);
    llModelNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectModel();
      }
    });
    target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
    target.way_radio_group = Utils.findRequiredViewAsType(source, R.id.way_radio_group, "field 'way_radio_group'", RadioGroup.class);
    target.credit_rate = Utils.findRequiredViewAsType(source, R.id.credit_rate, "field 'credit_rate'", RadioButton.class);
    target.scan_rate = Utils.findRequiredViewAsType(source, R.id.scan_rate, "field 'scan_rate'", RadioButton.class);
    // The back button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'finishThis'");
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_layout, "method 'showSelectDjFragment'");
    selectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked tab layout, whose id changeMidBg matches to choose which tab to
        // highlight.
        target.showSelectDjFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interval_layout, "method 'showIntervalDjFragment'");
    intervalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showIntervalDjFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'showSearchDjFragment'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchDjFragment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PricingActivity target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all = null;
    target.tv_trade_month = null;
    target.select_text = null;
    target.select_view = null;
    target.interval_text = null;
    target.interval_view = null;
    target.search_text = null;
    target.search_view = null;
    target.ll_select_model = null;
    target.ll_model_name = null;
    target.tv_model_name = null;
    target.way_radio_group = null;
    target.credit_rate = null;
    target.scan_rate = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTradeMonthView.setOnClickListener(null);
    tvTradeMonthView = null;
    llModelNameView.setOnClickListener(null);
    llModelNameView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;
    intervalLayoutView.setOnClickListener(null);
    intervalLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
