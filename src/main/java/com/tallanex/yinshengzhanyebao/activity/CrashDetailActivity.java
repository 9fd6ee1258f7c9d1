/*
 * Shows the details of one transaction. All data arrives in Intent extras, and no network call is
 * made. onCreate copies nine extras into fields, then init formats them into the bound views and
 * picks the status text and icon from the state code. The back view calls finishThis.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;

public class CrashDetailActivity extends BaseActivity {
    TextView crash_money;
    TextView bank_number;
    TextView trade_time;
    TextView trade_type;
    TextView order_num;
    TextView service_money;
    TextView get_money;
    TextView trade_state;//交易状态
    ImageView state_icon;

    private String bankName;
    private String tail;
    private String amount;
    private String time;
    private String orderNum;
    private String serviceMoney;
    private String getMoney;

    private String tradeType;
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_detail);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        // The caller must use these exact keys; an absent key gives null.
        bankName = intent.getStringExtra("bankname");
        amount = intent.getStringExtra("amount");
        tail = intent.getStringExtra("tail");
        time = intent.getStringExtra("time");
        tradeType = intent.getStringExtra("type");
        orderNum = intent.getStringExtra("ordernum");
        serviceMoney = intent.getStringExtra("service");
        getMoney = intent.getStringExtra("factAmount");
        state = intent.getStringExtra("state");
        init();
    }

    public void init() {
        // Amounts get the 元 suffix, and the bank line joins name and tail: name A with tail 1234
        // shows A(尾号1234). A null extra is concatenated as the text null.
        crash_money.setText(amount + "元");
        bank_number.setText(bankName + "(尾号" + tail + ")");
        trade_time.setText(time);
        trade_type.setText(tradeType);
        order_num.setText(orderNum);
        service_money.setText(serviceMoney);
        get_money.setText(getMoney + "元");
        // Only code 1 (success) and code 2 (failure) set the status text and icon; null, empty or
        // any other value keeps the layout's defaults.
        if (state != null && !"".equals(state)) {
            if (state.equals("1")) {
                trade_state.setText("交易成功");
                state_icon.setBackgroundResource(R.mipmap.crash_detail_success_icon);
            } else if (state.equals("2")) {
                trade_state.setText("交易失败");
                state_icon.setBackgroundResource(R.mipmap.crash_detail_fail_icon);
            }
        }
    }

    public void finishThis() {
        finish();
    }

}
