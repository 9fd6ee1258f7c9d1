/*
 * Second step of a password reset: takes the new password twice, checks it locally, and posts it
 * together with the "phone" and "idNumber" extras from the previous step. NetContent sends the
 * request and always shows the server's message. On retCode 0 it returns to LoginActivity and
 * closes this screen. The handler drives the progress dialog and toasts while the request runs.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.PwdCheckUtil;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码第二步：输入两次新密码，提交后回到登录页面.
 */
public class RePassWordActivity extends BaseActivity {
    private Context mContext = this;
    TopBarView mTopBar;
    EditText mPasswordOneEdit;
    EditText mPasswordTwoEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repassword);
        InitApplication.getInstance().addActivity(this);
        mTopBar = (TopBarView) findViewById(R.id.topbar);
        mPasswordOneEdit = (EditText) findViewById(R.id.passwordOneEdit);
        mPasswordTwoEdit = (EditText) findViewById(R.id.passwordTwoEdit);
        mTopBar.setActivity(this);
        mTopBar.setTitle("设置新密码");
        findViewById(R.id.sureBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure();
            }
        });
    }

    /**
     * Checks run in the order empty, match, then format; the first failure shows a toast and
     * nothing is sent. For example, "abc12" typed twice passes the match but fails the length test
     * at 5 characters.
     */
    private void sure() {
        String pwdOne = mPasswordOneEdit.getText().toString();
        String pwdTwo = mPasswordTwoEdit.getText().toString();
        // Only the first field is tested for empty; if the second one is empty, the equality check
        // catches it.
        if ("".equals(pwdOne)) {
            AppToast.showLongText(mContext, getString(R.string.password_one));
        } else if (!pwdOne.equals(pwdTwo)) {
            AppToast.showLongText(mContext, "两次输入的密码不一致");
        } else if (!PwdCheckUtil.isContainAll(pwdOne) || pwdOne.length() < 6 || pwdOne.length() > 18) {
            AppToast.makeToast(mContext, "密码只能输入6-18位字母和数字的组合");
        } else {
            Map<String, String> request = new HashMap<String, String>();
            // The extras are read at submit time; a missing extra puts null into the request map.
            request.put("mobilePhone", getIntent().getStringExtra("phone"));
            request.put("crpIdNo", getIntent().getStringExtra("idNumber"));
            request.put("password", pwdOne);
            Map<String, String> params = new HashMap<String, String>();
            params.put("requestData", MyGson.toJson(request));
            new NetContent(mHandler, params).execute("pmsMerchantInfoAction/resetPassword.action");
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }
    };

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
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // "0" when a reply arrived and "1" otherwise; handleResult uses the stored result.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // An empty or unparsable reply shows nothing and leaves the screen open.
            if (result == null || "".equals(result)) {
                return;
            }
            BaseDTO dto = MyGson.fromJson(mContext, result, BaseDTO.class);
            if (dto == null) {
                return;
            }
            // The server message is shown for both success and failure, before the retCode decides
            // whether to leave.
            AppToast.showLongText(mContext, dto.getRetMessage());
            if (dto.getRetCode() == 0) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, an existing LoginActivity in the task has the
                // activities above it closed and receives this intent through onNewIntent instead
                // of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }
    }
}
