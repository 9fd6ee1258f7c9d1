/*
 * Shows a paged list of earnings records for the logged-in agent, filtered by a device-type tab, a
 * profit category taken from a server-supplied menu, and a date choice made in a right-hand
 * sliding menu. onCreate builds the views and the sliding menu, wires pull-to-refresh and
 * load-more, then asks for the category menu; when that menu arrives, its first entry becomes
 * currentKey and the first list request goes out. Every list request is built by getList from
 * shared fields (type, slidingTimeType, the two date strings, page, currentKey) and handled by
 * NetContent, which replaces or appends to allData depending on searchType. Callers must set page
 * and searchType before calling getList, because the response handler reads them.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.IncomeDetailsAdapter;
import com.tallanex.yinshengzhanyebao.adapter.MenuAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.IncomeDetailsDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeDetailsActivity extends BaseActivity {
    private Context context = this;

    /**
     * Backing list for the income adapter. The adapter is created once with this exact list
     * object, so after that point the list must be changed in place with clear and addAll, never
     * reassigned.
     */
    private List<IncomeDetailsDTO.DrawingBean> allData = new ArrayList<>();

    /**
     * Sent as posType; set to 0, 2 or 3 by showAllData, ePos and bigPOS.
     */
    private int type = 0;
    /**
     * 0 means a fresh first-page load that replaces allData and ends a refresh; 1 means a
     * load-more that appends and ends a load-more. It is read when the response is handled, not
     * when the request is sent.
     */
    private int searchType = 0;
    /**
     * Sent as the request's type field: 0, 1, 2 and 3 are set by the today, yesterday, month and
     * total buttons, and -1 by the change button, which also reveals the custom date row.
     */
    private int slidingTimeType = 0;


    /**
     * Start date in "yyyy-MM-dd" form, written by the date picker and sent as startDate. Any
     * preset button clears it to empty.
     */
    private String dayDateStr = "";
    private String yesterdayString = "";
    private String todayString = "";
    /**
     * End date in the same form, sent as endDate. The picker fills it when timeType is 1.
     */
    private String dayDateStr2 = "";
    private String serviceName = "";
    private String serviceType = "";
    private String monthDateStr = "";

    /**
     * One-based page number, sent as pageNum; each request asks for pageSize (20) rows.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Sent as profitType; holds the value of the menu entry currently selected in the horizontal
     * recyclerView.
     */
    private String currentKey = "";

    @BindView(R.id.commonPullRefreshViewShow)
    SmartRefreshLayout commonPullRefreshViewShow;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.add_number)
    TextView add_number;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Horizontal strip of menu entries, filled by NetContent2 once the menu response arrives.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * These views live in the sliding menu's layout rather than the activity's, so init looks them
     * up with findViewById instead of binding them with ButterKnife.
     */
    TextView user_name;
    TextView service_title;
    TextView date_title;
    TextView time_begin;
    TextView time_end;
    TextView today;
    TextView yesterday;
    TextView monthTextView;
    TextView total;
    TextView change;
    TextView sure;
    RelativeLayout time_layout;

    private IncomeDetailsAdapter adapter;
    private List<IncomeDetailsDTO.DrawingBean> list;

    private SlidingMenu slidingMenu;
    private MenuAdapter menuAdapter;
    private List<MenuDTO.PosListBean> menuList;
    private List<String> customerTypeList;
    private List<Boolean> isChoice;

    /**
     * Tells the picker's set button which field to write: 0 writes the begin date and 1 writes the
     * end date.
     */
    private int timeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_details);
        // Binding must come before init, because init immediately uses the bound recyclerView.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // init has to run first: cleanData and changeBg2, which the refresh listener calls, use
        // the menu views that init looks up. requestMenu then triggers the first list load
        // indirectly.
        init();
        initRefresh();
        requestMenu();
    }

    /**
     * Replaces allData with a new list. This happens before any adapter exists, so no adapter is
     * left holding the old list.
     */
    public void initRefresh() {
        allData = new ArrayList<>();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
            return new ClassicsHeader(context);
        });

        // Pull-to-refresh goes back to page 1 and runs cleanData first, so any date filter chosen
        // in the sliding menu is dropped and the today preset is used. The type and currentKey
        // filters are kept.
        commonPullRefreshViewShow.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                page = 1;
                searchType = 0;
                cleanData();
                getList();
            }
        });

        // Load-more moves page forward before the request. It stays moved forward only when the
        // response succeeds.
        commonPullRefreshViewShow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                page++;
                getList();
            }
        });
    }

    public void finishThis() {
        finish();
    }

    /**
     * Resets the date filter to the today preset. changeBg2(R.id.today) also hides the
     * custom-range row and empties both date strings again. No request is sent from here.
     */
    public void cleanData() {
        dayDateStr = "";
        dayDateStr2 = "";
        serviceType = "";
        serviceName = "";
        time_begin.setText("");
        time_end.setText("");
        slidingTimeType = 0;
        changeBg2(R.id.today);
    }

    public void init() {
        // Horizontal layout for the bound menu strip that NetContent2 fills later.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setMode(SlidingMenu.RIGHT);//设置滑动菜单的视图出现在右边
        // 设置触摸屏幕的模式,这里设置为全屏都可以滑动
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // Swiping is turned off, so the menu opens only through showMenu in choice and closes
        // through toggle in the sure handler.
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        // 设置滑动菜单视图的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_profit_detail_menu);
        // This local RecyclerView shadows the bound field. It is only passed to setSelectedView,
        // and the menu strip is left untouched.
        RecyclerView recyclerView = new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // Every view looked up below comes from the layout_profit_detail_menu menu view set just
        // above.
        View menu = slidingMenu.getMenu();
        user_name = (TextView) menu.findViewById(R.id.user_name);
        user_name.setVisibility(View.GONE);
        service_title = (TextView) menu.findViewById(R.id.service_title);
        service_title.setVisibility(View.GONE);
        date_title = (TextView) menu.findViewById(R.id.date_title);
        date_title.setText("收益日期");
        time_begin = (TextView) menu.findViewById(R.id.time_begin);
        // Both date fields open the same picker; timeType tells the set button which string and
        // label to fill.
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = (TextView) menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeType = 1;
                showDateDialog();
            }
        });
        // The preset buttons only record slidingTimeType and update the highlight. Nothing is
        // requested until sure is pressed.
        today = (TextView) menu.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = (TextView) menu.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = (TextView) menu.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = (TextView) menu.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        // The change button is the custom range: changeBg2 shows time_layout so the begin and end
        // pickers can be used.
        change = (TextView) menu.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        time_layout = (RelativeLayout) menu.findViewById(R.id.time_layout);

        sure = (TextView) menu.findViewById(R.id.sure);
        // Applies the menu's filters as a fresh page-1 load that replaces the list, and closes the
        // menu before the request starts.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                searchType = 0;
                slidingMenu.toggle();
                getList();
            }
        });
    }

    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;

    /**
     * Builds a new picker dialog on every call and points the shared year, month and day wheel
     * fields at this dialog's views.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // 必须在show()方法之后
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        // The wheels open on today's date, whatever date the field already shows.
        Calendar c = Calendar.getInstance();

        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        // Only the month wheel rebuilds the day wheel when scrolling stops, giving it the length
        // of the chosen month in the chosen year.
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Wheel indexes map to values by offset: year item 0 is 1950 and month item 0 is
                // January.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day wheel is built for the current month before its index is set, so curDate - 1 is
        // always within its range.
        initDay(curYear, curMonth);

        // Converts a year to an index by subtracting 1950, the first value of the year adapter.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month items are zero-based: item 2 becomes "3" and is then padded to "03".
                String monthStr = month.getCurrentItem() + 1 + "";
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                int dayInt = day.getCurrentItem() + 1;

                // Days below 10 get a leading zero. Month item 2 with day item 4 gives "Y-03-05"
                // for year Y, and day item 14 gives "Y-03-15". The string is only stored here; the
                // list is not reloaded until sure is pressed.
                if (dayInt >= 10) {
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950 + "-" + monthStr + "-" + dayInt);
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-" + dayInt);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950 + "-" + monthStr + "-" + dayInt);
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-" + dayInt);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = (year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + dayInt);
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + dayInt);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + dayInt);
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + monthStr + "-0" + dayInt);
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

        // Touching the area outside the picker closes the dialog. Returning false lets the touch
        // event carry on.
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    private void initYear() {
        // The year wheel covers 1950 to 2050 inclusive, which is why every year index has 1950
        // added or subtracted.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    private void initMonth() {
        // "%02d" shows months as 01 to 12; the item index is still zero-based.
        NumericWheelDateAdapter numericWheelDateAdapter2 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelDateAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelDateAdapter2);
        month.setCyclic(true);
    }

    /**
     * arg1 is the year and arg2 is the month, numbered 1 to 12. Together they set the length of
     * the day wheel.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Leap years are found with year % 4 alone. Within the wheel's 1950 to 2050 range this matches
     * the full Gregorian rule, because the only century year in that range, 2000, is divisible by
     * 400. For example, February gives 29 in 2024 and 28 in 2023. A month outside 1 to 12 falls
     * through to 30.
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
     * The three tab methods each set posType, start a fresh page-1 load and highlight their tab.
     * They keep the current date filter and currentKey.
     */
    public void showAllData() {
        type = 0;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_all);
        getList();
    }

    public void ePos() {
        type = 2;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_middle);
        getList();
    }

    public void bigPOS() {
        type = 3;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_trade_month);
        getList();
    }

    /**
     * Highlights the chosen date button and un-highlights the rest; only the change button shows
     * time_layout. Every branch empties both date strings, so picking a preset drops any custom
     * range and picking custom always starts blank. An id not listed here changes nothing.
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
     * Highlights the selected segment of the three-part tab bar using its left, center or right
     * drawable, and sets the other two to their white variants.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_income_detail));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_income_detail_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.income_detail_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_income_detail_white));
                tv_middle.setTextColor(getResources().getColor(R.color.income_detail_color));
                break;
            case R.id.tv_middle:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_income_detail_white));
                tv_all.setTextColor(getResources().getColor(R.color.income_detail_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_income_detail_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.income_detail_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_income_detail));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_income_detail_white));
                tv_all.setTextColor(getResources().getColor(R.color.income_detail_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_income_detail));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_income_detail_white));
                tv_middle.setTextColor(getResources().getColor(R.color.income_detail_color));
                break;

        }
    }

    /**
     * Resets the date filter before opening the menu, so the menu always opens on the today
     * preset. The list itself is not reloaded until sure is pressed.
     */
    public void choice() {
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Handles the progress and message signals passed to the network tasks through their
     * constructor. ui_show_text shows msg.arg1 as a long toast, and the two dialog ids show or
     * dismiss the progress indicator.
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
                    //显示进度条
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

    /**
     * Loads one page of income records. The response text is kept in result between the network
     * step and handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handle, Map<String, String> params) {
            super(handle);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path passed to execute. The request is a POST whose body
            // holds the single requestData entry.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);

            // The string returned only reports whether any response came back: "0" when result is
            // non-null, otherwise "1".
            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Ends whichever gesture started the request, based on searchType as it stands when
            // the response arrives.
            if (searchType == 0) {
                commonPullRefreshViewShow.finishRefresh();
            } else {
                commonPullRefreshViewShow.finishLoadMore();
                // Step back now; a successful response moves page forward again below.
                page--;
            }
            // A null or empty response shows the empty view but leaves allData as it was.
            if (result == null || "".equals(result)) {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                IncomeDetailsDTO dto = MyGson.fromJson(context, result, IncomeDetailsDTO.class);
                if (dto != null) {
                    // A retCode of 0 means success. dateRange and amountSum fill the header, and a
                    // missing sum is shown as "0.00".
                    if (dto.getRetCode() == 0) {
                        if (searchType == 1) {
                            page++;
                        }
                        time.setText(dto.getDateRange());
                        list = dto.getDrawing();
                        if (dto.getAmountSum() != null && !"".equals(dto.getAmountSum())) {
                            add_number.setText(dto.getAmountSum());
                        } else {
                            add_number.setText("0.00");
                        }

                        // A missing drawing list is treated as empty. On a page-1 load this clears
                        // allData and shows the empty view; on a load-more it appends nothing.
                        if (list == null) {
                            list = new ArrayList<>();
                        }

                        if (searchType == 0) {
                            allData.clear();
                            allData.addAll(list);
                        } else {
                            allData.addAll(list);
                        }

                        // The adapter is created on the first non-empty result with allData
                        // itself, so later results only need notifyDataSetChanged.
                        if (allData.size() > 0) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new IncomeDetailsAdapter(context, allData);
                                listView.setAdapter(adapter);
                            }
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero retCode hides the list and shows retMessage, but allData
                        // keeps its rows; they appear again on the next successful non-empty
                        // result.
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * Sends every filter field on each call. With the initial state the request carries posType
     * "0", type "0", empty startDate and endDate, pageNum "1", pageSize "20", and profitType set
     * to the selected menu value. The map is serialized to JSON and wrapped under a single
     * requestData key.
     */
    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("posType", type + "");
        map.put("type", slidingTimeType + "");
        map.put("startDate", dayDateStr);
        map.put("endDate", dayDateStr2);
        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");
        map.put("profitType", currentKey);
        String Json = MyGson.toJson(map);
        Map<String, String> mMap = new HashMap<>();
        mMap.put("requestData", Json);
        new NetContent(mHandler, mMap).execute("PmsAgentEarningsAction/myEarnings.action");
    }

    /**
     * Loads the profit-category menu. A successful, non-empty result starts the first list load;
     * any other result leaves the list unrequested.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handle, Map<String, String> params) {
            super(handle);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);

            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handleResult() {

            if (result != null && !"".equals(result)) {
                MenuDTO dto = MyGson.fromJson(context, result, MenuDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        menuList = dto.getPosList();
                        if (menuList != null && menuList.size() > 0) {
                            // isChoice runs parallel to menuList, one flag per entry, with only
                            // the first entry selected at the start.
                            isChoice = new ArrayList<>();
                            for (int i = 0; i < menuList.size(); i++) {
                                isChoice.add(false);
                            }
                            isChoice.set(0, true);
                            menuAdapter = new MenuAdapter(context, menuList, isChoice, R.color.income_detail_color);
                            recyclerView.setAdapter(menuAdapter);
                            // Clicking an entry clears every flag and sets only the clicked one,
                            // then reloads page 1 for that entry's value, replacing the list.
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View viewChoice, int position) {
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
                            // The first entry's value becomes the starting profitType, and this
                            // getList call is the screen's first list request.
                            currentKey = menuList.get(0).getValue();
                            getList();
                        }
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * Asks for the category menu with a fixed type of "1"; NetContent2 handles the response.
     */
    public void requestMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type", "1");
        String Json = MyGson.toJson(map);
        Map<String, String> mMap = new HashMap<>();
        mMap.put("requestData", Json);
        new NetContent2(mHandler, mMap).execute("cloudFirstPageDetailAction/selectMenu.action");
    }


}
