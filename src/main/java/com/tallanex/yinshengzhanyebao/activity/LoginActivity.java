/*
 * Checks that both fields are filled in, then sends the phone number, an MD5 of the password and
 * device and app details as one JSON string under requestData. On success it spreads the reply
 * into static fields of InitApplication and BuildConfig before UpdateApk moves on to the home
 * screen. The request runs in NetContent, a NetAsyncTask whose handleResult reads the reply after
 * the network step, and progress and messages come back through mHandler. The same login stores
 * the phone number, an encoded copy of the password and the agent number in shared preferences,
 * and other screens read agent_name from there when they build requests. The register and
 * forgot-password buttons only open their screens.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.ConfigManager;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.HttpEncode;
import com.tallanex.yinshengzhanyebao.utils.MyMd5;
import com.tallanex.yinshengzhanyebao.utils.UpdateApk;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号与密码（MD5 后）提交服务器，成功后保存会话与登录信息，进入首页.
 */
public class LoginActivity extends BaseActivity {
    private Context context = this;
    EditText et_account;
    EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        InitApplication.getInstance().addActivity(this);
        et_account = (EditText) findViewById(R.id.et_account);
        et_password = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });
        findViewById(R.id.tv_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password screen is opened with type "0".
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
    }

    private void login() {
        // Only the account is trimmed; the password is sent exactly as typed, so a password made
        // only of spaces passes the empty check.
        String account = et_account.getText().toString().trim();
        String password = et_password.getText().toString();
        if ("".equals(account)) {
            AppToast.showLongText(context, "请输入手机号");
        } else if ("".equals(password)) {
            AppToast.showLongText(context, "请输入密码");
        } else {
            MerchantLoginRequestDTO merchantLoginRequestDTO = new MerchantLoginRequestDTO();
            merchantLoginRequestDTO.setCreationName(account);
            // Only the MD5 of the password goes to the server.
            merchantLoginRequestDTO.setPassword(MyMd5.getMD5Code(password));
            merchantLoginRequestDTO.setPhoneModel(Build.MODEL);
            merchantLoginRequestDTO.setSysVersionNumber(Build.VERSION.RELEASE);
            merchantLoginRequestDTO.setAppName(getResources().getString(R.string.app_name));
            // City code is always sent empty, and the agent number is a fixed value, not the
            // user's own.
            merchantLoginRequestDTO.setCityCode("");
            merchantLoginRequestDTO.setAppVersion(ConfigManager.getVersionName());
            merchantLoginRequestDTO.setAppBuild(new ConfigManager(context).getVersionCode() + "");
            merchantLoginRequestDTO.setAgentNumber("100969");
            Map<String, String> params = new HashMap<String, String>();
            // The whole DTO travels as one JSON string under the single form key requestData.
            params.put("requestData", MyGson.toJson(merchantLoginRequestDTO));
            new NetContent(mHandler, account, password, params).execute("pmsMerchantInfoAction/merchantLogin.action");
        }
    }

    /**
     * A field set at construction, so it exists before any click can start a request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(context, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };

    /**
     * An inner, non-static class, so it reads the activity's context field directly. It keeps
     * account and password so that only a successful reply stores them.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String account;
        private String password;
        private String result;

        public NetContent(Handler handler, String account, String password, Map<String, String> params) {
            super(handler);
            this.account = account;
            this.password = password;
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The response text is kept in result for handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Null or empty replies, and ones that do not parse, end here with no message from
            // this code; a nonzero retCode shows the server's text and stores nothing.
            if (result == null || "".equals(result)) {
                return;
            }
            MerchantLoginResponseDTO dto = MyGson.fromJson(context, result, MerchantLoginResponseDTO.class);
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() != 0) {
                AppToast.showLongText(context, dto.getRetMessage());
                return;
            }
            // From here on the session lives in static fields, so a later login overwrites them
            // all. USER_NAME and SHORT_NAME both take the short name.
            InitApplication.userNumber = dto.getAgentNumber();
            InitApplication.cardUrl = dto.getNoteOnTheCard();
            InitApplication.isCollege = dto.getCollege();
            InitApplication.isCard = dto.getCard();
            InitApplication.homePicUrl = dto.getHomePageNotice();
            InitApplication.crashMoney = dto.getAccountBalance();
            BuildConfig.AGENT_TYPE = dto.getAgentType();
            BuildConfig.BACK_MASSAGE = dto.getBackReason();
            BuildConfig.USER_NAME = dto.getShortName();
            BuildConfig.SHORT_NAME = dto.getShortName();
            BuildConfig.CREATE_NAME = dto.getCreationName();
            BuildConfig.AGENT_NUNBER = dto.getAgentNumber();
            BuildConfig.MERC_ID = dto.getMercId();
            BuildConfig.RCR_ID = dto.getCrpId();
            BuildConfig.BANK_NAME = dto.getBankNo();
            BuildConfig.AGENT_TELEPHONE = dto.getTelePhone();
            BuildConfig.homeMiddleFunction = dto.getPmsList2();
            BuildConfig.homeTopFunction = dto.getPmsList1();
            BuildConfig.SHAREURL = dto.getRXshareAddress();
            BuildConfig.setSharedPreferences("login_agentnum", account);
            // The saved password is the HttpEncode form of the plain text, not the MD5 sent above.
            BuildConfig.setSharedPreferences("login_pwd", new HttpEncode().parseEncode(password));
            // agent_name holds the agent number, which LineDownActivity and OrderPay send as
            // agent_no.
            BuildConfig.setSharedPreferences("agent_name", dto.getAgentNumber());
            // Passing mHandler lets UpdateApk use this screen's dialog and toast handling.
            new UpdateApk(LoginActivity.this, false, mHandler).toHomeActivity(dto);
        }
    }
}
