/*
 * Lists the agents the user can pick, loaded by one POST, and returns the chosen agent's number
 * and name to the caller as the activity result. onCreate binds the views, reads the "type" extra,
 * installs the row click handler and sends the first request. The search button calls searchData,
 * which stores the typed text and sends the same request again. Each request runs a new NetContent
 * task that uses mHandler for progress and toast messages; its handleResult replaces the list
 * field and shows either the list or the empty layout.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.ServiceProviderAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceProviderDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceServiceProviderActivity extends BaseActivity {
    ListView listView;
    RelativeLayout rl_empty;
    EditText search_key;
    private Context context = this;
    private ServiceProviderAdapter adapter;
    private List<ServiceProviderDTO.AgentBaseInfoModel> list;
    /**
     * Set from the "type" extra in onCreate and sent as typeOperation on every request, so this
     * default is overwritten, with null if the extra is absent.
     */
    private String type = "";
    /**
     * Null until the first search, so the first request sends an empty query; after a search it
     * keeps the last typed text.
     */
    private String query;


    /**
     * Acts on a message's what id: show the progress dialog, dismiss it, or show a long toast from
     * arg1; other ids are ignored. Each NetContent receives this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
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
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the views, and init needs
        // listView already bound.
        setContentView(R.layout.activity_choice_service_provider);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        type = getIntent().getStringExtra("type");
        init();
        request();
    }

    public void finishThis() {
        finish();
    }


    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list from the last successful response, the same list the
                // adapter was built from; tapping row 0 returns its agent number as "id" and its
                // agent name as "name".
                Intent intent = new Intent();
                intent.putExtra("id", list.get(position).getAgentNumber());
                intent.putExtra("name", list.get(position).getAgentName());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    public void searchData() {
        // Any text, even an empty string, replaces the previous query, and the whole list is
        // fetched again from the server.
        query = search_key.getText().toString();
        request();
    }

    public void request() {
        // The payload is agentNumber from InitApplication.userNumber, typeOperation and query,
        // serialized to JSON and sent as the single requestData field.
        Map<String, String> jmap = new HashMap<>();
        jmap.put("agentNumber", InitApplication.userNumber);
        jmap.put("typeOperation", type);
        if (query != null) {
            jmap.put("query", query);
        } else {
            jmap.put("query", "");
        }

        String request = MyGson.toJson(jmap);
        Map<String, String> rsaMap = new HashMap<>();
        rsaMap.put("requestData", request);
        NetContent netContent = new NetContent(mHandler, rsaMap);
        String endUrl = "cloudTerminalInventorAction/selectAgentOne.action";
        netContent.execute(endUrl);
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        /**
         * The raw body is written in handleNetworkProcess and read in handleResult.
         */
        private String result;

        public NetContent(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        /**
         * 可以在这里进行一些预执行操作
         */
        @Override
        protected void handlePreExecute() {

        }

        /**
         * 发起网络请求，获取服务器端返回的原始数据
         */
        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // Returns "0" when any body came back, even an empty one, and "1" when the call
            // returned null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);

            return result != null ? "0" : "1";
        }

        /**
         * UI处理，刷新列表
         */
        @Override
        protected void handleResult() {
            // The empty layout replaces the list in four cases: no body, a body that parses to a
            // null dto, a non-zero retCode (which also toasts retMessage), and retCode 0 with no
            // rows.
            if (result == null || "".equals(result)) {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                return;
            }
            ServiceProviderDTO dto = MyGson.fromJson(context, result, ServiceProviderDTO.class);
            if (dto == null) {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else if (dto.getRetCode() == 0) {
                list = dto.getSelectableAgentList();
                // A missing selectableAgentList counts as empty, so retCode 0 without a list shows
                // the empty layout instead of failing on size().
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.size() > 0) {
                    adapter = new ServiceProviderAdapter(context, list);
                    listView.setAdapter(adapter);
                    listView.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }

            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                AppToast.showLongText(context, dto.getRetMessage());
            }

        }
    }
}
