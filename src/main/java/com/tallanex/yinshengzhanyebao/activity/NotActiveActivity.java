/*
 * Shows the list of inactive terminals for one day or one month, filtered by an optional search
 * keyword, and the count of such terminals. onCreate binds the views, then initData sets the query
 * dates to today and sends the first day query. After that, the day and month tabs, the date
 * dialog's confirm button and the keyboard's search action each call requestInFo with DAY or
 * MONTH. requestInFo packs the query into one JSON requestData parameter and starts a NetContent
 * task, whose handleResult parses the reply into NoActivationDTO and rebuilds the list adapter.
 * The shared isDay flag and the dayDateStr and monthDateStr fields decide which query and which
 * date go out.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.NoActivationAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.NoActivationDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.Utils;
import com.tallanex.yinshengzhanyebao.widget.ClearEditText;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotActiveActivity extends BaseActivity {
    /**
     * Fields that are not private are filled by NotActiveActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate. They stay null until then, so they must keep package
     * visibility.
     */
    ClearEditText title_bar_common_et_search;
    ListView commonListViewShow;
    TextView tv_trade_day;
    TextView tv_trade_month;
    RelativeLayout rl_empty;
    ImageView top_right_btn;
    LinearLayout title_bar_common_rv_viewGroup;
    private Activity mContext = this;
    private TextView tv_trade_date;
    /**
     * Today's date parts as set by initData, with month and day padded to two digits. tradeDay and
     * tradeMonth reset the query dates from these, so a tab click always goes back to the day
     * initData ran.
     */
    String yearStr;
    String monthStr;
    String dayStr;
    private NoActivationAdapter activationAdapter;
    private List<NoActivationDTO.machineInactivationDTO> list;
    private TextView tv_trade_sum;
    // true代表按天查询，false代表按月查询
    private Boolean isDay = true;
    /**
     * Query dates in the form the request sends: yyyy/MM/dd for a day and yyyy/MM for a month. The
     * dialog's confirm button overwrites only the one that matches isDay.
     */
    private String dayDateStr = "";
    private String monthDateStr = "";
    private String keyWord = "";
    private ImageView iv_datapiker;
    /**
     * Query types passed to requestInFo and NetContent. They pick the date string, the judge value
     * and the branch taken in handleResult.
     */
    public static final int MONTH = 2;
    public static final int DAY = 1;
    /**
     * Wheels of the date dialog, created again each time showDateDialog runs and read by its
     * confirm button and by initDay.
     */
    private WheelDataView yearDataView;
    private WheelDataView monthDataView;
    private WheelDataView dayDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_active);
        // Must run before initView, which uses the bound search field; binding also wires the tab,
        // search and back clicks.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        initView();
        initData();
    }

    private void initView() {
        title_bar_common_et_search.setHint("请输入终端编号或领用人进行查询");
        // The keyboard's search action reruns the query for the current mode, and requestInFo
        // reads the keyword from this field itself. Returning false leaves the default action
        // handling in place.
        title_bar_common_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (isDay) {
                        requestInFo(DAY);
                    } else {
                        requestInFo(MONTH);
                    }
                }
                return false;
            }
        });
    }

    private void initData() {
        tv_trade_date = (TextView) findViewById(R.id.tv_trade_date);
        // Calendar.MONTH is zero-based, hence the +1. Month and day are padded to two digits, e.g.
        // month 3 becomes "03" and day 5 becomes "05", while 11 stays "11".
        Calendar c = Calendar.getInstance();
        yearStr = c.get(Calendar.YEAR) + "";
        monthStr = (c.get(Calendar.MONTH) + 1) + "";
        monthStr = monthStr.length() > 1 ? monthStr : "0" + monthStr;
        dayStr = c.get(Calendar.DAY_OF_MONTH) + "";
        dayStr = dayStr.length() > 1 ? dayStr : "0" + dayStr;
        dayDateStr = yearStr + "/" + monthStr + "/" + dayStr;
        monthDateStr = yearStr + "/" + monthStr;
        tv_trade_date.setText(yearStr + "年" + monthStr + "月" + dayStr + "日");
        tv_trade_sum = (TextView) findViewById(R.id.tv_trade_sum);
        iv_datapiker = (ImageView) findViewById(R.id.iv_datapiker);
        iv_datapiker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        // The first load is a day query for today, with whatever text the search field holds.
        requestInFo(DAY);
    }

    /**
     * Builds a full-screen picker with year, month and day wheels that always starts on today's
     * date, not on the last date picked. Wheel index i stands for year 1950+i, month i+1 and day
     * i+1. Confirming stores the date for the current mode, updates the label and reruns the
     * query. Cancel, or a touch on view_none, only closes the dialog.
     */
    private void showDateDialog() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(mContext).create();
        // Showing the dialog first lets AlertDialog set up its own window, which setContentView
        // then fills with the picker layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // When the year or month wheel stops, the day wheel is rebuilt for that month's
                // length. For example, year index 70 and month index 1 give initDay(2020, 2), which
                // yields 29 days.
                initDay(yearDataView.getCurrentItem() + 1950, monthDataView.getCurrentItem() + 1);
            }
        };
        yearDataView.addScrollingListener(dateListener);
        monthDataView.addScrollingListener(dateListener);
        initMonth();
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        // In month mode the day wheel is hidden but still filled, and its value is never read.
        if(isDay) {
            dayDataView.setVisibility(View.VISIBLE);
        } else{
            dayDataView.setVisibility(View.GONE);
        }
        // The day adapter must exist before setCurrentItem, so today's index curDate - 1 falls
        // within its range.
        initDay(curYear, curMonth);
        // Index is year minus 1950, so 2020 becomes 70. The confirm button adds the same offset
        // back.
        yearDataView.setCurrentItem(curYear - 1950);
        monthDataView.setCurrentItem(curMonth - 1);
        dayDataView.setCurrentItem(curDate - 1);
        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        dayDataView.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDay) {
                    // Wheel index 8 gives month "09"; the day is padded the same way.
                    String month = (monthDataView.getCurrentItem() + 1) + "";
                    if (month.length() <= 1) {
                        month = "0" + month;
                    }
                    String day = (dayDataView.getCurrentItem() + 1) + "";
                    if (day.length() <= 1) {
                        day = "0" + day;
                    }
                    dayDateStr = (yearDataView.getCurrentItem() + 1950) + "/" + month + "/" + day;
                    tv_trade_date.setText((yearDataView.getCurrentItem() + 1950) + "年" + month + "月" + day + "日");
                }else{
                    String month = (monthDataView.getCurrentItem() + 1) + "";
                    if (month.length() <= 1) {
                        month = "0" + month;
                    }
                    monthDateStr = (yearDataView.getCurrentItem() + 1950) + "/" + month;
                    tv_trade_date.setText((yearDataView.getCurrentItem() + 1950) + "年" + month + "月");
                }
                // Closes the picker, then queries with the date just stored for the current mode.
                dialog.cancel();
                if(isDay) {
                    requestInFo(DAY);
                }else{
                    requestInFo(MONTH);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                // Returning false does not consume the touch.
                return false;
            }
        });
    }

    /**
     * Shows the search bar. Hiding it again leaves the typed text in place, so later queries still
     * filter by it.
     */
    public void showTradeTopSearch() {
        title_bar_common_rv_viewGroup.setVisibility(View.VISIBLE);
    }

    public void cancelTradeTopSearch() {
        title_bar_common_rv_viewGroup.setVisibility(View.GONE);
    }

    /**
     * Switches to day mode and resets both query dates to today, discarding any picked date. It
     * then restyles the tabs and queries.
     */
    public void tradeDay(View view) {
        isDay = true;
        tv_trade_date.setText(yearStr + "年" + monthStr + "月" + dayStr + "日");
        dayDateStr = yearStr + "/" + monthStr + "/" + dayStr;
        monthDateStr = yearStr + "/" + monthStr;
        changeBg(view.getId());
        requestInFo(DAY);
    }

    /**
     * Same as tradeDay, but for month mode, with the label showing only year and month.
     */
    public void tradeMonth(View view) {
        isDay = false;
        tv_trade_date.setText(yearStr + "年" + monthStr + "月");
        dayDateStr = yearStr + "/" + monthStr + "/" + dayStr;
        monthDateStr = yearStr + "/" + monthStr;
        changeBg(view.getId());
        requestInFo(MONTH);
    }

    public void back() {
        finish();
    }

    /**
     * Swaps the backgrounds and text colours of the two tabs so the clicked one looks selected.
     * Any other id leaves both tabs unchanged.
     */
    @SuppressWarnings("deprecation")
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_trade_day.setTextColor(Color.parseColor("#00B0EC"));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                break;

            case R.id.tv_trade_mounth:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_trade_day.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(Color.parseColor("#00B0EC"));
                break;
        }
    }

    /**
     * Both modes post to the same action and differ only in transDate (dayDateStr or monthDateStr)
     * and judge ("1" for day, "0" for month). The keyword is read fresh on each call and sent as
     * sn, or as an empty string when blank. The map goes into requestData as JSON, and the action
     * path is the task's execute argument. A type other than DAY or MONTH sends an empty path with
     * no parameters.
     */
    private void requestInFo(int type) {
        String URL = "";
        Map<String, String> params = new HashMap<String, String>();
        if (DAY == type) {
            URL = "pmsMerchantInfoAction/machineInactivation.action";
            Map<String, String> map = new HashMap<String, String>();
            map.put("transDate", dayDateStr);
            map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            map.put("mobilePhone", BuildConfig.CREATE_NAME);
            map.put("judge", "1");
            keyWord = title_bar_common_et_search.getText().toString();
            if (!"".equals(keyWord)) {
                if (Utils.isInteger(keyWord)) {
                    map.put("sn", keyWord);
                } else {
                    map.put("sn", keyWord);
                }
            }else{
                map.put("sn", "");
            }
            params.put("requestData", MyGson.toJson(map));
        } else if (MONTH == type) {
            URL = "pmsMerchantInfoAction/machineInactivation.action";
            Map<String, String> map = new HashMap<String, String>();
            map.put("transDate", monthDateStr);
            map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            map.put("mobilePhone", BuildConfig.CREATE_NAME);
            map.put("judge", "0");
            keyWord = title_bar_common_et_search.getText().toString();
            if (!"".equals(keyWord)) {
                if (Utils.isInteger(keyWord)) {
                    map.put("sn", keyWord);
                } else {
                    map.put("sn", keyWord);
                }
            }else{
                map.put("sn", "");
            }
            params.put("requestData", MyGson.toJson(map));
        }
        new NetContent(mHandler, type, params).execute(URL);
    }

    /**
     * Carries the query type and parameters into the network call and keeps the raw reply in
     * result for handleResult.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mType = type;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path from requestInFo. The returned "0" or "1" only tells
            // whether any reply came back; parsing is left to handleResult.
            result = this.httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            String resultValue;
            if (null != result) {
                resultValue = "0";//success
                return resultValue;
            } else {
                resultValue = "1";//fail
                return resultValue;
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply is ignored, and the previous list stays on screen.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case DAY:
                        NoActivationDTO dto = (NoActivationDTO) MyGson.fromJson(mContext, result, NoActivationDTO.class);
                        if (dto != null) {
                            // retCode 0 puts the count in the total label and replaces the list.
                            // Any other code shows retMessage as a toast and keeps the old rows.
                            if (dto.getRetCode() == 0) {
                                tv_trade_sum.setText("未激活台数：" + dto.getCount() + "台");
                                list = dto.getMachineInactivation();
                                if (list != null) {
                                    if (list.size() > 0) {
                                        activationAdapter = new NoActivationAdapter(list, NotActiveActivity.this);
                                        commonListViewShow.setAdapter(activationAdapter);
                                        activationAdapter.notifyDataSetChanged();
                                    } else {
                                        activationAdapter = new NoActivationAdapter(list, NotActiveActivity.this);
                                        commonListViewShow.setAdapter(activationAdapter);
                                        activationAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A missing list becomes an empty one, so the adapter always
                                    // gets a list and old rows are cleared.
                                    list = new ArrayList<NoActivationDTO.machineInactivationDTO>();
                                    activationAdapter = new NoActivationAdapter(list, NotActiveActivity.this);
                                    commonListViewShow.setAdapter(activationAdapter);
                                    activationAdapter.notifyDataSetChanged();
                                }
                            } else {
                                AppToast.showLongText(mContext, dto.getRetMessage());
                            }
                        }
                        break;

                    case MONTH:
                        // Handled the same way as the day case, with the same DTO type.
                        NoActivationDTO dto1 = (NoActivationDTO) MyGson.fromJson(mContext, result, NoActivationDTO.class);
                        if (dto1 != null) {
                            if (dto1.getRetCode() == 0) {
                                tv_trade_sum.setText("未激活台数：" + dto1.getCount() + "台");
                                list = dto1.getMachineInactivation();
                                if (list != null) {
                                    if (list.size() > 0) {
                                        activationAdapter = new NoActivationAdapter(list, NotActiveActivity.this);
                                        commonListViewShow.setAdapter(activationAdapter);
                                        activationAdapter.notifyDataSetChanged();
                                    } else {
                                        activationAdapter = new NoActivationAdapter(list, NotActiveActivity.this);
                                        commonListViewShow.setAdapter(activationAdapter);
                                        activationAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    list = new ArrayList<NoActivationDTO.machineInactivationDTO>();
                                    activationAdapter = new NoActivationAdapter(list, NotActiveActivity.this);
                                    commonListViewShow.setAdapter(activationAdapter);
                                    activationAdapter.notifyDataSetChanged();
                                }
                            } else {
                                AppToast.showLongText(mContext, dto1.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Handles the UI messages of the NetContent task it is passed to: it shows or dismisses the
     * progress dialog, or shows a toast built from arg1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 显示App对话框
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                // 关闭App对话框
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                // 显示App Toast提示
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds the day wheel with entries 1 to getDay(arg1, arg2), shown as two digits. arg1 is
     * the year and arg2 the month, counted from 1.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter2.setLabel(" 日");
        dayDataView.setViewAdapter(numericWheelAdapter2);
        dayDataView.setCyclic(true);
    }

    /**
     * Gives the length of a month counted from 1, with 29 days for February when the year divides
     * by 4. Examples: (2021, 2) gives 28, (2020, 2) gives 29 and (2020, 4) gives 30.
     */
    private int getDay(int year, int month) {
        int day;
        boolean flag;
        switch (year % 4 == 0 ? 1 : 0) {
            case 0:
                flag = false;
                break;
            default:
                flag = true;
                break;
        }
        switch (month) {
            case 2:
                day = flag ? 29 : 28;
                break;
            case 1:
            case 3:
            case 5:
            case 10:
            case 12:
            case 7:
            case 8:
                day = 31;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Years 1950 to 2050; the 1950 offset used elsewhere in this class depends on this start.
     * Cyclic wheels wrap from the last item to the first.
     */
    private void initYear() {
        NumericWheelDateAdapter yearAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        yearAdapter.setLabel(" 年");
        yearDataView.setViewAdapter(yearAdapter);
        yearDataView.setCyclic(true);
    }

    /**
     * Months 1 to 12, so the wheel index is the month minus one.
     */
    private void initMonth() {
        NumericWheelDateAdapter monthAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        monthAdapter.setLabel(" 月");
        monthDataView.setViewAdapter(monthAdapter);
        monthDataView.setCyclic(true);
    }
}
