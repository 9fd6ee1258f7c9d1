/*
 * Shows the profit-sharing rules for one agent, filtered by terminal kind and activity type.
 * onCreate reads the agent id, posType, rule type and activity type from the intent, toggles the
 * header views, and asks the server for activity types. That reply fills a horizontal type strip,
 * selects its first entry and sends the rule request, whose reply fills an expandable list with
 * every group opened. Both requests run through the inner NetContent task, which keeps the raw
 * reply and branches on its own task number. The shared fields type, activeTypeString and id carry
 * the current query between calls, and the two tab handlers change posType and restart the whole
 * chain.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.ProfitRuleAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ServiceActiveTypeAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.ActiveTypeDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitRuleDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分润规则
 */
public class ProfitRuleActivity extends BaseActivity {
    /**
     * This activity, used as the context for adapters, the progress dialog and toasts.
     */
    private Context context=ProfitRuleActivity.this;
    private ProfitRuleAdapter adapter;
    ExpandableListView expandListView;
    RelativeLayout rl_empty;
    TextView time;
    LinearLayout time_layout;
    TextView tv_trade_day,tv_trade_month;
    LinearLayout top_layout;
    TextView top_right_btn;
    TextView top_title,change_model;
    /**
     * Rule groups from the last successful rule reply; replaced by an empty list when the reply
     * holds none.
     */
    private List<ProfitRuleDTO.ProfitDetailBean> list;

    /**
     * Agent number from the intent extra "id"; sent as agentNo in the rule request and as
     * agentNumber in the type request.
     */
    private String id;
    /**
     * Terminal kind sent as posType: 2 after setEPos, 3 after setBigPos, and otherwise the intent
     * value, which defaults to 2.
     */
    private int type = 2;//"posType": "" + type;
    /**
     * Activity type sent in the rule request. Both callers of request set it just before the call,
     * from the first type of a types reply or from a strip click.
     */
    private String activeTypeString = "";

    /**
     * Value of the intent extra "type". "0" shows the tab bar and settings button, and any other
     * value shows the title and change-model link; toChangeModel forwards it.
     */
    private String ruleType = "";
    /**
     * Set in onCreate and cleared in onDestroy while it still points at this instance.
     */
    public static ProfitRuleActivity instance;

    /**
     * Activity types from the last types reply, indexed by the strip's click positions.
     */
    private List<ActiveTypeDTO.CloudGeneralParameterBean> typeList;
    /**
     * Rebuilt with each types reply, the same length as typeList, with true only at index 0.
     */
    private List<Boolean> booleanList;//选中状态
    private ServiceActiveTypeAdapter serviceActiveTypeAdapter;
    RecyclerView recyclerView;

    /**
     * ButterKnife.bind must run before any view field is touched, because the fields stay null
     * until it assigns them. The layout manager is set before any adapter arrives from the types
     * reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_rule);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        instance = this;
        // 设置为横向滚动
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // These extras seed the first query, and posType falls back to 2 when it is absent.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("posType", 2);
        ruleType = getIntent().getStringExtra("type");
        activeTypeString = getIntent().getStringExtra("activeType");

        // Both branches request activity types; they differ only in which header views are shown.
        if (ruleType.equals("0")) {
            top_right_btn.setVisibility(View.VISIBLE);
            top_layout.setVisibility(View.VISIBLE);
            top_title.setVisibility(View.GONE);
            change_model.setVisibility(View.GONE);
            requestActiveType();
        } else {
            top_layout.setVisibility(View.GONE);
            top_right_btn.setVisibility(View.GONE);
            top_title.setVisibility(View.VISIBLE);
            change_model.setVisibility(View.VISIBLE);
            requestActiveType();
        }

    }

   /**
    * Opens ProfitModelActivity with this screen's rule type, agent id and current posType.
    */
   public void toChangeModel(){
        Intent intent = new Intent(context, ProfitModelActivity.class);
        intent.putExtra("type",ruleType);
        intent.putExtra("id",id);
       intent.putExtra("posType",type);
        startActivity(intent);
    }

    public void finishThis(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points here. An older instance destroyed
        // after a newer one has started therefore leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    //分润设置
    public void profitModel() {
        // Unlike toChangeModel, sends only type "0", with no agent id or posType.
        Intent intent = new Intent(context, ProfitModelActivity.class);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    /**
     * Handler for tv_trade_day: sets posType 2, highlights that tab and reloads the types. The
     * types reply then reselects the first type and reloads the rules.
     */
    public void setEPos(View view){
        type=2;
        changeBg(view.getId());
        requestActiveType();
    }

    /**
     * Same as setEPos but for tv_trade_month. For example, a tap sends posType "3" in the next
     * type request and in the rule request that follows.
     */
    public void setBigPos(View view){
        type=3;
        changeBg(view.getId());
        requestActiveType();
    }

    /**
     * Swaps the filled and white backgrounds and text colours between the two tabs based on the
     * clicked view's id; any other id changes nothing.
     */
    private void changeBg(int id){
        switch (id){
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_left_profit_details));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_profit_details_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                break;
            case R.id.tv_trade_month:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_left_profit_details_white));
                tv_trade_day.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_profit_details));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Rule request (task 1). The query map is turned into JSON and sent under the single key
     * requestData, so the server receives agentNo, posType and activeType inside one JSON string.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();

        map.put("agentNo", id);
        map.put("posType", "" + type);
        map.put("activeType", activeTypeString);

        String params = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", params);
        new NetContent(mHandler, 1, mParams).execute(new String[]{"cloudAgentProfitDetail/selectAgentProfitRule.action"});
    }

    /**
     * Type request (task 2). Its reply handler calls request, so this method starts every full
     * reload.
     */
    public void requestActiveType() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", id);
        map.put("posType", "" + type);

        String params = MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("requestData", params);
        new NetContent(mHandler, 2, mParams).execute(new String[]{"cloudGeneralParamtetrrAction/selectModelType.action"});
    }

    //点击事件
    private void initOnItemClick() {
        // Installed on each newly built adapter, because every types reply replaces the adapter
        // instance.
        serviceActiveTypeAdapter.setOnItemClickListener(new ServiceActiveTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Makes the clicked position's type the query and reloads the rules for it.
                activeTypeString = typeList.get(position).getActivityType();
                serviceActiveTypeAdapter.notifyDataSetChanged();
                request();
            }
        });
    }


    /**
     * Task shared by both requests. Inside this class its own type field hides the activity's
     * posType field and selects the reply branch: 1 for rules, 2 for types.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;


        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Posts to the fixed POST_URL with the action path passed to execute and the
            // requestData map. The reply is kept in result for handleResult, and the returned "0"
            // or "1" only records whether it was null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            switch (type){
                case 1:
                    // A null or empty reply, a null parse result or an empty list each show
                    // rl_empty and hide the list and time row. A non-zero retCode does the same
                    // and also toasts the server message.
                    if (result != null && !"".equals(result)) {
                        ProfitRuleDTO profitRuleDTO = MyGson.fromJson(context, result, ProfitRuleDTO.class);
                        if (profitRuleDTO != null) {
                            if (profitRuleDTO.getRetCode() == 0) {
                                list = profitRuleDTO.getProfitDetail();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                if (list.size() > 0) {
                                    time_layout.setVisibility(View.VISIBLE);
                                    // The time row shows the createTime of the first child in the
                                    // first group. It keeps its previous text when that group has
                                    // no children.
                                    if (list.get(0).getValue()!=null&&list.get(0).getValue().size()>0) {
                                        time.setText(list.get(0).getValue().get(0).getCreateTime());
                                    }
                                    rl_empty.setVisibility(View.GONE);
                                    // A new adapter is built for each reply. It must be attached
                                    // before expandGroup, which is then called for every group so
                                    // all rules are shown without taps.
                                    adapter = new ProfitRuleAdapter(context, list);
                                    expandListView.setAdapter(adapter);
                                    expandListView.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < list.size(); i++) {
                                        expandListView.expandGroup(i);
                                    }
                                } else {
                                    time_layout.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                    expandListView.setVisibility(View.GONE);
                                }
                            } else {
                                time_layout.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                expandListView.setVisibility(View.GONE);
                                AppToast.showLongText(context, profitRuleDTO.getRetMessage());
                            }
                        } else {
                            time_layout.setVisibility(View.GONE);
                            expandListView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        expandListView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        time_layout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (result != null && !"".equals(result)) {
                        ActiveTypeDTO responseDTO = MyGson.fromJson(context, result, ActiveTypeDTO.class);
                        if (responseDTO != null) {
                            if (responseDTO.getRetCode() == 0) {
                                typeList=responseDTO.getCloudGeneralParameter();
                                // An empty type list is handled like an error: the strip, list and
                                // time row are hidden and no rule request is sent.
                                if (typeList!=null&&typeList.size()>0){
                                    booleanList = new ArrayList<>();
                                    for (int i = 0; i < typeList.size(); i++) {
                                        if (i==0){
                                            booleanList.add(true);
                                        }else {
                                            booleanList.add(false);
                                        }
                                    }
                                    serviceActiveTypeAdapter = new ServiceActiveTypeAdapter(context,typeList, booleanList);
                                    recyclerView.setAdapter(serviceActiveTypeAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);

                                    initOnItemClick();
                                    // Selects the first type, matching booleanList where only
                                    // index 0 is true, and loads its rules immediately.
                                    activeTypeString=typeList.get(0).getActivityType();
                                    request();
                                }else {
                                    time_layout.setVisibility(View.GONE);
                                    expandListView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }else {
                                time_layout.setVisibility(View.GONE);
                                expandListView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                AppToast.showLongText(context, responseDTO.getRetMessage());
                            }
                        } else {
                            time_layout.setVisibility(View.GONE);
                            expandListView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        time_layout.setVisibility(View.GONE);
                        expandListView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }


    /**
     * Passed to every NetContent and on to NetAsyncTask. It shows or dismisses the progress
     * dialog, or toasts msg.arg1, and checks context for null before showing anything.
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
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };
}
