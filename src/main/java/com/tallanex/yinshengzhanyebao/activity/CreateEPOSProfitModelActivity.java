/*
 * Builds a screen for creating a profit template. On start it fetches a popup notice and the
 * activity types for the current POS type. The type response starts a second request for the first
 * type's profit items, which fill the list and seed each editable value with the item's max value.
 * submitCode checks every entered value against its range, wraps the values into CreateNewModelDTO
 * objects and posts them, and a successful save closes the screen. Shared state includes posType,
 * activeTypeString, isClick and the static list and values collections.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CreateProfitModelAdapter;
import com.tallanex.yinshengzhanyebao.adapter.CreateProfitModelRecycleAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ServiceActiveTypeAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.ActiveTypeDTO;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateNewModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateProfitModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateProfitModelNoticeDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.Utils;
import com.tallanex.yinshengzhanyebao.widget.OrganizationTitlePopup;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateEPOSProfitModelActivity extends BaseActivity {


    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.model_name)
    EditText model_name;//创建模板名称
    @BindView(R.id.submit_button)
    TextView submit_button;//提交信息
    @BindView(R.id.listView)
    RecyclerView listView;//模板分润列表
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//活动类型列表
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private Context context = this;

    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;

    private LinearLayoutManager linearLayoutManager;
    private ServiceActiveTypeAdapter serviceActiveTypeAdapter;
    private List<ActiveTypeDTO.CloudGeneralParameterBean> typeList;
    private CreateProfitModelAdapter adapter;
    private Dialog dialog;
    private OrganizationTitlePopup popupWindow;
    /**
     * Message that submitCode shows instead of submitting when isClick is false; it is taken from
     * the retMessage of a failed details request.
     */
    private String toastString;
    private List<String> rateList;
    private List<CreateNewModelDTO> modelDTOList;
    /**
     * Profit groups from the latest details response, where each group's getValue() holds its
     * items; being static, it outlives this activity instance and is reachable from other classes.
     */
    public static List<CreateProfitModelDTO.ProfitDetailBean> list;
    /**
     * Parallel to list: values.get(i).get(j) is the text for item j of group i, seeded from that
     * item's maxValue; submitCode reads it with the same indexes, so it must keep the same shape
     * as list.
     */
    public static List<List<String>> values;
    private String dayDateStr = "";
    private String currentDateStr = "";
    private CreateProfitModelRecycleAdapter createProfitModelRecycleAdapter;
    /**
     * Starts true, is set false when the details request returns a nonzero retCode and true again
     * on retCode 0; it gates submitCode.
     */
    private boolean isClick = true;
    /**
     * 2 for the EPOS tab and 3 for the other tab; it is sent as a string with every type and
     * details request and saved into each DTO.
     */
    private int posType = 2;
    /**
     * Activity type currently chosen; it is set on the first type after loading and on each item
     * click, and copied into every saved DTO.
     */
    private String activeTypeString = "";

    /**
     * One selection flag per activity type, passed to the type adapter.
     */
    private List<Boolean> booleanList;


    /**
     * Routes messages by what: ui_show_text shows a long toast built from arg1, and the other two
     * codes show or dismiss the progress indicator. The tasks below receive this handler through
     * their constructors.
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
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_eposprofit_model);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);


        // The hint is drawn at 13 dip, since the second AbsoluteSizeSpan argument marks the size
        // as dip, and the span covers the whole hint.
        SpannableString hintText = new SpannableString("请输入模板名称");

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        hintText.setSpan(sizeSpan, 0, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //定义hint的值
        SpannedString hint = new SpannedString(hintText);

        model_name.setHint(hint);
        // Activity types scroll horizontally, while the profit items in listView scroll
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);

        // The notice and type requests are independent; the type response later starts the details
        // request.
        requestNotice();

        requestActiveType(posType + "");
    }

    public void finishThis() {
        finish();
    }


    /**
     * posType is set before the request, so that request and any later save carry 2.
     */
    public void setEPos(View v) {
        posType = 2;
        changeBg(v.getId());
        requestActiveType(posType + "");
    }

    /**
     * Same as setEPos, but with posType 3.
     */
    public void setBigPos(View v) {
        posType = 3;
        changeBg(v.getId());
        requestActiveType(posType + "");
    }

    public void showNotice() {
        // the notice dialog exists only after the tips request has succeeded
        if (dialog == null) {
            return;
        }
        dialog.show();
        // The dialog is shown first, then its width is set to 70% of the screen width, so a 1080
        // px wide screen gives 756 px.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (0.7 * width);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Builds a new notice dialog each time the tips request succeeds; its close view only
     * dismisses the dialog, which stays available to showNotice.
     */
    private void initDialog(String content, String title) {
        dialog = new Dialog(context, R.style.dialog_new);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.layout_create_model_notice, null);
        TextView tv_content = (TextView) v.findViewById(R.id.content);
        TextView tv_title = (TextView) v.findViewById(R.id.title);
        tv_content.setText(content);
        tv_title.setText(title);
        TextView tv_cancle = (TextView) v.findViewById(R.id.close);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
    }

    /**
     * Highlights the tab whose id matches and resets the other one; any other id leaves both tabs
     * unchanged.
     */
    private void changeBg(int id) {

        switch (id) {
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(this.getResources().getDrawable(R.drawable.rect_left_profit_details));
                tv_trade_day.setTextColor(this.getResources().getColor(R.color.white));

                tv_trade_month.setBackground(this.getResources().getDrawable(R.drawable.rect_right_profit_details_white));
                tv_trade_month.setTextColor(this.getResources().getColor(R.color.app_title));

                break;

            case R.id.tv_trade_month:
                tv_trade_day.setBackground(this.getResources().getDrawable(R.drawable.rect_left_profit_details_white));
                tv_trade_day.setTextColor(this.getResources().getColor(R.color.app_title));

                tv_trade_month.setBackground(this.getResources().getDrawable(R.drawable.rect_right_profit_details));
                tv_trade_month.setTextColor(this.getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 提交信息获取的模板详情
     */
    public void submitCode() {

        // When isClick is false, only toastString is shown and nothing is sent.
        if (isClick) {
            // The list is rebuilt on each attempt, so entries added before an earlier failed check
            // do not carry over.
            modelDTOList = new ArrayList<>();
            // With no loaded profit items, nothing happens and no toast is shown.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getValue().size(); j++) {
                        // The name check sits inside the item loop, so it runs only when at least
                        // one item exists, and it stops at the first item.
                        if ("".equals(model_name.getText().toString().trim())) {
                            AppToast.showLongText(context, "模板名称不能为空");
                            return;
                        }

                        String createName = model_name.getText().toString().trim();
                        String getValue = values.get(i).get(j);
                        // A value must pass isDoubleOrFloat and then isMoney with the item's
                        // company field; either failure shows the same format error and aborts.
                        if (Utils.isDoubleOrFloat(getValue)) {
                            if (Utils.isMoney(getValue, list.get(i).getValue().get(j).getCompany())) {
                                double myValue = Double.parseDouble(getValue);
                                // The lower bound comes from the item's maxValue and the upper
                                // bound from its value field, with a missing or empty bound
                                // becoming 0. With maxValue "0.5" and value "1.0", an input of 0.8
                                // passes, while 0.4 or 1.2 is rejected.
                                double refValue = 0;
                                if (list.get(i).getValue().get(j).getMaxValue() != null && !"".equals(list.get(i).getValue().get(j).getMaxValue())) {
                                    refValue = Double.parseDouble(list.get(i).getValue().get(j).getMaxValue());
                                }

                                double dValue = 0;
                                if (list.get(i).getValue().get(j).getValue() != null && !"".equals(list.get(i).getValue().get(j).getValue())) {
                                    dValue = Double.parseDouble(list.get(i).getValue().get(j).getValue());
                                }
                                if (myValue < refValue || myValue > dValue) {
                                    AppToast.showLongText(context, list.get(i).getValue().get(j).getProfitName() + "填写的数据不能在可设置区间外");
                                    return;
                                }
                                // Each DTO carries the item's own value field and the entered
                                // string, along with posType and activeTypeString, and passes null
                                // for three fields.
                                modelDTOList.add(new CreateNewModelDTO(createName, list.get(i).getValue().get(j).getProfitName(),
                                        list.get(i).getValue().get(j).getName(), list.get(i).getValue().get(j).getValue(), getValue, InitApplication.userNumber, list.get(i).getValue().get(j).getDescription(),
                                        list.get(i).getValue().get(j).getSort(), list.get(i).getValue().get(j).getCompany(), null, null, null
                                        , list.get(i).getValue().get(j).getDescribe(), posType + "", activeTypeString, list.get(i).getValue().get(j).getType()));
                            } else {
                                AppToast.showLongText(context, list.get(i).getValue().get(j).getProfitName() + "填写数据格式不正确");
                                return;
                            }

                        } else {
                            AppToast.showLongText(context, list.get(i).getValue().get(j).getProfitName() + "填写数据格式不正确");
                            return;
                        }
                    }
                }

                // The save is sent only after every item in every group has passed.
                request();
            }
        } else {
            AppToast.showLongText(context, toastString);
        }

    }

    /**
     * 获取模板详情
     */
    public void requestInfo(String activityType, String posTypeStr) {
        // Sends the activity type under the key organCode; like the other requests, the parameters
        // are serialized to JSON and posted as the single field requestData.
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("posType", posTypeStr);
        params.put("organCode", activityType);
        String json = MyGson.toJson(params);
        Map<String, String> pubParams = new HashMap<>();
        pubParams.put("requestData", json);
        // Type code 0 routes the response to the details branch of handleResult.
        new NetContent(mHandler, 0, pubParams).execute("cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action");
    }

    /**
     * 获取活动类型
     */
    public void requestActiveType(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("posType", type);
        String json = MyGson.toJson(params);
        Map<String, String> pubParams = new HashMap<>();
        pubParams.put("requestData", json);
        // Type code 2 routes the response to the activity-type branch.
        new NetContent(mHandler, 2, pubParams).execute("cloudGeneralParamtetrrAction/selectModelType.action");
    }

    public void requestNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        String json = MyGson.toJson(params);
        Map<String, String> pubParams = new HashMap<>();
        pubParams.put("requestData", json);
        // Uses NetContent5, whose result handler only builds the notice dialog.
        new NetContent5(mHandler, pubParams).execute("cloudFirstPageDetailAction/selectPopupTips.action");
    }

    //保存模板
    public void request() {
        // The validated DTOs are posted as one JSON array under cloudAgentProfitDetail, with type
        // code 1 handling the save result.
        Map<String, Object> params = new HashMap<>();
        params.put("cloudAgentProfitDetail", modelDTOList);
        String json = MyGson.toJson(params);
        Map<String, String> pubParams = new HashMap<>();
        pubParams.put("requestData", json);
        new NetContent(mHandler, 1, pubParams).execute("cloudAgentProfitDetail/insertAgentProfitDetail.action");
    }

    private void initOnItemClick() {
        serviceActiveTypeAdapter.setOnItemClickListener(new ServiceActiveTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selecting a type records it and reloads that type's profit items for the current
                // posType; this listener does not change the selection flags.
                activeTypeString = typeList.get(position).getActivityType();
                requestInfo(typeList.get(position).getActivityType(), posType + "");
                serviceActiveTypeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * One task class for three requests; the type passed to the constructor picks the branch that
     * handleResult runs.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;

            setDialogId(1);
        }


        @SuppressWarnings("unchecked")
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The raw response is kept in the result field for handleResult; the returned "0" or
            // "1" only says whether any response arrived.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0://模板详情

                    if (result != null && !"".equals(result)) {

                        // Retcode 0 loads items; any other retcode disables submitting and shows
                        // the server message, and an empty or unparsable response only shows the
                        // empty view.
                        CreateProfitModelDTO plannerDTO = (CreateProfitModelDTO) MyGson.fromJson(context, result, CreateProfitModelDTO.class);
                        if (plannerDTO != null) {
                            if (plannerDTO.getRetCode() == 0) {
                                isClick = true;
                                list = plannerDTO.getProfitDetail();

                                // A null item list becomes an empty one, so the size check below
                                // can go to the empty view.
                                if (list == null) {
                                    list = new ArrayList<>();
                                }


                                if (list.size() > 0) {


                                    // values is rebuilt to mirror list. Groups with 2 and 3 items
                                    // give [[m1, m2], [m3, m4, m5]], where each entry is the
                                    // corresponding item's maxValue.
                                    values = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        List<String> value = new ArrayList<>();
                                        for (int j = 0; j < list.get(i).getValue().size(); j++) {
                                            value.add(list.get(i).getValue().get(j).getMaxValue());
                                        }
                                        values.add(value);
                                    }

                                    rl_empty.setVisibility(View.GONE);
                                    submit_button.setVisibility(View.VISIBLE);
                                    // A new adapter is created over the freshly loaded static list
                                    // on each successful load.
                                    createProfitModelRecycleAdapter = new CreateProfitModelRecycleAdapter(context, list);
                                    listView.setAdapter(createProfitModelRecycleAdapter);
                                    // rateList gets one empty string per group.
                                    rateList = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        rateList.add("");
                                    }

                                } else {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    submit_button.setVisibility(View.GONE);
                                }
                            } else {
                                isClick = false;
                                toastString = plannerDTO.getRetMessage();
                                rl_empty.setVisibility(View.VISIBLE);
                                submit_button.setVisibility(View.GONE);
                                AppToast.showLongText(context, plannerDTO.getRetMessage());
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


                    if (result != null && !"".equals(result)) {

                        // On success the screen shows a toast and closes. A nonzero retcode shows
                        // the server message, and an empty or unparsable response shows nothing.
                        BaseDTO baseDTO = (BaseDTO) MyGson.fromJson(context, result, BaseDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode() == 0) {
                                //创建成功
                                AppToast.showLongText(context, "创建成功");
                                finish();
                            } else {
                                AppToast.showLongText(context, baseDTO.getRetMessage());
                            }
                        }
                    }
                    break;
                case 2://获取活动类型

                    if (result != null && !"".equals(result)) {

                        ActiveTypeDTO plannerDTO = (ActiveTypeDTO) MyGson.fromJson(context, result, ActiveTypeDTO.class);
                        if (plannerDTO != null) {
                            if (plannerDTO.getRetCode() == 0) {
                                typeList = plannerDTO.getCloudGeneralParameter();
                                if (typeList != null && typeList.size() > 0) {
                                    submit_button.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // The first type starts out selected, so 3 types give [true,
                                    // false, false].
                                    booleanList = new ArrayList<>();

                                    for (int i = 0; i < typeList.size(); i++) {
                                        if (i==0) {
                                            booleanList.add(true);
                                        } else {
                                            booleanList.add(false);
                                        }
                                    }
                                    serviceActiveTypeAdapter = new ServiceActiveTypeAdapter(context, typeList,booleanList);
                                    recyclerView.setAdapter(serviceActiveTypeAdapter);
                                    // The click listener is attached after the adapter is created,
                                    // because it is set on the new adapter instance.
                                    initOnItemClick();
                                    // Loads the details of the first type right away, which
                                    // matches the flags that mark it selected.
                                    requestInfo(typeList.get(0).getActivityType(), posType + "");
                                    activeTypeString = typeList.get(0).getActivityType();
                                } else {
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    submit_button.setVisibility(View.GONE);
                                }
                            } else {
                                // Any failure hides the lists and the submit button and shows the
                                // empty view; only a nonzero retcode also shows a toast.
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                submit_button.setVisibility(View.GONE);
                                AppToast.showLongText(context, plannerDTO.getRetMessage());
                            }
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            submit_button.setVisibility(View.GONE);
                        }
                    } else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        submit_button.setVisibility(View.GONE);
                    }
                    break;

            }

        }

    }


    /**
     * Posts the notice request and, on retcode 0, builds the dialog that showNotice displays.
     */
    public class NetContent5 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        public NetContent5(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }


        @SuppressWarnings("unchecked")
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {

            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {

            if (result != null && !"".equals(result)) {

                CreateProfitModelNoticeDTO plannerDTO = (CreateProfitModelNoticeDTO) MyGson.fromJson(context, result, CreateProfitModelNoticeDTO.class);
                if (plannerDTO != null) {
                    if (plannerDTO.getRetCode() == 0) {
                        // The tip's value becomes the dialog body and its levelmark becomes the
                        // title.
                        String content = plannerDTO.getPopupTips().getValue();
                        String title = plannerDTO.getPopupTips().getLevelmark();

                        initDialog(content, title);
                    } else {
                        AppToast.showLongText(context, plannerDTO.getRetMessage());
                    }
                }
            }
        }

    }


}
