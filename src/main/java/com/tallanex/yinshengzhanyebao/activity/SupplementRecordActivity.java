/*
 * Shows the supplementary payment records of one installment order in a list. onCreate binds the
 * views and reads the order id from the launching intent. It then registers the activity with
 * CloseActivity and the application, and calls request. request wraps the query in JSON and starts
 * NetContent, an async task that posts it. Its handleResult either fills the list with an adapter
 * or shows the server's message. The task reports progress-dialog and text events through
 * mHandler, which runs them on the main thread.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.SupplementRecordAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SupplementRecordDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补款记录
 */
public class SupplementRecordActivity extends BaseActivity {

    TopBarView topBarView;
    ListView listView;

    private List<SupplementRecordDTO.DatalistBean> list;
    private SupplementRecordAdapter adapter;
    private Context context = this;
    private String id;
    /**
     * Message codes are resource ids. For ui_show_text the int in arg1 is handed straight to
     * AppToast. The dialog cases show or dismiss the shared HProgress dialog.
     */
    private Handler mHandler = new Handler() {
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
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_record);
        ButterKnife.bind(this);

        topBarView.setActivity(this);
        topBarView.setTitle("补款记录");

        Intent intent = getIntent();
        // If the extra is absent, id is null and is still put into the request parameters.
        id = intent.getStringExtra("id");

        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        //请求获取数据
        request();
    }

    /**
     * The server takes one form field, requestData, whose value is the JSON of the real
     * parameters: the agent number, the installment order id and a fixed remark of supplement.
     */
    public void request() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        params.put("installmentOrderNO", id);
        params.put("remark", "supplement");
        String str1 = MyGson.toJson(params);
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("requestData", str1);

        NetContent netContent = new NetContent(mHandler, params1);
        // The action path reaches handleNetworkProcess as params[0] and is posted against the base
        // URL in ActionOfUrl.JsonAction.POST_URL.
        netContent.execute("cloudInstallment/deductMoneyRecord.action");
    }

    /**
     * An inner class, so handleResult can read context and write list, adapter and listView of the
     * enclosing activity.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> map) {
            super(handler);
            this.mParams = map;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            String actionUrl = params[0];
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, actionUrl, mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // An absent or empty reply leaves the list unchanged and shows no message.
            if (result == null || "".equals(result)) {
                return;
            }
            SupplementRecordDTO supplementSchedule = MyGson.fromJson(context,
                    result, SupplementRecordDTO.class);
            // A reply that MyGson cannot turn into a SupplementRecordDTO gives null here and is
            // ignored.
            if (supplementSchedule != null) {
                int netCode = supplementSchedule.getRetCode();
                // A retCode of 0 means success. Any other code shows retMessage as a long toast
                // and keeps the current list.
                if (netCode == 0) {
                    list = supplementSchedule.getDatalist();
                    // A missing datalist becomes an empty list, so the adapter never gets null and
                    // the list view simply shows no rows.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A new adapter is built on every successful reply instead of refreshing the
                    // old one.
                    adapter = new SupplementRecordAdapter(context, list);
                    listView.setAdapter(adapter);
                } else {
                    AppToast.showLongText(context, supplementSchedule.getRetMessage());
                }
            }
        }
    }
}
