/*
 * Shows the details of one POS terminal. onCreate reads a serial number and an agent number from
 * the launching intent, and getList sends them to the server in a NetContent task. The task's
 * handleResult writes the reply fields into the text views that ButterKnife bound, so binding has
 * to finish before the request starts. While the task runs it talks back to the activity through
 * mHandler, which shows or dismisses the progress dialog and shows toasts.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalDetailsResponseDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class TerminalDetailActivity extends BaseActivity {

    TopBarView mTopBar;
    TextView terminal_posnum;
    TextView pos_type;
    TextView terminal_provider;
    TextView pos_model;
    TextView active_state;
    TextView terminal_time;
    TextView user_model;
    TextView save_time;

    /**
     * The activity itself, set once at construction and never reassigned here; it is the context
     * for parsing, toasts and the progress dialog.
     */
    private Context mContext = this;
    /**
     * Only agentNumber gets the "" default, and onCreate overwrites both fields with the intent
     * extras, which are null when the launching intent does not carry them.
     */
    private String posSn , agentNumber = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_detail);
        // Fills mTopBar and the text views from the layout set on the line above; it must run
        // before mTopBar is used below and before handleResult writes into the views.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("终端明细");
        posSn = getIntent().getStringExtra("posSn");
        agentNumber = getIntent().getStringExtra("agentNumber");
        // The request starts at once and is sent only once; a failed or empty reply leaves the
        // views as the layout defines them.
        getList();
    }


    /**
     * The body is a single form field, requestData, whose value is the JSON of sn and agentNumber;
     * it is posted to the terminalDetails path relative to POST_URL.
     */
    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("sn", posSn);
        map.put("agentNumber", agentNumber);
        String json = MyGson.toJson(map);
        Map<String, String> sub = new HashMap<>();
        sub.put("requestData", json);
        NetContent mTask = new NetContent(mHandler, 0, sub);
        mTask.execute("cloudTerminalInventorAction/terminalDetails.action");
    }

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
            // Keeps the raw body in result for handleResult, and returns "0" when a body came back
            // and "1" when the call returned null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, url[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Nothing is shown for a null or empty body or a null parse result; only a parsed
            // reply whose retCode is not "0" shows a toast, carrying the server's retMessage.
            if (result != null && !"".equals(result)) {
                TerminalDetailsResponseDTO response = (TerminalDetailsResponseDTO) MyGson.fromJson(mContext, result, TerminalDetailsResponseDTO.class);
                if (response != null) {
                    // retCode is compared as a string, so a null code goes to the toast branch.
                    if ("0".equals(response.getRetCode())) {
                        terminal_posnum.setText(response.getSn());
                        terminal_time.setText(response.getActiveDate());
                        terminal_provider.setText(response.getAffiliatedAgent());
                        pos_type.setText(response.getTerminalType());
                        pos_model.setText(response.getTerminalmode());
                        user_model.setText(response.getMercmodel());
                        save_time.setText(response.getIndate());
                        // Only the exact status "0" reads as not activated; any other value, null
                        // included, shows activated.
                        if("0".equals(response.getTerminalStatus())){
                            active_state.setText("未激活");
                        }else{
                            active_state.setText("已激活");
                        }

                    } else {
                        AppToast.showLongText(mContext, response.getRetMessage());
                    }
                }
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
                    if (TerminalDetailActivity.this.mContext != null) {
                        HProgress.show(TerminalDetailActivity.this.mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (TerminalDetailActivity.this.mContext != null) {
                        AppToast.showLongText(TerminalDetailActivity.this.mContext, msg.arg1);
                    }
                    break;
            }
        }
    };

}
