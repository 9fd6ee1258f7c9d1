/*
 * Lets the user set up a new MPOS profit template with a template-name field, a date label and a
 * submit button, talking to the server through the inner NetContent task. On creation it asks the
 * server for general parameters with posType 1 and fills the date label with today's date. A
 * wheel-based dialog lets the user pick another date, which replaces the label only when it is not
 * earlier than today. Network results return through handleResult, which for the create request
 * parses a BaseDTO and either finishes the screen or shows the server message. mHandler shows and
 * hides the progress dialog and shows toasts.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class CreateMPOSProfitModelActivity extends BaseActivity {


    /**
     * The fields without private below are filled in by the ButterKnife binding during onCreate
     * and stay null until bind runs.
     */
    TopBarView topBarView;
    TextView data_text;
    private Context context = this;
    EditText model_name;
    ListView listView;
    RelativeLayout rl_empty;
    TextView submit_button;
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * Last date picked in the dialog, in yyyy-MM-dd form.
     */
    private String dayDateStr = "";
    /**
     * Today's date in yyyy-MM-dd form, the lower bound for any picked date.
     */
    private String currentDateStr = "";
    private boolean isClick = true;

    private CreateProfitModelAdapter adapter;

    private List<CreateProfitModelDTO.ProfitDetailBean> list;
    private List<String> rateList;

    private String activeTypeString = "";
    private List<CreateNewModelDTO> modelDTOList;
    private String toastString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_mposprofit_model);
        // Binding must follow setContentView, because the required lookups search the layout just
        // set.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // The hint gets a 13dp absolute size span so it can render at a size of its own, apart
        // from the typed text.
        SpannableString s = new SpannableString("请输入模板名称");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        model_name.setHint(new SpannedString(s));
        topBarView.setTitle("新建MPOS模板信息");
        // requestInfo only starts an asynchronous task, so getCurrentTime fills the label right
        // away without waiting on the network.
        requestInfo();
        getCurrentTime();
    }


    public void getData() {
        showDateDialog();
    }

    public void getCurrentTime() {
        // The yyyy-MM-dd pattern gives zero-padded fields of fixed width, which the picker's
        // string comparison relies on.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        currentDateStr = formatter.format(curDate);
        data_text.setText(currentDateStr);
    }

    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        // 注意：在设置布局文件文件前调用dialog.show();
        window.setContentView(R.layout.datepicker_layout);
        // 设置布局
        // 设置dialog的宽高为屏幕的宽高
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        // 设置显示动画
        window.setWindowAnimations(R.style.AnimBottom);
        // 获取系统当前时间的年,月,日
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the plus one to get a month from 1 to 12.
        int year1 = calendar.get(Calendar.YEAR); // 获取年
        int month1 = calendar.get(Calendar.MONTH) + 1; // 获取月
        int day1 = calendar.get(Calendar.DAY_OF_MONTH); // 获取日

        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);

        // When the year or month wheel stops, the day wheel is rebuilt with that month's length;
        // the year index is offset by 1950 because the year wheel starts there.
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950,
                        month.getCurrentItem() + 1);
            }
        };
        year.addScrollingListener(dateListener);
        month.addScrollingListener(dateListener);
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        day.setVisibility(View.VISIBLE);
        // The day wheel is built first for the current year and month so the dialog opens with the
        // correct day count.
        initDay(year1, month1);

        // Wheel indices start at zero: index 0 is year 1950, month 1 and day 1, so each current
        // value is shifted down to its index.
        year.setCurrentItem(year1 - 1950);
        month.setCurrentItem(month1 - 1);
        day.setCurrentItem(day1 - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancle = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Month is zero-padded by length, so index 2 becomes "3" and then "03".
                String m = (month.getCurrentItem() + 1) + "";
                if (m.length() <= 1) {
                    m = "0" + m;
                }
                int d = day.getCurrentItem() + 1;
                // Day padding is done by branch: d of 5 gives "-05" and d of 12 gives "-12",
                // keeping the same width as currentDateStr.
                if (d >= 10) {

                    dayDateStr = (year.getCurrentItem() + 1950) + "-" + m + "-"
                            + d;
                    // Because both strings share the fixed yyyy-MM-dd layout, lexicographic order
                    // equals date order; a date before today is replaced by today.
                    if (dayDateStr.compareTo(currentDateStr) < 0) {
                        data_text.setText(currentDateStr);
                    } else {

                        data_text.setText(dayDateStr);
                    }
                } else {
                    dayDateStr = (year.getCurrentItem() + 1950) + "-" + m + "-0"
                            + d;
                    if (dayDateStr.compareTo(currentDateStr) < 0) {
                        data_text.setText(currentDateStr);
                    } else {

                        data_text.setText(dayDateStr);
                    }

                }
                dialog.cancel();
            }
        });
        // 取消
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the area around the picker closes the dialog; returning false leaves the touch
        // to other handlers.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void initYear() {
        // The year wheel spans 1950 to 2050, matching the 1950 offset used when reading and
        // setting its index.
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelDateAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelDateAdapter);
        year.setCyclic(true);

    }

    private void initMonth() {
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelDateAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelDateAdapter);
        month.setCyclic(true);
    }

    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelDateAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelDateAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelDateAdapter);
        day.setCyclic(true);
    }

    /**
     * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12 and 30 for the other months. For month 2 it
     * returns 29 when year is divisible by 4 and 28 otherwise.
     */
    private int getDay(int year, int month) {
        int day_num = 30;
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
            case 10:
            case 12:
            case 7:
            case 8:
                day_num = 31;
                break;
            case 2:
                day_num = flag ? 29 : 28;
                break;

            default:
                day_num = 30;
                break;
        }
        return day_num;
    }

    /**
     * Sends the agent number from InitApplication with posType 1 as JSON under requestData; the
     * task uses type 0, which handleResult has no branch for.
     */
    public void requestInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("posType", "1");
        String request = MyGson.toJson(params);
        Map<String, String> dto = new HashMap<String, String>();
        dto.put("requestData", request);
        NetContent task = new NetContent(mHandler, 0, dto);
        task.execute("cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action");
    }


    /*请求创建新的模板*/
    public void request() {
        // modelDTOList is serialized under cloudAgentProfitDetail and sent as the requestData
        // field with task type 1, whose result handleResult reads.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cloudAgentProfitDetail", modelDTOList);
        String request = MyGson.toJson(params);
        Map<String, String> dto = new HashMap<String, String>();
        dto.put("requestData", request);
        NetContent task = new NetContent(mHandler, 1, dto);
        task.execute("cloudAgentProfitDetail/insertAgentProfitDetail.action");
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages are matched by resource ids, and ui_show_text passes msg.arg1 to the toast.
            // The context checks skip UI work when context is null.
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);

                    break;

                default:
                    break;
            }
        }
    };

    public void submitCode() {

    }

    /**
     * Posts one request and keeps the raw response in result for handleResult; type tells
     * handleResult which request the response belongs to.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            this.setDialogId(1);

        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            // params[0] is the action path given to execute, sent together with mParams to the
            // POST URL. The returned "0" or "1" only reflects whether any response came back.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handleResult() {
            switch (type){
                case 1:
                    // A null or empty response, or one that fails to parse into a BaseDTO, shows
                    // nothing. A retCode of 0 means success and closes the screen; any other code
                    // shows the server's retMessage.
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);

                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                AppToast.showLongText(context, "创建成功");
                                finish();
                            }else{
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
