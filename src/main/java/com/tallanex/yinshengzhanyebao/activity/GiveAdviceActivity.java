/*
 * Feedback screen. submitButton checks the text and calls request, which posts the agent number
 * and the feedback as JSON through the inner NetContent task. mHandler shows or hides the progress
 * dialog and shows toasts sent by the task. On retCode 0 handleResult shows a success toast and
 * closes the activity; otherwise it shows the server's message.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class GiveAdviceActivity extends BaseActivity {
    private Context context = this;
    TopBarView topBarView;
    EditText advice_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_advice);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        // Registered with both CloseActivity and InitApplication, so either list can close this
        // screen.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("意见反馈");
    }
    /**
     * Wired to submit_button by the view binding. Empty text gives the empty-feedback toast. Text
     * longer than 300 chars, for example 301 chars, gives the length toast. Anything from 1 to 300
     * chars is sent; length() counts UTF-16 units.
     */
    public void submitButton(){
        if(!"".equals(advice_text.getText().toString())){
            if(advice_text.getText().toString().length()>300){
                AppToast.showLongText(context,"字数不能超过300字");
            }else{
                request();
            }
        }else{
            AppToast.showLongText(context,"反馈意见不能为空");

        }
    }
    /**
     * Serializes a map with the agentNumber and opinon keys to JSON, then wraps it under
     * "requestData" as the only form field.
     */
    public void request(){
        Map<String, String> parmas = new HashMap<String, String>();
        parmas.put("agentNumber", InitApplication.userNumber);
        parmas.put("opinon", advice_text.getText().toString());
        final String jsonData = MyGson.toJson(parmas);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", jsonData);
        NetContent netContent = new NetContent(mHandler, params);
        netContent.execute("pmsAgentInfoAction/merchantFeedback.action");
    }
    /**
     * Same message handling as the task expects: show or hide the progress dialog, or toast
     * msg.arg1, guarded by a context null check.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:

                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };
    /**
     * handleNetworkProcess stores the raw body and returns "0" or "1" depending on whether a body
     * came back; handleResult parses the body as a BaseDTO.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);

            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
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
            // A null or empty body, or one that does not parse, leaves the screen open with no
            // message.
            if (result == null || "".equals(result)) {
                return;
            }
            BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
            if (dto != null) {
                if (dto.getRetCode() == 0) {
                    AppToast.showLongText(context, "提交成功");
                    // Closes the screen only after the server accepts the feedback.
                    GiveAdviceActivity.this.finish();
                } else {
                    AppToast.showLongText(context, dto.getRetMessage());
                }
            }

        }
    }
}
