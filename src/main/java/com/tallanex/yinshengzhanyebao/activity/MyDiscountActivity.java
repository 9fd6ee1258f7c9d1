/*
 * Shows the agent's purchase-voucher balance and the face value of the voucher given for each
 * activated device. onCreate binds the views and sends one request, keyed by the agent number
 * saved in preferences. NetContent posts it, and handleResult fills two text views from an
 * EnsureOrderDTO, using defaults when a field is empty. mHandler shows or dismisses the progress
 * dialog and shows toasts for the task's messages.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.EnsureOrderDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class MyDiscountActivity extends BaseActivity {

    TopBarView topBarView;
    ListView user_rule;
    TextView image_text;
    TextView text_money;

    /**
     * The activity itself, used for parsing, dialogs and toasts.
     */
    private Context context = MyDiscountActivity.this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_discount);
        ButterKnife.bind(this);
        topBarView.setActivity(MyDiscountActivity.this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("购机券");
        // The request is sent after binding because handleResult writes to image_text and
        // text_money.
        request();
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> mParams = new HashMap<>();
        // The agent number is read from shared preferences under "agent_name" and sent as
        // "agent_no" inside "requestData".
        String agentNo = BuildConfig.getSharedPreferences("agent_name");
        mParams.put("agent_no", agentNo);
        String json = MyGson.toJson(mParams);
        map.put("requestData", json);
        MyDiscountActivity.NetContent netContent = new MyDiscountActivity.NetContent(mHandler, map);
        netContent.execute("pmsOrderMainAction/machineApplication.action");
    }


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
            // Posts the wrapped parameters to POST_URL, with the action path passed to execute.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // "1" means there was no reply. result then stays null and handleResult does nothing.
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {

                EnsureOrderDTO dto = MyGson.fromJson(context, result, EnsureOrderDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // A null or empty balance shows "0元"; a balance of "50" shows "50元".
                        if (dto.getTicketBalance() != null && !"".equals(dto.getTicketBalance())) {
                            image_text.setText(dto.getTicketBalance() + "元");
                        } else {
                            image_text.setText("0元");
                        }
                        // An empty ticket price falls back to a face value of 100 in the rule
                        // text.
                        if (dto.getTicketPrice() != null && !"".equals(dto.getTicketPrice())) {
                            text_money.setText("本平台内按规则成功激活一台MPOS，赠送一张购机券（面额" + dto.getTicketPrice() + "元）");
                        } else {
                            text_money.setText("本平台内按规则成功激活一台MPOS，赠送一张购机券（面额100元）");
                        }
                    } else {
                        // A non-zero retCode shows the server's message, and both text views keep
                        // their layout text.
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Shows or dismisses the progress dialog and shows toasts with msg.arg1, chosen by the
     * message's what id.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(context, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(context, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

}
