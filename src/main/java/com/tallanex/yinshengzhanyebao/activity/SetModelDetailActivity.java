/*
 * Shows the detail rows of a named profit template and, when opened in setting mode, applies that
 * template to a lower agent. onCreate reads modelName, id, type, posType and activeName from the
 * intent, shows the submit button only when type is "0", and starts the detail query at once.
 * requestInfo and requestModel both serialize their parameters to JSON under a single
 * "requestData" field and post it through NetContent, tagged 0 for query and 1 for apply.
 * NetContent.handleResult then fills the expandable list or, after a successful apply, opens the
 * customer detail screen and closes the related screens. mHandler shows and hides the progress
 * dialog and shows toasts for the task.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.SetProfitModelDetailAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ModelDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置详情
 */
public class SetModelDetailActivity extends BaseActivity {
    /**
     * Assigned by SetModelDetailActivity_ViewBinding during ButterKnife.bind, so they are null
     * before the call at the start of onCreate.
     */
    TopBarView topBarView;
    TextView data_text;
    TextView model_name;
    ExpandableListView listView;
    RelativeLayout rl_empty;
    TextView submit_button;
    TextView active_name;
    private SetProfitModelDetailAdapter adapter;
    /**
     * Null until the query answers; a null profit detail is replaced by an empty list, so the size
     * check after it is safe.
     */
    private List<ModelDetailDTO.ProfitDetailBean> list;
    /**
     * Set when the activity is constructed and used by NetContent and mHandler as their Context.
     */
    private Context context = this;
    private String id;
    private String modelName;
    private String beginTime;
    private String activeName = "";
    private String type;//0 设置 1 查询
    private String posType;//机器类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_model_detail);
        // Must run before topBarView and the other bound views are used, or they are still null.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        modelName = getIntent().getStringExtra("modelName");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        posType = getIntent().getStringExtra("posType");
        activeName = getIntent().getStringExtra("activeName");
        active_name.setText(activeName);
        model_name.setText(modelName);
        topBarView.setTitle("设置模板");
        // Compared as a string, so any other value, including a missing extra (null), hides the
        // submit button and leaves the screen read-only.
        if ("0".equals(type)) {
            submit_button.setVisibility(View.VISIBLE);
        } else {
            submit_button.setVisibility(View.GONE);
        }
        // Runs on every onCreate, so a recreated activity queries again.
        requestInfo();
    }

    public void submitCode() {
        requestModel();
    }

    public void requestInfo() {
        // The fields are serialized to one JSON string, then sent as the single form field
        // requestData.
        Map<String, String> params = new HashMap<>();
        params.put("agentNo", InitApplication.userNumber);
        params.put("modelName", modelName);
        params.put("posType", posType);
        params.put("activityType", activeName);
        String data = MyGson.toJson(params);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", data);
        // Tag 0 selects the query branch in handleResult.
        new NetContent(mHandler, 0, param).execute("cloudAgentProfitDetail/selectByNameAgentProfitDetail.action");
    }

    public void requestModel() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNo", InitApplication.userNumber);
        params.put("modelName", modelName);
        // Concatenation with "" turns a null id into the text "null" rather than leaving it null.
        params.put("lowerAgentNo", id + "");
        params.put("posType", posType);
        params.put("activityType", activeName);
        String data = MyGson.toJson(params);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", data);
        // Tag 1 selects the apply branch in handleResult.
        new NetContent(mHandler, 1, param).execute("cloudAgentProfitDetail/updateSetUpProfit.action");
    }

    public class NetContent extends NetAsyncTask {

        /**
         * This int shadows the activity's String type inside NetContent, so switch (type) below
         * reads the request tag, not the intent's mode.
         */
        private int type;//0 查询 1 设置
        private Map<String, String> mParams;//存放参数
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The returned "0" or "1" only tells whether any response arrived; handleResult reads
            // the stored result field directly.
            result = httptask
                    .getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // A null or empty response, an unparsable one, or a non-zero retCode all end
                    // with the empty view shown and submit hidden.
                    if (result != null && !"".equals(result)) {
                        ModelDetailDTO dto = MyGson
                                .fromJson(context, result, ModelDetailDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                list = dto.getProfitDetail();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                if (list.size() > 0) {
                                    // Requires the first group to have at least one value; its
                                    // begin time is shown as the date for the whole template.
                                    beginTime = dto.getProfitDetail().get(0).getValue().get(0).getBeginTime();
                                    data_text.setText(beginTime);
                                    adapter = new SetProfitModelDetailAdapter(context, list);
                                    listView.setAdapter(adapter);
                                    // Every group is expanded so that all rows show without
                                    // tapping a header.
                                    for (int k = 0; k < list.size(); k++) {
                                        listView.expandGroup(k);
                                    }
                                } else {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    submit_button.setVisibility(View.GONE);
                                }
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                submit_button.setVisibility(View.GONE);
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            submit_button.setVisibility(View.GONE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        submit_button.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // In the apply branch, a null or empty response or an unparsable one shows
                    // nothing to the user.
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                AppToast.showLongText(context, "设置成功");
                                // The customer detail screen is started before the older screens
                                // and this one are finished, so the user lands on a fresh copy.
                                Intent intent = new Intent(context, ServiceCustomerDetailActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("modelName", modelName);
                                startActivity(intent);
                                // These static instance fields are null when the screen was never
                                // opened, hence each null check.
                                if (ProfitModelActivity.instance != null) {
                                    ProfitModelActivity.instance.finish();
                                }
                                if (ServiceCustomerDetailActivity.instance != null) {
                                    ServiceCustomerDetailActivity.instance.finish();
                                }
                                // Each is checked before it is finished; the customer detail
                                // opens the templates without ProfitRuleActivity when none is set.
                                if (ProfitRuleActivity.instance != null && !ProfitRuleActivity.instance.isFinishing()) {
                                    ProfitRuleActivity.instance.finish();
                                }
                                finish();
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }


    }

    /**
     * Created without a Looper, so it handles messages on the thread that constructed the
     * activity; the what codes are resource ids used only as message keys.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
            }
        }
    };


}
