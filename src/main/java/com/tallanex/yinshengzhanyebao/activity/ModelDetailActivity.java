/*
 * Loads one named profit-rate template for the current agent, lists its rate entries, lets the
 * user pick an effective date and sends the edited rates back. onCreate reads the intent extras,
 * fills the header, defaults the date to today and calls requestInfo. The NetContent reply with
 * type 0 fills list and the static values table, which hold the same entries in the same order.
 * submitCode reads list and values together, checks each entry against its bounds, builds
 * modelDTOList and calls request. The type 1 reply closes the activity on success. If the load
 * fails, isClick and toastString make later submit taps show the server message instead.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.ModelDetailAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ProfitModelDetailAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateNewModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.ModelDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.Utils;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 费率修改
 */
public class ModelDetailActivity extends BaseActivity {
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.data_text)//生效日期
            TextView data_text;
    @BindView(R.id.model_name)//修改费率模版名称
            TextView model_name;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.submit_button)
    TextView submit_button;
    @BindView(R.id.active_name)
    TextView active_name;
    /**
     * The activity itself, used for dialogs, toasts, the adapter and the handler's progress
     * dialog.
     */
    private Context context = this;
    private int type = 1;
    /**
     * Both are set only by the dialog's confirm button. dayDateStr is "yyyy-MM-dd"; monthDateStr
     * is the year followed by a two-digit month with no separator, e.g. "202403".
     */
    private String dayDateStr = "";
    private String monthDateStr = "";
    /**
     * Stays true unless the template query returns a nonzero retCode. While false, submitCode
     * sends nothing and only shows toastString.
     */
    private boolean isClick = true;
    /**
     * Starts empty and is filled by getCurrentTime. It is the default date and the earliest date
     * the picker will accept.
     */
    private String currentdateStr = ""; //当前时间
    private String beginTime;
    private String modelName;
    private ModelDetailAdapter modelDetailAdapter;
    private ProfitModelDetailAdapter adapter;
    private String activeName = "";//活动名称
    private String activeTypeString = "";//活动类型
    String yearStr;
    String monthStr;
    String dayStr;
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    private String posType;
    /**
     * Each element is a group, and each group's getValue() holds its rate entries. A null list in
     * the reply becomes an empty list.
     */
    private List<ModelDetailDTO.ProfitDetailBean> list;
    private List<CreateNewModelDTO> modelDTOList;
    private String toastString;
    /**
     * Holds one slot per group, not per entry, each starting as "".
     */
    private List<String> rateList;
    /**
     * values.get(i).get(j) holds the rate text for list.get(i).getValue().get(j). It is rebuilt on
     * every load and read by submitCode. It is public static, so it belongs to the class rather
     * than to one screen.
     */
    public static List<List<String>> values;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_detail);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // Any extra may be null. A null or empty beginTime falls back to today's date.
        modelName = getIntent().getStringExtra("modelName");
        beginTime = getIntent().getStringExtra("beginTime");
        posType = getIntent().getStringExtra("posType");
        activeName = getIntent().getStringExtra("activeName");
        model_name.setText(modelName);
        topBarView.setTitle("修改模板信息");
        active_name.setText(activeName);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Must run before the date check, because currentdateStr is empty until this call.
        getCurrentTime();
        if (beginTime == null || "".equals(beginTime)) {
            data_text.setText(currentdateStr);
        } else {
            data_text.setText(beginTime);
        }
        // The load is asynchronous, so list, values and rateList stay null until the type 0 reply
        // arrives.
        requestInfo();
    }

    @OnClick(R.id.iv_data_picker)
    public void getData() {
        showDateDialog();
    }

    public void getCurrentTime() {
        // Formats with the device's default time zone and locale.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        currentdateStr = format.format(date);
    }

    /**
     * 选择时间
     */
    private void showDateDialog() {
        // The custom layout is set after show() so that it replaces the dialog's default content.
        // The window is stretched to full screen.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);  //设置宽高
        window.setWindowAnimations(R.style.AnimBottom);
        // Calendar months are zero-based, so mMonth is the month wheel's index as it is and is
        // passed to initDay as mMonth + 1.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);   //获取当前年份
        int mMonth = c.get(Calendar.MONTH);  //获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // 年
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        // 月
        month = (WheelDataView) window.findViewById(R.id.month);
        // When the year or month wheel stops, the day wheel is rebuilt for the chosen year and
        // month. The year index is offset by 1950 because the year adapter starts there, so index
        // 74 gives 2024.
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {

            }

            public void onScrollingFinished(WheelDataView wheel) {
                int n_year = year.getCurrentItem() + 1950;//年
                int n_month = month.getCurrentItem() + 1;//月
                initDay(n_year, n_month);
            }
        };
        year.addScrollingListener(dateListener);
        month.addScrollingListener(dateListener);
        initMonth();
        // 日
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(WheelDataView.VISIBLE);
        day.setVisibility(View.VISIBLE);
        initDay(mYear, mMonth + 1);

        // Wheel indices are offsets: year minus 1950, the zero-based month, and day minus 1.
        year.setCurrentItem(mYear - 1950);
        month.setCurrentItem(mMonth);
        day.setCurrentItem(mDay - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pads the month to two digits, e.g. 3 becomes "03" and 11 stays "11".
                String monthStr = "";
                int month = ModelDetailActivity.this.month.getCurrentItem() + 1;
                if ((month + "").length() <= 1) {
                    monthStr = "0" + month;
                } else {
                    monthStr = month + "";
                }
                // The int sum is taken before concatenation, so index 74 with monthStr "03" gives
                // "202403".
                monthDateStr = year.getCurrentItem() + 1950 + monthStr;
                int day = ModelDetailActivity.this.day.getCurrentItem() + 1;
                // The day is padded too, so string comparison with currentdateStr follows date
                // order: "2024-03-05" sorts before "2024-03-15".
                if (day >= 10) {
                    dayDateStr = year.getCurrentItem() + 1950 + "-" + monthStr + "-" + day;
                    // A date earlier than today is replaced by today, so the picker can never put
                    // a past date into data_text.
                    if (dayDateStr.compareTo(currentdateStr) < 0) {
                        data_text.setText(currentdateStr);
                    } else {
                        data_text.setText(dayDateStr);
                    }

                } else {
                    dayDateStr = year.getCurrentItem() + 1950 + "-" + monthStr + "-" + "0" + day;
                    if (dayDateStr.compareTo(currentdateStr) < 0) {
                        data_text.setText(currentdateStr);
                    } else {
                        data_text.setText(dayDateStr);
                    }
                }
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Touching the view_none area closes the dialog. Returning false leaves the touch
        // unconsumed.
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.view_none);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void initYear() {
        // The year wheel spans 1950 to 2050 and wraps around. Index 0 is 1950.
        NumericWheelDateAdapter yearAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        yearAdapter.setLabel(" 年");
        year.setViewAdapter(yearAdapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        // Months 1 to 12, shown with two digits.
        NumericWheelDateAdapter monthAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        monthAdapter.setLabel(" 月");
        month.setViewAdapter(monthAdapter);
        month.setCyclic(true);
    }

    private void initDay(int arg1, int arg2) {
        // A new adapter is built each time, covering 1 to getDay(year, month).
        NumericWheelDateAdapter dayAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        dayAdapter.setLabel(" 日");
        day.setViewAdapter(dayAdapter);
        day.setCyclic(true);
    }

    /**
     * 计算某年某月的天数
     */
    private int getDay(int arg1, int arg2) {
        // Months 1, 3, 5, 7, 8, 10 and 12 get 31 days and all others 30, except February. February
        // gets 29 in years divisible by 4 and 28 otherwise, e.g. getDay(2024, 2) = 29 and
        // getDay(2023, 2) = 28.
        int day = 30;
        boolean flag = false;
        switch (arg1 % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (arg2) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    public void saveData(String value,int position) {
        // position must be a group index below list.size(). rateList exists only after a non-empty
        // load, so calling this earlier throws NullPointerException.
        rateList.set(position,value);
    }
    /**
     * 提交修改
     */
    @OnClick(R.id.submit_button)
    public void submitCode() {
        // Either all entries pass and one update request is sent, or the first failing entry shows
        // a toast and returns with nothing sent.
        if (isClick){
            modelDTOList = new ArrayList<CreateNewModelDTO>();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).getValue().size(); j++) {
                    // The name check runs inside the loop, once per entry, before any value is
                    // read.
                    if ("".equals(model_name.getText().toString())){
                        AppToast.showLongText(context,"模板名称不能为空");
                        return;
                    }
                    String name = model_name.getText().toString().trim();
                    // The value is taken from values, not from list, so the text held in values is
                    // what gets sent.
                    String value = values.get(i).get(j);
                    // The value must parse as a number and also pass Utils.isMoney for the entry's
                    // company.
                    if (Utils.isDoubleOrFloat(value) && Utils.isMoney(value,list.get(i).getValue().get(j).getCompany())){
                        double ratevalue = Double.parseDouble(value);
                        String maxValue = list.get(i).getValue().get(j).getMaxValue();
                        // A missing maxValue or standardRate counts as 0. The accepted range is
                        // inclusive, with maxValue as the lower bound. For example, with 0.5 and
                        // 0.6, the value 0.55 passes and 0.65 fails. With both missing, only 0
                        // passes.
                        double max = maxValue == null || "".equals(list.get(i).getValue().get(j).getMaxValue()) ? 0 : Double.parseDouble(list.get(i).getValue().get(j).getMaxValue());
                        double standardRate = list.get(i).getValue().get(j).getStandardRate() == null || "".equals(list.get(i).getValue().get(j).getStandardRate()) ? 0 : Double.parseDouble(list.get(i).getValue().get(j).getStandardRate());
                        if (ratevalue >= max && ratevalue <= standardRate){
                                // The record carries the trimmed name, the user's value, the agent
                                // number and the date shown in data_text. The remaining fields are
                                // copied from the entry, and the two null arguments are left
                                // empty.
                                CreateNewModelDTO modelDTO = new CreateNewModelDTO(name, list.get(i).getValue().get(j).getProfitType(),value, InitApplication.userNumber, data_text.getText().toString(), list.get(i).getValue().get(j).getCompany(), null, null, list.get(i).getValue().get(j).getDescribe(), posType, list.get(i).getValue().get(j).getActivityType(), list.get(i).getValue().get(j).getType(), list.get(i).getValue().get(j).getStandardRate());
                                modelDTOList.add(modelDTO);
                        }else {
                            AppToast.showLongText(context,list.get(i).getValue().get(j).getProfitName()+"填写的数据不能在可设置区间外");
                            return;
                        }
                    }else {
                        AppToast.showLongText(context,list.get(i).getValue().get(j).getProfitName()+"填写数据不正确");
                        return;
                    }
                }
            }
            // Reached only after every entry in every group has passed.
            request();
        }else {
            AppToast.showLongText(context,toastString);
        }

    }

    public void requestInfo() {
        // The selector fields are serialized as JSON under the single form key "requestData".
        // activityType is given activeName.
        Map<String, String> requst = new HashMap<String, String>();
        Map<String, Object> map = new HashMap<>();
        map.put("agentNo", InitApplication.userNumber);
        map.put("modelName",modelName);
        map.put("posType",posType);
        map.put("activityType",activeName);
        String json = MyGson.toJson(map);
        requst.put("requestData", json);
        // Task type 0 routes the reply to the template-parsing branch.
        NetContent task = new NetContent(mHandler, 0, requst);
        task.execute("cloudAgentProfitDetail/selectByNameAgentProfitDetail.action");
    }

    public void request() {
        Map<String, String> requst = new HashMap<String, String>();
        Map<String, Object> map = new HashMap<>();
        // The whole validated list is sent under "cloudAgentProfitDetail". Type 1 routes the reply
        // to the update branch.
        map.put("cloudAgentProfitDetail", modelDTOList);
        String json = MyGson.toJson(map);
        requst.put("requestData", json);
        NetContent task = new NetContent(mHandler, 1, requst);
        task.execute("cloudAgentProfitDetail/updateAgentProfitDetail.action");
    }

    /**
     * Acts on three what codes: show the progress dialog, dismiss it, or show a toast from
     * msg.arg1. Any other code is ignored.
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
     * One task per request. type picks the branch in handleResult: 0 for the template load, 1 for
     * the update.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // Posts to POST_URL with the action path from arg0[0] and the prepared params. The raw
            // reply is kept in result for handleResult, and "1" is returned only when there was no
            // reply.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            return (result == null) ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0://查询模板详情
                    // An empty reply, a reply that does not parse, and a nonzero retCode all show
                    // the empty view and hide the submit button.
                    if (result != null && !"".equals(result)) {
                        ModelDetailDTO modelDetailDTO = MyGson.fromJson(context, result, ModelDetailDTO.class);
                        if (modelDetailDTO != null) {
                            if (modelDetailDTO.getRetCode() == 0) {
                                isClick = true;
                                list = modelDetailDTO.getProfitDetail();
                                if (list == null){
                                    list = new ArrayList<>();
                                }
                                if (list.size() > 0){

                                    // Each load replaces values with one inner list per group, in
                                    // list order, seeded with the entries' current tariff rates.
                                    values=new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        List<String> value = new ArrayList<>();
                                        for (int j = 0; j < list.get(i).getValue().size(); j++) {
                                            value.add(list.get(i).getValue().get(j).getTariffRate());
                                        }
                                        values.add(value);
                                    }

                                    modelDetailAdapter = new ModelDetailAdapter(context, list);
                                    // rateList gets one empty slot per group.
                                    rateList = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        rateList.add("");
                                    }
                                    listView.setAdapter(modelDetailAdapter);
                                }else {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    submit_button.setVisibility(View.GONE);
                                }
                            } else {
                                // The server message is kept so that later submit taps repeat it
                                // instead of sending.
                                isClick = false;
                                rl_empty.setVisibility(View.VISIBLE);
                                submit_button.setVisibility(View.GONE);
                                toastString = modelDetailDTO.getRetMessage();
                                AppToast.showLongText(context, modelDetailDTO.getRetMessage());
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
                case 1://修改费率
                    // An empty or unparsable update reply shows nothing. A zero retCode toasts
                    // success and closes the screen, and any other code toasts the server message.
                    if (result != null && !"".equals(result)) {
                        BaseDTO baseDTO = MyGson.fromJson(context, result, BaseDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode()== 0) {
                                AppToast.showLongText(context, "修改成功");
                                finish();
                            } else {
                                AppToast.showLongText(context, baseDTO.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

}
