/*
 * Shows an offline top-up for an instalment order and submits it with a photo of the transfer
 * receipt. The order id, second id, pay type and amount come from intent extras, and the pay type
 * picks Alipay or bank transfer details. ReceiptPhoto owns picking, previewing and uploading the
 * photo: selectPhoto and showBrief delegate to it, onActivityResult forwards results to it, and
 * confirm uploads the form fields with the photo. Its uploaded callback closes this screen, and
 * any open SupplementEditActivity, once the server returns code 0.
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
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 线下补款：转账到收款账户，上传转账凭证后提交，等待审核
 */
public class SupplementLineDownActivity extends BaseActivity {
    /**
     * Alias for this, usable inside the anonymous ReceiptPhoto below.
     */
    private Context context = this;
    TopBarView mTopBar;
    TextView tv_money_amount;
    TextView pay_way;
    TextView order_number;
    TextView tv_amount_name;
    TextView tv_amount_txt;
    TextView tv_bank_num;
    TextView tv_bank_txt;
    TextView tv_open_bank;
    TextView tv_openBank_txt;
    ImageView iv_photo_brief;

    private String id;
    private String id2;
    private String payType;
    private String money;
    /**
     * Built while the activity object is constructed, before onCreate, so at that point the views
     * are still unbound.
     */
    private final ReceiptPhoto receipt = new ReceiptPhoto(this, "supplement_voucher.jpg") {
        @Override
        protected void uploaded(String result) {
            BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
            // A null parse result ends the callback with no toast and leaves the screen open.
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() == 0) {
                AppToast.showShortText(context, "补款已提交，等待审核");
                // The edit screen is closed as well, so after submitting the user does not land
                // back on it.
                if (SupplementEditActivity.instance != null) {
                    SupplementEditActivity.instance.finish();
                }
                finish();
            } else {
                // On any nonzero code the server's message is shown and the screen stays open for
                // another try.
                AppToast.showLongText(context, dto.getRetMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_line_down);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("线下补款");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        id = getIntent().getStringExtra("id");
        id2 = getIntent().getStringExtra("id2");
        payType = getIntent().getStringExtra("payType");
        money = getIntent().getStringExtra("money");

        tv_money_amount.setText(money + "元");
        order_number.setText(id);
        tv_amount_name.setText("收款户名");
        tv_amount_txt.setText(R.string.supplement_account_name);
        // Only the exact value "alipay" selects Alipay; any other value, including null, shows
        // bank transfer details.
        if ("alipay".equals(payType)) {
            pay_way.setText("支付宝转账");
            tv_bank_num.setText("支付宝账号");
            tv_bank_txt.setText(R.string.supplement_alipay_account);
            tv_open_bank.setText("收款方式");
            tv_openBank_txt.setText("支付宝");
        } else {
            pay_way.setText("银联转账");
            tv_bank_num.setText("收款账号");
            tv_bank_txt.setText(R.string.supplement_bank_account);
            tv_open_bank.setText("开户行");
            tv_openBank_txt.setText(R.string.supplement_open_bank);
        }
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
        // Every result is passed on together with the preview view, where ReceiptPhoto can show
        // the chosen photo.
        receipt.onActivityResult(requestCode, resultCode, data, iv_photo_brief);
    }

    /**
     * 提交线下补款，转账凭证随同上传
     */
    public void confirm() {
        // The order number comes from the "id" extra, installmentTeId from "id2", and the amount
        // and pay type are sent as received.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("installmentOrderNO", id);
        map.put("installmentTeId", id2);
        map.put("supplyMoney", money);
        map.put("payType", payType);
        // The photo goes up in the same request as these fields, and the reply arrives in uploaded
        // above.
        receipt.upload("supplementVoucher.jpg", map, "cloudInstallment/offlineSupplyMoney.action");
    }
}
