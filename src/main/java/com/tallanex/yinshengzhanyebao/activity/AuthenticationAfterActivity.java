/*
 * Shows the result of real-name verification. onCreate first fills the screen from locally stored
 * values: a status flag, the short name, and masked ID and bank numbers. It then posts a search
 * request using the stored phone number. NetContent sends the POST and keeps the raw reply; in
 * handleResult it replaces the fields with the server's values when retCode is 0, or toasts the
 * server message otherwise. mHandler turns the task's messages into a progress dialog or a toast
 * on this activity's context. Every view access depends on ButterKnife.bind having run first in
 * onCreate.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SearchRealNameAuthenticationInformationRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SearchRealNameAuthenticationInformationResponseDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.FormatTools;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证结果页面
 *
 */
public class AuthenticationAfterActivity extends BaseActivity {

    /**
     * Request id carried into NetContent as mType; handleResult only acts on responses tagged with
     * this value.
     */
    private final static int INFO_CODE = 1;
    TopBarView mTopBar;
    TextView mtv_username;
    ImageView miv_state;
    TextView mState;
    TextView mtv_idCardType;
    TextView mtv_userIdCard;
    TextView mtv_cardNum;
    TextView mtv_userMail;
    LinearLayout mll_emil;

    /**
     * The activity itself, shared by the handler and the task for progress dialogs, toasts and
     * JSON parsing.
     */
    private Context mContext = this;
    private static final String TAG = AuthenticationAfterActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication);
        // Must come before any view access: it fills mTopBar and the other view fields through
        // AuthenticationAfterActivity_ViewBinding, which throws if a required view id is absent
        // from the layout.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(getResources().getString(R.string.authenticat_result));

        // Status comes from a stored boolean that defaults to false, so a missing flag shows the
        // pending-review state; the server reply never changes this text or icon.
        if (BuildConfig.isBooleanPreferences("authstatus", false)) {
            mState.setText("认证成功");
            miv_state.setImageResource(R.mipmap.complete_small);
        } else {
            mState.setText("正在审核中...");
            miv_state.setImageResource(R.mipmap.clock1);
        }
        // Local values go on screen first, so the page is filled before the reply arrives; a
        // successful reply overwrites them.
        initData();
        requestInfo(INFO_CODE);
    }

    private void initData() {
        mtv_username.setText(BuildConfig.SHORT_NAME);
        // Masked with the same 6 and 4 arguments that handleResult uses, so local and server
        // values are shown in the same form.
        mtv_userIdCard.setText(FormatTools.getHideStr(BuildConfig.RCR_ID, 6, 4));
        mtv_cardNum.setText(FormatTools.getHideStr(BuildConfig.BANK_NAME, 6, 4));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts the phone number from the private preferences (key BuildConfig.AGENT_NUNBER, empty
     * string if absent) into the request DTO and serializes it to JSON. Sends the JSON as the
     * single form field requestData to the verification search action; requestId travels through
     * to handleResult as mType.
     */
    private void requestInfo(int requestId) {
        SearchRealNameAuthenticationInformationRequestDTO requestDTO = new SearchRealNameAuthenticationInformationRequestDTO();
        SharedPreferences preferences = getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);
        String userPhone = preferences.getString(BuildConfig.AGENT_NUNBER, "");
        requestDTO.setMobilePhone(userPhone);
        String requestJson = MyGson.toJson(requestDTO);

        HashMap<String, String> params = new HashMap<>();
        params.put("requestData", requestJson);
        new NetContent(mHandler, requestId, params).execute("pmsMerchantInfoAction/searchRealNameAuthenticationInformation.action");
    }

    /**
     * Holds the request parameters and the raw reply between the network step and the result step;
     * result is written in handleNetworkProcess and read in handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mType = type;
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            // strings[0] is the action path given to execute, posted with POST_URL and mParams;
            // any non-null reply, even an empty one, gives "0", and null gives "1".
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty body leaves the locally filled values on screen.
            if (result == null || "".equals(result))
                return;
            SearchRealNameAuthenticationInformationResponseDTO mPersonalBean = (SearchRealNameAuthenticationInformationResponseDTO) MyGson.fromJson(AuthenticationAfterActivity.this.mContext,
                    result, SearchRealNameAuthenticationInformationResponseDTO.class);
            // Only INFO_CODE is handled; a task built with any other type parses the reply and
            // then does nothing.
            switch (mType) {
                case INFO_CODE:
                    if (mPersonalBean == null)
                        return;
                    // retCode 0 means success; any other code toasts the server's retMessage and
                    // leaves the fields as they were.
                    if (mPersonalBean.getRetCode() == 0) {
                        mtv_username.setText(mPersonalBean.getShortName());
                        mtv_idCardType.setText(mPersonalBean.getCrpIdTyp());
                        mtv_userIdCard.setText(FormatTools.getHideStr(mPersonalBean.getCrpIdNo(), 6, 4));
                        mtv_userMail.setText(mPersonalBean.getEmail());
                        mtv_cardNum.setText(FormatTools.getHideStr(mPersonalBean.getBankCardNumber(), 6, 4));
                        // The check reads the TextView's text, and setText(null) leaves it empty,
                        // so both a null and an empty email hide the email row.
                        if (mtv_userMail.getText().toString().equals("")){
                            mll_emil.setVisibility(View.GONE);
                        }else{
                            mll_emil.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppToast.showLongText(mContext, mPersonalBean.getRetMessage());
                    }
                    break;
            }
        }
    }

    /**
     * 页面多线程处理
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // ui_show_dialog shows a progress dialog, ui_dismiss_dialog hides it, and ui_show_text
            // toasts msg.arg1; other message ids are ignored.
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
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
