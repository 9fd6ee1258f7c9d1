/*
 * Shows a paged list of service terminals for the logged-in agent. Three controls filter it: a
 * horizontal status menu, a POS type tab row, and a right-side sliding filter panel. On start it
 * fetches two option lists from the same menu endpoint. The status menu's first entry triggers the
 * first list request, and the service-fee state options feed the panel picker. Every list query is
 * built by request() from shared fields, so each control first updates those fields and then calls
 * request(). NetContent then replaces or appends to showList depending on searchType, and all
 * three tasks report progress and text through mHandler.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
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
import com.tallanex.yinshengzhanyebao.adapter.ServiceTerminalAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceTerminalDTO;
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
 * 服务终端
 */
public class ServiceTerminalActivity extends BaseActivity {

    /**
     * Holds the Activity itself. It is used for adapters, dialogs, JSON parsing and toasts, and it
     * is checked for null before the progress dialog is shown.
     */
    private Context context = this;

    /**
     * recyclerView is the horizontal status menu filled by NetContent2, and listView is the
     * vertical terminal list filled by NetContent. Both must be set by the time onCreate assigns
     * their layout managers.
     */
    RecyclerView recyclerView;
    RecyclerView listView;
    RelativeLayout rl_empty;
    TextView time;
    TextView terminal_number;     // 响应服务的终端
    SmartRefreshLayout smart_refresh_layout;

    /**
     * Holds the last page exactly as returned by the server. showList is the accumulated list that
     * the adapter actually displays.
     */
    private List<ServiceTerminalDTO.AgentActiveDetailsBean> list;
    /**
     * Created once in initRefresh and never replaced. ServiceTerminalAdapter is built on this same
     * instance, so clear, addAll and notifyDataSetChanged only take effect while that reference
     * stays shared.
     */
    private List<ServiceTerminalDTO.AgentActiveDetailsBean> showList;
    /**
     * menuList and isChoice run in parallel: isChoice.get(i) tells whether menu entry i is
     * highlighted, and exactly one entry is true after each click.
     */
    private List<MenuDTO.PosListBean> menuList;
    /**
     * Sent as queryPosType: 0 for all, 2 from ePOS() and 3 from bigPOS().
     */
    private int type = 0;
    /**
     * One-based page index, sent together with pageSize 20. Every action that starts a new query
     * resets it to 1, and only load-more increments it.
     */
    private int pageNum = 1;
    /**
     * Read by NetContent.handleResult. 0 clears showList and ends the refresh animation; 1 appends
     * and ends the load-more animation. It must therefore be set before request() is called.
     */
    private int searchType = 0;      // 0 清空  1 添加
    private MenuAdapter menuAdapter;
    private ServiceTerminalAdapter serviceTerminalAdapter;
    private List<Boolean> isChoice;
    /**
     * Value of the selected status menu entry, sent as activeStatus. It stays "" until the menu
     * response arrives.
     */
    private String currentKey = "";

    /**
     * Both dates hold yyyy-MM-dd text built in showDateDialog. changeBg2 resets both to "" on
     * every period choice, so they only carry a value while the custom period is active.
     */
    private String dayDateStr = "";       // 开始时间
    private String dayDateStr2 = "";      // 结束时间
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * Tells the date dialog's confirm button which of the two date strings to write.
     */
    private int timeType = 0;          // 时间标识,0为开始时间,1为结束时间
    EditText name;
    private TextView time_begin;      // 开始时间
    private TextView time_end;       // 结束时间
    TextView today;
    TextView yesterday;
    TextView monthTextView;
    TextView total;
    TextView change;
    /**
     * Sent as type in the list request. 3 is the default restored by cleanData, and -1 is the only
     * value that shows the custom date row.
     */
    private int topTimeType = 3;       // 当天 0   昨天 1  本月  2   总计 3   其他 -1
    RelativeLayout time_layout;

    TextView close_menu;
    /**
     * Copied from the name EditText only when the panel's confirm button is pressed, so typing
     * alone changes no query.
     */
    private String nameString = "";
    /**
     * Holds the value, not the display key, of the chosen service-fee option; it is sent as
     * queryService.
     */
    private String serviceStateString = "";

    TextView open_state;
    /**
     * openStateList holds the option objects and serviceStateList their keys in the same order, so
     * one picker index selects the same option in both.
     */
    private List<MenuDTO.PosListBean> openStateList;
    private List<String> serviceStateList;

    TextView tv_all;
    TextView tv_middle;
    TextView tv_trade_month;

    /**
     * Right-side filter panel built in init. Touch sliding is disabled, so it opens only through
     * showChoice and closes only through toggle on confirm.
     */
    private SlidingMenu slidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_terminal);
        // Binding runs before the layout manager calls below, which use the RecyclerView fields.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        listView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));

        // initRefresh must run before any response arrives, since NetContent adds to showList.
        // init must run before cleanData or changeBg2 can be reached, because both touch the panel
        // views that init looks up.
        initRefresh();
        init();
        // No request() is made here directly: the menu response issues the first list request
        // using the first entry's key. requestSlidingMenuChoice runs alongside it and only feeds
        // the service-fee picker.
        requestMenu();
        requestSlidingMenuChoice();
    }

    /***
     * 刷新
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        // This is a static setter of the SmartRefresh library, so it registers the header factory
        // for refresh layouts in general. Each created header gets white and the terminal rule
        // color as its primary colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.terminal_rule_color));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white,R.color.terminal_rule_color);
                // Pull-to-refresh restarts at page 1. Through cleanData it also resets the panel
                // filters to their defaults, while type and currentKey are kept.
                pageNum = 1;
                searchType = 0;
                cleanData();
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps every filter, asks for the next page, and the response is
                // appended to showList. Example: after one refresh and two load-mores, pageNum is
                // 3.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    /*** 返回 **/
    public void finishThis() {
        this.finish();
    }

    // 筛选
    public void showChoice() {
        // Every opening of the panel starts from defaults: empty name and service state, period
        // back to total, and no dates.
        cleanData();
        slidingMenu.showMenu();
    }

    // 全部
    public void showAllData() {
        // The three tabs share one pattern: set type, restart paging in replace mode, highlight
        // the tab, clear only the name filter, then query. Period, dates, service state and status
        // key stay as they were.
        type = 0;
        pageNum = 1;
        searchType = 0;
        changeBg(R.id.tv_all);
        cleanOther();
        request();
    }

    public void ePOS() {
        type = 2;
        pageNum = 1;
        searchType = 0;
        changeBg(R.id.tv_middle);
        cleanOther();
        request();
    }

    public void bigPOS() {
        type = 3;
        pageNum = 1;
        searchType = 0;
        changeBg(R.id.tv_trade_month);
        cleanOther();
        request();
    }

    /**
     * Highlights the tab with the given id and restores the other two to white with rule-colored
     * text. An id outside the three cases changes nothing.
     */
    private void changeBg(int viewId) {
        switch (viewId) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule_white));
                tv_middle.setTextColor(getResources().getColor(R.color.terminal_rule_color));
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
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_terminal_rule_white));
                tv_middle.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                break;
        }
    }

    // 上面的
    public void requestMenu() {
        // Both menu requests post to the same endpoint and differ only in their type value. The
        // payload is a JSON string wrapped in a single requestData form field.
        Map<String,String> test = new HashMap<>();
        test.put("agentNumber", InitApplication.userNumber);
        test.put("type", "19");
        String json = MyGson.toJson(test);

        Map<String, String> param = new HashMap<>();
        param.put("requestData", json);
        NetContent2 contentTask = new NetContent2(mHandler, param);
        contentTask.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    // 加载数据
    public void request() {
        // Gathers every filter field into one JSON body. Unset name, dates, status key and service
        // state are sent as empty strings.
        Map<String,String> test = new HashMap<>();
        test.put("agentNumber", InitApplication.userNumber);
        test.put("queryAgentName", nameString);
        test.put("queryPosType",type+"");
        test.put("startDate",dayDateStr);
        test.put("endDate",dayDateStr2);
        test.put("type",topTimeType+"");
        test.put("pageSize","20");
        test.put("pageNum",pageNum+"");
        test.put("activeStatus",currentKey);
        test.put("queryService",serviceStateString);

        String json = MyGson.toJson(test);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", json);
        NetContent contentTask = new NetContent(mHandler, param);
        contentTask.execute("cloudTerminalInventorAction/EntranceTInDirect.action");
    }

    private void initOnClick() {
        serviceTerminalAdapter.setOnItemClickListener(new ServiceTerminalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
    }

    public void init() {
        // Builds the filter panel from its own layout and attaches it to this Activity's content.
        // All panel views are then looked up from slidingMenu.getMenu(), not from the Activity
        // layout.
        slidingMenu = new SlidingMenu(context);
        // 设置不允许和触摸滑动关联
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_service_terminal_menu);
        RecyclerView fl = new RecyclerView(this);
        slidingMenu.setSelectedView(fl);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        View view = slidingMenu.getMenu();

        name = (EditText) view.findViewById(R.id.name);

        time_begin = (TextView) view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeType is set before the dialog opens so its confirm button knows which date
                // to fill.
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

        today = (TextView) view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Period buttons only change topTimeType and the highlighting. Nothing is
                // requested until the panel's confirm button is pressed.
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
                // -1 marks a custom range. changeBg2 shows the date row and clears both dates, so
                // start and end must be picked again.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });

        // time_layout is made visible only in the custom-period case of changeBg2.
        time_layout = (RelativeLayout) view.findViewById(R.id.time_layout);

        open_state = (TextView) view.findViewById(R.id.open_state);
        open_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceStateDialog();
            }
        });

        close_menu = (TextView) view.findViewById(R.id.sure);
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reads the typed name, closes the panel and issues a page-1 replace query
                // with all current filters.
                nameString = name.getText().toString();
                slidingMenu.toggle();
                pageNum = 1;
                searchType = 0;
                request();
            }
        });
    }

    // 服务费状态
    public void showServiceStateDialog() {
        // options1 indexes both parallel lists: serviceStateList gives the displayed text and
        // openStateList gives the value sent. Example: choosing the second row shows key 1 and
        // sets serviceStateString to the value at index 1.
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(serviceStateList != null && serviceStateList.size() > 0){
                    open_state.setText(serviceStateList.get(options1));
                    serviceStateString = openStateList.get(options1).getValue();
                }
            }
        }).setTitleText("选择服务费状态")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.app_title))
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .build();
        // Options are supplied only once NetContent3 has filled serviceStateList. Before that, the
        // picker opens with no data.
        if (serviceStateList != null && serviceStateList.size() > 0) {
            pvCustomOptions.setPicker(serviceStateList);//添加数据
        }
        pvCustomOptions.show();
    }

    //清空 所有
    public void cleanData() {
        // dayDateStr2 is not reset here directly; the changeBg2(R.id.total) call at the end clears
        // both dates and hides the date row.
        dayDateStr = "";
        time_end.setText("");
        time_begin.setText("");
        name.setText("");
        nameString = "";
        topTimeType = 3;
        serviceStateString = "";
        open_state.setText("");
        changeBg2(R.id.total);
    }

    //清空 其他
    public void cleanOther() {
        // Drops only the name filter. Tab and status menu changes use this so a name search does
        // not carry over while other filters stay.
        name.setText("");
        nameString = "";
    }

    /**
     * Each case highlights one period button, resets the other four, and always clears both date
     * strings. Only the change case makes the custom date row visible.
     */
    private void changeBg2(int viewId) {
        switch (viewId) {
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

    //--------------------------------------------------------------------
    private void showDateDialog() {
        // The window content is set after show(), so the dialog's own setup during show does not
        // replace this layout. It also means the wheel views exist for the findViewById calls
        // below.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        // The current date is read once to preselect the wheels. Calendar months are zero-based,
        // hence the + 1.
        Calendar c = Calendar.getInstance();
        int nowYear = c.get(Calendar.YEAR);
        int nowMonth = c.get(Calendar.MONTH) + 1;
        int nowDay = c.get(Calendar.DATE);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();//Item为年递增
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }
            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Wheel indexes map to values by offset: year index + 1950 and month index + 1.
                // When the month wheel stops, the day wheel is rebuilt for that month's length
                // using the year shown at that moment.
                int n_year = year.getCurrentItem() + 1950;
                int n_month = month.getCurrentItem() + 1;
                initDay(n_year, n_month);//根据年/月得到当前月的天数，以便确定天数数量。
            }
        });
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);//显示天数
        // The day wheel is built for the current month before its item is set, so today's index is
        // in range. Example: nowYear 2000 gives year index 50.
        initDay(nowYear, nowMonth);//初始化天数
        year.setCurrentItem(nowYear - 1950); // 初始化时显示的数据
        month.setCurrentItem(nowMonth - 1);
        day.setCurrentItem(nowDay - 1);
        year.setVisibleItems(7);//显示项目n个
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button set = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month is zero-padded by string length and the day by comparing with 10,
                // giving yyyy-MM-dd. Example: year index 50, month index 2 and day index 4 give
                // 2000-03-05.
                String str = (month.getCurrentItem() + 1) + "";
                if (str.length() <= 1) {//根据长度设置月份
                    str = "0" + str;
                }
                int day1 = day.getCurrentItem() + 1;
                if (day1 >= 10) {//根据长度设置有天数
                    if (timeType == 0) {
                        dayDateStr = year.getCurrentItem() + 1950 + "-" + str + "-" + day1;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + str + "-" + day1;
                        time_end.setText(dayDateStr2);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = year.getCurrentItem() + 1950 + "-" + str + "-0" + day1;
                        time_begin.setText(dayDateStr);
                    } else {
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + str + "-0" + day1;
                        time_end.setText(dayDateStr2);
                    }
                }
                // Closing writes nothing to the other date string, so a previously chosen start or
                // end date is kept.
                dialog.cancel();
            }
        });
        //日期取消按钮。
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Touching the area around the picker cancels the dialog. Returning false lets the touch
        // reach other handlers too.
        LinearLayout lOne = (LinearLayout) window.findViewById(R.id.view_none);
        lOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    //年递增
    private void initYear() {
        // The range 1950 to 2050 matches the + 1950 offset used when reading the wheel, so the
        // start year and every offset must change together.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1950, 2050);
        adapter.setLabel(" 年");
        year.setViewAdapter(adapter);
        year.setCyclic(true);//是否可循环滑动
    }

    private void initMonth() {
        // %02d pads the month and day labels for display only; the stored date string is padded
        // separately in the confirm handler.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        adapter.setLabel(" 月");
        month.setViewAdapter(adapter);
        month.setCyclic(true);
    }

    private void initDay(int arg1, int arg2) {
        // A new day adapter is installed on every call, so the item count follows getDay for the
        // given year and month.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, getDay(arg1, arg2), "%02d");
        adapter.setLabel(" 日");
        day.setViewAdapter(adapter);
        day.setCyclic(true);
    }

    /**
     * 根据年 , 月 获取对应的月份 天数
     *
     * @param year
     * @param month
     */
    private int getDay(int year, int month) {
        // Leap years are taken as those divisible by 4. Example: getDay(2000, 2) gives 29,
        // getDay(2001, 2) gives 28, and getDay(2001, 4) falls to the default 30.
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
    //--------------------------------------------------------------------

    // 上面网络请求
    public class NetContent2 extends NetAsyncTask {

        /**
         * The raw response is kept in a field because handleResult takes no argument and reads it
         * from here.
         */
        private String result; // 请求结果
        private Map<String, String> mParams; // 请求参数

        public NetContent2(Handler handler, Map<String, String> param) {
            super(handler);
            this.mParams = param;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // Posts to the common URL with the action path given to execute(). It returns "1" when
            // no response text came back and "0" otherwise; the three tasks share this pattern.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            return null == result ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // On an empty or unparsable response the menu is never built, and then no list request
            // is made from here.
            if (null == result || "".equals(result)) {
                return;
            }
            MenuDTO menuDTO = MyGson.fromJson(context, result, MenuDTO.class);
            if (menuDTO == null) {
                return;
            }
            // Only retCode 0 builds the menu. The first entry is preselected, and its value
            // becomes currentKey.
            if (menuDTO.getRetCode() == 0) {
                menuList = menuDTO.getPosList();
                if(menuList != null && menuList.size() > 0){
                    isChoice = new ArrayList<>();
                    for (int i = 0; i < menuList.size(); i++) {
                        isChoice.add(false);
                    }
                    isChoice.set(0, true);
                    menuAdapter = new MenuAdapter(context, menuList,isChoice,R.color.terminal_rule_color);
                    recyclerView.setAdapter(menuAdapter);
                    // 设置item里面的子控件的点击事件处理
                    menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Clearing all flags before setting the clicked one keeps exactly one
                            // entry highlighted.
                            for (int i = 0; i < isChoice.size(); i++) {
                                isChoice.set(i, false);
                            }
                            pageNum = 1;
                            searchType = 0;
                            isChoice.set(position, true);
                            menuAdapter.notifyDataSetChanged();
                            // A status change restarts at page 1 in replace mode and clears the
                            // name filter, keeping period, dates and tab.
                            currentKey = menuList.get(position).getValue();
                            cleanOther();
                            request();
                        }
                    });
                    // This is the first list request of the screen, issued only once the menu has
                    // loaded.
                    currentKey = menuList.get(0).getValue();
                    request();
                }
            }
        }
    }

    // 服务终端  服务费状态
    public void requestSlidingMenuChoice() {
        Map<String, String> test = new HashMap<>();
        test.put("agentNumber", InitApplication.userNumber);
        test.put("type", "17");
        String json = MyGson.toJson(test);
        Map<String, String> param = new HashMap<>();
        param.put("requestData", json);
        NetContent3 contentTask = new NetContent3(mHandler, param);
        contentTask.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    // 服务费状态网络请求
    public class NetContent3 extends NetAsyncTask {

        private String result; // 请求结果
        private Map<String, String> mParams; // 请求参数

        public NetContent3(Handler handler, Map<String, String> param) {
            super(handler);
            this.mParams = param;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            return null == result ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            if (null == result || "".equals(result)) {
                return;
            }
            MenuDTO menuDTO = MyGson.fromJson(context, result, MenuDTO.class);
            if (menuDTO == null) {
                return;
            }
            if (menuDTO.getRetCode() == 0) {
                // Keys go into serviceStateList for the picker, and openStateList keeps the
                // objects whose values are sent. A non-zero retCode or an empty list leaves
                // serviceStateList as it was, possibly null.
                openStateList = menuDTO.getPosList();
                if(openStateList != null && openStateList.size() > 0){
                    serviceStateList = new ArrayList<>();
                    for (int i = 0; i < openStateList.size(); i++) {
                        serviceStateList.add(openStateList.get(i).getKey());
                    }
                }
            }
        }
    }

    // 服务详情
    public class NetContent extends NetAsyncTask {

        private String result; // 请求结果
        private Map<String, String> mParams; // 请求参数

        public NetContent(Handler handler, Map<String, String> param) {
            super(handler);
            this.mParams = param;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            return null == result ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // searchType picks which animation to stop before any result check, so a failed
            // request still ends the pull or load-more gesture.
            if(searchType == 0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            // When no text came back or parsing fails, the empty view replaces the list, except
            // that a failed load-more keeps the list and steps pageNum back.
            if (null == result || "".equals(result)) {
                showFailure();
                return;
            }
            ServiceTerminalDTO serviceTerminalDTO = MyGson.fromJson(context, result, ServiceTerminalDTO.class);
            if (serviceTerminalDTO == null) {
                showFailure();
                return;
            }
            if (serviceTerminalDTO.getRetCode() == 0) {
                // The header values are refreshed from every successful page, including load-more
                // pages.
                time.setText(serviceTerminalDTO.getTimeScope() + "");
                terminal_number.setText(serviceTerminalDTO.getCurrentACTIVEDNUMS() + "");
                list = serviceTerminalDTO.getAgentActiveDetails();
                // Load-more appends the new page; any other call clears showList first. An empty
                // page in load-more mode leaves showList unchanged, so the earlier rows stay
                // visible.
                if(searchType == 1){
                    if (list != null && list.size() > 0) {
                        showList.addAll(list);
                    }
                }else{
                    showList.clear();
                    if (list != null && list.size() > 0) {
                        showList.addAll(list);
                    }
                }
                if(showList.size() > 0){
                    rl_empty.setVisibility(View.GONE);
                    // The adapter is created once, on the first non-empty result, and afterwards
                    // only notified; this relies on it sharing showList.
                    if(serviceTerminalAdapter != null){
                        serviceTerminalAdapter.notifyDataSetChanged();
                    }else{
                        serviceTerminalAdapter = new ServiceTerminalAdapter(context,showList);
                        listView.setAdapter(serviceTerminalAdapter);
                    }
                    listView.setVisibility(View.VISIBLE);
                }else{
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } else {
                // A non-zero retCode is handled the same way, with a long toast of the server's
                // message.
                showFailure();
                AppToast.showLongText(context, serviceTerminalDTO.getRetMessage());
            }
        }

        private void showFailure() {
            if (searchType == 1) {
                pageNum--;
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        }
    }

    /****************  handler 系列 **************/
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The three tasks receive this Handler in their constructors. It reacts to three ids:
            // show and dismiss the HProgress dialog, and pass msg.arg1 to AppToast. Any other id
            // is ignored.
            switch (msg.what) {
                case R.id.ui_show_dialog:

                    if (null != context) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (null != context) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
