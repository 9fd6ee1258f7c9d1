/*
 * Shows a paged list of the agent's merchants, with a slide-out filter menu, and sends every list
 * query through request(). onCreate binds the views and builds the filter menu, then asks for the
 * category menu. When that answer arrives, NetContent2 fills the horizontal category bar, takes
 * the first entry's value as currentKey and fires the first list request. The filter strings, page
 * and searchType are shared state: request() serialises them into one JSON body, and
 * NetContent.handleResult reads searchType back to decide whether to replace or append rows.
 * Pull-to-refresh resets the page and all filters, load-more advances the page, and the segment
 * buttons, category bar and menu button each restart at page 1.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.MenuAdapter;
import com.tallanex.yinshengzhanyebao.adapter.MyCustomerAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyCustomerDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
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
 * 我的客户
 */
public class MyCustomerActivity extends BaseActivity{
    /**
     * Kept as a field so the anonymous listeners and the inner task classes can pass the activity
     * wherever a Context is needed.
     */
    private Context context = this;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    /**
     * Holds the rows of the most recent response only; showList is what the list view actually
     * displays.
     */
    private List<MyCustomerDTO.MercDataListBean> list;
    /**
     * Collects rows across pages: it is cleared on a fresh answer and appended to on load-more.
     * initRefresh assigns a new list again, but it runs before the adapter exists, so the adapter
     * is built from the final instance.
     */
    private List<MyCustomerDTO.MercDataListBean> showList = new ArrayList<>();
    private MyCustomerAdapter adapter;

    private MenuAdapter menuAdapter;
    private List<MenuDTO.PosListBean> menuList;

    private SlidingMenu slidingMenu;
    private Dialog dialog;

    /**
     * Option lists copied from each successful list response; posTypeList feeds the picker in
     * showFreezeDialog.
     */
    private List<String> posTypeList,activeList,userTypeList,userRateList,reachStateList,addfeeList;
    /**
     * Filter values sent by request(), where an empty string means the filter is unset;
     * posTypeString holds a picker index rather than the option text.
     */
    private String activeStateString = "",posTypeString = "",userTypeString = "",userRateString = "",reachStateString ="";
    private String customerName = "",addFree = "";
    /**
     * size is the fixed page size sent as pageSize, and page starts at 1. searchType 0 marks a
     * fresh query (replace rows, finish refresh) and 1 marks load-more (append rows, finish
     * load-more). topTimeType is sent as the type field, and timeType tells the date dialog which
     * field to fill: 0 for start, 1 for end.
     */
    private int size = 10,page = 1,searchType = 0,topTimeType = 0,timeType = 0;
    /**
     * Start of the custom range, written by the date dialog when timeType is 0 and sent as
     * startDate.
     */
    private String dayDateStr3 = "";
    /**
     * End of the custom range, written by the date dialog when timeType is 1 and sent as endDate.
     */
    private String dayDateStr2 = "";
    /**
     * Sent as showType; the three segment buttons set it to 0, 2 or 3.
     */
    private int type = 0;

    /**
     * The call order matters. initAllMenu must create the menu views before anything calls
     * cleanData or changeBg2, and requestMenu comes last because its answer triggers the first
     * list request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        initRefresh();
        initAllMenu();
        requestMenu();
    }

    /**
     * Installs pull-to-refresh and load-more. Refresh restarts at page 1, clears every filter
     * through cleanData and reloads; load-more advances page and sets searchType so the answer is
     * appended. cleanData uses views created in initAllMenu, which is why that method must also
     * run during onCreate.
     */
    public void initRefresh(){
        showList = new ArrayList<>();
        // This is a static default on SmartRefreshLayout, so the factory is set globally rather
        // than on smart_refresh_layout alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                page = 1;
                searchType = 0;
                cleanData();
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Set before request() so that handleResult appends the next page instead of
                // replacing the list.
                searchType = 1;
                page = page+1;
                request();
            }
        });
    }

    /**
     * Steps page back after a failed load-more, so the next load-more asks for the same page.
     */
    private void undoLoadMorePage() {
        if (searchType == 1 && page > 1) {
            page = page - 1;
        }
    }

    /**
     * Clears all filters before opening the menu, so each opening starts from the defaults: today
     * highlighted, no dates, empty name. No request is sent until close_menu is tapped.
     */
    public void choice(){
        cleanData();
        slidingMenu.showMenu();
    }
    public void finishThis(){
        finish();
    }
    /**
     * The three segment handlers share one pattern: set type (sent as showType), restart at page 1
     * as a fresh query, highlight the tapped segment, clear only the customer name and reload. The
     * other filters and the chosen category are kept.
     */
    public void showAllData(){
        type = 0;
        page = 1;
        searchType = 0;
        changeBg(R.id.tv_all);
        cleanOther();
        request();
    }
    public void ePOS(){
        type = 2;
        page = 1;
        searchType = 0;
        changeBg(R.id.tv_middle);
        cleanOther();
        request();
    }
    public void bigPOS(){
        type = 3;
        page = 1;
        searchType = 0;
        changeBg(R.id.tv_trade_month);
        cleanOther();
        request();
    }

    /**
     * Gives the tapped segment its filled drawable and white text and resets the other two to
     * their outlined drawable; an id outside the three cases changes nothing.
     */
    private void changeBg(int id) {
        switch (id){
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_my_customer));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_my_customer_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.my_customer_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_my_customer_white));
                tv_middle.setTextColor(getResources().getColor(R.color.my_customer_color));
                break;
            case R.id.tv_middle:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_my_customer_white));
                tv_all.setTextColor(getResources().getColor(R.color.my_customer_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_my_customer_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.my_customer_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_my_customer));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_my_customer_white));
                tv_all.setTextColor(getResources().getColor(R.color.my_customer_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_my_customer));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_my_customer_white));
                tv_middle.setTextColor(getResources().getColor(R.color.my_customer_color));
                break;
        }
    }

    /**
     * Makes the category bar scroll horizontally, and opens MyCustomerDetailActivity with the
     * tapped row's id. position indexes showList, the list the adapter was built from.
     */
    public void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, MyCustomerDetailActivity.class);
                intent.putExtra("id", showList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Views inside the sliding menu, looked up from the menu view in initAllMenu.
     */
    TextView time_begin,time_end;
    TextView today,yesterday,total,change,monthTextView;
    RelativeLayout time_layout;
    EditText customer_name;
    TextView active_state,unfreeze_state,user_type,reach_state,user_rate;
    TextView close_menu;

    /**
     * Builds the right-hand filter menu. Swiping is disabled, so it opens and closes only through
     * choice() and the close_menu handler. The five time buttons store topTimeType (0, 1, 2, 3 or
     * -1) and update the highlights; the two date fields open the date dialog, with timeType
     * saying which one to fill.
     */
    public void initAllMenu(){
        page = 1;
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        //滑动菜单宽度
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_choice_my_customer);
        RecyclerView bindView = new RecyclerView(this);
        slidingMenu.setSelectedView(bindView);
        // The menu view is looked up below, after setMenu and attachToActivity have run.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        View view = slidingMenu.getMenu();
        time_begin = view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = view.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showDateDialog();
            }
        });

        today = view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = view.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = view.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = view.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        change = view.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });
        time_layout = view.findViewById(R.id.time_layout);

        customer_name = view.findViewById(R.id.customer_name);

        close_menu = view.findViewById(R.id.close_menu);
        // Applies the menu's filters: it copies the typed name, restarts at page 1 as a fresh
        // query, sends the request and closes the menu with toggle.
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerName = customer_name.getText().toString();

                searchType = 0;
                page = 1;
                request();
                slidingMenu.toggle();
            }
        });
    }

    /**
     * Highlights one of the five time buttons, and only the custom range button shows time_layout.
     * Every case clears both dates, so leaving the custom range and coming back discards dates
     * already picked. For example, tapping yesterday sends type 1 with empty startDate and
     * endDate.
     */
    private void changeBg2(int id) {
        switch (id){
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
                dayDateStr3 = "";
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
                dayDateStr3 = "";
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
                dayDateStr3 = "";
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
                dayDateStr3 = "";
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
                dayDateStr3 = "";
                break;
        }
    }

    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * Opens a full-screen year/month/day wheel dialog preset to today. Wheel items map to values
     * by offset: year item = year - 1950, month item = month - 1, day item = day - 1. Confirming
     * writes a yyyy-MM-dd string both to the date field chosen by timeType and to its label.
     */
    private void showDateDialog(){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDate = calendar.get(Calendar.DAY_OF_MONTH);


        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        // When the year or month wheel stops, the day wheel is rebuilt for the chosen year and month so
        // its length matches; for example, stopping on February with year 2023 leaves 28 days.
        OnWheelDateScrollListener dateScrollListener = new OnWheelDateScrollListener() {
            public void onScrollingStarted(WheelDataView wheel) {
            }

            public void onScrollingFinished(WheelDataView wheel) {
                int n_year = year.getCurrentItem() + 1950;
                int n_month = month.getCurrentItem() + 1;
                initDay(n_year, n_month);
            }
        };
        month.addScrollingListener(dateScrollListener);
        year.addScrollingListener(dateScrollListener);
        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day wheel is built for the current month before the current items are set below, so
        // setCurrentItem(curDate - 1) stays in range; on 31 March, index 30 needs a 31-day
        // adapter.
        initDay(curYear, curMonth);

        // Converts the year to a wheel index: 2024 becomes item 74 in the 1950-based year wheel.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        year.setVisibleItems(7); // 设置显示行数
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = window.findViewById(R.id.set);
        Button cancel = window.findViewById(R.id.cancel);

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the date text with a two-digit month and day. For example, year item 74,
                // month item 2 and day item 4 give 2024-03-05; days below 10 get the leading zero
                // in the else branch.
                String monthStr = "" + (month.getCurrentItem() + 1);
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }
                int c = day.getCurrentItem();
                c = c + 1;
                if (c >= 10) {
                    // timeType was set by whichever field opened the dialog: 0 writes the start
                    // date and time_begin, any other value writes the end date and time_end.
                    if (timeType == 0) {
                        dayDateStr3 = (year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-" + c;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-"
                                + c);
                    }else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-" + c;
                        time_end.setText((year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-"
                                + c);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr3 = (year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-" + "0" + c;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-"
                                + "0" + c);
                    }else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-" + "0" + c;
                        time_end.setText((year.getCurrentItem() + 1950) + "-"
                                + monthStr + "-"
                                + "0" + c);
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

        LinearLayout view = window.findViewById(R.id.view_none);
        // Touching the area outside the wheels cancels the dialog; returning false leaves the
        // touch event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * The year wheel covers 1950 to 2050, matching the 1950 offset used when items are read and
     * set. It is cyclic, so scrolling past 2050 wraps back to 1950.
     */
    private void initYear() {
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(
                this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    /**
     * Months 1 to 12 are shown as two digits; items are 0-based, so item 0 is month 01.
     */
    private void initMonth() {
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(
                this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    /**
     * arg1 is the year and arg2 the 1-based month; the day wheel gets the values 1 to getDay(arg1,
     * arg2).
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(
                this, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Returns the days in a month: 31 for the seven long months, 30 by default, and for February
     * 29 when year % 4 is 0, else 28. Across the wheel's 1950-2050 range this test agrees with the
     * calendar, because 2000 is a leap year. For example, getDay(2024, 2) is 29 and getDay(2023,
     * 2) is 28.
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
     * 点击菜单，清空选项
     */
    public void cleanData(){
        // Resets the filter strings and the menu widgets together, so what request() sends matches
        // what the menu shows. topTimeType returns to 0 and changeBg2 re-highlights today;
        // currentKey and the segment type are left alone.
        time_begin.setText("");
        time_end.setText("");
        dayDateStr3 = "";
        dayDateStr2 = "";
        topTimeType = 0;
        changeBg2(R.id.today);
        activeStateString = "";
        reachStateString = "";
        posTypeString = "";
        userRateString = "";
        userTypeString = "";
        customerName = "";
        customer_name.setText("");
        addFree = "";
    }

    /**
     * Clears only the customer name. Switching segment or category uses it so that the other
     * filters survive.
     */
    public void cleanOther(){
        customer_name.setText("");
        customerName = "";
    }


    /**
     * Shows a single-column picker over posTypeList, which is filled only by a successful list
     * response. The chosen index, not its text, is stored in posTypeString, so picking the third
     * entry sends mercType "2".
     */
    public void showFreezeDialog(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (posTypeList.size() > 0){
                    unfreeze_state.setText(posTypeList.get(options1));
                    posTypeString = options1+"";
                }
            }
        }).setTitleText("选择商户类型")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.app_title))
                .setSubmitColor(getResources().getColor(R.color.app_title)).build();
        if (posTypeList != null && posTypeList.size() > 0){
            pvOptions.setPicker(posTypeList);
        }
        pvOptions.show();
    }

    /**
     * The selected category's value, sent as activeStatus. It is set from the first entry when the
     * menu loads and from the tapped entry afterwards.
     */
    private String currentKey = "";

    /**
     * Collects every filter and paging field into a flat map, serialises it to JSON and posts it
     * as the single requestData parameter; NetContent.handleResult then updates the list.
     * activeStatus comes from currentKey, not from activeStateString. Unset filters are sent as
     * empty strings rather than omitted.
     */
    public void request(){
        Map<String,String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("showType",type+"");
        map.put("mercName",customerName);
        map.put("mercType",posTypeString);
        map.put("mercModel",userTypeString);
        map.put("mercRate",userRateString);
        map.put("addfee",addFree);
        map.put("activeStatus",currentKey);
        map.put("standardStatus",reachStateString);
        map.put("startDate",dayDateStr3);
        map.put("endDate",dayDateStr2);
        map.put("pageNum",page+"");
        map.put("pageSize",size+"");
        map.put("type",topTimeType+"");
        String json = MyGson.toJson(map);
        Map<String,String> map2 = new HashMap<>();
        map2.put("requestData",json);
        new NetContent(mHandler,map2).execute("PmsMyMerchantInfoAction/myRecomMercV2.action");
    }

    /**
     * One flag per menuList entry, with exactly one set to true, telling MenuAdapter which
     * category to highlight.
     */
    private List<Boolean> isChoice;

    /**
     * Requests the category menu with the agent number and a fixed type of 4; NetContent2 handles
     * the answer, which starts the first list request.
     */
    public void requestMenu(){
        Map<String,String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type","4");
        String json = MyGson.toJson(map);
        Map<String,String> map2 = new HashMap<>();
        map2.put("requestData",json);
        new NetContent2(mHandler,map2).execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Task for the category menu request. handleNetworkProcess stores the raw body in result and
     * returns "0" when a body came back, "1" when it is null; handleResult then parses result.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String,String> mParams;

        public NetContent2(Handler handler, Map<String,String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,params[0],mParams);
            String status = "0";
            if (result == null){
                status = "1";
            }
            return status;
        }

        @Override
        protected void handleResult() {
            // The bar is built only from a non-empty body with retCode 0 and at least one entry.
            // Otherwise nothing happens and no list request is sent, so the list stays empty.
            if (result != null && !"".equals(result)){
                MenuDTO dto = MyGson.fromJson(context,result,MenuDTO.class);
                if (dto != null){
                    if (dto.getRetCode() == 0){
                        menuList = dto.getPosList();
                        if (menuList != null && menuList.size() > 0){
                            isChoice = new ArrayList<>();
                            for (int a=0;a<menuList.size();a++){
                                isChoice.add(false);
                            }
                            // The first entry starts selected, to match currentKey being taken
                            // from entry 0 below.
                            isChoice.set(0,true);
                            menuAdapter = new MenuAdapter(context,menuList,isChoice, R.color.my_customer_color);
                            recyclerView.setAdapter(menuAdapter);
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Clears every flag and marks only the tapped entry, then
                                    // reloads page 1 for that category, keeping every filter
                                    // except the name.
                                    for (int choice = 0;choice < isChoice.size();choice++){
                                        isChoice.set(choice,false);
                                    }
                                    page = 1;
                                    searchType = 0;
                                    isChoice.set(position,true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(position).getValue();
                                    cleanOther();
                                    request();

                                }
                            });
                            // Starts the first list query with the default category. This is the
                            // only place in the file where the initial list request is sent.
                            currentKey = menuList.get(0).getValue();
                            request();
                        }
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }


    public void toCustomerRate(){

    }

    /**
     * Task for the merchant list request. Its network step matches NetContent2's, storing the body
     * in result for handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String,String> mParams;

        public NetContent(Handler handler, Map<String,String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,params[0],mParams);
            String status = "0";
            if (result == null){
                status = "1";
            }
            return status;
        }

        @Override
        protected void handleResult() {
            // searchType is read when the answer is handled, not when the request was sent. It
            // decides whether to stop the refresh or the load-more indicator, and whether rows
            // replace or extend showList.
            if (searchType == 0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)){
                MyCustomerDTO dto = MyGson.fromJson(context,result,MyCustomerDTO.class);
                if (dto != null){
                    if (dto.getRetCode() == 0){
                        // Every successful answer refreshes the time scope label, the picker
                        // option lists and the merchant count; a missing or empty count is shown
                        // as 0.
                        time.setText(dto.getTimeScope());
                        posTypeList = dto.getMercTypeList();
                        activeList = dto.getActiveTypeList();
                        userTypeList = dto.getMercModelList();
                        userRateList = dto.getMercRateList();
                        reachStateList = dto.getStandardTypeList();
                        addfeeList = dto.getAddfeeList();
                        if (dto.getNowMercCount() != null && !"".equals(dto.getNowMercCount())){
                            number.setText(dto.getNowMercCount());
                        }else{
                            number.setText("0");
                        }
                        list = dto.getMercDataList();
                        // Load-more appends the new page, while a fresh query clears the list
                        // first. An empty page on load-more leaves showList unchanged, whereas an
                        // empty fresh answer empties it and shows rl_empty.
                        if (searchType == 1) {
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }else{
                            showList.clear();
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }
                        if (showList.size() > 0){
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is created on the first non-empty answer and is only
                            // notified after that.
                            if (adapter != null){
                                adapter.notifyDataSetChanged();
                            }else{
                                adapter = new MyCustomerAdapter(context,showList);
                                listView.setAdapter(adapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        }else{
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }else{
                        // A non-zero retCode hides the list and shows the server's retMessage as a
                        // toast; this happens on load-more too, hiding the rows already in
                        // showList.
                        undoLoadMorePage();
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(context,dto.getRetMessage());
                    }
                }else{
                    undoLoadMorePage();
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }else{
                undoLoadMorePage();
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

    /**
     * Handles the messages whose what is ui_show_dialog, ui_dismiss_dialog or ui_show_text, by
     * showing or hiding the HProgress indicator or toasting msg.arg1. It is passed to both task
     * constructors.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case R.id.ui_show_dialog:
                    if (context != null){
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
