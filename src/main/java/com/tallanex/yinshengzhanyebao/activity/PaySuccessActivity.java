/*
 * Shows a payment result from intent extras, filling each row when its extra is present and hiding
 * the row when it is absent. On creation it registers with CloseActivity and InitApplication and
 * may finish earlier screens, based on the "type" extra. The back key hands control to
 * CloseActivity.close instead of a normal finish, so the whole registered chain is closed
 * together.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.business_name)
    TextView mBusiness_name;
    @BindView(R.id.order_num)
    TextView mOrder_num;
    @BindView(R.id.pay_money)
    TextView mPay_money;
    @BindView(R.id.deal_time)
    TextView mDeal_time;
    @BindView(R.id.cardNo)
    TextView mCardNo;
    @BindView(R.id.tv_money)
    TextView mtv_money;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;
    @BindView(R.id.SalesSlip)
    FrameLayout mSalesSlip;
    @BindView(R.id.ll_business_name)
    LinearLayout mLlBusiness_name;
    @BindView(R.id.Trade_time)
    LinearLayout mTradeTime;
    @BindView(R.id.ll_cardNo)
    LinearLayout mllCardNo;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.ll_amount)
    LinearLayout mllAmount;
    @BindView(R.id.ll_order_num)
    LinearLayout mll_order_num;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_success);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        // The business code "A018" selects a different title string resource; any other code, or
        // none, uses pay_success.
        if ("A018".equals(getIntent().getStringExtra("business_code"))) {
            mTopBar.setTitle(getResources().getString(R.string.pos_balance_title_success));
        } else {
            mTopBar.setTitle(getResources().getString(R.string.pay_success));
        }

        // Registering here lets the CloseActivity.close call in onKeyDown reach this screen
        // together with the others it holds.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setFinishAll(true);
        // type must be read before initFinish, which decides from it which earlier screens to
        // finish.
        type = getIntent().getStringExtra("type");
        initFinish();
        // The sales slip frame is shown only when the salesslip extra is non-empty; otherwise it
        // keeps the layout's visibility.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("salesslip"))) {
            mSalesSlip.setVisibility(View.VISIBLE);
        }
        if (getIntent().getStringExtra("merchatName") != null) {
            mBusiness_name.setText(getIntent().getStringExtra("merchatName"));
        } else {
            mLlBusiness_name.setVisibility(View.GONE);
        }
        // When payAmount is missing, the string concatenation shows "null元". A non-empty
        // balanceAmount below overwrites this text.
        mPay_money.setText(getIntent().getStringExtra("payAmount") + "元");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tradingHours"))) {
            mDeal_time.setText(getIntent().getStringExtra("tradingHours"));
        } else {
            mTradeTime.setVisibility(View.GONE);
        }
        // An empty or missing cardNO hides the card row, the same rule applied to tradingHours and
        // orderNumber.
        if (getIntent().getStringExtra("cardNO") != null && !"".equals(getIntent().getStringExtra("cardNO"))) {
            mCardNo.setText(getIntent().getStringExtra("cardNO"));
        } else {
            mllCardNo.setVisibility(View.GONE);
        }
        if (getIntent().getStringExtra("amount") != null && !"".equals(getIntent().getStringExtra("amount"))) {
            mllAmount.setVisibility(View.VISIBLE);
            mAmount.setText(getIntent().getStringExtra("amount") + "元");
        }
        // A non-empty balanceAmount relabels the money row with balance_amount, puts the balance
        // in the amount field and swaps the success tip text.
        if (getIntent().getStringExtra("balanceAmount") != null && !"".equals(getIntent().getStringExtra("balanceAmount"))) {
            mtv_money.setText(getString(R.string.balance_amount));
            mPay_money.setText(getIntent().getStringExtra("balanceAmount") + "元");
            mTvSuccess.setText(getString(R.string.check_success_tip1));
        }
        if (!TextUtils.isEmpty(
                getIntent().getStringExtra("orderNumber"))) {
            mOrder_num.setText(getIntent().getStringExtra("orderNumber"));
        } else {
            mll_order_num.setVisibility(View.GONE);
        }

        // Runs after the balance check, so with business_code "A006" the label is set last and
        // overrides the balance_amount label.
        Bundle mBundle;
        if ((mBundle = getIntent().getExtras()) != null) {
            String business_code = mBundle.getString("business_code");
            if (!"".equals(business_code) && business_code != null) {
                if (business_code.equals("A006")) {
                    mtv_money.setText("充值面额：");
                }
            }
        }
    }

    /**
     * 关闭之前界面
     */
    private void initFinish() {
        // Type "0" finishes both ScanPayActivity and OrderEnsureActivity through their static
        // instance fields, while type "1" finishes only OrderEnsureActivity. Any other value, or
        // null, finishes nothing.
        if (type != null) {
            if (type.equals("0")) {
                ScanPayActivity.instance.finish();
                OrderEnsureActivity.instance.finish();
            } else if (type.equals("1")) {
                OrderEnsureActivity.instance.finish();
            }
        }
    }

    public void salesSlip() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CloseActivity.close(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
