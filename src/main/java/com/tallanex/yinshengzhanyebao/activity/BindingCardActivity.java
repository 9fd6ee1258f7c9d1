/*
 * Shows the bank card bound to the current account and lets the user switch it. onResume requests
 * the card list while isFirstInto is true. NetContent posts the request; handleResult then fills
 * the card label (bank name plus last four digits) and the holder name, and also keeps realName
 * and InitApplication.bankInfo. When mHandler receives a show-text message it reveals the retry
 * image miv, and touching miv sends the request again. changeCard opens one of two card screens
 * depending on the type extra, and a RESULT_OK return with request code 1 reloads the list.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BindingBankCardListRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.PmsMerchantBindingCardInfo;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class BindingCardActivity extends BaseActivity {
    /**
     * title
     */
    TopBarView mTopBar;
    /**
     * 绑定银行卡名字
     */
    TextView card_name;
    /**
     * 姓名
     */
    TextView user_name;
    /**
     * 请求失败时显示，触摸后重新请求
     */
    ImageView miv;
    /**
     * Hidden on every resume.
     */
    ImageView miv_line;
    /**
     * Request id used both to build the request in requestCardList and to pick the branch in
     * handleResult.
     */
    private final static int INFO_CODE = 1;

    private Context mContext = this;
    /**
     * 首次进入需要调接口
     */
    private boolean isFirstInto = true;
    /**
     * 真实姓名
     */
    private String realName = "";
    /**
     * 修改为公账户 类型  0  跟要改为私账户的 类型 1
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawings_money);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(this.getResources().getString(R.string.main_card_list));
        mTopBar.setRightVisible(false);
        mTopBar.mIvRight.setVisibility(View.GONE);
        // Decides in changeCard which screen opens: "0" opens the public-account card screen, and
        // any other value opens the card choice screen.
        type = getIntent().getStringExtra("type");
        // Any touch on the retry image re-sends the card list request; returning true consumes the
        // touch.
        miv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                requestCardList(INFO_CODE);
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1, the code changeCard uses for both screens, reloads;
        // a cancelled return keeps the current display.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    requestCardList(INFO_CODE);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        miv_line.setVisibility(View.GONE);
        // isFirstInto is true from construction, so this request is sent whenever the screen
        // resumes, including after returning from a card screen.
        if (isFirstInto) {
            requestCardList(INFO_CODE);
        }
    }

    /**
     * 换银行卡操作
     */
    public void changeCard() {
        // type must be non-null here, because equals is called on the "type" extra read in
        // onCreate.
        if (type.equals("0")) {
            Intent intent = new Intent(BindingCardActivity.this, PublicBankCardAuthenticatingActivity.class);
            intent.putExtra("name", realName);
            intent.putExtra("type", type);
            // Both branches use request code 1 and pass realName, the holder name from the last
            // successful reply, so an OK return from either screen triggers a reload.
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(BindingCardActivity.this, ChoiceBankCardActivity.class);
            intent.putExtra("realName", realName);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Only INFO_CODE builds a request. The agent number and mobile phone are read from the stored
     * preference keys agent_name and login_agentnum, serialized to JSON, and sent as the form
     * field requestData to the selectBank action.
     */
    private void requestCardList(int requestId) {
        if (requestId == INFO_CODE) {
            BindingBankCardListRequestDTO requestDTO = new BindingBankCardListRequestDTO();
            String userPhone1 = BuildConfig.getSharedPreferences("agent_name");
            requestDTO.setAgentNumber(userPhone1);
            String userPhone2 = BuildConfig.getSharedPreferences("login_agentnum");
            requestDTO.setMobilePhone(userPhone2);
            String requestJson = MyGson.toJson(requestDTO);
            HashMap<String, String> params = new HashMap<>();
            params.put("requestData", requestJson);
            new NetContent(mHandler, requestId, params).execute("pmsMerchantBankAction/selectBank.action");
        }
    }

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
            // strings[0] is the selectBank path passed to execute; any non-null reply gives "0",
            // and null gives "1".
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty body leaves the screen unchanged and the retry image in its current
            // state.
            if (result == null || "".equals(result))
                return;
            PmsMerchantBindingCardInfo mPersonalBean = (PmsMerchantBindingCardInfo) MyGson.fromJson(BindingCardActivity.this.mContext,
                    result, PmsMerchantBindingCardInfo.class);
            switch (mType) {
                case INFO_CODE:
                    if (mPersonalBean == null)
                        return;
                    if (mPersonalBean.getRetCode() == 0) {
                        String cardNumber = mPersonalBean.getClrMerc();
                        // The label is built only when a bank name is present: bank name plus the
                        // last four characters of clrMerc, e.g. bank X with clrMerc
                        // 6222001234567890 gives X(尾号7890). The same text also goes into the
                        // static InitApplication.bankInfo, readable across the app.
                        if (mPersonalBean.getBankname() != null && !"".equals(mPersonalBean.getBankname())) {
                            InitApplication.bankInfo = mPersonalBean.getBankname() + "(尾号" + cardNumber.substring(cardNumber.length() - 4,
                                    cardNumber.length()) + ")";
                            card_name.setText(mPersonalBean.getBankname() + "(尾号" + cardNumber.substring(cardNumber.length() - 4,
                                    cardNumber.length()) + ")");
                        }
                        // realName is kept for changeCard, which passes it to the next screen.
                        user_name.setText(mPersonalBean.getName());
                        realName = mPersonalBean.getName();
                        // A successful reply hides the retry image.
                        miv.setVisibility(View.GONE);
                        mTopBar.setRightVisible(false);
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
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                // A show-text message also reveals the retry image and makes it clickable, so the
                // user can touch it to resend; the toast shows msg.arg1.
                case R.id.ui_show_text:
                    if (mContext != null) {
                        miv.setVisibility(View.VISIBLE);
                    }
                    miv.setClickable(true);
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };


}
