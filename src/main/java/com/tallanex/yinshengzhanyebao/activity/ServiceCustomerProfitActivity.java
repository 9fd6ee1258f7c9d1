/*
 * Shows a paged list of profit records for the logged-in agent, filtered by a POS-type tab, a
 * profit category from a server-supplied menu strip, and a time preset, custom date range and name
 * chosen in a right-side sliding menu. onCreate binds the views, builds the sliding filter menu,
 * wires pull-to-refresh and load-more, then requests the category menu. The menu response sets
 * currentKey and issues the first list request. All filter state lives in activity fields (type,
 * currentKey, slidingTimeType, dayDateStr, dayDateStr2, serviceName, page, searchType), which
 * getList reads at request time, so each caller sets them before calling it. NetContent posts the
 * request and its handleResult either replaces or appends to allData, depending on searchType.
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.MenuAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ServiceCustomerProfitAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerProfitDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务商总利润
 */

public class ServiceCustomerProfitActivity extends BaseActivity {
    /**
     * The activity itself, kept for the adapters, dialogs, toasts and network callbacks that need
     * a Context.
     */
    private Context context = this;
    @BindView(R.id.tv_all)
    TextView tv_all;  //  全部
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.common_pull_refresh_view_show)
    SmartRefreshLayout commonPullRefreshViewShow;
    /**
     * Views inside the sliding filter menu; init() looks them up on the inflated menu because they
     * are not in the bound content layout.
     */
    TextView date_title;
    TextView time_begin;
    TextView time_end;
    TextView total;
    TextView yesterday;
    TextView today;
    TextView monthTextView;
    TextView change;
    TextView sure;
    RelativeLayout time_layout;
    EditText user_name;
    /**
     * Shows the summed amount from the last successful response, or 0.00 when the server sends
     * none.
     */
    @BindView(R.id.add_number)
    TextView add_number;
    /**
     * Shows the date range string returned with each successful response.
     */
    @BindView(R.id.time)
    TextView time;

    /**
     * Holds only the records of the most recent response; handleResult merges them into allData.
     */
    private List<ServiceCustomerProfitDTO.DrawingBean> list;
    private ServiceCustomerProfitAdapter adapter;
    /**
     * Every record currently displayed. The adapter is built on this list once, so later responses
     * clear and refill it in place instead of replacing it.
     */
    private List<ServiceCustomerProfitDTO.DrawingBean> allData = new ArrayList<>();
    private int type = 0; // posType 参数：0 全部，2、3 按 POS 类型
    /**
     * Also decides whether handleResult stops the refresh or the load-more indicator, and whether
     * it replaces or appends the data.
     */
    private int searchType = 0; // 查询类型 0：全部查询  1：分页查询
    /**
     * Sent to the server as "type". Only the value -1 makes the start and end date row visible for
     * editing.
     */
    private int slidingTimeType = 0; // 搜索时间字段:0今日 1昨日 2月份 3全部,-1自定义时间
    /**
     * Start date as year-month-day with two-digit month and day. The date dialog fills it when
     * timeType is 0, and every time preset change clears it.
     */
    private String dayDateStr = "";  //查询日期
    private String yesterdayString = "";  //查询日期
    private String todayString = "";  //查询日期
    /**
     * End date in the same form, filled when timeType is 1 and cleared together with the start
     * date.
     */
    private String dayDateStr2 = "";  //查询日期
    /**
     * Copied from the name box only when the filter is confirmed; tab switches and cleanData reset
     * it to empty.
     */
    private String serviceName = "";     //  服务商名称

    /**
     * Set by the begin and end click handlers just before showDateDialog, so the dialog's confirm
     * button knows which field to fill.
     */
    private int timeType;     //  选择时间类型   0 开始时间；1 结束时间

    private String monthDateStr = ""; //查询月份
    /**
     * Reset to 1 for every new search and increased only by load-more.
     */
    private int page = 1;    //  第几页
    private int pageSize = 20;    //  每页多少条
    /**
     * Wheels of the currently open date dialog; showDateDialog reassigns them each time it runs.
     */
    private WheelDataView day;
    private WheelDataView month;
    private WheelDataView year;

    private List<String> customerTypeList;
    /**
     * One selection flag per entry, parallel to menuList. After the menu loads or an entry is
     * tapped, exactly one flag is true.
     */
    private List<Boolean> isChoice;
    private MenuAdapter menuAdapter;
    private List<MenuDTO.PosListBean> menuList;

    private SlidingMenu slidingMenu;
    /**
     * Value of the selected menu entry, sent as profitType. It stays empty until the menu response
     * arrives.
     */
    private String currentKey = "";      //  当前选中 标识


    /**
     * Order matters: views must be bound before init() and initRefresh() use them. requestMenu()
     * runs last because its response issues the first getList().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_customer_profit);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        initRefresh();
        requestMenu();
    }

    /**
     * Sets up the vertical result list and the pull gestures. A pull starts over at page 1 with
     * the menu filters cleared; a load-more asks for the next page with the same filters.
     */
    public void initRefresh() {
        allData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(linearLayoutManager);
        // The header factory is registered statically on SmartRefreshLayout, not on this layout
        // instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        commonPullRefreshViewShow.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // page and searchType are reset before the request because handleResult reads
                // searchType to choose between replacing and appending.
                page = 1;
                searchType = 0;
                // cleanData resets the date, name and time-preset filters; the POS tab in type and
                // the menu key in currentKey are kept.
                cleanData();
                getList();
            }
        });
        commonPullRefreshViewShow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchType = 1;
                // The next page is requested with unchanged filters. handleResult appends it
                // because searchType is now 1.
                page += 1;
                getList();
            }
        });
    }

    public void finishThis() {
        this.finish();
    }

    /**
     * Restores the filter menu to its default state: "today" preset, no dates, no name. changeBg2
     * also clears both date strings again.
     */
    public void cleanData() {
        dayDateStr = "";
        dayDateStr2 = "";
        serviceName = "";
        time_begin.setText("");
        time_end.setText("");
        user_name.setText("");
        slidingTimeType = 0;
        changeBg2(R.id.today);
    }

    /**
     * Builds the right-hand SlidingMenu and wires its controls. Swiping is disabled, so the menu
     * opens only through choice() and closes through the confirm button's toggle.
     */
    public void init() {
        // Horizontal layout for the category strip that NetContent2 fills.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);//阴影宽度
        slidingMenu.setFadeDegree(0.35f);//边缘柔和处理
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200); //屏幕空旷处
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);    //滑出宽度
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_profit_detail_menu);
        // A new RecyclerView, separate from the bound recyclerView field, is handed to
        // setSelectedView.
        RecyclerView recyclerView = new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        slidingMenu.attachToActivity(this, slidingMenu.SLIDING_CONTENT);
        // The menu views below are found on the inflated menu layout, not on the activity content.
        View view = slidingMenu.getMenu();
        date_title = (TextView) view.findViewById(R.id.date_title);
        date_title.setText("收益日期");
        time_begin = (TextView) view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = (TextView) view.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeType = 1;
                showDateDialog();
            }
        });
        // Each preset button stores its code in slidingTimeType and lets changeBg2 highlight it.
        // No request is sent until the confirm button is pressed.
        today = (TextView) view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = (TextView) view.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = (TextView) view.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = (TextView) view.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        change = (TextView) view.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        time_layout = (RelativeLayout) view.findViewById(R.id.time_layout);
        user_name = (EditText) view.findViewById(R.id.user_name);
        sure = (TextView) view.findViewById(R.id.sure);
        // Confirm takes the trimmed name, closes the menu and starts a fresh page-1 search with
        // every current filter.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                searchType = 0;
                serviceName = user_name.getText().toString().trim();
                slidingMenu.toggle();
                getList();
            }
        });
    }

    //  日期选择View
    private void showDateDialog() {
        // Opens a full-screen year/month/day wheel dialog set to the current date. Confirming
        // writes the chosen date to the start or end field, according to timeType.
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        final Window window = dlg.getWindow();
        // The custom layout is set on the window after show(), replacing the default dialog
        // content, and is stretched to fill the screen.
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom); // 添加动画
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        // This listener is registered before initMonth. When a year or month scroll finishes, it
        // rebuilds the day wheel for that month's length. Wheel positions are offsets: the year is
        // index + 1950 and the month is index + 1.
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                int n_year = year.getCurrentItem() + 1950;
                int n_month = month.getCurrentItem() + 1;
                initDay(n_year, n_month);
            }
        };
        month.addScrollingListener(dateListener);
        year.addScrollingListener(dateListener);
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day wheel is first sized for the current month, then all three wheels move to the
        // current date. For example, the year 1960 is index 10 and March is index 2.
        initDay(curYear, curMonth);
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button but = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        but.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The month is padded to two digits. For example, year index 10, month index 2 and
                // day index 4 give 1960-03-05.
                String monthStr = (month.getCurrentItem() + 1) + "";
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                // Days from 10 up are used as they are; lower days get a leading 0 in the string.
                int daytime = (day.getCurrentItem() + 1);
                if (daytime >= 10) {
                    if (timeType == 0) {
                        dayDateStr = year.getCurrentItem() + 1950 + "-" + monthStr + "-" + daytime + "";
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-" + daytime + "");
                    } else {
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + monthStr + "-" + daytime + "";
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-" + daytime + "");
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + daytime + "";
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + daytime + "");
                    } else {
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + daytime + "";
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + daytime + "");
                    }
                }
                dlg.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.cancel();
            }
        });
        LinearLayout ll_view = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the empty area around the pickers cancels the dialog. Returning false leaves
        // the touch unconsumed.
        ll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dlg.cancel();
                return false;
            }
        });
    }

    private void initYear() {
        // Covers the years 1950 to 2050, matching the 1950 offset used when reading and setting
        // the year wheel. Cyclic, so scrolling past 2050 wraps to 1950.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        // %02d shows the months as 01 to 12.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter);
        month.setCyclic(true);
    }

    private void initDay(int arg1, int arg2) {
        // The day count comes from getDay, so the wheel ends at that month's last day.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12. For February it returns 29 when year % 4 is
     * 0 and 28 otherwise; all other months return 30. For example, getDay(1960, 2) is 29 and
     * getDay(1961, 2) is 28.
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

    //  全部
    public void showAllData() {
        // Switching the POS tab starts over at page 1 and clears the name filter. The time preset,
        // dates and menu key are kept.
        type = 0;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_all);
        serviceName = "";
        getList();
    }

    //  POS 类型 2
    public void ePos() {
        // Same reset as showAllData, but sends posType 2 and highlights the middle tab.
        type = 2;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_middle);
        serviceName = "";
        getList();
    }

    //  POS 类型 3
    public void bigPOS() {
        // Same reset as showAllData, but sends posType 3 and highlights the right tab.
        type = 3;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_trade_month);
        serviceName = "";
        getList();
    }

    /**
     * Highlights one time preset (bg_corner8, white text) and resets the other four (bg_corner9,
     * black text). Only the custom option shows the date row. Every branch clears both date
     * strings, so custom dates must be picked after choosing the custom option, and they are
     * dropped when switching presets.
     */
    private void changeBg2(int id) {
        switch (id) {
            case R.id.today:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                today.setTextColor(getResources().getColor(R.color.white));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr = "";
                break;
            case R.id.yesterday:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                yesterday.setTextColor(getResources().getColor(R.color.white));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr = "";
                break;
            case R.id.month:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                monthTextView.setTextColor(getResources().getColor(R.color.white));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr = "";
                break;
            case R.id.total:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                total.setTextColor(getResources().getColor(R.color.white));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr = "";
                break;
            case R.id.change:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                change.setTextColor(getResources().getColor(R.color.white));
                time_layout.setVisibility(View.VISIBLE);
                dayDateStr2 = "";
                dayDateStr = "";
                break;
        }
    }

    /**
     * Highlights one of the three POS tabs: the selected tab gets its filled drawable and white
     * text, the others get the _white variant and the profit color. The left, center and right
     * shapes always stay with their own tabs.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_service_customer_profit));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_service_customer_profit_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.service_customer_profit_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_service_customer_profit_white));
                tv_middle.setTextColor(getResources().getColor(R.color.service_customer_profit_color));
                break;
            case R.id.tv_middle:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_service_customer_profit_white));
                tv_all.setTextColor(getResources().getColor(R.color.service_customer_profit_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_service_customer_profit_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.service_customer_profit_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_service_customer_profit));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_service_customer_profit_white));
                tv_all.setTextColor(getResources().getColor(R.color.service_customer_profit_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_service_customer_profit));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_service_customer_profit_white));
                tv_middle.setTextColor(getResources().getColor(R.color.service_customer_profit_color));
                break;
        }
    }

    //  筛选弹窗
    public void choice() {
        // The menu is reset to its defaults before opening, so a new filter always starts from
        // "today" with an empty name.
        cleanData();
        slidingMenu.showMenu();
    }

    // 请求收益列表
    public void getList() {
        // Reads every filter field at call time. The map is serialized to JSON and sent as the
        // single requestData value; unset dates, name and menu key go out as empty strings.
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("agentNumber", InitApplication.userNumber);
        paramMap.put("posType", type + "");
        paramMap.put("type", slidingTimeType + "");
        paramMap.put("startDate", dayDateStr);
        paramMap.put("endDate", dayDateStr2);
        paramMap.put("pageNum", page + "");
        paramMap.put("pageSize", pageSize + "");
        paramMap.put("profitType", currentKey);
        paramMap.put("agentName", serviceName);
        String jsonString = MyGson.toJson(paramMap);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("requestData", jsonString);
        // Runs asynchronously; the reply is handled in NetContent.handleResult.
        new NetContent(mHandler, map).execute(new String[]{"PmsAgentEarningsAction/myAgentEarnings.action"});
    }

    // 线程回调
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles the UI messages posted by the network tasks: a toast built from msg.arg1,
            // showing the progress ring, or hiding it.
            switch (msg.what) {
                case R.id.ui_show_text:  //显示网络访问异常
                    if (ServiceCustomerProfitActivity.this.context != null) {
                        AppToast.showLongText(ServiceCustomerProfitActivity.this.context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:  // 显示装载的环形框
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog: // 影藏装载的环形框
                    HProgress.dismiss();
                    break;
            }
        }
    };

    /**
     * Background POST for one page of profit records. The raw reply is kept in result for
     * handleResult to parse.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> paramMap) {
            super(handler);
            this.mParams = paramMap;
            setDialogId(1);
        }

        // 网络后台首先执行
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            // params[0] is the action path. The return flag is "1" when no reply came back and "0"
            // otherwise, while the reply itself stays in result.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result == null ? "1" : "0";
        }

        @Override
        protected void handlePreExecute() {

        }

        // 执行完searchURL execute后，最后执行
        @Override
        protected void handleResult() {
            // searchType at completion decides which indicator to stop, so it must still hold the
            // value used to start this request.
            if (searchType == 0) {
                commonPullRefreshViewShow.finishRefresh();
            } else {
                commonPullRefreshViewShow.finishLoadMore();
            }
            // With no reply, allData is left untouched; a new search shows the empty view, while a
            // load-more keeps the shown list and steps the page back.
            if (result == null || "".equals(result)) {
                if (searchType == 1) {
                    page -= 1;
                    return;
                }
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                return;
            }
            ServiceCustomerProfitDTO dto = (ServiceCustomerProfitDTO) MyGson.fromJson(context, result,
                    ServiceCustomerProfitDTO.class);
            if (dto != null) {
                // retCode 0 is success. Any other code hides the list and shows retMessage.
                if (dto.getRetCode() == 0) {
                    time.setText(dto.getDateRange());
                    list = dto.getDrawing();
                    // A missing or empty sum is shown as 0.00.
                    if (dto.getAmountSum() != null && !"".equals(dto.getAmountSum())) {
                        add_number.setText(dto.getAmountSum());
                    } else {
                        add_number.setText("0.00");
                    }
                    // A null page is treated as empty, so the merge below works the same way in
                    // both cases.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A new search (0) replaces the shown data; a load-more (1) appends. For
                    // example, 20 shown records plus a page of 20 give 40.
                    if (searchType == 0) {
                        allData.clear();
                        allData.addAll(list);
                    } else {
                        allData.addAll(list);
                    }
                    if (allData.size() > 0) {
                        // The adapter is created on the first non-empty result and reused
                        // afterwards.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new ServiceCustomerProfitAdapter(context, allData);
                            listView.setAdapter(adapter);
                        }
                        rl_empty.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        // No records after the merge, so the empty view replaces the list.
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    if (searchType == 1) {
                        page -= 1;
                    }
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    AppToast.showLongText(context, dto.getRetMessage());
                }
            } else {
                // The reply could not be parsed into a DTO, so only the empty view is shown.
                if (searchType == 1) {
                    page -= 1;
                }
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the server for the profit categories, sending a fixed type code. The response builds
     * the category strip and issues the first list request.
     */
    public void requestMenu() {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("agentNumber", InitApplication.userNumber);
        paramMap.put("type", "13");
        String jsonString = MyGson.toJson(paramMap);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("requestData", jsonString);
        new NetContent2(mHandler, map).execute(new String[]{"cloudFirstPageDetailAction/selectMenu.action"});
    }

    /**
     * Background POST for the category menu. It shares the handler, and so the progress ring, with
     * NetContent.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> paramMap) {
            super(handler);
            this.mParams = paramMap;
            setDialogId(1);
        }

        // 网络后台首先执行
        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result == null ? "1" : "0";
        }

        @Override
        protected void handlePreExecute() {

        }

        // 执行完searchURL execute后，最后执行
        @Override
        protected void handleResult() {
            // With no reply, neither the menu nor any list request is produced from here.
            if (result == null || "".equals(result)) {
                return;
            }
            MenuDTO dto = (MenuDTO) MyGson.fromJson(context, result, MenuDTO.class);
            if (dto != null && dto.getRetCode() == 0) {
                menuList = dto.getPosList();
                // A missing or empty menu leaves currentKey empty and issues no list request.
                if (menuList != null && menuList.size() > 0) {
                    isChoice = new ArrayList<>();
                    for (int i = 0; i < menuList.size(); i++) {
                        isChoice.add(false);
                    }
                    // The first entry starts selected, and its value becomes currentKey before the
                    // first getList.
                    isChoice.set(0, true);
                    menuAdapter = new MenuAdapter(context, menuList, isChoice, R.color.service_customer_profit_color);
                    recyclerView.setAdapter(menuAdapter);
                    menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // On a tap: clear every flag, select the tapped entry, redraw the
                            // strip, then start a fresh page-1 search with that entry's value as
                            // profitType.
                            for (int i = 0; i < isChoice.size(); i++) {
                                isChoice.set(i, false);
                            }
                            page = 1;
                            searchType = 0;
                            isChoice.set(position, true);
                            menuAdapter.notifyDataSetChanged();
                            currentKey = menuList.get(position).getValue();
                            getList();
                        }
                    });
                    currentKey = menuList.get(0).getValue();
                    getList();
                }
            }
        }
    }
}
