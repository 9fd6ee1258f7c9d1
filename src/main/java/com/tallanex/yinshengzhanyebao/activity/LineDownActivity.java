/*
 * Lets the payer pick bank transfer or Alipay and shows the matching receiving account. It then
 * sends the chosen pay type, the order number and a receipt picture through a ReceiptPhoto helper.
 * onCreate fills in the amount and the account name and selects the bank option, so payType is set
 * before confirm can run. selectPhoto, showBrief and onActivityResult all pass through to the same
 * helper, which later calls uploaded with the server's reply. A successful reply reuses
 * OrderPay.paid to open the success page with the incoming "type" extra, then closes this screen.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.OrderDTO;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.widget.FontTextView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 线下付款：选银联或支付宝，向显示的收款账户转账，上传转账凭证后确认；订单等待收款确认.
 * 带 "orderNumber"、"payAmount"，以及交给支付成功页的 "type".
 */
public class LineDownActivity extends BaseActivity {
    /**
     * Held as a field so the anonymous helper below can reach the activity as a Context inside
     * uploaded.
     */
    private Context context = this;
    TopBarView mTopBar;
    FontTextView rb_yinlian;
    FontTextView rb_zfb;
    TextView tv_money_amount;
    TextView tv_amount_name;
    TextView tv_amount_txt;
    TextView tv_bank_num;
    TextView tv_bank_txt;
    TextView tv_open_bank;
    TextView tv_openBank_txt;
    ImageView iv_photo_brief;

    private String orderNumber;
    private String payType;
    /**
     * Its uploaded callback receives the raw server text. A null parse result leaves the screen as
     * it is, a retCode of 0 counts as success, and any other code shows the server's message while
     * the screen stays open.
     */
    private final ReceiptPhoto receipt = new ReceiptPhoto(this, "order_voucher.jpg") {
        @Override
        protected void uploaded(String result) {
            OrderDTO dto = MyGson.fromJson(context, result, OrderDTO.class);
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() == 0) {
                OrderPay.paid(LineDownActivity.this, dto, getIntent().getStringExtra("type"));
                finish();
            } else {
                AppToast.showLongText(context, dto.getRetMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_down);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("线下付款");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        tv_money_amount.setText(getIntent().getStringExtra("payAmount") + "元");
        tv_amount_name.setText("收款户名");
        tv_amount_txt.setText(R.string.supplement_account_name);
        // Bank transfer is the default each time the screen opens.
        selectYinLian();
    }

    /**
     * selectYinLian and selectZFB each rewrite the same three label/value pairs and both radio
     * glyphs, so switching back and forth leaves no stale text.
     */
    public void selectYinLian() {
        payType = "unionpay";
        rb_yinlian.setText("●");
        rb_zfb.setText("○");
        tv_bank_num.setText("收款账号");
        tv_bank_txt.setText(R.string.supplement_bank_account);
        tv_open_bank.setText("开户行");
        tv_openBank_txt.setText(R.string.supplement_open_bank);
    }

    public void selectZFB() {
        payType = "alipay";
        rb_yinlian.setText("○");
        rb_zfb.setText("●");
        tv_bank_num.setText("支付宝账号");
        tv_bank_txt.setText(R.string.supplement_alipay_account);
        tv_open_bank.setText("收款方式");
        tv_openBank_txt.setText("支付宝");
    }

    public void selectPhoto(View view) {
        receipt.select();
    }

    public void showBrief() {
        receipt.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on unfiltered, with iv_photo_brief passed along for the helper to
        // use.
        receipt.onActivityResult(requestCode, resultCode, data, iv_photo_brief);
    }

    /**
     * 提交线下付款，转账凭证随同上传
     */
    public void confirm() {
        Map<String, String> values = new HashMap<>();
        // agent_name is the agent number that LoginActivity stored on a successful login.
        values.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        values.put("orderNumber", orderNumber);
        values.put("payType", payType);
        // The fields go to the helper as plain key/value pairs, not wrapped in a requestData JSON
        // string as OrderPay does.
        receipt.upload("orderVoucher.jpg", values, "pmsOrderMainAction/offlinePay.action");
    }
}
