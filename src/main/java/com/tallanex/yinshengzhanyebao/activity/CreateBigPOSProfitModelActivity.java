/*
 * Shows a form for creating a big-POS profit template, with a name field, a list area and a start
 * date that defaults to today and is picked in a year/month/day wheel dialog. onCreate binds the
 * views, registers the activity with both activity collections, styles the hint, sends the
 * parameter query and fills in today's date. Network calls go through the inner NetContent task,
 * which posts a "requestData" body and handles the reply in handleResult, branching on the
 * TYPE_SELECT or TYPE_SUBMIT code it was given. mHandler only reacts to the task's toast and
 * progress-dialog messages. The picker writes its choice into data_text and never sets a date
 * earlier than currentDateStr.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CreateProfitModelAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateNewModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CreateProfitModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:大POS分润模板创建界面
 */

public class CreateBigPOSProfitModelActivity extends BaseActivity {

    /**
     * The activity itself, used by the dialog builder, the toasts, the progress dialog and the
     * Gson parsing inside the inner task and handler.
     */
    private Context context = this;
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.data_text)
    TextView data_text;
    @BindView(R.id.model_name)
    EditText model_name;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.submit_button)
    TextView submit_button;
    /**
     * The three wheels are assigned only inside showDateDialog, each time it opens; initYear,
     * initMonth and initDay read these fields, so each must run after its wheel has been found.
     */
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * dayDateStr holds the last date picked. currentDateStr holds today as yyyy-MM-dd, set by
     * getCurrentTime, which must run before the set button compares against it; onCreate
     * guarantees this.
     */
    private String dayDateStr = "";
    private String currentDateStr = "";
    private String toastString;
    private boolean isClick = true;
    private String activeTypeString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profit_model);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        //把Activity添加到Activity堆(栈）中
        CloseActivity.add(this);
        // 管理器集合
        InitApplication.getInstance().addActivity(this);
        //修改hint字体大小
        SpannableString ss = new SpannableString("请输入模板名称");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        model_name.setHint(new SpannedString(ss)); // 一定要进行转换,否则属性会消失

        topBarView.setTitle("新建大POS模板信息");
        // requestInfo only starts an async request, while getCurrentTime fills the date text at
        // once, so the date shows before any reply arrives.
        requestInfo();

        getCurrentTime();

    }


    /**
     * 获取时间
     */
    @OnClick(R.id.iv_data_picker)
    public void getData() {
        showDateDialog();
    }

    /**
     * 获取当前时间
     */
    public void getCurrentTime() {
        // 注意yyyy不能写成YYYY
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // Gives a fixed-width string such as "2024-03-07", so plain string comparison orders dates
        // correctly.
        currentDateStr = simpleDateFormat1.format(new Date(System.currentTimeMillis()));

        data_text.setText(currentDateStr);
    }

    /**
     * 显示时间弹窗
     */
    private void showDateDialog() {
        AlertDialog dialog;
        // The dialog is shown first and its window content is then replaced with the picker
        // layout, so the findViewById calls below search that layout; it fills the screen and uses
        // the bottom animation style.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        month = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener scrollListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Wheel indices are offsets: year index 0 is 1950 and month index 0 is January.
                // When a month scroll stops, the day wheel is rebuilt for that month, e.g. indices
                // 74 and 1 give 2024-02 and 29 days. The year wheel has this listener too.
                int n_year = year.getCurrentItem() + 1950;//年
                int n_month = month.getCurrentItem() + 1;//月
                initDay(n_year, n_month);
            }
        };
        month.addScrollingListener(scrollListener);
        year.addScrollingListener(scrollListener);
        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.setVisibility(View.VISIBLE);
        // The day wheel starts sized for the current month before its item is set.
        initDay(curYear, curMonth);

        // Turns today into wheel indices, e.g. 2024-03-07 gives 74, 2 and 6.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        year.setVisibleItems(7);// 设置显示行数
        month.setVisibleItems(7);// 设置显示行数
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        final AlertDialog finalDialog = dialog;
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pads the month to two digits: index 4 gives "5", then "05".
                String mm = (month.getCurrentItem() + 1) + "";
                if (mm.length() <= 1) {
                    mm = "0" + mm;
                }
                // The branches pad the day the same way (9 gives "-09", 12 gives "-12"), so
                // dayDateStr has the same layout as currentDateStr.
                int dd = day.getCurrentItem() + 1;
                if (dd >= 10) {
                    dayDateStr = (year.getCurrentItem() + 1950) + "-" + mm + "-" + dd;
                    // Lexicographic order equals date order for same-width yyyy-MM-dd strings; a
                    // past pick such as "2024-03-06" against "2024-03-07" shows today instead.
                    if (dayDateStr.compareTo(currentDateStr) < 0) {
                        data_text.setText(currentDateStr);
                    } else {
                        data_text.setText(dayDateStr);

                    }
                } else {
                    dayDateStr = (year.getCurrentItem() + 1950) + "-" + mm + "-0" + dd;

                    if (dayDateStr.compareTo(currentDateStr) < 0) {
                        data_text.setText(currentDateStr);
                    } else {
                        data_text.setText(dayDateStr);
                    }
                }
                finalDialog.cancel();
            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finalDialog.cancel();

            }
        });

        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch on the blank area around the picker closes it; returning false leaves
                // the event unconsumed.
                finalDialog.cancel();
                return false;
            }
        });
    }

    /**
     * 初始化年
     */
    private void initYear() {
        // The 1950 added to the index in the listener and the set button must match the start
        // value given here; cyclic wheels wrap around at either end.
        NumericWheelDateAdapter monthAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        monthAdapter.setLabel(" 年");
        year.setViewAdapter(monthAdapter);
        year.setCyclic(true);
    }

    /**
     * 初始化月份
     */
    private void initMonth() {
        // "%02d" shows the months as 01 to 12.
        NumericWheelDateAdapter numericWheelMonthAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelMonthAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelMonthAdapter);
        month.setCyclic(true);
    }

    /**
     * 初始化日子
     */
    private void initDay(int arg1, int arg2) {
        // The number of day items comes from getDay for the given year and month.
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelDateAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelDateAdapter);
        day.setCyclic(true);
    }

    /**
     * 获取month月份具有的天数
     *
     * @param year  年
     * @param month 月份
     * @return 天数
     */
    private int getDay(int year, int month) {
        // February has 29 days when the year divides by 4, e.g. getDay(2024, 2) is 29 and
        // getDay(2023, 2) is 28; months 4, 6, 9 and 11 fall to the default of 30.
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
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

    private List<CreateProfitModelDTO.ProfitDetailBean> list;
    private List<String> rateList;
    private CreateProfitModelAdapter adapter;

    /**
     * 通用参数查询
     */
    public void requestInfo() {
        // Both requests use this shape: the fields are serialized to JSON, then sent as the single
        // form parameter "requestData".
        Map<String, String> mapreq = new HashMap<>();
        mapreq.put("agentNumber", InitApplication.userNumber);
        mapreq.put("posType", "3");
        String reqJson = MyGson.toJson(mapreq);
        Map<String, String> p = new HashMap<String, String>();
        p.put("requestData", reqJson);
        // what 0 equals TYPE_SELECT, which is how handleResult tells this reply apart.
        new NetContent(mHandler, 0, p).execute("cloudGeneralParamtetrrAction" + "/" + "selectCloudGeneralParamtetr.action");

    }

    /**
     * 新建大POS模板信息
     */
    public void request() {
        Map<String, Object> mapreq = new HashMap<>();
        // modelDTOList is serialized under the key "cloudAgentProfitDetail"; what 1 equals
        // TYPE_SUBMIT, so a success reply shows a toast and closes the screen.
        mapreq.put("cloudAgentProfitDetail", modelDTOList);
        String reqJson = MyGson.toJson(mapreq);
        Map<String, String> p = new HashMap<String, String>();
        p.put("requestData", reqJson);
        new NetContent(mHandler, 1, p).execute("cloudAgentProfitDetail" + "/" + "insertAgentProfitDetail.action");

    }

    private List<CreateNewModelDTO> modelDTOList;


    @OnClick(R.id.submit_button)
    public void submitCode() {

    }

    /**
     * Keeps the form parameters and the request type. The base task runs handleNetworkProcess and
     * then handleResult, and gets mHandler for its UI messages.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int what, Map<String, String> param) {
            super(handler);
            mParams = param;
            type = what;
            setDialogId(1);
        }

        /**
         * Carries the raw reply from the network step into handleResult.
         */
        private String result;

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The action path passed to execute arrives as params[0]. The returned status is "0"
            // when any reply came back and "1" when it was null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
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
            if (TYPE_SELECT == type) {

            } else if (TYPE_SUBMIT == type) {
                // The submit reply is parsed as BaseDTO: retCode 0 shows "创建成功" and finishes the
                // activity, any other code shows the server's message, and an empty or unparsable
                // reply does nothing.
                if (result != null && !"".equals(result)) {
                    BaseDTO baseDTO = MyGson.fromJson(context, result, BaseDTO.class);
                    if (baseDTO != null) {
                        if (baseDTO.getRetCode() == 0) {
                            AppToast.showLongText(context, "创建成功");
                            finish();
                        } else {
                            AppToast.showLongText(context, baseDTO.getRetMessage());
                        }
                    }
                }
            }

        }
    }


    private static final int TYPE_SELECT = 0;
    private static final int TYPE_SUBMIT = 1;
    /**
     * Handles only the task's UI messages: a toast built from msg.arg1, showing the progress
     * dialog and hiding it. Any other what value is ignored.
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
                default:
                    break;
            }
        }
    };


}
