/*
 * Shows the agent's real-name verification result: the status, sign date, displayed name, ID
 * number, settlement card and a list of service agreements. Each time the screen resumes, it
 * re-attaches the agreement click handler and posts the agent number to the server. NetContent
 * parses the reply into AuthenticatingResultDTO and fills the bound views. The reply's contract
 * type is kept in cardAutheningResult, which addCard uses to choose the next screen, and the check
 * status is copied into the static BuildConfig.AUTHENTICATION_STATE. Progress-dialog and toast
 * messages from the task reach the UI through mHandler.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.AuthenticaRuleAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.AuthenticatingResultDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.CustomListView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新的已认证结果界面
 */
public class NewAuthenticatingResultActivity extends BaseActivity {
    /**
     * These view fields are not assigned in this class; the binding class fills them during
     * ButterKnife.bind, so they are null until onCreate has bound them.
     */
    TopBarView topBarView;
    TextView state;//认证状态
    TextView register_time;//签约时间
    TextView name;//收款人姓名
    TextView id_number;//收款人身份证号
    TextView card;//结算卡卡号
    TextView add_card;//添加结算卡按钮
    CustomListView agreement;  //服务协议列表
    RelativeLayout card_info_layout;//结算卡信息布局
    /**
     * Holds the agreements from the latest successful reply; a click on an agreement row looks up
     * its URL here by row position.
     */
    private List<AuthenticatingResultDTO.AgreementDTO> list;
    private AuthenticaRuleAdapter adapter;

    private Context context = this;

    private String autheningType = "";//代理商类型
    /**
     * Holds the contract type from the last reply and starts as an empty string, so a click before
     * any reply arrives takes the final branch of addCard and opens CardAuthenticatingActivity.
     */
    private String cardAutheningResult = "";
    private String stateString;
    private String short_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_authenticating_result);
        // Must run before topBarView is used, because binding is what assigns the view fields.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        topBarView.setTitle("我的信息");
        // Registers the screen in the application-wide activity list kept by InitApplication.
        InitApplication.getInstance().addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so the data is reloaded when the user comes
        // back from a card screen; the item listener is set again and replaces the previous one.
        init();
        requestSend();
    }

    public void init() {
        agreement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, AssistActivity.class);
                intent.putExtra("display", 25);// 加载服务协议
                intent.putExtra("targetUrl", list.get(position).getAgreementUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a body with one key, "requestData", whose value is the JSON of a map holding only
     * "agentNumber"; the action path passed to execute arrives as params[0] in
     * handleNetworkProcess.
     */
    public void requestSend() {
        Map<String, String> requestMap = new HashMap<>();
        Map<String, String> agentMap = new HashMap<>();
        agentMap.put("agentNumber", BuildConfig.AGENT_NUNBER);
        String str2 = MyGson.toJson(agentMap);
        requestMap.put("requestData", str2);
        NetContent netContent = new NetContent(mHandler, requestMap);
        netContent.execute(new String[]{"pmsMerchantInfoAction/saveRealNameMessage.action"});

    }

    // 添加结算卡
    public void addCard() {
        // Routes by contract type: null or any unlisted value (including the initial "") opens
        // CardAuthenticatingActivity, "1" opens BindingCardActivity, and "2" only shows an "under
        // review" toast; both screens get extra "type" = "1".
        if (cardAutheningResult == null) {
            Intent intent = new Intent(context, CardAuthenticatingActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);

        } else if ("1".equals(cardAutheningResult)) {
            Intent intent = new Intent(context, BindingCardActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        } else if ("2".equals(cardAutheningResult)) {
            AppToast.showShortText(context, "结算卡审核中");
        } else {
            Intent intent = new Intent(context, CardAuthenticatingActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    /**
     * NetAsyncTask subclass: handleNetworkProcess stores the raw reply in result and returns "0"
     * if a body came back or "1" if not, and handleResult then reads that same field; the
     * constructor passes 1 to setDialogId.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {

            // Posts to the shared POST_URL, with the action path from execute and the requestData
            // map as parameters.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);

            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply is ignored without any message, and the views keep their
            // previous contents.
            if (result != null && !"".equals(result)) {
                AuthenticatingResultDTO dto = (AuthenticatingResultDTO) MyGson.fromJson(context, result,
                        AuthenticatingResultDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        stateString = dto.getCheckStatus();
                        autheningType = dto.getAgenttype();
                        cardAutheningResult = dto.getContracttype();
                        short_name = dto.getShortName();//机构名称
                        // Status "1" shows success and "2" shows under review; any other non-null
                        // value is still stored and shows failure, while a null
                        // status shows failure and stores "0".
                        if (stateString != null) {
                            BuildConfig.AUTHENTICATION_STATE = stateString;
                            if (stateString.equals("2")) {
                                state.setText("审核中");
                            } else if (stateString.equals("1")) {
                                state.setText("认证成功");
                            } else {
                                state.setText("认证失败");
                            }
                        } else {//没有认证
                            state.setText("认证失败");
                            BuildConfig.AUTHENTICATION_STATE = "0";
                        }

                            // These fields are filled whenever retCode is 0, whatever the
                            // verification status is; the name label shows the short name, not a
                            // personal name.
                            register_time.setText(dto.getRegDate());
                            name.setText(dto.getShortName());//显示机构简称
                            id_number.setText(dto.getCrpIdNo());
                            list = dto.getAgreement();
                            if (list != null && list.size() > 0) {//加载服务列表
                                adapter = new AuthenticaRuleAdapter(context, list);
                                agreement.setAdapter(adapter);
                            } else {
                                adapter = null;
                                agreement.setAdapter(null);
                            }
                            // Contract type "1" with a non-empty bank number shows the card and
                            // relabels the button as "change card"; type "1" with an empty number
                            // changes nothing; any other type hides the card row and clears it.
                            if (dto.getContracttype() != null && dto.getContracttype().equals("1")) {
                                if (dto.getBankNumber() != null && !"".equals(dto.getBankNumber())) {
                                    add_card.setText("变更结算卡");
                                    card.setText(dto.getBankNumber());
                                    card_info_layout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                add_card.setText("添加结算卡");
                                card.setText("");//设置卡信息为空
                                card_info_layout.setVisibility(View.GONE);
                            }

                    } else {
                        // A non-zero retCode only shows the server's message; the fields and
                        // cardAutheningResult keep their earlier values.
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }

        }

        @Override
        protected void handlePreExecute() {

        }

    }


    /**
     * Created when the activity is constructed, so it handles messages on the main thread: "show
     * text" passes arg1 to AppToast.showLongText, and the dialog ids show or dismiss the shared
     * HProgress dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


}
