/*
 * Lets an agent withdraw a reward balance. On resume it posts the agent number to load balances,
 * bank tail, settlement card and notice tips, fills the screen, and, when no card is on file,
 * shows a bind prompt whose buttons come back to onClick. The code button requests an SMS code and
 * starts a countdown on that button. The cash button checks the amount against the loaded
 * activation balance, asks for confirmation, and posts amount, card, phone, code and stored
 * password. Every request runs through NetContent, whose mType decides how handleResult parses the
 * reply and which shared fields it updates.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.RewardCashNoticeAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitDrawInfoDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitDrawResponseDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.HttpEncode;
import com.tallanex.yinshengzhanyebao.utils.TimeCount;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RewardCashActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request kinds for NetContent and handleResult; the SMS code request uses the literal 3, so a
     * new kind must avoid 1, 2 and 3.
     */
    private final int DRAWINFO_CODE = 1;
    private final int DRAW_CODE = 2;

    /**
     * Countdown bound to the get_code button, built on the first successful code request and
     * reused after that.
     */
    private TimeCount mTime;

    private Context mContext = this;

    @BindView(R.id.cashout)
    EditText cashOut;
    @BindView(R.id.tv_bank_name)
    TextView bankCard;
    @BindView(R.id.crash_all)
    TextView crash_all;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.get_code)
    Button get_code;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.crash_money)
    TextView crash_money;

    /**
     * Bind-card prompt; onClick dismisses it, so it must be assigned before either of its buttons
     * can fire.
     */
    private Dialog dialog;
    private List<String> tipList;
    private RewardCashNoticeAdapter noticeAdapter;
    /**
     * Activation balance from the last info reply, 0 when the reply left it blank; confirm_draw
     * checks every amount against it, whatever rewardCrashType holds.
     */
    private double activeMoney;
    /**
     * Regular balance kept as the server's text and copied as is by the all button.
     */
    private String profitMoney;
    private String authenticatingState;
    /**
     * Settlement card number from the info reply; null or empty triggers the bind prompt, and the
     * value is sent as cardNo on withdrawal.
     */
    private String clrMerc;
    private Map<String, String> map = new HashMap<>();
    private boolean isFirst = true;
    private int digits = 2;  //金额保留两位小数
    /**
     * Picks which balance is shown and filled: "1" uses the activation balance, anything else the
     * regular amount; it is also sent as type.
     */
    private String rewardCrashType = "1";
    private String companyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_cash2);
        ButterKnife.bind(this);
        CloseActivity.add(RewardCashActivity.this);
        InitApplication.getInstance().addActivity(RewardCashActivity.this);

        // Shows the text from index 7 on of the value also sent as the phone number, so an
        // 11-character number leaves its last four digits; the value needs at least 7 characters
        // or substring throws.
        phone.setText("尾号" + BuildConfig.CREATE_NAME.substring(7));
        crash_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the amount with the whole balance; a double prints as e.g. 12.345, which
                // the watcher then cuts to 12.34, and 0 prints as 0.0.
                if (rewardCrashType.equals("1")) { //激活返现
                    cashOut.setText("" + activeMoney);
                } else { //普通返现
                    if (profitMoney != null)
                        cashOut.setText("" + profitMoney);
                    else
                        cashOut.setText("0.00");
                }
            }
        });

        //限制金额输入最多两位小数
        cashOut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims to two decimals: for 3.456 the dot is at 1 and 5 - 1 - 1 = 3 > 2, so the
                // first 4 chars, 3.45, are kept. setText fires this watcher again on the shorter
                // text, which then passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                        cashOut.setText(s);
                        cashOut.setSelection(s.length());
                    }
                }
                // A lone dot becomes 0. with the caret placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    cashOut.setText(s);
                    cashOut.setSelection(2);
                }

                // A leading zero may only be followed by a dot: typing 05 leaves 0, while 0.5
                // stays.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        cashOut.setText(s.subSequence(0, 1));
                        cashOut.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.invoice)
    public void toInvoice() {
        Intent intent = new Intent(mContext, InvoiceRecordActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Info loads until a reply parses, and again after the bind prompt is confirmed; other
        // resumes keep the fields already shown.
        if (isFirst)
            requestDrawInfo(DRAWINFO_CODE);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer made for the code button, which exists only once a code request has
        // succeeded.
        if (mTime != null)
            mTime.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.get_code)
    public void getCode() {
        requestVerified();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.detail)
    public void toDetail() {
        Intent intent = new Intent(RewardCashActivity.this, ProfitDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * 获取返现基本信息或提交提现
     *
     * @param requestType DRAWINFO_CODE 查询信息，DRAW_CODE 提交提现
     */
    private void requestDrawInfo(int requestType) {
        // Info request: the agent number is wrapped as JSON under requestData; this local map
        // hides the field of the same name.
        if (requestType == DRAWINFO_CODE) {
            Map<String, String> params = new HashMap<>();
            params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            String jsonObj = MyGson.toJson(params);

            Map<String, String> map = new HashMap<>();
            map.put("requestData", jsonObj);

            NetContent netcontent = new NetContent(mHandler, requestType, map);
            netcontent.execute("pmsAgentInfoAction/drawingsShow.action");
        } else if (requestType == DRAW_CODE) {
            Map<String, String> params = new HashMap<>();
            // If decoding the stored password throws, the trace is printed and password is left
            // out of params; the rest of the request still goes out.
            try {
                params.put("password", new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd")));//登录密码
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("amount", cashOut.getText().toString());//提现金额
            params.put("cardNo", clrMerc); //银行卡号
            params.put("mobilePhone", BuildConfig.CREATE_NAME);//手机号
            params.put("messageCode", code.getText().toString());//验证码
            params.put("type", rewardCrashType);

            // Each field entry whose key is not the stored login agent number is added with its
            // value cut just past the first &: abc&def gives abc&, and a value with no & gives an
            // empty string.
            if (map != null && !map.isEmpty())
            {
                for (String key : map.keySet()) {
                    if (!BuildConfig.getSharedPreferences("login_agentnum").equals(key)) {
                        String value1 = map.get(key).substring(0, map.get(key).indexOf("&") + 1);
                        params.put(key, value1);
                    }
                }
            }
            Map<String, Map> requestParams = new HashMap<>();
            requestParams.put("cashprofit", params);
            String jsonObj = MyGson.toJson(requestParams);
            // Clearing must come after toJson, because requestParams holds this same map and the
            // JSON would otherwise be empty; afterwards the map carries only requestData.
            params.clear();
            params.put("requestData", jsonObj);

            NetContent netcontent = new NetContent(mHandler, requestType, params);
            netcontent.execute("CashProfitAction/ForProfitToCash.action");
        }
    }

    /**
     * 获取验证码
     */
    private void requestVerified() {
        // Mark 1 is sent with the phone number; the reply is handled as type 3 in handleResult.
        CaptchaValidationRequestDTO validationRequestDTO = new CaptchaValidationRequestDTO();
        validationRequestDTO.setMobilePhone(BuildConfig.CREATE_NAME);
        validationRequestDTO.setMark(1);

        String jsonObj = MyGson.toJson(validationRequestDTO);

        Map<String, String> map = new HashMap<>();
        map.put("requestData", jsonObj);

        NetContent netcontent = new NetContent(mHandler, 3, map);
        netcontent.execute("/pmsMessageAction/captchaValidation.action");
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the prompt and the screen. Confirm closes the prompt, marks info for
        // reload on resume, and opens the certification screen that matches the agent type.
        int id = view.getId();
        switch (id) {
            case R.id.cancel_text:
                dialog.dismiss();
                finish();
                break;

            case R.id.sure_text:
                dialog.dismiss();
                isFirst = true;
                changeBankCard();
                break;
        }
    }

    @OnClick(R.id.btn_cash)
    public void confirm_draw() {
        // Checks run in order and the first failure toasts and stops: empty amount, amount above
        // activeMoney, empty code.
        if (cashOut.getText() == null || "".equals(cashOut.getText().toString())) {
            AppToast.makeToast(mContext, "提现金额不能为空");
        } else if (Double.parseDouble(cashOut.getText().toString()) > activeMoney) {
            AppToast.showShortText(mContext, "余额不足");
        } else if (code.getText().toString().equals("")) {
            AppToast.showShortText(mContext, "请输入验证码");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(RewardCashActivity.this);
            final Dialog dialog = builder.create();
            View inflate = LayoutInflater.from(RewardCashActivity.this).inflate(R.layout.layout_crash_dialog, null);
            TextView cancelText = (TextView) inflate.findViewById(R.id.message);
            cancelText.setText("确认提现" + cashOut.getText().toString() + "元吗？");
            builder.setView(inflate);

            // The negative button carries the confirm label and submits the withdrawal; the
            // positive one carries the cancel label and only closes.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog1, int which) {
                    dialog.dismiss();
                    requestDrawInfo(DRAW_CODE);
                }
            });

            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog1, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }


    @OnClick(R.id.ll_cash_bank)
    public void changeBankCard() {
        // Agent type 2 opens the corporate-account screen with the company name; any other value,
        // null included, opens card binding. Both get type 1.
        if (authenticatingState != null && authenticatingState.equals("2")) { //对公认证
            Intent intent = new Intent(mContext, PublicBankCardAuthenticatingActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("name", companyName);
            startActivity(intent);
        } else { //对私认证
            Intent intent = new Intent(mContext, BindingCardActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    public void setMoney(String money) {
        // Null or empty shows 0.00 instead.
        if (money != null && !"".equals(money))
            crash_money.setText(money);
        else
            crash_money.setText("0.00");
    }

    /**
     * Handles UI messages by what: progress show and dismiss, and a long toast whose content is
     * msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

                case R.id.ui_show_text:
                    if (mContext != null)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;
            }

        }
    };

    /**
     * One network call: the action path is passed to execute, mParams are posted, and the body is
     * kept in result for handleResult, which switches on mType.
     */
    public class NetContent extends NetAsyncTask {
        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Reports 0 when any body came back and 1 when none did.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body ends here with no toast and no field changes.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case DRAWINFO_CODE:
                        ProfitDrawInfoDTO drawInfoDTO = MyGson.fromJson(mContext, result, ProfitDrawInfoDTO.class);
                        if (drawInfoDTO != null) {
                            // Only retCode 0 updates the fields; otherwise the server message, or
                            // a generic failure text when it is blank, is toasted.
                            if (drawInfoDTO.getRetCode() == 0) {
                                authenticatingState = drawInfoDTO.getAgenttype();
                                companyName = drawInfoDTO.getConname();

                                tipList = drawInfoDTO.getTips();
                                if (tipList != null && tipList.size() > 0) {
                                    noticeAdapter = new RewardCashNoticeAdapter(mContext, tipList);
                                    listView.setAdapter(noticeAdapter);
                                }
                                // A blank activation balance counts as 0; any other text must
                                // parse as a number.
                                if (drawInfoDTO.getActivationBalance() != null && !"".equals(drawInfoDTO.getActivationBalance()))
                                    activeMoney = Double.parseDouble(drawInfoDTO.getActivationBalance());
                                else
                                    activeMoney = 0;
                                profitMoney = drawInfoDTO.getAmount();
                                // With type 1 the balance label shows the activation balance,
                                // otherwise the regular amount.
                                if (rewardCrashType.equals("1")) //激活返现
                                    setMoney(drawInfoDTO.getActivationBalance());
                                else //常规返现
                                    setMoney(drawInfoDTO.getAmount());
                                if (drawInfoDTO.getBankTail() != null && !"".equals(drawInfoDTO.getBankTail()))
                                    bankCard.setText(drawInfoDTO.getBankTail());
                                else
                                    bankCard.setText("");
                                clrMerc = drawInfoDTO.getClrMerc();
                                // With no settlement card yet, the prompt's buttons come to onClick.
                                if (clrMerc == null || "".equals(clrMerc)) {
                                    View prompt = LayoutInflater.from(mContext).inflate(R.layout.layout_bind_card_dialog, null);
                                    prompt.findViewById(R.id.cancel_text).setOnClickListener(RewardCashActivity.this);
                                    prompt.findViewById(R.id.sure_text).setOnClickListener(RewardCashActivity.this);
                                    // Not cancelable, so back or an outside tap cannot close it;
                                    // only its two buttons do.
                                    dialog = new AlertDialog.Builder(mContext).setView(prompt).setCancelable(false).create();
                                    dialog.show();
                                }
                            } else if (drawInfoDTO.getRetMessage() != null && !"".equals(drawInfoDTO.getRetMessage())) {
                                AppToast.showLongText(mContext, drawInfoDTO.getRetMessage());
                            } else {
                                AppToast.showLongText(mContext, "查询失败");
                            }
                            isFirst = false;
                        }
                        break;
                    case DRAW_CODE:
                        ProfitDrawResponseDTO drawResponseDTO = MyGson.fromJson(mContext, result, ProfitDrawResponseDTO.class);
                        if (drawResponseDTO != null) {
                            // Success opens the result screen with the typed amount and closes
                            // this one.
                            if (drawResponseDTO.getRetCode() == 0) {
                                Intent intent = new Intent(RewardCashActivity.this, RewardCrashSuccessfulActivity.class);
                                intent.putExtra("money", cashOut.getText().toString());
                                startActivity(intent);
                                finish();
                            } else {
                                // On failure the countdown stops and the button is reset so a new
                                // code can be requested.
                                if (mTime != null)
                                    mTime.cancel();
                                get_code.setText("重新获取验证码");
                                get_code.setClickable(true);
                                if (drawResponseDTO.getRetMessage() != null && !"".equals(drawResponseDTO.getRetMessage())) {
                                    AppToast.showLongText(mContext, drawResponseDTO.getRetMessage());
                                } else {
                                    AppToast.showLongText(mContext, "提现失败");
                                }
                            }
                        } else {
                            AppToast.showLongText(mContext, "提现失败");
                        }
                        break;

                    case 3: //(手机验证码接口)
                        CaptchaValidationResponseDTO validationResponseDTO = MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                        if (validationResponseDTO != null) {
                            if (validationResponseDTO.getRetCode() == 0) {
                                AppToast.showLongText(mContext, getString(R.string.verified_success));
                                // One timer is made on the first successful request and restarted
                                // for later ones.
                                if (mTime == null) {
                                    mTime = new TimeCount(get_code);
                                }
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext, validationResponseDTO.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }
    }

}
