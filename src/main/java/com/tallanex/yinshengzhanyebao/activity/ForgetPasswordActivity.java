/*
 * Runs the password recovery screen: it asks the server to send an SMS code to a phone number,
 * then sends the phone number, ID card number and code for checking, and on success opens
 * RePassWordActivity. Both requests go through the inner NetContent task. The task is built with a
 * flag, and handleResult switches on that flag: VERIFIED_CODE starts the countdown on the code
 * button, and NEXT_CODE resets the button and moves on. Progress dialog and toast messages from
 * the task arrive through mHandler. The request builders read the mUsernameStr, mVerifiedStr and
 * mUserIdCard fields, so the click handlers must fill them before sending.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gs.keyboard.KeyboardType;
import com.gs.keyboard.SecurityConfigure;
import com.gs.keyboard.SecurityKeyboard;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.RetrievePasswordValidationConfirmRequestDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppLog;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.FormatTools;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.TimeCount;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {


    private static final String TAG = "ForgetPasswordActivity";
    /**
     * Flag values passed to NetContent and matched in handleResult; they must stay distinct or a
     * response would be parsed as the wrong DTO.
     */
    private static final int VERIFIED_CODE = 1;
    private static final int NEXT_CODE = 2;

    TopBarView mTopBar;
    EditText mUsernameEdit;

    EditText userIdCardEdit;
    EditText mVerifiedEdit;
    Button mVerifiedBtn;


    private Context mContext = this;

    /**
     * Snapshots of the input taken when a button is clicked; the request builders and handleResult
     * read these, not the EditTexts.
     */
    private String mUsernameStr = "";
    private String mVerifiedStr = "";
    private String mUserIdCard = "";
    /**
     * Created on the first successful code request and reused, so a later success restarts the
     * same countdown instead of creating a second one.
     */
    private TimeCount mTime;

    RelativeLayout security_layout;
    RelativeLayout security_layout2;
    RelativeLayout security_layout3;
    LinearLayout father_layout;
    /**
     * Numeric keyboards, one for each input area; each dismiss listener scrolls father_layout by
     * -height.
     */
    private SecurityKeyboard securityKeyboard, securityKeyboard2, securityKeyboard3;
    private int height;
    /**
     * Screen mode from the "type" intent extra; it only chooses the title.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frogetpassword);

        // View fields stay null until this bind runs, so it must come before mTopBar is used.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        initSecurity();

        InitApplication.getInstance().addActivity(this);


        type = getIntent().getStringExtra("type");
        // "1" gives the reset-password title and any other non-null value gives the
        // forgot-password title; with no extra the title is left as the layout sets it.
        if (type != null) {
            if ("1".equals(type)) {
                mTopBar.setTitle("重设密码");
            } else {
                mTopBar.setTitle("忘记密码");
            }
        }

    }

    /**
     * Builds three SecurityKeyboards that share one NUMBER configuration, bound to
     * security_layout, security_layout2 and security_layout3. Each keyboard is paired with the
     * phone, ID card or code field.
     */
    private void initSecurity() {
        SecurityConfigure configure = new SecurityConfigure();

        configure.setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(security_layout, configure);
        //键盘关闭事件
        securityKeyboard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Scrolls the form by -height, then clears focus so the paired field no longer
                // looks active.
                father_layout.scrollBy(0, -height);
                mUsernameEdit.clearFocus();

            }
        });


        securityKeyboard2 = new SecurityKeyboard(security_layout2, configure);
        //键盘关闭事件
        securityKeyboard2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                father_layout.scrollBy(0, -height);
                userIdCardEdit.clearFocus();

            }
        });

        securityKeyboard3 = new SecurityKeyboard(security_layout3, configure);
        //键盘关闭事件
        securityKeyboard3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                father_layout.scrollBy(0, -height);
                mVerifiedEdit.clearFocus();

            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    /**
     * Wired to verifiedBtn by the view binding. It stops with a toast if the phone number fails
     * FormatTools.checkPhone; otherwise it requests a new SMS code.
     */
    public void onLoginClicked(View view) {

        mUsernameStr = mUsernameEdit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
            return;
        }

        // Clears any code already typed, so an old code is not sent together with the new request.
        if (!"".equals(mVerifiedEdit.getText().toString())) {
            mVerifiedEdit.setText("");
        }

        requestVerified(VERIFIED_CODE);

    }

    /**
     * Handles the message ids that NetAsyncTask sends: it shows or hides the HProgress dialog, or
     * toasts msg.arg1. The mContext checks guard against a cleared context.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };

    //获取验证码
    private void requestVerified(int flag) {

        CaptchaValidationRequestDTO captchaValidationRequestDTO = new CaptchaValidationRequestDTO();
        captchaValidationRequestDTO.setMobilePhone(mUsernameStr);
        captchaValidationRequestDTO.setMark(1);

        String captchaValidationRequestStr = MyGson.toJson(captchaValidationRequestDTO);
        AppLog.i("获取验证码请求：", captchaValidationRequestStr);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", captchaValidationRequestStr);

        NetContent netContent = new NetContent(mHandler, flag, params);
        netContent.execute("/pmsMessageAction/captchaValidation.action");

    }

    //下一步
    private void requestNext(int flag) {

        // Sends the ID card number, SMS code and phone number for server-side checking, wrapped
        // the same way as the code request.
        RetrievePasswordValidationConfirmRequestDTO requestDTO = new RetrievePasswordValidationConfirmRequestDTO();
        requestDTO.setCrpIdNo(mUserIdCard);
        requestDTO.setMessageAuthenticationCode(mVerifiedStr);
        requestDTO.setMobilePhone(mUsernameStr);

        String str = MyGson.toJson(requestDTO);
        AppLog.i("验证请求：", str);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", str);

        NetContent netContent = new NetContent(mHandler, flag, params);
        netContent.execute("/pmsMerchantInfoAction/changePasswordValidationConfirm.action");

    }

    /**
     * Validation runs in order: checkPhone, then empty phone, then empty code. For example, a
     * valid phone with an empty code shows the verified_code toast and sends nothing. The ID card
     * field is not checked before sending.
     */
    public void next(View view) {
        mUsernameStr = mUsernameEdit.getText().toString();
        mVerifiedStr = mVerifiedEdit.getText().toString();
        mUserIdCard = userIdCardEdit.getText().toString();

        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else if (mUsernameStr.equals("")) {
            AppToast.showLongText(mContext, getString(R.string.empty_phone));
        } else if ("".equals(mVerifiedStr)) {
            AppToast.showLongText(mContext, getString(R.string.verified_code));

        } else {
            requestNext(NEXT_CODE);
        }
    }

    /**
     * One task per request. handleNetworkProcess POSTs mParams to the action path, keeps the raw
     * body in result and returns "0" if a body came back or "1" if not; handleResult then parses
     * result according to mType.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        /**
         * The default is always replaced by the constructor argument.
         */
        private int mType = 1;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);

            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute().
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty body ends here with no message to the user.
            if (result == null || "".equals(result)) {
                return;
            }

            switch (mType) {
                case VERIFIED_CODE:
                    AppLog.i(TAG, "获取验证码返回：" + result);
                    // If the body does not parse, the DTO is null and nothing happens.
                    CaptchaValidationResponseDTO captchaValidationResponseDTO = MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                    if (captchaValidationResponseDTO != null) {
                        if (captchaValidationResponseDTO.getRetCode() == 0) {
                            AppToast.showLongText(mContext, getString(R.string.verified_success));
                            if (mTime == null) {
                                mTime = new TimeCount(mVerifiedBtn);
                            }
                            mTime.start();

                        } else {
                            AppToast.showLongText(mContext, captchaValidationResponseDTO.getRetMessage());
                        }
                    }
                    break;
                case NEXT_CODE:
                    AppLog.i(TAG, "忘记密码下一步：" + result);
                    MerchantRegisterResponseDTO merchantRegisterResponseDTO = MyGson.fromJson(mContext, result, MerchantRegisterResponseDTO.class);
                    if (merchantRegisterResponseDTO != null) {
                        if (merchantRegisterResponseDTO.getRetCode() == 0) {

                            // Success: stop the countdown and restore the button before leaving,
                            // so it works again if the user comes back to this screen.
                            if (mTime != null) {
                                mTime.cancel();
                            }
                            mVerifiedBtn.setText("获取验证码");
                            mVerifiedBtn.setClickable(true);

                            Intent intent = new Intent(mContext, RePassWordActivity.class);
                            intent.putExtra("phone", mUsernameStr);
                            // Reads the ID number from the field again, not from mUserIdCard; the
                            // two differ only if the field was edited after next() ran.
                            intent.putExtra("idNumber", userIdCardEdit.getText().toString());
                            startActivity(intent);
                        } else {
                            // Rejection: stop the countdown and relabel the button so a new code
                            // can be requested at once, then show the server's message.
                            if (mTime != null) {
                                mTime.cancel();
                            }
                            mVerifiedBtn.setText("重新获取验证码");
                            mVerifiedBtn.setClickable(true);
                            AppToast.showLongText(mContext, merchantRegisterResponseDTO.getRetMessage());
                        }

                    }
                    break;
            }
        }
    }


}
