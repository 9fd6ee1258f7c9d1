/*
 * Shows a card-number field and, on the done button, returns the trimmed number to the caller as a
 * char array under the extra "StringR" with RESULT_OK, then closes.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 识别银行卡号的扫描页。扫描要用相机，这里是它的替身：用户输入卡号，
 * 以字符数组 "StringR" 返回，如同扫描识别出的结果.
 */
public class ScanBankCardActivity extends BaseActivity {
    private EditText cardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_bank_card);
        // Passes itself to InitApplication.addActivity, as the other screens do.
        InitApplication.getInstance().addActivity(this);
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setActivity(this);
        topBarView.setTitle("扫描银行卡");
        cardNumber = (EditText) findViewById(R.id.scan_card_number);
        findViewById(R.id.scan_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and is refused with a
                // toast, leaving the screen open.
                String number = cardNumber.getText().toString().trim();
                if ("".equals(number)) {
                    AppToast.showShortText(ScanBankCardActivity.this, "请输入银行卡号");
                    return;
                }
                // The extra is a char[], so the caller must read it with getCharArrayExtra;
                // getStringExtra returns null for it.
                setResult(RESULT_OK, new Intent().putExtra("StringR", number.toCharArray()));
                finish();
            }
        });
    }
}
