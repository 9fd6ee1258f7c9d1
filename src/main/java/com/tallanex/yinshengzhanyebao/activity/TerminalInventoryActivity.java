/*
 * Shows terminal inventory counts for the agent in BuildConfig, in three groups: total, direct and
 * indirect. onCreate wires three count views as links, decides from AUTHENTICATION_STATE whether
 * the rule link is visible, and calls request. The tab methods set posType and call request again.
 * Each request starts a NetContent task whose handleResult fills the counts and stores activing
 * and operationType, while mHandler shows and hides the progress dialog and the task's toasts. The
 * public to… methods open other screens, and toTerminalRule forwards the operationType from the
 * latest successful reply.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalInventoryDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

public class TerminalInventoryActivity extends BaseActivity {

    TextView terminal_total_number;
    TextView bing_number;
    TextView not_bing_number;
    TextView active_number;

    TextView tv_all;
    TextView tv_middle;
    TextView tv_trade_month;

    TextView my_terminal_total;
    TextView my_bing_number;
    TextView my_not_bing_number;
    TextView my_active_number;

    TextView service_terminal_number;
    TextView service_not_bing_number;
    TextView service_bing_number;
    TextView service_active_number;
    TextView terminal_rule;
    TextView tv_pricing;
    /**
     * The activity itself; it is the context for intents, parsing, toasts and the progress dialog.
     */
    private Context context = this;
    private int posType = 0; //0:显示所有数据   2：中端pos   3：大pos
    /**
     * Copied from each successful reply; "1" shows the pricing link and any other value, null
     * included, hides it.
     */
    private String activing ;
    /**
     * Null until a reply with retCode 0 arrives; toTerminalRule sends it as the "type" extra, so
     * opening the rule screen before then sends null.
     */
    private String operationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_inventory);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // Three count views act as links: total activated opens ActivationActivity, total unbound
        // opens NotActiveActivity and direct activated opens TerminalActiveDetailActivity, each
        // with no extras.
        active_number.setOnClickListener(v -> startActivity(new Intent(this, ActivationActivity.class)));
        not_bing_number.setOnClickListener(v -> startActivity(new Intent(this, NotActiveActivity.class)));
        my_active_number.setOnClickListener(v -> startActivity(new Intent(this, TerminalActiveDetailActivity.class)));
        //判断代理商显示终端规则
        if(BuildConfig.AUTHENTICATION_STATE != null){
            // Only the exact value "1" shows the rule link; null and every other value hide it, so
            // both else branches give the same result.
            if(BuildConfig.AUTHENTICATION_STATE.equals("1")){
                terminal_rule.setVisibility(View.VISIBLE);
            }else{
                terminal_rule.setVisibility(View.GONE);
            }
        }else{
            terminal_rule.setVisibility(View.GONE);
        }
        // The first load runs with posType still 0, matching no tab having been picked yet.
        request();
    }

    public void finishThis() {
        this.finish();
    }

    /**
     * showAllData, ePOS and bigPOS differ only in the tab highlighted and the posType sent, 0, 2
     * and 3; posType has to be set before request, because request reads it when building the
     * body.
     */
    public void showAllData() {
        changeBg(R.id.tv_all);
        posType = 0;
        request();
    }

    public void ePOS() {
        changeBg(R.id.tv_middle);
        posType = 2;
        request();
    }

    public void bigPOS() {
        changeBg(R.id.tv_trade_month);
        posType = 3;
        request();
    }

    /**
     * Gives the tab with the given id the filled drawable and white text, and gives the other two
     * their white drawables and terminal_rule_color text, so exactly one tab looks selected. An id
     * other than these three changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule_white));
                tv_middle.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                break;
            case R.id.tv_middle:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule_white));
                tv_all.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule_white));
                tv_all.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule_white));
                tv_middle.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                break;
        }
    }

    /**
     * toPricing, toMyTerminalDetail, toAllocation and toServiceTerminalDetail each start their
     * screen with no extras.
     */
    public void toPricing() {
        Intent intent = new Intent(context, PricingActivity.class);
        startActivity(intent);

    }

    public void toMyTerminalDetail() {
        Intent intent = new Intent(context, MyTerminalActivity.class);
        startActivity(intent);

    }

    public void toAllocation() {
        Intent intent = new Intent(context, TerminalAllocationActivity.class);
        startActivity(intent);
    }

    public void toServiceTerminalDetail() {
        Intent intent = new Intent(context, ServiceTerminalActivity.class);
        startActivity(intent);
    }

    public void toTerminalRule() {
        Intent intent = new Intent(context, TerminalRuleActivity.class);
        intent.putExtra("type",operationType);
        startActivity(intent);
    }


    /**
     * Sends BuildConfig's agent number and posType as a decimal string inside the JSON requestData
     * field; after bigPOS, for example, posType 3 goes out as queryPosType "3". Type 1 is the only
     * case handleResult acts on.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("queryPosType", posType + "");//0:显示所有设备 2：中端pos 3：大pos
        String json = MyGson.toJson(map);
        Map<String, String> sub = new HashMap<>();
        sub.put("requestData", json);
        NetContent mTask = new NetContent(mHandler, 1, sub);
        mTask.execute("cloudTerminalInventorAction/EntranceT.action");
    }

    /**
     * handleNetworkProcess stores the raw reply in result, handleResult parses it afterwards, and
     * type picks the branch in handleResult.
     */
    public class NetContent extends NetAsyncTask {

        private int type;
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... url) throws Exception {
            // Returns "0" when a body came back and "1" when the call returned null; result keeps
            // the body either way.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, url[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Only type 1 is handled, so a task built with any other type ignores its reply.
            switch (type) {
                case 1:
                    // A null or empty body, or a null parse result, leaves the screen unchanged; a
                    // parsed reply with a non-zero retCode shows retMessage instead.
                    if (result != null && !"".equals(result)) {
                        TerminalInventoryDTO response = (TerminalInventoryDTO) MyGson.fromJson(context, result, TerminalInventoryDTO.class);
                        if (response != null) {
                            // retCode is compared numerically with 0 here, not as a string.
                            if (response.getRetCode() == 0) {
                                activing = response.getActiving();
                                operationType = response.getOperationType();
                                if(activing != null && activing.equals("1")){
                                    tv_pricing.setVisibility(View.VISIBLE);
                                }else{
                                    tv_pricing.setVisibility(View.GONE);
                                }
                                // Every count follows one rule: a null or empty string from the
                                // reply shows as "0" and any other string shows as is, so ""
                                // becomes "0" and "12" stays "12". ctirdTotal fills the top row;
                                // the three groups are read without a null check, so a successful
                                // reply has to contain all of them.
                                if(response.getCtirdTotal().getTerminalNums() != null && !"".equals(response.getCtirdTotal().getTerminalNums())){
                                    terminal_total_number.setText(response.getCtirdTotal().getTerminalNums());
                                }else{
                                    terminal_total_number.setText("0");
                                }
                                // The unbound count goes to not_bing_number, the view that opens
                                // NotActiveActivity, and the bound count goes to bing_number.
                                if(response.getCtirdTotal().getUnbindedNums() != null && !"".equals(response.getCtirdTotal().getUnbindedNums())){
                                    not_bing_number.setText(response.getCtirdTotal().getUnbindedNums());
                                }else{
                                    not_bing_number.setText("0");
                                }
                                if(response.getCtirdTotal().getBindedNums() != null && !"".equals(response.getCtirdTotal().getBindedNums())){
                                    bing_number.setText(response.getCtirdTotal().getBindedNums());
                                }else{
                                    bing_number.setText("0");
                                }
                                if(response.getCtirdTotal().getActivedNums() != null && !"".equals(response.getCtirdTotal().getActivedNums())){
                                    active_number.setText(response.getCtirdTotal().getActivedNums());
                                }else{
                                    active_number.setText("0");
                                }
                                // The direct group fills the my_ views; my_active_number is also
                                // the link to TerminalActiveDetailActivity.
                                if(response.getCtirdDirect().getTerminalNums() != null && !"".equals(response.getCtirdDirect().getTerminalNums())){
                                    my_terminal_total.setText(response.getCtirdDirect().getTerminalNums());
                                }else{
                                    my_terminal_total.setText("0");
                                }
                                if(response.getCtirdDirect().getUnbindedNums() != null && !"".equals(response.getCtirdDirect().getUnbindedNums())){
                                    my_not_bing_number.setText(response.getCtirdDirect().getUnbindedNums());
                                }else{
                                    my_not_bing_number.setText("0");
                                }
                                if(response.getCtirdDirect().getBindedNums() != null && !"".equals(response.getCtirdDirect().getBindedNums())){
                                    my_bing_number.setText(response.getCtirdDirect().getBindedNums());
                                }else{
                                    my_bing_number.setText("0");
                                }
                                if(response.getCtirdDirect().getActivedNums() != null && !"".equals(response.getCtirdDirect().getActivedNums())){
                                    my_active_number.setText(response.getCtirdDirect().getActivedNums());
                                }else{
                                    my_active_number.setText("0");
                                }
                                // The indirect group fills the service_ views, which have no click
                                // links here.
                                if(response.getCtirdIndirect().getTerminalNums() != null && !"".equals(response.getCtirdIndirect().getTerminalNums())){
                                    service_terminal_number.setText(response.getCtirdIndirect().getTerminalNums());
                                }else{
                                    service_terminal_number.setText("0");
                                }
                                if(response.getCtirdIndirect().getUnbindedNums() != null && !"".equals(response.getCtirdIndirect().getUnbindedNums())){
                                    service_not_bing_number.setText(response.getCtirdIndirect().getUnbindedNums());
                                }else{
                                    service_not_bing_number.setText("0");
                                }
                                if(response.getCtirdIndirect().getBindedNums() != null && !"".equals(response.getCtirdIndirect().getBindedNums())){
                                    service_bing_number.setText(response.getCtirdIndirect().getBindedNums());
                                }else{
                                    service_bing_number.setText("0");
                                }
                                if(response.getCtirdIndirect().getActivedNums() != null && !"".equals(response.getCtirdIndirect().getActivedNums())){
                                    service_active_number.setText(response.getCtirdIndirect().getActivedNums());
                                }else{
                                    service_active_number.setText("0");
                                }
                            } else {
                                // The counts keep their previous values; only the server's message
                                // is shown.
                                AppToast.showLongText(context, response.getRetMessage());
                            }

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles the what values ui_show_dialog, ui_dismiss_dialog and ui_show_text and ignores all
     * others; for ui_show_text, arg1 is passed as the int argument of AppToast.showLongText.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (TerminalInventoryActivity.this.context != null) {
                        HProgress.show(TerminalInventoryActivity.this.context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (TerminalInventoryActivity.this.context != null) {
                        AppToast.showLongText(TerminalInventoryActivity.this.context, msg.arg1);
                    }
                    break;
            }
        }
    };

}
