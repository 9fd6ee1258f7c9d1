/*
 * Shows an agent's machine activation records for one chosen day or month, optionally narrowed by
 * a search keyword. initData captures today's date, builds the list adapter and sends the first
 * day query. After that, the keyboard search action, the day and month tabs (tradeDay and
 * tradeMonth) and the date dialog's confirm button each call requestInFo with DAY or MONTH, chosen
 * by isDay. requestInFo packs the date string, keyword and activeType into one JSON requestData
 * parameter and runs NetContent, which posts it, parses an ActivationDTO and refills mDatas for
 * the adapter. The tabs and dialog write isDay and the two date strings, and each request then
 * reads them.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.ActivationDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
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

/**
 * Activity listing activated machines. ButterKnife fills the annotated views in onCreate, and the
 * other views are looked up in initData.
 */
public class ActivationActivity extends BaseActivity {

    @BindView(R.id.title_bar_common_et_search)
    ClearEditText title_bar_common_et_search;
    @BindView(R.id.title_bar_common_rv_viewGroup)
    LinearLayout title_bar_common_rv_viewGroup;
    @BindView(R.id.top_right_btn)
    ImageView top_right_btn;

    @BindView(R.id.common_list_view_show)
    ListView commonListViewShow;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_trade_mounth)
    TextView tv_trade_month;
    /**
     * DAY and MONTH set the date granularity of a request. They also pick the branch handleResult
     * runs, because they are passed to NetContent as mType.
     */
    public static final int DAY = 1;
    public static final int MONTH = 2;
    /**
     * True while the day tab is selected. It decides which constant searches and dialog confirms
     * send, and whether the day wheel is shown. Only tradeDay and tradeMonth change it.
     */
    private Boolean isDay = true;
    /**
     * Zero-padded yyyy/MM/dd and yyyy/MM strings sent as transDate. They are empty only until
     * initData fills them.
     */
    private String dayDateStr = "";
    private String monthDateStr = "";
    private String keyWord = "";
    /**
     * The list instance the adapter was built with. Each successful response clears it and refills
     * it.
     */
    ArrayList<ActivationDTO.machineActivationDTO> mDatas = new ArrayList<>();

    /**
     * Records from the last successful response. If the response had none, this becomes a fresh
     * empty list.
     */
    private List<ActivationDTO.machineActivationDTO> list = new ArrayList<>();
    /**
     * Today's year, month and day, set once in initData and zero-padded. tradeDay and tradeMonth
     * reset the selection to these values.
     */
    String dayStr, monthStr, yearStr;
    private TextView tv_trade_date, tv_trade_sum;
    private ImageView iv_datapiker;
    private CommonAdapter<ActivationDTO.machineActivationDTO> adaper;
    private Activity mContext = this;
    /**
     * Read from the launching intent and sent unchanged in every request. It stays null if the
     * intent has no such extra.
     */
    private String activeType;

    /**
     * Handles UI messages on the main thread: a long toast from arg1, and showing or dismissing
     * the progress dialog. NetContent receives this handler through its constructor.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext == null) {
                        return;
                    }
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
                case R.id.ui_show_dialog:
                    if (mContext == null) {
                        return;
                    }
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // Read before initData, because initData sends the first request and that request includes
        // activeType.
        activeType = getIntent().getStringExtra("activeType");
        initView();
        initData();
    }

    private void initView() {
        title_bar_common_et_search.setHint("请输入终端编号或领用人进行查询");
        // Only the keyboard's search action starts a query. Returning false leaves the event
        // unconsumed, so default editor handling still runs.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // These views are looked up by id here rather than bound by ButterKnife.
        tv_trade_date = (TextView) findViewById(R.id.tv_trade_date);
        Calendar c = Calendar.getInstance();
        yearStr = c.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from zero, hence the +1. One-digit values get a leading zero, so 3
        // becomes "03", matching the padding the dialog uses.
        monthStr = (c.get(Calendar.MONTH) + 1) + "";
        monthStr = (monthStr.length() > 1) ? monthStr : "0" + monthStr;
        dayStr = c.get(Calendar.DAY_OF_MONTH) + "";
        dayStr = (dayStr.length() > 1) ? dayStr : "0" + dayStr;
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
        // Builds each row by copying five fields of a record into the text views of
        // layout_activation_item.
        adaper = new CommonAdapter<ActivationDTO.machineActivationDTO>(mContext, mDatas, R.layout.layout_activation_item) {
            @Override
            public void convert(ViewHolder helper, final ActivationDTO.machineActivationDTO item, int position) {
                helper.setText(R.id.activation_name, item.getShortName());
                helper.setText(R.id.activation_register, item.getCreationdate());
                helper.setText(R.id.activation_activation, item.getActiveDate());
                helper.setText(R.id.activation_partner, item.getUsePersion());
                helper.setText(R.id.activation_pos, item.getPosSn());
            }
        };
        commonListViewShow.setAdapter(adaper);
        // The first load always asks for the day, since isDay starts out true.
        requestInFo(DAY);
    }

    /**
     * Shows or hides the search bar group. Neither method changes any query state.
     */
    public void showTradeTopSearch() {
        title_bar_common_rv_viewGroup.setVisibility(View.VISIBLE);
    }

    public void cancelTradeTopSearch() {
        title_bar_common_rv_viewGroup.setVisibility(View.GONE);
    }

    private WheelDataView dayDataView;
    private WheelDataView monthDataView;
    private WheelDataView yearDataView;

    /**
     * Builds a full-screen dialog with year, month and day wheels. When confirmed, it stores the
     * picked date and queries again in the current mode.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The window's content is replaced only after show(), once the dialog has been created.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        // -1 is MATCH_PARENT, so the dialog fills the screen in both directions.
        window.setLayout(-1, -1);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 年
        yearDataView = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        // 月
        monthDataView = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {

            }

            // Scrolling the year or month wheel rebuilds the day wheel for that month. Wheel index
            // 0 means 1950, from initYear. For example, year index 70 and month index 1 give
            // initDay(2020, 2), which yields 29 days.
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(yearDataView.getCurrentItem() + 1950,
                        monthDataView.getCurrentItem() + 1);
            }
        };
        yearDataView.addScrollingListener(dateListener);
        monthDataView.addScrollingListener(dateListener);
        initMonth();

        // 日
        dayDataView = (WheelDataView) window.findViewById(R.id.day);
        // In month mode the day wheel is hidden, and confirm then ignores it.
        if (isDay) {
            dayDataView.setVisibility(View.VISIBLE);
        } else {
            dayDataView.setVisibility(View.GONE);
        }
        // The day wheel starts out sized for today's month.
        initDay(year, month);

        // Each wheel's current item is value minus its lowest value. For example, year 2020 is
        // index 70, month 3 is index 2 and day 7 is index 6. These are set after the adapters are
        // installed.
        yearDataView.setCurrentItem(year - 1950);
        monthDataView.setCurrentItem(month - 1);
        dayDataView.setCurrentItem(day - 1);

        yearDataView.setVisibleItems(7);
        monthDataView.setVisibleItems(7);
        dayDataView.setVisibleItems(7);

        Button select = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);

        select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Confirm turns wheel indices back into values (+1950 for the year, +1 for month
                // and day) and pads them to two digits. For example, month index 2 becomes "03".
                if (isDay) {
                    String month = (monthDataView.getCurrentItem() + 1) + "";
                    month = (month.length() > 1) ? month : "0" + month;

                    String day = (dayDataView.getCurrentItem() + 1) + "";
                    day = (day.length() > 1) ? day : "0" + day;
                    dayDateStr = (yearDataView.getCurrentItem() + 1950) + "/"
                            + month + "/" + day;
                    tv_trade_date.setText((yearDataView.getCurrentItem() + 1950)
                            + "年" + month + "月" + day + "日");
                } else {
                    String month = (monthDataView.getCurrentItem() + 1) + "";
                    month = (month.length() > 1) ? month : "0" + month;
                    // Month mode changes only monthDateStr. dayDateStr keeps its previous value.
                    monthDateStr = (yearDataView.getCurrentItem() + 1950) + "/"
                            + month;
                    tv_trade_date.setText((yearDataView.getCurrentItem() + 1950)
                            + "年" + month + "月");
                }


                // The dialog closes before the new request is sent. The request then uses the mode
                // that is currently selected.
                dialog.cancel();
                if(isDay){
                    requestInFo(DAY);
                }else {
                    requestInFo(MONTH);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout linearLayout = (LinearLayout) window
                .findViewById(R.id.view_none);
        // Touching the view_none area closes the dialog. Returning false leaves the touch
        // unconsumed.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });

    }

    /**
     * The year wheel runs from 1950 to 2050 and wraps around. Every conversion from
     * getCurrentItem() adds 1950, so that lower bound must stay in step with those conversions.
     */
    private void initYear() {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this,
                1950, 2050);
        adapter.setLabel(" 年");
        yearDataView.setViewAdapter(adapter);
        yearDataView.setCyclic(true);
    }

    /**
     * The month wheel runs 1 to 12 with two-digit labels and wraps around.
     */
    private void initMonth() {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1,
                12, "%02d");
        adapter.setLabel(" 月");
        monthDataView.setViewAdapter(adapter);
        monthDataView.setCyclic(true);
    }

    /**
     * Installs a new adapter from 1 to getDay(year, month), replacing the previous one. The
     * wheel's current item is kept unless it is past the new last day, which it then becomes.
     */
    private void initDay(int year, int month) {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1,
                getDay(year, month), "%02d");
        adapter.setLabel(" 日");
        dayDataView.setViewAdapter(adapter);
        dayDataView.setCyclic(true);
    }

    /**
     * Returns the number of days in the month. Every year divisible by 4 counts as a leap year.
     * For example, getDay(2024, 2) is 29, getDay(2023, 2) is 28 and getDay(2023, 4) is 30. A month
     * outside 1 to 12 also gives 30.
     */
    private int getDay(int year, int month) {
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

    /**
     * Switches to day mode. Both date strings are reset to today, so a date picked earlier in the
     * dialog is dropped. The clicked view's id drives the tab highlight before the request is
     * sent.
     */
    public void tradeDay(View v) {
        isDay = true;
        tv_trade_date.setText(yearStr + "年" + monthStr + "月" + dayStr + "日");
        dayDateStr = yearStr + "/" + monthStr + "/" + dayStr;
        monthDateStr = yearStr + "/" + monthStr;
        changeBg(v.getId());
        requestInFo(DAY);
    }

    public void tradeMonth(View v) {
        isDay = false;
        tv_trade_date.setText(yearStr + "年" + monthStr + "月");
        // Both strings are reset here too, so switching back to day mode later also starts from
        // today.
        dayDateStr = yearStr + "/" + monthStr + "/" + dayStr;
        monthDateStr = yearStr + "/" + monthStr;
        changeBg(v.getId());
        requestInFo(MONTH);
    }

    public void back() {
        finish();
    }

    /**
     * Swaps the tabs' backgrounds and text colours so the clicked tab is highlighted. Any other id
     * changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_trade_day:
                tv_trade_day
                        .setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_trade_day.setTextColor(Color.parseColor("#00B0EC"));
                tv_trade_month
                        .setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.tv_trade_mounth:
                tv_trade_day
                        .setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_trade_day.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month
                        .setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(Color.parseColor("#00B0EC"));
                break;

        }
    }

    /**
     * Both modes post to the same action path. They differ only in transDate (the day or month
     * string) and judge ("1" for day, "0" for month). The keyword is sent as sn whether or not it
     * is numeric, and an empty box sends "". The whole map is serialized to JSON under the single
     * requestData key.
     */
    private void requestInFo(int requestType) {

        Map<String, String> params = new HashMap<String, String>();
        String actionUrl = "";
        if (DAY == requestType) {
            // 天
            actionUrl = "pmsMerchantInfoAction/machineActivation.action";
            Map<String, String> map = new HashMap<String, String>();
            map.put("transDate", dayDateStr);
            // The agent number comes from the stored "agent_name" preference, read on every
            // request.
            map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            keyWord = title_bar_common_et_search.getText().toString();
            if (!"".equals(keyWord)) {
                if (Utils.isInteger(keyWord)) {
                    map.put("sn", keyWord);
                } else {
                    map.put("sn", keyWord);
                }
            } else {
                map.put("sn", "");
            }
            map.put("activeType", activeType);
            map.put("mobilePhone", BuildConfig.CREATE_NAME);
            map.put("judge", "1");
            String jsonString = MyGson.toJson(map);
            params.put("requestData", jsonString);
        } else if (MONTH == requestType) {
            // 月
            actionUrl = "pmsMerchantInfoAction/machineActivation.action";
            Map<String, String> map = new HashMap<String, String>();
            map.put("transDate", monthDateStr);
            map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
            keyWord = title_bar_common_et_search.getText().toString();
            if (!"".equals(keyWord)) {
                if (Utils.isInteger(keyWord)) {
                    map.put("sn", keyWord);
                } else {
                    map.put("sn", keyWord);
                }
            } else {
                map.put("sn", "");
            }
            map.put("activeType", activeType);
            map.put("mobilePhone", BuildConfig.CREATE_NAME);
            map.put("judge", "0");
            String jsonString = MyGson.toJson(map);
            params.put("requestData", jsonString);
        }
        // Each call starts a new task carrying the mode, so the response is handled by the branch
        // that matches the request that produced it.
        NetContent task = new NetContent(mHandler, requestType, params);
        task.execute(actionUrl);
    }

    /**
     * Posts one query off the UI thread and applies its response to the list and total. mType
     * picks the day or month handling.
     */
    private class NetContent extends NetAsyncTask {
        private int mType = DAY;
        private Map<String, String> mParams;
        /**
         * The raw response body, stored by handleNetworkProcess and read later by handleResult.
         */
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mType = type;
            mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... parameter) throws Exception {
            // parameter[0] is the action path passed to execute(), posted to POST_URL with the
            // requestData parameters. The method returns "0" when any body came back and "1" on
            // null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, parameter[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty body changes nothing, so the list still shows the previous results.
            if (null == result || "".equals(result)) {
                return;
            }
            switch (mType) {
                case DAY:
                    // If parsing fails and returns null, the previous list and total stay as they
                    // are.
                    ActivationDTO dtoDay = (ActivationDTO) MyGson.fromJson(mContext, result, ActivationDTO.class);
                    if (dtoDay == null) {
                        return;
                    }
                    // A retCode of 0 means success. Any other code shows the server's retMessage
                    // as a toast and leaves the list as it was.
                    if (dtoDay.getRetCode() == 0) {
                        list = dtoDay.getActivationMessage();
                        // The total comes from the server's count field, not from the size of the
                        // returned list.
                        tv_trade_sum.setText("累计激活量：" + dtoDay.getCount() + "台");
                        // Null, empty and non-empty lists all end the same way. mDatas is
                        // replaced, the adapter is reattached and notified, and rows from the
                        // previous query never remain after a success.
                        if (list != null) {
                            if (list.size() > 0) {
                                mDatas.clear();
                                mDatas.addAll(list);
                                adaper.setDates(mDatas);
                                commonListViewShow.setVisibility(View.VISIBLE);
                                commonListViewShow.setAdapter(adaper);
                                adaper.notifyDataSetChanged();
                            } else {
                                mDatas.clear();
                                mDatas.addAll(list);
                                adaper.setDates(mDatas);
                                commonListViewShow.setVisibility(View.VISIBLE);
                                commonListViewShow.setAdapter(adaper);
                                adaper.notifyDataSetChanged();
                            }
                        } else {
                            // A missing list is replaced with an empty one so that addAll gets a
                            // non-null argument and the list view is cleared.
                            list = new ArrayList<ActivationDTO.machineActivationDTO>();
                            mDatas.clear();
                            mDatas.addAll(list);
                            adaper.setDates(mDatas);
                            commonListViewShow.setVisibility(View.VISIBLE);
                            commonListViewShow.setAdapter(adaper);
                            adaper.notifyDataSetChanged();
                        }

                    } else {
                        AppToast.showLongText(mContext, dtoDay.getRetMessage());
                    }
                    break;
                // Month responses are handled exactly like day responses. Only the DTO variable
                // differs.
                case MONTH:
                    ActivationDTO dtoMonth = (ActivationDTO) MyGson.fromJson(mContext, result, ActivationDTO.class);
                    if (dtoMonth == null) {
                        return;
                    }
                    if (dtoMonth.getRetCode() == 0) {
                        list = dtoMonth.getActivationMessage();
                        tv_trade_sum.setText("累计激活量：" + dtoMonth.getCount() + "台");
                        if (list != null) {
                            if (list.size() > 0) {
                                mDatas.clear();
                                mDatas.addAll(list);
                                adaper.setDates(mDatas);
                                commonListViewShow.setVisibility(View.VISIBLE);
                                commonListViewShow.setAdapter(adaper);
                                adaper.notifyDataSetChanged();
                            } else {
                                mDatas.clear();
                                mDatas.addAll(list);
                                adaper.setDates(mDatas);
                                commonListViewShow.setVisibility(View.VISIBLE);
                                commonListViewShow.setAdapter(adaper);
                                adaper.notifyDataSetChanged();
                            }
                        } else {
                            list = new ArrayList<ActivationDTO.machineActivationDTO>();
                            mDatas.clear();
                            mDatas.addAll(list);
                            adaper.setDates(mDatas);
                            commonListViewShow.setVisibility(View.VISIBLE);
                            commonListViewShow.setAdapter(adaper);
                            adaper.notifyDataSetChanged();
                        }

                    } else {
                        AppToast.showLongText(mContext, dtoMonth.getRetMessage());
                    }
                    break;
                default:
                    break;
            }

        }

    }
}
