/*
 * Shows the logged-in agent's sub-agents and hands the one the user taps back to the screen that
 * opened this one. onCreate binds the views, registers the screen with CloseActivity and
 * InitApplication, attaches the item click listener and then starts the request. NetContent posts
 * the agent number to the getSubAgent action, keeps the raw response in result, and in
 * handleResult parses it into a list that fills the adapter or shows the empty view. The click
 * listener reads the same list field that handleResult fills, and mHandler shows or hides the
 * progress dialog and toasts when the task sends those messages.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.SubordinateServiceProviderAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SubordinateServiceProviderDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubordinateServiceProviderActivity extends BaseActivity {

    private Context context = this;
    TopBarView topBarView;
    ListView listView;
    RelativeLayout rl_empty;

    /**
     * Assigned only in handleResult, and the adapter is built on this same list, so a clicked
     * position always indexes the row that was displayed.
     */
    private List<SubordinateServiceProviderDTO.SubAgentListBean> list;
    private SubordinateServiceProviderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_service_provider);

        // Binding must come before topBarView is used, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("选择服务商");

        // The listener is attached before any data exists, but it cannot fire until handleResult
        // sets an adapter, which only happens when the list is non-empty.
        init();

        request();
    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The result carries the agent number under "id" and the name under "name";
                // RESULT_OK followed by finish hands them to the caller.
                intent.putExtra("id", list.get(position).getAgentNumber());
                intent.putExtra("name", list.get(position).getAgentName());
                SubordinateServiceProviderActivity.this.setResult(RESULT_OK, intent);
                SubordinateServiceProviderActivity.this.finish();
            }
        });
    }

    public void request() {
        // The body is a one-field JSON object holding InitApplication.userNumber under
        // agentNumber, sent as the single form parameter requestData.
        Map<String, String> mapData = new HashMap<String, String>();
        mapData.put("agentNumber", InitApplication.userNumber);
        String requestData = MyGson.toJson(mapData);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("requestData", requestData);
        // The action path becomes arg0[0] in handleNetworkProcess.
        new NetContent(mHandler, parameters).execute(new String[]{"cloudInstallment/getSubAgent.action"});
    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        /**
         * Written during the network step and read again in handleResult, so the response passes
         * between the two steps through this field.
         */
        private String result = null;

        public NetContent(Handler handler, Map<String, String> paramMap) {
            super(handler);
            mParams = paramMap;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            // The returned "0" or "1" only reports whether a body arrived; handleResult ignores it
            // and tests result directly.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A missing or empty body shows the empty view and leaves any earlier adapter in
            // place.
            if (result == null || "".equals(result)) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                SubordinateServiceProviderDTO dto = MyGson.fromJson(context, result,
                        SubordinateServiceProviderDTO.class);
                // A null DTO means the body could not be turned into a
                // SubordinateServiceProviderDTO, and it is treated the same as no data.
                if (dto != null) {
                    // Only retCode 0 counts as success; any other code shows the empty view and
                    // toasts the server's retMessage.
                    if (dto.getRetCode() == 0) {
                        list = dto.getSubAgentList();
                        // A missing list is replaced by an empty one so the size check and later
                        // clicks never dereference null.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            adapter = new SubordinateServiceProviderAdapter(context, list);
                            listView.setAdapter(adapter);
                            rl_empty.setVisibility(View.GONE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void searchData() {

    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        // arg1 is passed to showLongText as an int rather than a string.
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
