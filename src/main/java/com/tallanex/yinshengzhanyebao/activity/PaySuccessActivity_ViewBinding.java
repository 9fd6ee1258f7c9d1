/*
 * Fills PaySuccessActivity's view fields from the layout by id and clears them again in unbind.
 * Each lookup checks both that the view exists and that it has the expected type. A layout missing
 * one of these ids, or holding the wrong view type, therefore fails when the screen binds rather
 * than later when a field is used.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * Binds PaySuccessActivity's @BindView fields, as the other screens' bindings do; the first
 * commit has none for this screen, and ButterKnife.bind looks it up by name.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or of the
    // wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mBusiness_name = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mBusiness_name'", TextView.class);
    target.mOrder_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrder_num'", TextView.class);
    target.mPay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPay_money'", TextView.class);
    target.mDeal_time = Utils.findRequiredViewAsType(source, R.id.deal_time, "field 'mDeal_time'", TextView.class);
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'mCardNo'", TextView.class);
    target.mtv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mtv_money'", TextView.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    target.mSalesSlip = Utils.findRequiredViewAsType(source, R.id.SalesSlip, "field 'mSalesSlip'", FrameLayout.class);
    target.mLlBusiness_name = Utils.findRequiredViewAsType(source, R.id.ll_business_name, "field 'mLlBusiness_name'", LinearLayout.class);
    target.mTradeTime = Utils.findRequiredViewAsType(source, R.id.Trade_time, "field 'mTradeTime'", LinearLayout.class);
    target.mllCardNo = Utils.findRequiredViewAsType(source, R.id.ll_cardNo, "field 'mllCardNo'", LinearLayout.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mllAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'mllAmount'", LinearLayout.class);
    target.mll_order_num = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'mll_order_num'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws; target is cleared before the fields are, so this state is reached
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references, so the activity no longer holds them after
    // unbinding.
    target.mTopBar = null;
    target.mBusiness_name = null;
    target.mOrder_num = null;
    target.mPay_money = null;
    target.mDeal_time = null;
    target.mCardNo = null;
    target.mtv_money = null;
    target.mTvSuccess = null;
    target.mSalesSlip = null;
    target.mLlBusiness_name = null;
    target.mTradeTime = null;
    target.mllCardNo = null;
    target.mAmount = null;
    target.mllAmount = null;
    target.mll_order_num = null;
  }
}
