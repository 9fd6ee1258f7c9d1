/*
 * Shows the signed-in agent's profile screen. On each resume or visible change it posts a merchant
 * query, parses the PersonDTO reply inside the NetContent task and fills the bound text views,
 * masking the phone number and mapping the agent level to a status label. The reply also writes
 * shared state into BuildConfig (AUTHENTICATION_STATE, REASON) and into fields such as
 * authenticatingState, cardAuthenticatingState and companyName, which realAuth and changeBank
 * later read to pick the next screen. Views are injected by ButterKnife.bind in onCreateView
 * before anything touches them, and released in onDestroy. The logout popup clears stored login
 * preferences, sends a session-clear request and returns to LoginActivity.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.AboutOursActivity;
import com.tallanex.yinshengzhanyebao.activity.AuthenticationBeforeActivity;
import com.tallanex.yinshengzhanyebao.activity.BindingCardActivity;
import com.tallanex.yinshengzhanyebao.activity.CardAuthenticatingActivity;
import com.tallanex.yinshengzhanyebao.activity.ForgetPasswordActivity;
import com.tallanex.yinshengzhanyebao.activity.GiveAdviceActivity;
import com.tallanex.yinshengzhanyebao.activity.LoginActivity;
import com.tallanex.yinshengzhanyebao.activity.FragmentHostActivity;
import com.tallanex.yinshengzhanyebao.activity.MessageListActivity;
import com.tallanex.yinshengzhanyebao.activity.MyDiscountActivity;
import com.tallanex.yinshengzhanyebao.activity.MyOrderListActivity;
import com.tallanex.yinshengzhanyebao.activity.NewMyBillActivity;
import com.tallanex.yinshengzhanyebao.activity.NewAuthenticatingResultActivity;
import com.tallanex.yinshengzhanyebao.activity.PublicAuthenticatingActivity;
import com.tallanex.yinshengzhanyebao.activity.PublicAuthenticatingResultActivity;
import com.tallanex.yinshengzhanyebao.activity.PublicBankCardAuthenticatingActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.PersonDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitDrawInfoDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.SelectPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class PersonFragment extends BaseFragment {
    /**
     * Request type for the merchant query. NetContent's switch maps it to PersonDTO parsing, while
     * 0 is used for the withdrawal-info reply.
     */
    public static final int PERSON = 1;
    private View PersonView;
    private Unbinder mUnbinder;
    private AlertDialog.Builder builder;
    private Dialog dialog;
    private TextView customer_phone;
    String strSer;
    private InitApplication initApp;
    private String companyName = "";
    private SelectPopupWindow mQuitWindow;
    TextView tv_zhanghao;
    TextView tv_tuijian;
    TextView tv_rec_name;
    TextView tv_rec_phone;
    TextView tv_real_auth;
    TextView tv_team_name;
    private String recphone;
    /**
     * Filled from the reply's contract type. changeBank treats "0" to "3" as distinct cases and
     * handles null separately.
     */
    private String cardAuthenticatingState = "";//结算卡认证状态


    /**
     * Sent as the "string" extra to PublicAuthenticatingActivity when the authentication state is
     * "3".
     */
    private String personReason = "";
    /**
     * Filled from the reply's contract text and sent as the "reason" extra when a corporate card
     * state is "3".
     */
    private String cardReason = "";
    TextView card_state;
    RelativeLayout llReferee;
    TextView  call_phone;
    /**
     * Last parsed merchant reply. It is replaced on each PERSON result, even when its retCode
     * reports an error.
     */
    private PersonDTO personDTO;
    /**
     * Reacts to three message ids: show the progress overlay, dismiss it, or toast arg1. Show and
     * toast are skipped when the fragment has no activity, since both need a context; dismiss
     * needs none.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null){
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null){
                        AppToast.showLongText(getActivity(),msg.arg1);
                    }
                    break;

            }
        }
    };

    RelativeLayout ll_change_bank;
    /**
     * Taken from the reply's type field. A value of "2" sends realAuth and changeBank down the
     * corporate screens.
     */
    private String authenticatingState = "";//审核状态
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PersonView = inflater.inflate(R.layout.fragment_person, container, false);
        initApp = InitApplication.getInstance();
        // Must run before the lines below that use call_phone and ll_change_bank, because those
        // fields are only set by the binding. The returned Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this, PersonView);
        llReferee = PersonView.findViewById(R.id.ll_referee);
        // Rows without a binding method get their click listeners here. The two that use
        // FragmentHostActivity pass it the fragment class to host and a screen title.
        PersonView.findViewById(R.id.ll_my_order).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyOrderListActivity.class)));
        PersonView.findViewById(R.id.ll_message).setOnClickListener(v -> startActivity(new Intent(getActivity(), MessageListActivity.class)));
        PersonView.findViewById(R.id.ll_machine_apply).setOnClickListener(v -> startActivity(FragmentHostActivity.intent(getActivity(), MachineApplyFragment.class, "机具申领")));
        PersonView.findViewById(R.id.ll_discount).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyDiscountActivity.class)));
        PersonView.findViewById(R.id.ll_bill).setOnClickListener(v -> startActivity(new Intent(getActivity(), NewMyBillActivity.class)));
        PersonView.findViewById(R.id.ll_subordinate_deduction).setOnClickListener(v -> startActivity(FragmentHostActivity.intent(getActivity(), SubordinateDeductionFragment.class, "下级代扣")));
        call_phone.setText(BuildConfig.AGENT_TELEPHONE);
        // Public builds hide the settlement-card row, so changeBank can only be reached by its
        // click in other builds.
        if (BuildConfig.ISPUBLIC){
            ll_change_bank.setVisibility(View.GONE);
        }else {
            ll_change_bank.setVisibility(View.VISIBLE);
        }
        return PersonView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //联系客服dialog
    public void showCallDialog() {


        // A new builder and dialog are made on each call, and the dialog field is overwritten.
        // Both button handlers dismiss whatever that field holds, which is the dialog shown last.
        builder = new AlertDialog.Builder(getActivity(),R.style.dialog_new);

        View agreement_text = LayoutInflater.from(getActivity()).inflate(R.layout.layout_call_dialog, null);
        TextView cancel = (TextView) agreement_text.findViewById(R.id.cancel_text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }

        });


        TextView sure_text = (TextView) agreement_text.findViewById(R.id.sure_text);
        customer_phone = agreement_text.findViewById(R.id.customer_phone);
        customer_phone.setText(BuildConfig.AGENT_TELEPHONE);

        sure_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + BuildConfig.AGENT_TELEPHONE));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        builder.setView(agreement_text);
        dialog = builder.create();
        dialog.show();


    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        // Each time the page becomes visible the profile is fetched again, in addition to the
        // fetch from onResume.
        if (visible) {
            requestInfo(PERSON);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists from API 21 on, so older devices skip the
            // call.
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }


        }
    }

    /**
     * Posts the agent number as JSON under requestData to the drawings endpoint with type 0.
     * handleResult only toasts the server message when its retCode is non-zero.
     */
    public void requestCrash(){
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);//登录帐号
        String request = MyGson.toJson(params);
        Map<String, String> rqParams = new HashMap<String, String>();
        rqParams.put("requestData", request);
        new NetContent(mHandler, 0, rqParams)
                .execute("pmsAgentInfoAction/drawingsShow.action");
    }


    /**
     * Only the PERSON type builds a request; any other value does nothing. The JSON is built
     * before requestData is added, so it holds only the mobilePhone key.
     */
    private void requestInfo(int type) {
        if (type == PERSON) {
            Map<String, String> params = new HashMap<>();
            params.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));//登录帐号
            // the same map carries both the raw field and its JSON form
            params.put("requestData", MyGson.toJson(params));
            new NetContent(mHandler, type, params)
                    .execute("ViewKyMerchantinfoAction/merchantQuery.action");
        }
    }


    /**
     * Async POST task tied to this fragment. The path given to execute is sent with mParams, the
     * raw body is kept in result, and handleResult switches on mType to parse it; mHandler is
     * handed to the base class.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = PERSON;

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
        protected String handleNetworkProcess(String... values)
                throws Exception {
            // values[0] is the action path passed to execute. A null body returns "1", otherwise
            // "0", and handleResult checks result itself rather than this code.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, values[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            //处理主界面的结果
            if (result != null && !"".equals(result)) {
                switch (mType) {

                    case 0:
                        ProfitDrawInfoDTO profitDrawInfoDTO = (ProfitDrawInfoDTO) MyGson.fromJson(getActivity(), result, ProfitDrawInfoDTO.class);
                        if (profitDrawInfoDTO != null && profitDrawInfoDTO.getRetCode() != 0) {
                            AppToast.showLongText(getActivity(),profitDrawInfoDTO.getRetMessage());
                        }
                        break;
                    //个人用户刷新
                    case PERSON:
                        // A parse that yields null is skipped silently. A non-zero retCode shows
                        // the server's message instead of updating the views.
                        personDTO = (PersonDTO) MyGson.fromJson(getActivity(), result, PersonDTO.class);
                        if (personDTO != null) {

                            if (personDTO.getRetCode() == 0) {
                                if (personDTO.getRetCode() == 0) {

                                    // These three values are stored for realAuth and changeBank
                                    // rather than shown.
                                    authenticatingState = personDTO.getType();

                                    companyName = personDTO.getShortName();
                                    cardAuthenticatingState = personDTO.getContracttype();//结算卡

                                    // Masks the middle digits: the first three characters, four
                                    // stars, then everything from index 7, so "12345678901"
                                    // becomes "123****8901". Expects a non-null number of at least
                                    // seven characters, because substring throws otherwise.
                                    String ph = personDTO.getCorporationPhone();
                                    String first = ph.substring(0,3);
                                    String last = ph.substring(7);
                                    tv_zhanghao.setText(first+"****"+last);
                                    // A null or empty agent number clears the field, so a previous
                                    // value does not linger.
                                    if (!(personDTO.getAgentNumber() == null || "".equals(personDTO.getAgentNumber()))){
                                        tv_tuijian.setText(personDTO.getAgentNumber());
                                    }else {
                                        tv_tuijian.setText("");
                                    }

                                    // AgentLevel "1" means verified, "2" under review, "3"
                                    // rejected, and anything else unverified. The raw value (or
                                    // "0" when null) goes into the static
                                    // BuildConfig.AUTHENTICATION_STATE, which realAuth and
                                    // changeBank branch on.
                                    if (personDTO.getAgentLevel() != null){
                                        if (personDTO.getAgentLevel().equals("1")){
                                            tv_real_auth.setText("已认证");
                                        }else if (personDTO.getAgentLevel().equals("2")){
                                            tv_real_auth.setText("审核中");
                                        }else if (personDTO.getAgentLevel().equals("3")){
                                            tv_real_auth.setText("审核驳回");
                                        }else {
                                            tv_real_auth.setText("未认证");
                                        }
                                        BuildConfig.AUTHENTICATION_STATE = personDTO.getAgentLevel();
                                    }else {
                                        BuildConfig.AUTHENTICATION_STATE = "0";
                                        tv_real_auth.setText("未认证");
                                    }

                                    // The team name row is hidden when the name is null or empty.
                                    if (personDTO.getTeamName() != null && !personDTO.getTeamName().equals("")){
                                        tv_team_name.setVisibility(View.VISIBLE);
                                        tv_team_name.setText(personDTO.getTeamName());
                                    }else {
                                        tv_team_name.setVisibility(View.GONE);

                                    }

                                    // Shown in the referee row; reference() dials this number.
                                    recphone = personDTO.getRefereeAgentPhone();
                                    tv_rec_phone.setText(recphone);

                                    BuildConfig.REASON = personDTO.getAgenttext();

                                    cardReason = personDTO.getContracttext();

                                } else {
                                    AppToast.showLongText(getActivity(),personDTO.getRetMessage());
                                }

                            } else {
                                AppToast.showLongText(getActivity(),personDTO.getRetMessage());
                            }

                        }


                        break;


                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile and authentication state whenever the fragment resumes, so
        // returning from an authentication screen shows the new status.
        requestInfo(PERSON);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and listeners. A second call would throw, because the
        // binding refuses to unbind twice.
        mUnbinder.unbind();
    }



    public void reference() {
        // Checks the displayed text, which is set together with recphone. A null or empty number
        // leaves the text blank, so a toast is shown instead of dialing.
        if (!"".equals(tv_rec_phone.getText().toString())){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + recphone));
            getActivity().startActivity(intent);
        }else {
        Toast.makeText(getActivity(), "未获取到手机号", Toast.LENGTH_SHORT).show();
        }

    }



    public void changePassword() {
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        intent.putExtra("type","1");
        startActivity(intent);
    }

    //实名认证
    public void realAuth() {

        // Routes by AUTHENTICATION_STATE from the last PERSON reply. Null or "0" opens the first
        // authentication screen (corporate or personal by ISPUBLIC), "1" opens a result screen,
        // "2" only toasts, and "3" reopens corporate authentication; any other value does nothing.
        if (BuildConfig.AUTHENTICATION_STATE != null) {
            if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC){
                    startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }

            } else if (BuildConfig.AUTHENTICATION_STATE.equals("1")) {
                // An authenticatingState of "2" picks the corporate result screen; any other
                // value, including null, picks the personal one.
                if (authenticatingState != null && authenticatingState.equals("2")){
                    //到对公界面
                    startActivity(new Intent(getActivity(), PublicAuthenticatingResultActivity.class));
                }else {
                startActivity(new Intent(getActivity(), NewAuthenticatingResultActivity.class));
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {
                AppToast.showShortText(getActivity(), "账号审核中，请稍后重试");
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {//认证失败
                // Rejected applications always go to the corporate screen, whatever ISPUBLIC is.
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string",personReason);
                startActivity(intent);
            }
        } else {

            if (BuildConfig.ISPUBLIC){
                startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
            }else {
                startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
            }
        }
    }



    /**
     * Opens the settlement-card flow that matches both the account and card states. It does
     * nothing when AUTHENTICATION_STATE is null or outside "0" to "3", unlike realAuth, which
     * treats null as unverified.
     */
    public void changeBank() {
        if (BuildConfig.AUTHENTICATION_STATE != null) {
            if (BuildConfig.AUTHENTICATION_STATE.equals("1")){
                // Corporate accounts: card state "0" or "3" opens card authentication with type
                // "1" ("3" also passes the rejection reason), "1" opens binding with type "0", and
                // "2" toasts. Other values do nothing, and null opens card authentication with
                // type "0".
                if (authenticatingState != null && authenticatingState.equals("2")){
                    if (cardAuthenticatingState != null){
                        if (cardAuthenticatingState.equals("0")){
                            Intent intent = new Intent(getActivity(),PublicBankCardAuthenticatingActivity.class);
                            intent.putExtra("type","1");
                            intent.putExtra("name",companyName);
                            startActivity(intent);
                        }else if(cardAuthenticatingState.equals("1")){//已认证
                            Intent intent = new Intent(getActivity(), BindingCardActivity.class);
                            intent.putExtra("type","0");
                            startActivity(intent);
                        }else if (cardAuthenticatingState.equals("2")){
                            AppToast.showShortText(getActivity(), "结算卡审核中，请稍后再试");
                        }else if (cardAuthenticatingState.equals("3")){
                            Intent intent = new Intent(getActivity(),PublicBankCardAuthenticatingActivity.class);
                            intent.putExtra("type","1");
                            intent.putExtra("name",companyName);
                            intent.putExtra("reason",cardReason);
                            startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(getActivity(),PublicBankCardAuthenticatingActivity.class);
                        intent.putExtra("type","0");
                        intent.putExtra("name",companyName);
                        startActivity(intent);
                    }
                }else {
                    // Personal accounts: only a verified card ("1") reaches binding, with type
                    // "1". Any other or missing state opens CardAuthenticatingActivity.
                    if (cardAuthenticatingState != null) {

                        if (cardAuthenticatingState.equals("1")) {
                            Intent intent = new Intent(getActivity(), BindingCardActivity.class);
                            intent.putExtra("type","1");
                            startActivity(intent);
                        } else{
                            startActivity(new Intent(getActivity(), CardAuthenticatingActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), CardAuthenticatingActivity.class));
                    }
                }

            }else if (BuildConfig.AUTHENTICATION_STATE.equals("2")) {
                AppToast.showShortText(getActivity(), "账号审核中，请稍后重试");
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("0")) {
                if (BuildConfig.ISPUBLIC){
                    startActivity(new Intent(getActivity(), PublicAuthenticatingActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), AuthenticationBeforeActivity.class));
                }
            } else if (BuildConfig.AUTHENTICATION_STATE.equals("3")) {//认证失败
                Intent intent = new Intent(getActivity(), PublicAuthenticatingActivity.class);
                intent.putExtra("string",personReason);
                startActivity(intent);
            }
        }
    }

    //客服电话
    public void serviceLine() {
        showCallDialog();
    }

    //您的意见
    public void giveAdvice() {
        startActivity(new Intent(getActivity(), GiveAdviceActivity.class));
    }

    //关于我们
    public void aboutUs() {
        startActivity(new Intent(getActivity(), AboutOursActivity.class));
    }


    //退出按钮
    public void exitButton(View view) {
        // The popup is built once and reused. itemsOnClick is passed in so its quit button reaches
        // this fragment.
        if (mQuitWindow == null) {
            mQuitWindow = new SelectPopupWindow(getActivity(), itemsOnClick);
        }
        mQuitWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //退出
    private void requestExit(int type) {
        // Sends clearSession with no parameters. Type 2 has no case in handleResult, so the reply
        // is ignored.
        new NetContent(mHandler, type, null)
                .execute("sessionDealAction/clearSession.action");
    }

    //退出dialog点击
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //隐藏pop
            if (mQuitWindow != null){
                mQuitWindow.dismiss();
            }
            switch (view.getId()) {
                case R.id.quitBtn:
                    // Logout order: clear the stored agent name and the auto-login flag, fire the
                    // session-clear request, and reset the home page's eye flag. Then open
                    // LoginActivity and finish the host activity.
                    BuildConfig.setSharedPreferences("agent_name", "");
                    BuildConfig.setBooleanPreferences("is_auto_login",false);
                    requestExit(2);
                    NewHomeFragment.isEyeOpen = false;
                    Intent intentb = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentb);
                    getActivity().finish();
                    break;
            }
        }
    };
}
