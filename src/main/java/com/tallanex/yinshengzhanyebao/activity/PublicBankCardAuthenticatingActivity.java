/*
 * Lets the user set a corporate settlement account: the bank from CardNameListActivity, the number
 * typed in or taken from ScanBankCardActivity, and province and city names from AreaDialog.
 * submit() validates the input and posts an AddBankCardRequestDTO through NetContent; on retCode 0
 * it returns RESULT_OK to the caller and finishes. PublicAuthenticatingActivity also uses the
 * static cardResult and the two request codes, so both screens read scan and bank-list replies the
 * same way.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.AddBankCardRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.AddBankCardResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.net.SelectAreaInterface;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.StringTools;
import com.tallanex.yinshengzhanyebao.widget.AreaDialog;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业的对公结算卡：户名为企业名称（"name" 传入），选开户银行、开户城市，填对公账号后提交；
 * 成功后以 RESULT_OK 返回。"type" 为账户类型（0 对公，1 对私），随请求提交；
 * 审核被驳回时 "reason" 传入驳回原因并显示.
 */
public class PublicBankCardAuthenticatingActivity extends BaseActivity implements SelectAreaInterface {
    /**
     * Package-visible so PublicAuthenticatingActivity can start the same screens with these codes;
     * they must stay apart from that class's photo codes 0–3.
     */
    static final int SCAN_CARD = 100;
    static final int BANK_NAME = 200;

    private Context mContext = this;
    private TextView bankName;
    private EditText cardNumber;
    private TextView area;
    /**
     * Comes from the "name" extra and is only shown, never edited, before being sent as the
     * account name.
     */
    private String accountName;
    /**
     * Taken from the "type" extra and passed unchanged into the request.
     */
    private String type;
    /**
     * Stays "" until a bank is picked; submit's bank-name check stops the request in that case.
     */
    private String bankCode = "";
    /**
     * province and city hold names, not ids, because the id callbacks below do nothing here; a
     * null city means no area has been chosen.
     */
    private String province;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_bank_card);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBarView);
        topBarView.setActivity(this);
        topBarView.setTitle("对公结算卡");
        accountName = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.card_account_name)).setText(accountName);
        String reason = getIntent().getStringExtra("reason");
        if (reason != null && !"".equals(reason)) {
            TextView reasonText = (TextView) findViewById(R.id.card_reason);
            reasonText.setText("驳回原因：" + reason);
            reasonText.setVisibility(View.VISIBLE);
        }
        bankName = (TextView) findViewById(R.id.card_bank_name);
        cardNumber = (EditText) findViewById(R.id.card_number);
        area = (TextView) findViewById(R.id.card_area);
        findViewById(R.id.card_bank_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, CardNameListActivity.class), BANK_NAME);
            }
        });
        findViewById(R.id.card_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, ScanBankCardActivity.class), SCAN_CARD);
            }
        });
        findViewById(R.id.card_area_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AreaDialog(mContext, R.style.mydialog, PublicBankCardAuthenticatingActivity.this).show();
            }
        });
        findViewById(R.id.card_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The number is normalised once and that value is used for both the check and the request.
        String number = StringTools.subString(cardNumber.getText().toString());
        // Checks run in the order bank, number, city; the first failure shows a toast and nothing
        // is sent.
        if ("".equals(bankName.getText().toString())) {
            AppToast.showShortText(mContext, "请选择开户银行");
        } else if ("".equals(number)) {
            AppToast.showShortText(mContext, "请输入对公账号");
        } else if (city == null) {
            AppToast.showShortText(mContext, "请选择开户城市");
        } else {
            AddBankCardRequestDTO dto = new AddBankCardRequestDTO();
            // The phone and agent number are read from saved preferences at submit time, not when
            // the screen opens.
            dto.setMobilePhone(BuildConfig.getSharedPreferences("login_agentnum"));
            dto.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));
            dto.setAccountname(accountName);
            dto.setHeadquartersName(bankName.getText().toString());
            dto.setBankCode(bankCode);
            dto.setBankCardNumber(number);
            dto.setProvinceId(province);
            dto.setCityId(city);
            dto.setType(type);
            Map<String, String> params = new HashMap<>();
            params.put("requestData", MyGson.toJson(dto));
            new NetContent(mHandler, params).execute("pmsMerchantBankAction/updateBank.action");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only a bank choice brings a bankCode; a scan fills the number and returns false.
        if (cardResult(requestCode, resultCode, data, cardNumber, bankName)) {
            bankCode = data.getStringExtra("bankCode");
        }
    }

    /**
     * 扫描银行卡的结果填进 number，选好的开户银行填进 bank；选了开户银行时返回 true
     */
    static boolean cardResult(int requestCode, int resultCode, Intent data, TextView number, TextView bank) {
        if (requestCode == SCAN_CARD && data.getCharArrayExtra("StringR") != null) {
            number.setText(StringTools.subString(String.valueOf(data.getCharArrayExtra("StringR"))));
        } else if (requestCode == BANK_NAME && resultCode == 200) {
            bank.setText(data.getStringExtra("cardName"));
            return true;
        }
        return false;
    }

    /**
     * The request carries province and city names, so the numeric ids are not kept.
     */
    @Override
    public void provinceValueListener(int provinceValueListener) {
    }

    @Override
    public void cityValueListener(int cityValueListener) {
    }

    @Override
    public void provinceTextValueListener(String provinceText) {
        province = provinceText;
    }

    @Override
    public void cityTextValueListener(String cityText) {
        // The label assumes the province text arrived first; it reads as the province name, a
        // space and the city name.
        city = cityText;
        area.setText(province + " " + city);
    }

    /**
     * Posts the card request to the action path given to execute() and keeps the raw reply in
     * result.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strs) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strs[0], mParams);
            // "0" when a reply arrived and "1" otherwise; handleResult works from the stored
            // result instead.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // On success it toasts, returns RESULT_OK with an empty Intent to the caller's
            // onActivityResult, and finishes. On a non-zero retCode it shows the server message. A
            // null, empty or unparsable reply does nothing.
            if (result != null && !"".equals(result)) {
                AddBankCardResponseDTO dto = MyGson.fromJson(mContext, result, AddBankCardResponseDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        AppToast.showLongText(mContext, "提交成功");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }
    };
}
