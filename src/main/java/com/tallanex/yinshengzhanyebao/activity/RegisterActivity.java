/*
 * Collects a phone number, SMS code, password and referral code, checks them locally, and sends
 * two JSON POST requests through the inner NetContent task: one asks for a verification code and
 * one registers the merchant. Each request is tagged with a type constant. NetContent.handleResult
 * switches on that type once the response arrives. After a code is sent it starts the resend
 * counter; after a successful registration it saves the phone number to preferences and moves to
 * the login screen. The input fields are filled in by the generated view binding, so every handler
 * here relies on onCreate having run ButterKnife.bind after setContentView.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.SimpleArrayAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.IndustryInfo;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantRegisterRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SelectIndustryDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppLog;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.FormatTools;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.PwdCheckUtil;
import com.tallanex.yinshengzhanyebao.utils.TimeCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Tag for the AppLog lines that print the raw response bodies.
     */
    private final static String TAG = "RegisterActivity";

    /**
     * Request types handed to NetContent as mType; handleResult picks its branch by matching them,
     * so each value must stay distinct.
     */
    private final static int VERIFIED_CODE = 1;

    private final static int REGISTER_CODE = 2;
    private final static int SELECT_CODE = 3;

    private Context mContext = this;

    /**
     * Created on the first successful code request and reused after that, so later requests
     * restart the same counter on mVerifiedBtn instead of making a new one.
     */
    private TimeCount mTime;

    /**
     * Copies of the input fields taken in the click handlers; requestRegister and
     * saveUserPreference read these copies, not the live EditText text, so they hold whatever was
     * typed at the last click.
     */
    private String mVerifiedStr = "";
    private String mPwdOneStr = "";
    private String mUsernameStr = "";
    private String strType;

    /**
     * 发送验证码按钮
     */
    Button mVerifiedBtn;

    /**
     * 用户名
     */
    EditText mUsernameEdit;

    /**
     * 验证码
     */
    EditText mVerifiedEdit;

    /**
     * 密码输入框
     */
    EditText mPasswordOneEdit;

    /**
     * 注册按钮
     */
    Button registerButton;

    /**
     * 已经读过协议同意协议
     **/
    CheckBox mCheckBox;

    /**
     * 协议
     **/
    TextView mtv_agree;

    /**
     * 协议
     **/
    TextView mtv_arguement;
    /**
     * Referral code field; its text is copied into refereeAgentNo on each register click and must
     * be non-empty before the request is sent.
     */
    EditText register_code;
    RelativeLayout security_layout4;
    RelativeLayout security_layout;
    RelativeLayout security_layout3;
    LinearLayout security_layout2;
    LinearLayout ll_top;
    private SimpleArrayAdapter arrAdapter;
    private List<IndustryInfo> mList;
    private List<IndustryInfo> mDto;
    private IndustryInfo info;
    private int height;
    private List<String> data1;
    private List<String> data2;
    private List<String> convenient;
    private List<String> dailyUse;
    private List<String> furniture;
    private List<String> entertainment;
    private List<String> jewelry;
    private List<String> car;
    /**
     * Refreshed from register_code on every register click and sent unchanged in the register
     * request.
     */
    private String refereeAgentNo;
    private String mccCd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_activity);
        // Binding has to follow setContentView: the generated binding looks up every required view
        // in the window's decor view and throws if one is missing.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // userPrefs is set only here and read only by saveUserPreference, which therefore must not
        // run before onCreate.
        userPrefs = getSharedPreferences("ouda.preferences",
                Activity.MODE_PRIVATE);
        Spannable span = new SpannableString("请设置密码(密码有6-18位数字和字母组成)");
        span.setSpan(new AbsoluteSizeSpan(30), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字号
        span.setSpan(new AbsoluteSizeSpan(24), 5, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字号

    }

    @Override
    protected void onDestroy() {
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    private SharedPreferences userPrefs;

    /**
     * Stores the phone number from the last register click under the BuildConfig.AGENT_NUNBER key;
     * commit writes to disk synchronously on the calling thread.
     */
    private void saveUserPreference() {
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString(BuildConfig.AGENT_NUNBER, mUsernameStr);
        editor.commit();
    }

    /**
     * 阅读同意协议
     */
    public void pinClick() {
        // Flips the box so that checked becomes unchecked and the reverse. Tapping the agreement
        // text therefore works like tapping the box, which has no click listener of its own in the
        // binding.
        if (!mCheckBox.isChecked()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
    }

    /**
     * 返回按钮
     */
    public void back() {
        RegisterActivity.this.finish();
    }

    /**
     * 协议图片点击
     */
    public void arguement() {
        // The int extra display, here 16, is the only data passed to AssistActivity.
        Intent intent = new Intent(RegisterActivity.this, AssistActivity.class);
        intent.putExtra("display", 16);
        startActivity(intent);
    }

    /**
     * 获取验证码
     *
     * @param view
     */
    public void onLoginClicked(View view) {
        // The number is re-read on every click, so a code is always requested for what is
        // currently typed; the field is read again when registering.
        mUsernameStr = mUsernameEdit.getText().toString();
        // An invalid number stops here with a toast and no request is sent; the exact format rule
        // lives in FormatTools.checkPhone.
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else {
            // Clears any previously typed code before asking for a new one, so the old code is not
            // left in the field alongside the new request.
            if (!mVerifiedEdit.getText().toString().equals("")) {
                mVerifiedEdit.setText("");
            }
            requestVerified(VERIFIED_CODE);
        }
    }

    /**
     * 注册按钮是否能注册
     *
     * @param view
     */
    public void onRegisterClicked(View view) {
        // All four fields are re-read on each click, overwriting the copies that requestRegister
        // will serialise.
        mUsernameStr = mUsernameEdit.getText().toString();
        mVerifiedStr = mVerifiedEdit.getText().toString();
        mPwdOneStr = mPasswordOneEdit.getText().toString();
        refereeAgentNo=register_code.getText().toString();
        // Checks run in a fixed order and only the first failing one is reported: phone format,
        // empty code, empty password, empty referral code, unticked agreement, the PwdCheckUtil
        // rule, then length.
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else if ("".equals(mVerifiedStr)) {
            AppToast.showLongText(mContext, getString(R.string.verified_code));
        } else if ("".equals(mPwdOneStr)) {
            AppToast.showLongText(mContext, getString(R.string.password_one));
        }else if ("".equals(register_code.getText().toString())) {
            AppToast.showLongText(mContext, "请输入邀请码");
        } else if (!mCheckBox.isChecked()) {
            AppToast.showLongText(mContext, getString(R.string.reader));
        }else if (!PwdCheckUtil.isContainAll(mPwdOneStr)) {
            AppToast.makeToast(mContext, "密码只能输入6-18位字母和数字的组合");
        }  else
            if (mPwdOneStr.length() >= 6 && mPwdOneStr.length() <= 18) {
            // Disabling the button before sending blocks a second submission while the request is
            // in flight; handleResult turns it back on when registration fails or the reply cannot
            // be parsed.
            registerButton.setClickable(false);
            requestRegister(REGISTER_CODE);
        }else {
                AppToast.makeToast(mContext, "密码只能输入6-18位字母和数字的组合");
            }
    }
    /**
     * 获取验证码
     */
    private void requestVerified(int requestCode) {
        CaptchaValidationRequestDTO captchaValidationRequestDTO = new CaptchaValidationRequestDTO();
        captchaValidationRequestDTO.setMobilePhone(mUsernameStr);
        // The mark field is sent as 0 together with the phone number captured at the last code
        // click.
        captchaValidationRequestDTO.setMark(0);
        // The serialised DTO travels as the single form parameter requestData. The action path
        // given to execute becomes params[0] in handleNetworkProcess and is posted to
        // ActionOfUrl.JsonAction.POST_URL.
        String requestString = MyGson.toJson(captchaValidationRequestDTO);
        AppLog.i("获取验证码请求：", requestString);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestString);
        NetContent content = new NetContent(mHandler, requestCode, params);
        content.execute("pmsMessageAction/captchaValidation.action");
    }

    /**
     * 注册
     *
     * @param requestCode
     */
    private void requestRegister(int requestCode) {
        // Built from the copies taken in onRegisterClicked, so it must only be called right after
        // that method refreshes them.
        MerchantRegisterRequestDTO merchantRegisterRequestDTO = new MerchantRegisterRequestDTO();
        merchantRegisterRequestDTO.setMobilePhone(mUsernameStr);
        merchantRegisterRequestDTO.setPassword(mPwdOneStr);
        merchantRegisterRequestDTO.setMccCd(mccCd);
        merchantRegisterRequestDTO.setMessageAuthenticationCode(mVerifiedStr);
        merchantRegisterRequestDTO.setRefereeAgentNo(refereeAgentNo);
        String requestString = MyGson.toJson(merchantRegisterRequestDTO);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestString);
        NetContent content = new NetContent(mHandler, requestCode, params);
        content.execute("pmsMerchantInfoAction/merchantRegister.action");
    }

    /**
     * 跳转到登录页面
     */
    private void toLoginActivity() {
        Intent changeIntent = new Intent(mContext, LoginActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("test", "test");
        changeIntent.putExtras(mBundle);
        startActivity(changeIntent);
        // finish runs before overridePendingTransition; the slide animation then covers this
        // activity leaving and LoginActivity entering.
        RegisterActivity.this.finish();
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    /**
     * Handles UI messages identified by three resource ids: showing the HProgress dialog, hiding
     * it, and toasting a string. Any other what value falls through the switch and is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        // arg1 carries a string resource id, which is passed straight to the
                        // toast.
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * One task per request: the constructor fixes the form parameters and the type,
     * handleNetworkProcess stores the raw response in result, and handleResult parses it according
     * to mType.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        private int mType = 1;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute; the response body is kept in result
            // for handleResult rather than returned.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns the string 0 when any response came back and 1 when getRequestByPOST
            // returned null; the body itself is only read back from result.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }

        }

        @Override
        protected void handleResult() {
            // A null or empty body skips every branch silently, so no toast is shown for it.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case VERIFIED_CODE:
                        AppLog.i(TAG, "获取验证码返回：" + result);
                        CaptchaValidationResponseDTO captchaValidationResponseDTO = MyGson.fromJson(mContext,
                                result, CaptchaValidationResponseDTO.class);
                        // A null DTO from MyGson.fromJson is ignored without any message.
                        if (captchaValidationResponseDTO != null) {
                            int retCode = captchaValidationResponseDTO
                                    .getRetCode();
                            // retCode 0 means the code was sent, so the toast is shown and the
                            // counter on mVerifiedBtn starts. Any other code shows the server's
                            // retMessage instead.
                            if (retCode == 0) {
                                AppToast.showLongText(mContext,
                                        getString(R.string.verified_success));
                                if (mTime == null) {
                                    mTime = new TimeCount(mVerifiedBtn);
                                }
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext, captchaValidationResponseDTO.getRetMessage());
                            }
                        }
                        break;
                    case REGISTER_CODE:
                        AppLog.i(TAG, "注册返回：" + result);
                        MerchantRegisterResponseDTO merchantRegisterResponseDTO = MyGson.fromJson(mContext,
                                result, MerchantRegisterResponseDTO.class);
                        if (merchantRegisterResponseDTO != null) {
                            // On retCode 0 the phone number is saved before this activity is
                            // finished and replaced by LoginActivity; the button is left disabled
                            // because the screen is closing.
                            if (merchantRegisterResponseDTO.getRetCode() == 0) {
                                saveUserPreference();
                                toLoginActivity();
                            } else {
                                registerButton.setClickable(true);
                                AppToast.showLongText(mContext, merchantRegisterResponseDTO
                                        .getRetMessage());
                            }
                        } else {
                            // A register reply that cannot be parsed re-enables the button without
                            // any message.
                            registerButton.setClickable(true);
                        }
                        break;
                    case SELECT_CODE:
                        SelectIndustryDTO list = MyGson.fromJson(mContext,
                                result, SelectIndustryDTO.class);
                        if (list != null) {
                            int retCode = list.getRetCode();
                            info = new IndustryInfo();
                            mList = new ArrayList<IndustryInfo>();
                            mDto = new ArrayList<IndustryInfo>();
                            data1 = new ArrayList<String>();
                            data2 = new ArrayList<String>();
                            convenient = new ArrayList<String>();
                            dailyUse = new ArrayList<String>();
                            furniture = new ArrayList<String>();
                            entertainment = new ArrayList<String>();
                            jewelry = new ArrayList<String>();
                            car = new ArrayList<String>();
                            if (retCode == 0) {
                                mList = list.getList();
                                mDto = list.getDto();
                                if (mList != null) {
                                    // 将可选内容与ArrayAdapter连接起来
                                    for (int i = 0; i < mList.size(); i++) {
                                        String dec = mList.get(i).getDescription();
                                        data1.add(dec);
                                    }
                                    data1.add(mList.size(), "--请选择行业--");
                                    arrAdapter = new SimpleArrayAdapter<String>(mContext, data1);
                                    // 设置下接列表框的风格
                                    arrAdapter
                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                }

                                if (mDto!=null){
                                    for (int i = 0; i < mDto.size(); i++) {
                                        String dec = mDto.get(i).getDescription();
                                        data2.add(dec);
                                        String type = mDto.get(i).getType();
                                        if ("G1".equals(type)){
                                            convenient.add(mDto.get(i).getDescription());
                                        }else if ("G2".equals(type)){
                                            dailyUse.add(mDto.get(i).getDescription());
                                        }else if ("G3".equals(type)){
                                            furniture.add(mDto.get(i).getDescription());
                                        }else if ("G4".equals(type)){
                                            entertainment.add(mDto.get(i).getDescription());
                                        }else if ("G5".equals(type)){
                                            jewelry.add(mDto.get(i).getDescription());
                                        }else if ("G6".equals(type)){
                                            car.add(mDto.get(i).getDescription());
                                        }
                                    }
                                    data2.add(mDto.size(), "--明细--");
                                    arrAdapter = new SimpleArrayAdapter<String>(mContext, data2);
                                    // 设置下接列表框的风格
                                    arrAdapter
                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                }

                                   } else {
                                AppToast.showLongText(mContext, list.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }


}
