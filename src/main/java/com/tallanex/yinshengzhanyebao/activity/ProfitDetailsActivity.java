/*
 * Shows a paged list of profit or withdrawal records with a summed amount, plus a right-side
 * sliding menu for filtering by type and date. Pull-to-refresh, load-more, the two top tabs and
 * the menu's close button all set shared fields (pageNum, searchType, queryType and the filter
 * strings) and then call requestInfo. requestInfo packs those fields into one JSON parameter and
 * starts a NetContent task. That task's handleResult fills showList, the total and the type-picker
 * options. Each new request takes a fresh requestSeq, so only the newest response changes the
 * screen, and searchType must be set before requestInfo because the task copies it when created.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.tallanex.yinshengzhanyebao.adapter.CrashDetailAdapter;
import com.tallanex.yinshengzhanyebao.jsondto.CrashDetailsDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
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
 * Acts as its own controller: view state, filter state and paging state all live in fields of this
 * activity and are read when the next request is built.
 */
public class ProfitDetailsActivity extends BaseActivity {
    @BindView(R.id.pull_refresh_list)
    ListView pullToRefreshListView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;

    private Context mContext = ProfitDetailsActivity.this;
    private CrashDetailAdapter adapter;
    /**
     * list holds only the page from the latest successful response; showList is the accumulated
     * backing list given to the adapter, and it is only ever cleared or appended to, never
     * reassigned after initRefresh.
     */
    private List<CrashDetailsDTO.DrawingBean> list, showList;

    /**
     * One-based page index sent as pageNum; load-more increments it before requesting and
     * handleResult steps it back when that request fails.
     */
    private int pageNum = 1;
    private int searchType = 0;//0 代表下拉刷新  1 代表上滑刷新
    /**
     * Incremented once per NetContent created, so a response whose captured number no longer
     * matches was superseded by a later request.
     */
    private int requestSeq = 0;
    /**
     * "1" selects the profit listing and "2" the withdrawal listing; only "2" makes list rows open
     * a detail screen, and the type picker's title is chosen from it.
     */
    private String queryType = "1";
    TextView month_text, time_begin, time_end, today, yesterday, monthTextView, total, change, month_change;
    TextView profit_title, profit_type;
    RelativeLayout profit_layout;
    RelativeLayout time_layout, month_time_layout;
    private WheelDataView year, month, day;
    TextView date_title, close_menu;
    /**
     * dayDateStr3 is the custom start date and dayDateStr2 the custom end date, both written by
     * the day dialog as year-month-day with two-digit month and day; empty means not set.
     */
    private String dayDateStr3 = "", dayDateStr2 = "";
    private int timeType = 0;//0 开始日期 1 结束日期
    private int topTimeType = 2;//0 今天 1 昨天 2 本月 3 全部
    /**
     * Key of the chosen type from typeListBeans, sent as profitType; empty sends no type filter.
     */
    private String profitType = "";
    private SlidingMenu slidingMenu;
    /**
     * typeListBeans and valueStrings are parallel: valueStrings holds each bean's value in the
     * same order, so a picker index selects the matching key.
     */
    private List<CrashDetailsDTO.ProfitTypeListBean> typeListBeans;
    private List<String> valueStrings;
    /**
     * Year-month string written by the month-only dialog and sent as queryMonth; only cleanData
     * empties it, changeBg2 does not.
     */
    private String monthString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_details);

        // Views must be bound before initView uses the list; initRefresh creates showList, which
        // handleResult clears and fills, so it has to run before the first requestInfo.
        ButterKnife.bind(this);
        initView();
        initRefresh();
        initAllMenu();
        requestInfo();
    }

    /**
     * Filters are reset every time the menu opens, so choices from an earlier opening are not
     * kept; no request is sent until the menu's close button is pressed.
     */
    public void showChoice() {
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Restores the filter defaults: empty strings for dates, month and type, and topTimeType 2
     * with its option highlighted. queryType is left as it is.
     */
    public void cleanData() {
        dayDateStr3 = "";
        dayDateStr2 = "";
        monthString = "";
        profitType = "";
        profit_type.setText("");
        time_begin.setText("");
        time_end.setText("");
        month_text.setText("");
        topTimeType = 2;
        // Besides highlighting the month option, this hides both custom date layouts.
        changeBg2(R.id.month);
    }

    public void back() {
        finish();
    }

    /**
     * Switches to the withdrawal listing (queryType "2"), relabels the menu's type and date
     * titles, and reloads from page one as a refresh so showList is replaced rather than appended
     * to.
     */
    public void monthClick(View v) {
        changeBg(v);
        pageNum = 1;
        searchType = 0;
        queryType = "2";
        profit_title.setText("提现类型");
        profit_type.setHint("请选择账单类型");
        date_title.setText("提现日期");
        requestInfo();
    }

    /**
     * Switches back to the profit listing (queryType "1") with profit labels and reloads from page
     * one, replacing showList.
     */
    public void allClick(View v) {
        changeBg(v);
        pageNum = 1;
        searchType = 0;
        queryType = "1";
        profit_title.setText("收益类型");
        profit_type.setHint("请选择收益类型");
        date_title.setText("收益日期");
        requestInfo();
    }

    /**
     * Swaps filled and outlined backgrounds and text colours between the two top tabs; an id other
     * than these two changes nothing.
     */
    private void changeBg(View v) {
        switch (v.getId()) {
            case R.id.tv_trade_month:
                tv_all.setBackgroundResource(R.drawable.rect_left_profit_details_white);
                tv_all.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackgroundResource(R.drawable.rect_right_profit_details);
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_all:
                tv_all.setBackgroundResource(R.drawable.rect_left_profit_details);
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackgroundResource(R.drawable.rect_right_profit_details_white);
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                break;
        }
    }

    public void initRefresh() {
        showList = new ArrayList<>();

        // Sets the library-wide default header creator with the app title colour.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh restarts at page one with searchType 0, which makes handleResult clear
                // showList before adding the new page.
                pageNum = 1;
                searchType = 0;
                requestInfo();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests the next page with searchType 1 so handleResult appends; the
                // increment is undone there if the response fails or is rejected.
                searchType = 1;
                pageNum++;
                requestInfo();
            }
        });
    }

    /**
     * Builds the right-side menu from layout_choice_profit_details, attaches it over the activity
     * content, and wires every filter control in it. The menu's views are looked up once here and
     * kept in fields, so cleanData and changeBg2 need this to have run first.
     */
    public void initAllMenu() {
        pageNum = 1;
        slidingMenu = new SlidingMenu(mContext);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        // 设置触摸屏幕的模式,这里设置为全屏
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);

        // 设置滑动菜单视图的宽度
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.50f);
        slidingMenu.setMenu(R.layout.layout_choice_profit_details);

        RecyclerView recyclerView = new RecyclerView(this);
        // A new, empty RecyclerView is passed as the selected view.
        slidingMenu.setSelectedView(recyclerView);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        View view = slidingMenu.getMenu();

        // Opens the month-only dialog, which writes monthString and this text view.
        month_text = (TextView) view.findViewById(R.id.month_text);
        month_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog2();
            }
        });

        // timeType tells the shared day dialog which of the two range fields its result goes to: 0
        // writes the start date, 1 the end date.
        time_begin = (TextView) view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 0;
                showDateDialog();
            }
        });

        time_end = (TextView) view.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showDateDialog();
            }
        });

        // The preset buttons only set topTimeType and the highlight; the request uses them after
        // the menu is closed.
        today = (TextView) view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });

        yesterday = (TextView) view.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });

        monthTextView = (TextView) view.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });

        total = (TextView) view.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });

        change = (TextView) view.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both custom options send type -1; which custom range applies is carried by
                // startDate/endDate or queryMonth, and changeBg2 shows the layout matching the
                // button.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });

        month_change = (TextView) view.findViewById(R.id.month_change);
        month_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = -1;
                changeBg2(R.id.month_change);
            }
        });

        profit_title = (TextView) view.findViewById(R.id.profit_title);
        profit_type = (TextView) view.findViewById(R.id.profit_type);
        profit_layout = (RelativeLayout) view.findViewById(R.id.profit_layout);
        // The type picker offers the options from the latest successful response, so it is empty
        // until one has arrived.
        profit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProfitTypeDialog();
            }
        });

        time_layout = (RelativeLayout) view.findViewById(R.id.time_layout);
        month_time_layout = (RelativeLayout) view.findViewById(R.id.month_time_layout);
        date_title = (TextView) view.findViewById(R.id.date_title);

        close_menu = (TextView) view.findViewById(R.id.close_menu);
        // Applies the current filters: restarts at page one as a refresh so the list is replaced,
        // then closes the menu with toggle.
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchType = 0;
                pageNum = 1;
                requestInfo();
                slidingMenu.toggle();
            }
        });
    }

    /**
     * The picker returns indexes; options1 picks the same position in typeListBeans for the shown
     * value and the sent key, which works because valueStrings was built in that order. If no type
     * list has arrived yet, no items are set and a selection changes nothing.
     */
    public void showProfitTypeDialog() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (typeListBeans != null && typeListBeans.size() > 0) {
                    profit_type.setText(typeListBeans.get(options1).getValue());
                    profitType = typeListBeans.get(options1).getKey();
                }
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.app_title)).setSubmitColor(getResources().getColor(R.color.app_title)).build();
        // Any queryType other than "1" gets the withdrawal title.
        if (queryType.equals("1")) {
            pvOptions.setTitleText("选择收益类型");
        } else {
            pvOptions.setTitleText("选择提现类型");
        }
        // valueStrings is only replaced when a response carries a non-empty type list, so an
        // earlier list stays in the picker otherwise.
        if (valueStrings != null && valueStrings.size() > 0)
            pvOptions.setPicker(valueStrings);
        pvOptions.show();
    }

    /**
     * Highlights the option with the given id using bg_corner8 and white text and resets the other
     * five to bg_corner9 and black text. It shows time_layout only for change and
     * month_time_layout only for month_change. Every branch empties both custom day strings, so
     * switching options drops a range picked earlier; monthString is not touched. An unknown id
     * changes nothing.
     */
    private void changeBg2(int resId) {
        switch (resId) {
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
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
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
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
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
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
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
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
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
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                month_change.setTextColor(getResources().getColor(R.color.black));
                month_time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                break;
            case R.id.month_change:
                today.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                today.setTextColor(getResources().getColor(R.color.black));
                yesterday.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                yesterday.setTextColor(getResources().getColor(R.color.black));
                monthTextView.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                monthTextView.setTextColor(getResources().getColor(R.color.black));
                total.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                total.setTextColor(getResources().getColor(R.color.black));
                month_change.setBackground(getResources().getDrawable(R.drawable.bg_corner8));
                month_change.setTextColor(getResources().getColor(R.color.white));
                month_time_layout.setVisibility(View.VISIBLE);
                change.setBackground(getResources().getDrawable(R.drawable.bg_corner9));
                change.setTextColor(getResources().getColor(R.color.black));
                time_layout.setVisibility(View.GONE);
                dayDateStr2 = "";
                dayDateStr3 = "";
                break;
        }
    }

    /**
     * 展示选择时间对话框
     */
    private void showDateDialog() {
        // The dialog is shown before its window gets a content view and a full-screen size, so
        // these settings go on the window that already exists.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);//(width, height);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        // year, month and day are shared fields reassigned by each dialog, so the scroll listener
        // and initDay always act on the wheels of the most recently opened dialog.
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        month = (WheelDataView) window.findViewById(R.id.month);
        // Only the month wheel rebuilds the day wheel when it stops scrolling, using the year
        // shown at that moment, so the day count follows the chosen month; changing only the year
        // keeps the count from the last rebuild.
        OnWheelDateScrollListener scrollListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        };
        month.addScrollingListener(scrollListener);
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day wheel starts sized for the current month, then all three wheels are moved to
        // today; wheel indexes are zero-based offsets, from 1950 for the year and from 1 for month
        // and day.
        initDay(curYear, curMonth);

        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDay - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day are zero-padded by hand to two digits; for example month item 2
                // and day item 4 give "-03-05", and day item 11 needs no padding and gives "-12".
                String sMonth = "" + (month.getCurrentItem() + 1);
                if (sMonth.length() <= 1) {
                    sMonth = "0" + sMonth;
                }
                int sDay = day.getCurrentItem() + 1;
                if (sDay >= 10) {
                    // timeType, set by the tapped field before the dialog opened, picks whether
                    // the result is stored as the start date (dayDateStr3) or the end date
                    // (dayDateStr2); the text view and the string get the same text.
                    if (timeType == 0) {
                        dayDateStr3 = (year.getCurrentItem() + 1950) + "-" + sMonth + "-" + sDay;
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + sMonth + "-" + sDay);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + sMonth + "-" + sDay;
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + sMonth + "-" + sDay);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr3 = (year.getCurrentItem() + 1950) + "-" + sMonth + "-0" + sDay;
                        time_begin.setText(year.getCurrentItem() + 1950 + "-" + sMonth + "-0" + sDay);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + sMonth + "-0" + sDay;
                        time_end.setText(year.getCurrentItem() + 1950 + "-" + sMonth + "-0" + sDay);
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
        LinearLayout view_none = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the area outside the picker closes the dialog; returning false leaves the touch
        // event unconsumed.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 展示选择月份对话框
     */
    private void showDateDialog2() {
        // Same dialog layout as the day picker but for a whole month: it writes monthString and
        // month_text as year-month with a two-digit month.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);//(width, height);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.get(Calendar.DAY_OF_MONTH);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        month = (WheelDataView) window.findViewById(R.id.month);
        OnWheelDateScrollListener scrollListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        };
        month.addScrollingListener(scrollListener);
        initMonth();
        // The day wheel is hidden but still looked up and filled, because the shared month scroll
        // listener calls initDay, which writes to the day field.
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.GONE);
        initDay(curYear, curMonth);

        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sMonth = "" + (month.getCurrentItem() + 1);
                if (sMonth.length() <= 1) {
                    sMonth = "0" + sMonth;
                }

                // For example year item 0 and month item 8 give monthString "1950-09".
                monthString = (year.getCurrentItem() + 1950) + "-" + sMonth;
                month_text.setText(year.getCurrentItem() + 1950 + "-" + sMonth);

                dialog.cancel();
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
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * The year adapter starts at 1950, which matches the +1950 used everywhere a year index is
     * turned into a year; the wheel is cyclic, so scrolling past the end wraps round.
     */
    private void initYear() {
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    /**
     * 初始化 月
     */
    private void initMonth() {
        // "%02d" shows months as two digits; index plus one is the month number.
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    /**
     * 初始化 日
     */
    private void initDay(int year, int month) {
        // Rebuilds the day adapter for 1 to the month's length, so the wheel's range changes
        // whenever the month wheel stops scrolling.
        NumericWheelDateAdapter numericWheelAdapter3 = new NumericWheelDateAdapter(this, 1, getDay(year, month), "%02d");
        numericWheelAdapter3.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter3);
        day.setCyclic(true);
    }

    /**
     * 根据当前年 月 获取对应的日数
     *
     * @param year 当前年
     * @param month 当前月
     * @return 最大日数
     */
    private int getDay(int year, int month) {
        // Treats every year divisible by 4 as a leap year, so 1952 gives 29 for February and 1953
        // gives 28. Months 1, 3, 5, 7, 8, 10 and 12 give 31, and any other month number gives 30.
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

    public void initView() {
        // Only the withdrawal listing opens details; position indexes showList, which the adapter
        // shows, and the chosen record's fields are passed to CrashDetailActivity as string-keyed
        // extras.
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (queryType.equals("2")) {
                    Intent mIntent = new Intent(ProfitDetailsActivity.this, CrashDetailActivity.class);
                    CrashDetailsDTO.DrawingBean drawingBean = showList.get(position);
                    mIntent.putExtra("bankname", drawingBean.getBankName());
                    mIntent.putExtra("amount", drawingBean.getAmount());
                    mIntent.putExtra("tail", drawingBean.getTail());
                    mIntent.putExtra("time", drawingBean.getPaytime());
                    mIntent.putExtra("type", drawingBean.getPayType());
                    mIntent.putExtra("ordernum", drawingBean.getOrderNum());
                    mIntent.putExtra("service", drawingBean.getFee());
                    mIntent.putExtra("factAmount", drawingBean.getFactAmount());
                    mIntent.putExtra("state", drawingBean.getStatus());
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Sends every filter on each request, with empty strings for unset ones. The map is serialized
     * by MyGson and sent as a single requestData parameter in a POST to the drawingsDetail action,
     * ten rows per page. pageNum and searchType must be set before this call, because NetContent
     * reads searchType and takes a new sequence number when it is constructed.
     */
    private void requestInfo() {
        Map<String, String> map = new HashMap<>();
        // The agent number is read through BuildConfig.getSharedPreferences under the key
        // agent_name.
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("queryType", queryType);
        map.put("profitType", profitType);
        map.put("type", topTimeType + "");
        map.put("queryMonth", monthString);
        map.put("startDate", dayDateStr3);
        map.put("endDate", dayDateStr2);
        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", json);

        NetContent netContent = new NetContent(mHandler, params);
        netContent.execute("pmsAgentInfoAction/drawingsDetail.action");
    }

    /**
     * Handles three message codes that are view ids: show the progress dialog, dismiss it, or show
     * a long toast built from msg.arg1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };

    /**
     * Runs one request for the outer activity; as an inner class it reads and writes the
     * activity's fields directly, including showList, pageNum and the refresh layout.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        /**
         * Field initializers run when requestInfo constructs the task, so this keeps the mode of
         * the gesture that started it even if searchType changes before the response arrives.
         */
        private final int mSearchType = searchType;
        /**
         * Pre-increment gives each task a new number and moves the shared counter to it; for
         * example if a refresh starts while load-more number 5 is pending, the refresh gets 6 and
         * the late response for 5 only finishes its spinner.
         */
        private final int mRequestSeq = ++requestSeq;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // The raw response is kept in result for handleResult; the returned "0" or "1" only
            // says whether a response string came back at all.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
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
            // The mode is the one captured when this request was sent, so the spinner that the
            // starting gesture showed (refresh or load-more) is the one that gets finished. A
            // response superseded by a newer request changes nothing else.
            if (mSearchType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }
            if (mRequestSeq != requestSeq) {
                return;
            }

            // A null or empty response only stops the spinner. The list, total and empty view keep
            // their previous state, and pageNum steps back after a failed load-more.
            if (result != null && !"".equals(result)) {
                CrashDetailsDTO crashDetailDTO = MyGson.fromJson(mContext, result, CrashDetailsDTO.class);
                if (crashDetailDTO != null) {
                    // A retCode of 0 is the only case that changes the list, the total and the
                    // picker data.
                    if (crashDetailDTO.getRetCode() == 0) {

                        list = crashDetailDTO.getDrawing();
                        typeListBeans = crashDetailDTO.getProfitTypeList();
                        if (typeListBeans != null && typeListBeans.size() > 0) {
                            valueStrings = new ArrayList<>();
                            for (int i = 0; i < typeListBeans.size(); i++) {
                                valueStrings.add(typeListBeans.get(i).getValue());
                            }
                        }

                        money.setText(crashDetailDTO.getAmountSum());

                        // Load-more appends the new page, and an empty page leaves showList as it
                        // was; refresh clears first, so an empty page empties the list and shows
                        // the empty view below.
                        if (mSearchType == 1) {
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        } else {
                            showList.clear();
                            if (list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }

                        if (showList != null && showList.size() > 0) {
                            // The adapter is created once around showList and later only notified,
                            // which relies on showList staying the same list instance that is
                            // changed in place.
                            if (adapter == null) {
                                adapter = new CrashDetailAdapter(ProfitDetailsActivity.this, showList);
                                pullToRefreshListView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.GONE);
                        }
                    } else {
                        // On a non-zero retCode, load-more steps pageNum back so the same page is
                        // asked for again; refresh shows the empty view but leaves showList's
                        // contents as they were. The server's message is shown either way.
                        if (mSearchType == 1) {
                            pageNum--;
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            pullToRefreshListView.setVisibility(View.GONE);
                        }
                        AppToast.showLongText(mContext, crashDetailDTO.getRetMessage());
                    }
                } else if (mSearchType == 1) {
                    pageNum--;
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    pullToRefreshListView.setVisibility(View.GONE);
                }
            } else if (mSearchType == 1) {
                pageNum--;
            }
        }
    }
}
