/*
 * Shows the logged-in agent's activated terminals as a paged list. The list can be filtered by
 * terminal kind, a server-supplied menu key, a time option or custom range, an SN and a
 * service-fee status. onCreate wires the views and a right-side sliding filter menu, then fetches
 * two option lists: the menu reply (NetContent2) selects its first key and fires the first
 * terminal query, while the service-fee reply (NetContent3) only fills the picker. Every tab
 * change, menu click, pull-to-refresh, load-more or filter confirmation writes the shared filter
 * fields and calls request(). Its NetContent reply then replaces or appends rows in showList,
 * depending on searchType.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.tallanex.yinshengzhanyebao.adapter.MyTerminalAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.MyTerminalDTO;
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
 * All query filters live in fields that request() reads at call time, and the non-static inner
 * tasks update this activity's views directly from their result handlers.
 */
public class MyTerminalActivity extends FragmentActivity {

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.current_num)
    TextView current_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;

    /**
     * Bound to the activity itself at construction, and passed to dialogs, toasts, adapters and
     * the JSON parser.
     */
    private Context context = MyTerminalActivity.this;
    private int type = 0;                      //查看全部0 查看e+POS 2 查看大pos 3
    private int timeType = 0;                  //0：开始时间  1：结束时间
    private int topTimeType = 3;                  //查询类型 0:今天  1：昨天 2：本月 3：累计 -1:自定义
    /**
     * Both dates are "yyyy-MM-dd" strings written only by the date dialog; empty means no explicit
     * range, and changeBg2 empties both whenever a time option is tapped.
     */
    private String dayDateStr = "";            //开始日期
    private String dayDateStr2 = "";           //结束日期
    private int searchType = 0;                //是否是刷新  0是下拉刷新 1是上拉加载
    /**
     * Reset to 1 by every new-query path and incremented only by load-more, so the second
     * load-more after a refresh sends pageNum 3 with pageSize 20.
     */
    private int pageNum = 1;                   //当前页
    private int pageSize = 20;                 //每页数据量
    /**
     * Value of the selected top-menu entry, sent as activeStatus; it stays empty until the menu
     * reply arrives.
     */
    private String currentKey = "";            //当前菜单选择
    private SlidingMenu slidingMenu;
    private String snString = "";              //SN条码
    private String serviceStateString = "";    //服务费状态

    private MenuAdapter menuAdapter;
    private List<MenuDTO.PosListBean> menuList;
    private MyTerminalAdapter adapter;
    /**
     * Holds only the latest page returned by the server.
     */
    private List<MyTerminalDTO.PosActivedDetailsListBean> list;
    /**
     * Accumulated rows on screen; created once in initRefresh and changed in place, because the
     * adapter keeps this same list reference and is only notified of changes.
     */
    private List<MyTerminalDTO.PosActivedDetailsListBean> showList;

    /**
     * Filter controls inside the sliding menu, looked up from the menu's view in init() rather
     * than bound with ButterKnife.
     */
    EditText terminal_sn;
    RelativeLayout time_layout;
    TextView open_state;
    TextView change;
    TextView total;
    TextView monthTextView;
    TextView yesterday;
    TextView today;
    TextView close_menu;
    private TextView time_begin, time_end;
    private WheelDataView year, month, day;

    /**
     * One flag per menuList entry with exactly one set to true, handed to MenuAdapter together
     * with the entries.
     */
    private List<Boolean> isChoice;
    /**
     * openStateList and serviceStateList run in parallel: the picker shows the keys in
     * serviceStateList, and the chosen index selects the value from openStateList that is sent as
     * queryService.
     */
    private List<MenuDTO.PosListBean> openStateList;      //服务费状态
    private List<String> serviceStateList;                //服务费状态

    /**
     * Handed to every network task; maps message ids to showing or dismissing the progress dialog
     * or to a long toast built from arg1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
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
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_terminal);
        // Must run before init() and initRefresh(), which use the bound recyclerView and
        // smart_refresh_layout.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // init() has to come before the requests, because cleanData and the result handlers touch
        // the sliding-menu views that it looks up.
        init();
        initRefresh();
        // The terminal list is first requested from the menu reply rather than here, so
        // activeStatus already carries the first menu key.
        requestMenu();
        requestSlidingMenuChoice();
        // Positions index showList directly, which matches the rows because the adapter is built
        // on that same list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, TerminalDetailActivity.class);
                intent.putExtra("posSn", showList.get(position).getPosSN());
                intent.putExtra("agentNumber", showList.get(position).getAgentNumber());
                startActivity(intent);
            }
        });

    }

    public void initRefresh() {
        // Created before any request is sent, since NetContent's result handler adds to it without
        // a null check.
        showList = new ArrayList<>();

        // A static setter on SmartRefreshLayout, so the creator applies to refresh layouts in
        // general, not only to smart_refresh_layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.terminal_rule_color));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.terminal_rule_color);
                // A pull restarts at page 1 and, through cleanData, resets every sliding-menu
                // filter to the cumulative range, while type and currentKey stay as they are.
                pageNum = 1;
                searchType = 0;
                cleanData();
                request();

            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps all filters and asks for the next page; searchType 1 makes the
                // result handler append rather than replace and stop the load-more indicator.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    public void init() {
        // Horizontal strip for the top menu entries that NetContent2 fills.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        slidingMenu = new SlidingMenu(context);
        // Swiping is disabled, so the menu opens only through showMenu() in choice() and closes
        // through toggle() on the confirm control.
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_my_terminal_menu);

        // An unattached RecyclerView is passed as the selected view; it is not added to any layout
        // here.
        RecyclerView childRecyclerView = new RecyclerView(MyTerminalActivity.this);
        slidingMenu.setSelectedView(childRecyclerView);

        // After attaching, getMenu() returns the inflated layout_my_terminal_menu, from which the
        // filter controls below are found.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        View v1 = slidingMenu.getMenu();

        terminal_sn = (EditText) v1.findViewById(R.id.terminal_sn);
        time_begin = (TextView) v1.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // timeType tells the shared date dialog whether the confirmed date goes to the
                // begin field (0) or the end field (1).
                timeType = 0;
                showDateDialog();
            }
        });

        time_end = (TextView) v1.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                timeType = 1;
                showDateDialog();
            }
        });

        today = (TextView) v1.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Each time option stores its query code in topTimeType and lets changeBg2 restyle
                // the five buttons and clear any picked dates.
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });

        yesterday = (TextView) v1.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });

        monthTextView = (TextView) v1.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });

        total = (TextView) v1.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });

        change = (TextView) v1.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // -1 marks the custom range; only this option shows time_layout, so begin and end
                // dates can be picked only after tapping it.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });

        time_layout = (RelativeLayout) v1.findViewById(R.id.time_layout);
        open_state = (TextView) v1.findViewById(R.id.open_state);
        open_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showServiceStateDialog();
            }
        });


        // The confirm control R.id.sure, held in close_menu, reads the SN text, closes the menu
        // and runs a fresh page-1 replace query with the other filters already stored in fields.
        close_menu = (TextView) v1.findViewById(R.id.sure);
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The SN is read only here, so text typed into terminal_sn has no effect until the
                // filter is confirmed.
                snString = terminal_sn.getText().toString();
                slidingMenu.toggle();
                pageNum = 1;
                searchType = 0;
                request();
            }
        });

    }

    /**
     * Resets every sliding-menu filter to its default: cumulative range (topTimeType 3), no SN, no
     * service state and no dates. changeBg2(R.id.total) also empties both date strings and hides
     * the custom range; type and currentKey are left untouched.
     */
    public void cleanData() {
        dayDateStr = "";
        time_end.setText("");
        time_begin.setText("");
        terminal_sn.setText("");
        snString = "";
        topTimeType = 3;
        open_state.setText("");
        serviceStateString = "";
        changeBg2(R.id.total);
    }

    /**
     * Clears only the SN, so switching terminal kind or menu entry drops an old SN while the time
     * and service filters stay.
     */
    public void cleanOther() {
        snString = "";
        terminal_sn.setText("");
    }

    //选择服务费状态
    public void showServiceStateDialog() {
        // Builds a new picker on each call; the selected index options1 is used in both parallel
        // lists, so picking the second label sends the second entry's value.
        OptionsPickerView serviceStateDialog = new OptionsPickerBuilder(MyTerminalActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Covers the case where the service-state reply has not arrived or was empty; the
                // picker then has no data and nothing is stored.
                if (serviceStateList != null && serviceStateList.size() > 0) {
                    open_state.setText(serviceStateList.get(options1));
                    serviceStateString = openStateList.get(options1).getValue();
                }
            }
        }).setTitleText("选择服务费状态").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20).setCancelColor(getResources().getColor(R.color.app_title)).setSubmitColor(getResources().getColor(R.color.app_title)).build();

        if (serviceStateList != null && serviceStateList.size() > 0)
            serviceStateDialog.setPicker(serviceStateList);
        serviceStateDialog.show();
    }

    /**
     * Gives the button with the given id the bg_corner8 drawable and white text and resets the
     * other four to bg_corner9 and black text. It shows time_layout only for R.id.change and
     * always empties dayDateStr and dayDateStr2. Any other id changes nothing.
     */
    private void changeBg2(int id) {
        switch (id) {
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

                // Even the custom option starts with empty dates; the date dialog fills them in
                // afterwards.
                dayDateStr = dayDateStr2 = "";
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

                dayDateStr = dayDateStr2 = "";
                break;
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

                dayDateStr = dayDateStr2 = "";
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

                dayDateStr = dayDateStr2 = "";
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

                dayDateStr = dayDateStr2 = "";
                break;
        }
    }


    //显示选择时间
    private void showDateDialog() {
        // The dialog is shown before its window gets the date picker layout, and the window is
        // then stretched to full screen with a bottom animation.
        final AlertDialog payDialog = new AlertDialog.Builder(context).create();
        payDialog.show();
        final Window window = payDialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        // Today's date seeds the wheels; Calendar months are 0-based, hence the +1.
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);
        // Wheel items are offsets: year item i means 1950 + i, month item i means month i + 1, and
        // day item i means day i + 1.
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        // When the month wheel stops, the day wheel is rebuilt with that month's length, so
        // switching to April gives 30 entries.
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The first day range comes from the current year and month, before the wheels are
        // positioned on today just below.
        initDay(curYear, curMonth);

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
                // The month is zero-padded here and the day in the branches below, so month item 8
                // and day item 4 produce "yyyy-09-05".
                String monthStr = (month.getCurrentItem() + 1) + "";
                if (monthStr.length() <= 1) {
                    monthStr = "0" + monthStr;
                }

                int dayStr = day.getCurrentItem() + 1;

                // Days of two digits are appended as they are and single-digit days get a leading
                // "0"; timeType picks whether the begin or the end field is filled.
                if (dayStr >= 10) {
                    if (timeType == 0) {   //开始时间
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + monthStr + "-" + dayStr;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + monthStr + "-" + dayStr;
                        time_end.setText(dayDateStr2);
                    }
                } else {
                    if (timeType == 0) {   //开始时间
                        dayDateStr = (year.getCurrentItem() + 1950) + "-" + monthStr + "-0" + dayStr;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = (year.getCurrentItem() + 1950) + "-" + monthStr + "-0" + dayStr;
                        time_end.setText(dayDateStr2);
                    }
                }

                payDialog.cancel();
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.cancel();
            }
        });
        ((LinearLayout) window.findViewById(R.id.view_none)).setOnTouchListener(new View.OnTouchListener() {

            // A touch on the view_none area cancels the dialog; returning false leaves the event
            // unconsumed.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                payDialog.cancel();
                return false;
            }
        });

    }

    /**
     * The year wheel covers 1950 to 2050 and wraps around; its 1950 start must match the offsets
     * used in showDateDialog.
     */
    private void initYear() {
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(true);
    }

    /**
     * Months 1 to 12, formatted with two digits through %02d, and cyclic.
     */
    private void initMonth() {
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    /**
     * arg1 is the year and arg2 the month (1 to 12); the day count comes from getDay, and the day
     * wheel's adapter is replaced on each call.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter numericWheelAdapter3 = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter3.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter3);
        day.setCyclic(true);
    }

    /**
     * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for the other months. February gets
     * 29 when year % 4 is 0, otherwise 28, so a year that leaves remainder 3 gives 28.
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

    //选择查询类型
    public void choice() {
        // Clears all sliding-menu filters before opening it, so the menu never shows the previous
        // search's values.
        cleanData();
        slidingMenu.showMenu();
    }

    public void finishThis() {
        finish();
    }

    /**
     * Switching terminal kind restarts at page 1 as a replace (searchType 0), drops the SN,
     * restyles the three tabs and queries again; time, service and menu filters persist.
     */
    public void showAllData() {
        type = 0;                //全部
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_all);
        request();
    }

    /**
     * Same flow as showAllData, but with type 2 and the middle tab highlighted.
     */
    public void ePOS() {
        type = 2;                //e+POS机
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_middle);
        request();
    }

    /**
     * Same flow as showAllData, but with type 3 and the right tab highlighted.
     */
    public void bigPOS() {
        type = 3;                //大POS机
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_trade_month);
        request();
    }

    /**
     * The chosen tab gets its filled drawable and white text, and the other two get their white
     * drawable with terminal_rule_color text.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule));
                tv_all.setTextColor(getResources().getColor(R.color.white));

                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule_white));
                tv_middle.setTextColor(getResources().getColor(R.color.terminal_rule_color));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                break;
            case R.id.tv_middle:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule_white));
                tv_all.setTextColor(getResources().getColor(R.color.terminal_rule_color));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_rule_color));

                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule_white));
                tv_all.setTextColor(getResources().getColor(R.color.terminal_rule_color));

                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule_white));
                tv_middle.setTextColor(getResources().getColor(R.color.terminal_rule_color));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    //查询终端数
    public void request() {
        // Takes a snapshot of every filter field at call time, serializes it to JSON and sends it
        // under the single key requestData. Empty strings stand for unset dates, SN, menu key or
        // service state. Paging fields must already be set, because NetContent reads searchType
        // again when the reply arrives.
        Map<String, String> mPar = new HashMap<>();
        mPar.put("agentNumber", InitApplication.userNumber);
        mPar.put("queryPosType", type + "");
        mPar.put("startDate", dayDateStr);
        mPar.put("endDate", dayDateStr2);
        mPar.put("querySN", snString);         //SN
        mPar.put("pageSize", pageSize + "");
        mPar.put("pageNum", pageNum + "");
        // The menu key travels as activeStatus and the time option as type, while the terminal
        // kind field goes out as queryPosType.
        mPar.put("activeStatus", currentKey);
        mPar.put("type", topTimeType + "");
        mPar.put("queryService", serviceStateString);       //服务费状态

        String json = MyGson.toJson(mPar);
        Map<String, String> parms = new HashMap<>();
        parms.put("requestData", json);
        new NetContent(mHandler, parms).execute(new String[]{"cloudTerminalInventorAction/terminalActivateDetailsT.action"});
    }

    //查询菜单数据
    public void requestMenu() {
        // The reply, handled by NetContent2, sets currentKey and triggers the first request().
        Map<String, String> mPar = new HashMap<>();
        mPar.put("agentNumber", InitApplication.userNumber);
        mPar.put("type", "18");                   //终端菜单

        String json = MyGson.toJson(mPar);
        Map<String, String> parms = new HashMap<>();
        parms.put("requestData", json);
        new NetContent2(mHandler, parms).execute(new String[]{"cloudFirstPageDetailAction/selectMenu.action"});
    }

    //查询选择服务费状态数据
    public void requestSlidingMenuChoice() {
        // The reply fills only the service-state picker lists and sends no terminal query.
        Map<String, String> mPar = new HashMap<>();
        mPar.put("agentNumber", InitApplication.userNumber);
        mPar.put("type", "17");

        String json = MyGson.toJson(mPar);
        Map<String, String> parms = new HashMap<>();
        parms.put("requestData", json);
        new NetContent3(mHandler, parms).execute(new String[]{"cloudFirstPageDetailAction/selectMenu.action"});
    }

    /**
     * Runs the terminal query. handleNetworkProcess keeps the raw body in result and returns "1"
     * when there is no body and "0" otherwise, and handleResult updates the list from that body.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            // The pull or load-more indicator is stopped first, so it ends even when the body is
            // missing or cannot be parsed.
            if (searchType == 0)                //下拉刷新
                smart_refresh_layout.finishRefresh();
            else                                //上拉加载
                smart_refresh_layout.finishLoadMore();
            if (result != null && !"".equals(result)) {
                MyTerminalDTO dto = MyGson.fromJson(context, result, MyTerminalDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // The summary text fields are refreshed from every successful reply,
                        // including load-more pages.
                        time.setText(dto.getTimeScope());
                        number.setText(dto.getTerminalNums());
                        list = dto.getPosActivedDetailsList();
                        // Load-more appends; every other query replaces, so a filter change with
                        // an empty result clears the old rows.
                        if (searchType == 1) {
                            if (list != null && list.size() > 0)
                                showList.addAll(list);
                        } else {
                            showList.clear();
                            if (list != null && list.size() > 0)
                                showList.addAll(list);
                        }
                        if (showList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is created once, on the first non-empty result, and
                            // wraps showList; later results only notify it.
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            else {
                                adapter = new MyTerminalAdapter(context, showList);
                                listView.setAdapter(adapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero retCode shows the empty state and shows the server's
                        // retMessage as a toast.
                        if (searchType == 1)
                            pageNum--;
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                } else {
                    // A body that parses to null, or no body at all, also leaves the empty state,
                    // but without a message.
                    if (searchType == 1)
                        pageNum--;
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                if (searchType == 1)
                    pageNum--;
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the top menu entries, builds their adapter and selection flags, and starts the first
     * terminal query.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                MenuDTO dto = MyGson.fromJson(context, result, MenuDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        menuList = dto.getPosList();
                        if (menuList != null && menuList.size() > 0) {
                            // One flag per entry with the first one selected, matching the
                            // currentKey set below.
                            isChoice = new ArrayList<>();
                            for (int i = 0; i < menuList.size(); i++)
                                isChoice.add(false);
                            isChoice.set(0, true);
                            menuAdapter = new MenuAdapter(context, menuList, isChoice, R.color.terminal_rule_color);
                            recyclerView.setAdapter(menuAdapter);
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // A click moves the single selected flag, stores the entry's
                                    // value as currentKey, clears the SN and reloads page 1 as a
                                    // replace.
                                    for (int i = 0; i < isChoice.size(); i++)
                                        isChoice.set(i, false);
                                    pageNum = 1;
                                    searchType = 0;
                                    isChoice.set(position, true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(position).getValue();
                                    cleanOther();
                                    request();
                                }
                            });
                            // This is the only automatic terminal query, so if the menu reply is
                            // empty or fails, the list stays unloaded until a tab, filter or
                            // refresh triggers request().
                            currentKey = menuList.get(0).getValue();
                            request();
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the service-fee states for the sliding menu's picker and fills the two parallel lists.
     */
    public class NetContent3 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent3(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                MenuDTO dto = MyGson.fromJson(context, result, MenuDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        openStateList = dto.getPosList();
                        if (openStateList != null && openStateList.size() > 0) {
                            // Keys become the picker labels; index i here matches index i in
                            // openStateList, whose value is sent as queryService.
                            serviceStateList = new ArrayList<>();
                            for (int i = 0; i < openStateList.size(); i++)
                                serviceStateList.add(openStateList.get(i).getKey());
                        }
                    }
                }
            }
        }
    }
}
