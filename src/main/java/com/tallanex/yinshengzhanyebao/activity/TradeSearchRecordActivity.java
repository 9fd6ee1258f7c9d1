/*
 * Shows a paged list of the agent's trade records, with a right-side filter menu, a horizontal
 * strip of product-type keys, and pull-to-refresh and load-more. On creation the activity binds
 * views, builds the sliding filter menu and the refresh listeners, then calls requestMenu. Only
 * when that menu response has at least one entry does it pick the first key and send the first
 * trade request. Every filter change (tab, menu key, filter confirm, refresh, load more) writes
 * shared fields such as pageNum, searchType, topTimeType, the two date strings, userNameString and
 * currentKey, then calls request, which serializes them at call time. NetContent's handleResult
 * reads searchType to decide whether to replace or append to showList, the one list the ListView
 * adapter wraps, and both tasks report progress and toasts through mHandler.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.tallanex.yinshengzhanyebao.adapter.TradeSearchRecordAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchRecordDTO;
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
 * The ButterKnife fields below are bound from activity_trade_search_record in onCreate, but
 * several of them are later repointed by init to same-id views inside the sliding menu layout.
 */
public class TradeSearchRecordActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_trade_day)
    TextView tv_trade_day;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    /**
     * today, yesterday, monthTextView, total, change and time_layout are all reassigned in init to
     * the menu's views, so changeBg2 styles and hides the menu copies rather than the ones bound
     * here.
     */
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.month)
    TextView monthTextView;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.time_layout)
    RelativeLayout time_layout;

    private TextView time_begin, time_end;//起始时间和终止时间
    private String dayDateStr3 = "";//选择的开始日期
    private String dayDateStr2 = "";//选择的终止日期
    private TextView close_menu;

    private WheelDataView year;//年
    private WheelDataView month;//月
    private WheelDataView day;//日

    @BindView(R.id.service_title)
    TextView service_title;
    /**
     * Shows the response's monthSum, or "0.00" when it is missing or empty.
     */
    @BindView(R.id.number)
    TextView number;
    /**
     * Shows the response's timeScope string as given.
     */
    @BindView(R.id.time_text)
    TextView time_text;
    /**
     * Displays showList through TradeSearchRecordAdapter; a row click opens the detail screen for
     * that row.
     */
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    /**
     * Shown in place of listView when there are no rows to show or the request fails.
     */
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    private SlidingMenu slidingMenu;

    /**
     * Rows from the latest response only; they are merged into showList and not read again.
     */
    private List<TradeSearchRecordDTO.MercTransDetailBean> list;
    private TradeSearchRecordAdapter adapter;
    private Context context = this;

    @BindView(R.id.user_id)
    EditText user_id;
    /**
     * Taken from the menu layout; its text is copied into userNameString only when the confirm
     * button is tapped, so typing alone changes no request.
     */
    private EditText user_name;
    private int type = 0;//交易类型  0：全部 1：小pos 2：E pos 3：大pos
    private int timeType = 0;//时间类型  0：开始时间   1：终止时间
    /**
     * Sent as agentName; cleared by both cleanData and cleanOther.
     */
    private String userNameString = "";
    private List<String> typeList = new ArrayList<>();
    /**
     * Also decides in handleResult whether finishRefresh or finishLoadMore is called.
     */
    private int searchType = 0;//查询方式，用于刷新和加载  刷新：0，加载更多:1
    /**
     * Sent to the server under the key type. The custom date strings are cleared whenever any time
     * option is chosen, because every choice goes through changeBg2.
     */
    private int topTimeType = 0;//顶部时间类型   0：今天    1：昨天  2：当月  3：总的  -1：自定义
    private List<String> snTypeList;
    /**
     * Starts at 1 and is reset to 1 by every filter change; only load more increments it. After
     * two load-mores pageNum is 3, so the request asks for page 3 with pageSize 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in initRefresh and never reassigned; the adapter wraps this same instance, so
     * later responses only mutate it and call notifyDataSetChanged. Replacing the reference would
     * leave the adapter showing an old list. Item clicks also index into it.
     */
    private List<TradeSearchRecordDTO.MercTransDetailBean> showList;

    private MenuAdapter menuAdapter;
    /**
     * Parallel to menuList, one flag per entry, with exactly one true after the menu loads or a
     * key is tapped.
     */
    private List<Boolean> isChoice;//用于判断item是否被选中

    /**
     * Value of the chosen menu entry, sent as transType; stays empty until the menu response
     * arrives.
     */
    private String currentKey = "";

    private List<MenuDTO.PosListBean> menuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_search_record);
        // Binding must come before init, which sets a listener on the bound listView.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        initRefresh();
        // Horizontal layout for the product-key strip; its adapter is attached only when the menu
        // response arrives in NetContent2.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // No trade request is sent here; the menu response handler sends the first one, so
        // currentKey is already set when the list first loads.
        requestMenu();
    }

    public void initRefresh() {
        showList = new ArrayList<>();
        // This is a static setter, so the header creator is shared process-wide rather than tied
        // to smart_refresh_layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//设置主题颜色
                // Refresh goes back to page 1 and, through cleanData, drops the time and name
                // filters to today with no name or dates before requesting; the chosen menu key in
                // currentKey is kept.
                pageNum = 1;
                searchType = 0;
                cleanData();
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more keeps every filter and asks for the next page; handleResult appends
                // because searchType is 1.
                searchType = 1;
                pageNum = pageNum + 1;
                request();
            }
        });
    }

    public void finishThis() {
        finish();
    }

    /**
     * Resets the filter panel to its defaults and opens it, so earlier selections never show on
     * reopening; no request is sent until the menu's confirm button is tapped.
     */
    public void incomeDetail() {
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Tab handlers: each sets type, restarts at page 1 as a replace, clears only the name filter
     * (time filters and menu key stay), restyles the tabs and requests. The pairing is tv_all with
     * 0, tv_trade_day with 1, tv_middle with 2 and tv_trade_month with 3.
     */
    public void showAllData() {
        type = 0;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_all);
        request();
    }

    public void mPOS() {
        type = 1;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_trade_day);
        request();
    }

    public void ePOS() {
        type = 2;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_middle);
        request();
    }

    public void bigPOS() {
        type = 3;
        pageNum = 1;
        searchType = 0;
        cleanOther();
        changeBg(R.id.tv_trade_month);
        request();
    }

    /**
     * Exactly one tab gets a white drawable with app_title text, the rest get blue with white
     * text; each tab keeps its own shape (right-rounded, center or left-rounded) in both states.
     * An id not listed changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_all.setTextColor(getResources().getColor(R.color.app_title));

                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));

                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_trade_day:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));

                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_white));
                tv_trade_day.setTextColor(getResources().getColor(R.color.app_title));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));

                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_middle:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));

                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));

                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_white));
                tv_middle.setTextColor(getResources().getColor(R.color.app_title));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));

                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));

                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    public void init() {
        typeList.add("处理中");
        typeList.add("交易成功");
        typeList.add("交易失败");

        snTypeList = new ArrayList<>();
        snTypeList.add("押金");
        snTypeList.add("非押金");
        slidingMenu = new SlidingMenu(context);
        // Swiping is disabled, so the menu opens only through showMenu in incomeDetail and closes
        // through toggle on the confirm button.
        slidingMenu.setSlidingEnabled(false);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        //设置触摸模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        //设置阴影图片的宽度
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        //设置渐入渐出淡入的程度，值为0到1.0f
        slidingMenu.setFadeDegree(0.35f);
        //SlidingMenu划出时主页面显示的剩余宽度
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        //设置SlidingMenu菜单的宽度
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        //设置菜单的滚动比例
        slidingMenu.setBehindScrollScale(0.5f);
        //绑定侧边栏布局
        slidingMenu.setMenu(R.layout.layout_trade_search_menu);
        // This local RecyclerView shadows the recyclerView field within init; it is a fresh view
        // passed only to setSelectedView, not the bound key strip.
        RecyclerView recyclerView = new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        //将侧滑菜单依附到Activity
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // The filter views live in the menu layout, not the activity content, so these lookups
        // must come after setMenu.
        View view = slidingMenu.getMenu();
        time_begin = view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeType tells the dialog's confirm button whether to write the start date (0)
                // or the end date (1).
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
        close_menu = view.findViewById(R.id.sure);
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read only here, so it takes effect on confirm; the menu closes and
                // the list reloads from page 1 with all current filters.
                userNameString = user_name.getText().toString();
                slidingMenu.toggle();
                pageNum = 1;
                searchType = 0;
                request();
            }
        });

        // Replaces the ButterKnife-bound view with the menu's view of the same id. changeBg2 works
        // on these fields, so this must run before any click or cleanData call.
        today = view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the time choice and the styling change here; the list reloads when the
                // confirm button is tapped.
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
                // -1 marks a custom range and reveals time_layout with the two date pickers; both
                // dates start empty because changeBg2 clears them.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });

        time_layout = view.findViewById(R.id.time_layout);
        service_title = view.findViewById(R.id.service_title);
        user_name = view.findViewById(R.id.user_name);
        // position indexes showList, which the adapter holds; the row's order number is passed to
        // TradeSearchRecordDetailActivity under the key orderId.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, TradeSearchRecordDetailActivity.class);
                intent.putExtra("orderId", ((TradeSearchRecordDTO.MercTransDetailBean) showList.get(position)).getOrderNo());
                startActivity(intent);
            }
        });
    }

    /**
     * Highlights one time option with bg_corner8 and white text and resets the others to
     * bg_corner9 with black text. Every branch clears both custom dates, and only the change
     * branch shows time_layout, so switching to custom and back forces new date picks.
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

    /**
     * Restores the panel defaults: empty date and name fields and the today option. It sets
     * topTimeType to 0 itself because changeBg2 only styles and clears dates. currentKey, type and
     * pageNum are left alone, and no request is sent.
     */
    public void cleanData() {
        time_begin.setText("");
        time_end.setText("");
        user_name.setText("");
        userNameString = "";
        dayDateStr3 = "";
        dayDateStr2 = "";
        topTimeType = 0;
        changeBg2(R.id.today);
    }

    /**
     * Clears only the name filter, on switching tab or menu key; the time filters persist.
     */
    public void cleanOther() {
        user_name.setText("");
        userNameString = "";
    }

    /**
     * Builds the query from the shared filter fields as they stand at call time, so callers must
     * set pageNum and searchType first. The map is serialized to JSON and posted as the single
     * requestData parameter, with a new NetContent for each call.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        // Both are empty unless a custom range was picked; otherwise they hold the yyyy-MM-dd
        // strings written by the date dialog.
        map.put("startTime", dayDateStr3 + "");
        map.put("endTime", dayDateStr2 + "");
        map.put("agentName", userNameString);
        map.put("pageSize", pageSize + "");
        map.put("pageNum", pageNum + "");
        // topTimeType goes out under the key type: 0 today, 1 yesterday, 2 month, 3 total, -1
        // custom.
        map.put("type", topTimeType + "");
        map.put("transType", currentKey + "");
        map.put("posType", type + "");
        String requestJson = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestJson);
        NetContent diyAsyncTask = new NetContent(mHandler, params);
        diyAsyncTask.execute("cloudTransDetailAction/selectMercTransDetail.action");
    }

    // 显示日期控件的AlertDialog
    private void showDateDialog() {
        // A new dialog and new wheel views are made on every call, and the year, month and day
        // fields are repointed to them.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout); // 内容视图变更处理
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DAY_OF_MONTH);
        year = (WheelDataView) window.findViewById(R.id.year);
        // year must be assigned before the month listener is added, since that listener reads
        // year's current item.
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Rebuilds the day wheel when month scrolling stops. For example, year index 2
                // (1952) and month index 1 give initDay(1952, 2), so days run 1 to 29. The year
                // wheel has no listener, so the day range follows the year only when the month
                // wheel moves.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day adapter has to exist with this month's length before setCurrentItem(curDay - 1),
        // so the index is within range.
        initDay(curYear, curMonth);
        // Wheel indices are offsets: year index is year minus 1950, month index is month minus 1,
        // day index is day minus 1.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDay - 1);
        // 设置可见条目数
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button setDateButton = (Button) window.findViewById(R.id.set);
        Button cancelButton = (Button) window.findViewById(R.id.cancel);

        setDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日期选完之后处理事件
                String mon = "" + (TradeSearchRecordActivity.this.month.getCurrentItem() + 1);
                // Month index 0 gives "1", padded to "01"; index 11 gives "12", left unchanged.
                if (mon.length() <= 1) {
                    mon = "0" + mon;
                }
                String days = "";
                // The day is padded the same way: index 8 gives 9 and then "09", index 14 gives
                // "15". Both branches build the same yyyy-MM-dd string for the stored field and
                // the label.
                int dayInt = TradeSearchRecordActivity.this.day.getCurrentItem() + 1;
                if (dayInt >= 10) {
                    days = "" + dayInt;
                    // timeType 0 writes the start date (dayDateStr3 and time_begin); any other
                    // value writes the end date.
                    if (timeType == 0) {
                        dayDateStr3 = "" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days;
                        time_begin.setText("" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days);
                    } else {
                        dayDateStr2 = "" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days;
                        time_end.setText("" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days);
                    }
                } else {
                    days = "0" + dayInt;
                    if (timeType == 0) {
                        dayDateStr3 = "" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days;
                        time_begin.setText("" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days);
                    } else {
                        dayDateStr2 = "" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days;
                        time_end.setText("" + (TradeSearchRecordActivity.this.year.getCurrentItem() + 1950) + "-"
                                + mon + "-" + days);
                    }
                }
                dialog.cancel();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Touching the view_none area cancels the dialog; returning false leaves the touch event
        // unconsumed.
        LinearLayout layout = (LinearLayout) window.findViewById(R.id.view_none);
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                dialog.cancel();
                return false;
            }
        });

    }

    /**
     * The year wheel covers 1950 to 2050 inclusive (101 entries) and is cyclic, so scrolling past
     * 2050 wraps to 1950. The 1950 base matches the + 1950 offsets used when reading the wheel.
     */
    private void initYear() {
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    /**
     * Months 1 to 12 with two-digit labels; cyclic, so 12 wraps to 1.
     */
    private void initMonth() {
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    /**
     * The day range is rebuilt from getDay, so it depends on the year and month passed in, not on
     * the wheels' current items.
     */
    private void initDay(int yearValue, int monthValue) {
        NumericWheelDateAdapter numericWheelAdapter3 = new NumericWheelDateAdapter(this, 1, getDay(yearValue, monthValue), "%02d");
        numericWheelAdapter3.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter3);
        day.setCyclic(true);
    }

    /**
     * Month lengths: 31 for 1, 3, 5, 7, 8, 10 and 12; 30 for the rest, including any value outside
     * 1 to 12; February gets 29 when year % 4 is 0, else 28. For example getDay(1951, 2) returns
     * 28 and getDay(1952, 2) returns 29.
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
     * Fetches the product-type keys for the horizontal strip; the fixed type value "12" is sent as
     * given. The first trade request is made from this response's handler.
     */
    public void requestMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type", "12");
        String requestJson = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestJson);
        NetContent2 diyAsyncTask = new NetContent2(mHandler, params);
        diyAsyncTask.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Task for the menu request: handleNetworkProcess stores the raw body in result and returns
     * "0" when a body came back, "1" otherwise; handleResult then parses result.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent2(final Handler h, Map<String, String> params) {
            super(h);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, param[0],
                    mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A missing or empty body, a null parse, a non-zero retCode or an empty posList leaves
            // the strip empty, and no trade request is sent.
            if (result != null && !"".equals(result)) {
                MenuDTO menuDTO = (MenuDTO) MyGson.fromJson(context,
                        result, MenuDTO.class);
                if (menuDTO != null) {
                    if (menuDTO.getRetCode() == 0) {
                        menuList = menuDTO.getPosList();
                        if (menuList != null && menuList.size() > 0) {
                            // One false flag per entry, then the first is set true so the
                            // highlight matches the key chosen below.
                            isChoice = new ArrayList<>();
                            for (int i = 0; i < menuList.size(); i++) {
                                isChoice.add(false);
                            }
                            isChoice.set(0, true);
                            menuAdapter = new MenuAdapter(context, menuList, isChoice,R.color.trade_search_color);
                            recyclerView.setAdapter(menuAdapter);
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Clearing every flag before setting the tapped one keeps
                                    // exactly one entry highlighted.
                                    for (int i = 0; i < isChoice.size(); i++) {
                                        isChoice.set(i, false);
                                    }
                                    pageNum = 1;
                                    searchType = 0;
                                    isChoice.set(position, true);
                                    menuAdapter.notifyDataSetChanged();
                                    // The tapped key replaces currentKey; the name filter is
                                    // cleared, the time filters stay, and page 1 is requested as a
                                    // replace.
                                    currentKey = menuList.get(position).getValue();
                                    cleanOther();
                                    request();
                                }
                            });
                            // Selects the first entry's key before the first trade request,
                            // matching isChoice index 0.
                            currentKey = menuList.get(0).getValue();
                            request();
                        }
                    }
                }
            }
        }
    }

    /**
     * Task for the trade list, with the same network step as NetContent2; handleResult updates the
     * totals, the time scope and the rows.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        private final int mSearchType = searchType;
        private final int mPageNum = pageNum;

        public NetContent(final Handler h, Map<String, String> params) {
            super(h);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, param[0],
                    mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // The refresh or load-more indicator is finished first, whatever the outcome, so the
            // spinner stops even when the request fails; the searchType taken when the request was
            // sent picks which one.
            if (mSearchType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }
            boolean loaded = false;
            if (result != null && !"".equals(result)) {
                TradeSearchRecordDTO tradeSearchRecordDTO = (TradeSearchRecordDTO) MyGson.fromJson(context,
                        result, TradeSearchRecordDTO.class);
                if (tradeSearchRecordDTO != null) {
                    if (tradeSearchRecordDTO.getRetCode() == 0) {
                        loaded = true;
                        boolean isNull;
                        // isNull is true when monthSum is present; a present but empty string also
                        // falls back to "0.00".
                        if (tradeSearchRecordDTO.getMonthSum() != null) {
                            isNull = true;
                        } else {
                            isNull = false;
                        }
                        if (isNull & !"".equals(tradeSearchRecordDTO.getMonthSum())) {
                            number.setText(tradeSearchRecordDTO.getMonthSum());
                        } else {
                            number.setText("0.00");
                        }
                        time_text.setText(tradeSearchRecordDTO.getTimeScope());
                        list = tradeSearchRecordDTO.getMercTransDetail();
                        // Load more appends the new page; any other request clears showList first.
                        // With 10 rows shown, a load-more page of 4 gives 14 rows. An empty page
                        // on load more leaves the rows as they were, while an empty page on a
                        // replace empties showList and shows rl_empty.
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
                        if (showList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is made once over showList; later results only need
                            // notifyDataSetChanged because they change that same list.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new TradeSearchRecordAdapter(context, showList);
                                listView.setAdapter(adapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero retCode or a missing body shows rl_empty but leaves
                        // showList's contents unchanged.
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            if (!loaded && mSearchType == 1 && pageNum == mPageNum) {
                pageNum = mPageNum - 1;
            }
        }
    }

    /**
     * Passed to every task: ui_show_dialog shows the HProgress dialog, ui_dismiss_dialog hides it,
     * and ui_show_text shows a long toast from msg.arg1. It is built with the no-argument
     * constructor during field initialization, so it runs on the main thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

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

                default:
                    break;
            }
        }
    };
}
