/*
 * Lists the agent's service customers in pages, under a horizontal strip of level tabs and a
 * right-side sliding drawer of time filters. onCreate binds views, builds the drawer, wires
 * pull-to-refresh and load-more, then asks for the tab menu. The menu reply picks the first tab's
 * value as currentKey and calls request(). request() reads shared filter fields (currentKey,
 * serviceName, dayDateStr3/dayDateStr2, topTimeType, modelState, page) and posts them.
 * NetContent's reply either replaces or appends to allList, depending on getDataType. page and
 * getDataType must therefore be set before each request, because the reply handler reads
 * getDataType only when the response arrives.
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
import android.widget.AdapterView;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.MenuAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ServiceCustomerManagerAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerManageDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;
import com.tallanex.yinshengzhanyebao.utils.SoftKeyboardUtil;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceCustomerManageActivity extends BaseActivity {

    private Context context = this;

    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.month)
    TextView monthTextView;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.today)
    TextView today;
    /**
     * Looked up from the sliding menu in init(), not bound by ButterKnife; they show the picked
     * dates in the drawer as yyyy.MM.dd.
     */
    private TextView time_begin;
    private TextView time_end;
    @BindView(R.id.time)
    TextView time;
    private TextView closeMenu;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Decides which of dayDateStr3 or dayDateStr2 the date dialog's confirm button writes into.
     */
    private int timeType = 0;//0起始时间 1结束时间
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * Start date as yyyy-MM-dd, sent as startTime; an empty string means no lower bound.
     * dayDateStr2 below is the end date, sent as endTime.
     */
    private String dayDateStr3 = "";
    private String dayDateStr2 = "";
    private SlidingMenu slidingMenu;
    /**
     * One flag per entry of menuList, same order; after a menu click exactly one is true, and
     * MenuAdapter uses it to highlight the selected tab.
     */
    private List<Boolean> isChoice;
    private List<MenuDTO.PosListBean> menuList;
    private MenuAdapter menuAdapter;

    /**
     * page is 1-based and is sent as pageNum; size is the fixed page length sent as pageSize, so
     * each load-more asks for up to 10 more rows.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Read again in NetContent.handleResult to pick finishRefresh or finishLoadMore and to decide
     * whether allList is cleared first.
     */
    private int getDataType = 0; //0下拉刷新操作  1 上拉加载更多操作
    private List<ServiceCustomerManageDTO.ListBean> list;
    /**
     * Rows gathered across all loaded pages; the list adapter wraps this same object and item
     * clicks index into it, so it must only be changed in place.
     */
    private List<ServiceCustomerManageDTO.ListBean> allList;
    private ServiceCustomerManagerAdapter adapter;
    /**
     * -1 is set by the custom range button, which is the only choice that shows the date row.
     */
    private int topTimeType = 3;//0今日 1昨日 2本月 3累计 其它自定义
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.time_layout)
    RelativeLayout time_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String serviceName;
    /**
     * Value of the selected tab, sent as agentLevel; it stays "" until the menu reply arrives.
     */
    private String currentKey = "";
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private List<String> stateList;
    private List<String> modelList;
    private String modelState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_customer_manager);
        // Binding must come before init() and initRefresh(), which use the bound listView,
        // recyclerView and smart_refresh_layout.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        init();
        // allList is created here, before any request can run, so the reply handler never sees it
        // null.
        initRefresh();
        // onResume runs after onCreate, so a first list request goes out with currentKey still "",
        // and the menu reply then sends another one for the first tab.
        requestMenu();
    }

    public void initRefresh() {
        allList = new ArrayList<ServiceCustomerManageDTO.ListBean>();
        // This is a static setter on SmartRefreshLayout, so the header creator applies to all
        // layouts of that type rather than to this one alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                // A pull-down always restarts at page 1 in replace mode, so the list drops any
                // pages loaded earlier.
                page = 1;
                getDataType = 0;
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more switches to append mode and moves to the next page; after two
                // load-mores page is 3 and allList holds up to 30 rows.
                getDataType = 1;
                page = page + 1;
                request();
            }
        });
    }


    /**
     * Opens ProfitRuleActivity for the logged-in user, passing their number as id and type "0".
     */
    public void toProfitRule(){
        Intent intent = new Intent(context, ProfitRuleActivity.class);
        intent.putExtra("id",InitApplication.userNumber);
        intent.putExtra("type","0");
        startActivity(intent);
    }

    public void back() {
        finish();
    }

    /**
     * Resets every filter before opening, so the drawer always opens on "total" with empty dates,
     * whatever was chosen last time.
     */
    public void showMenu() {
        cleanData();
        slidingMenu.showMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 and replaces the list with the current
        // filters.
        page = 1;
        getDataType = 0;
        request();
    }

    public void init() {

        // Horizontal strip that later holds the level tabs from requestMenu().
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        stateList = new ArrayList<String>();
        stateList.add("未实名");
        stateList.add("已实名");

        modelList = new ArrayList<String>();
        modelList.add("未配置");
        modelList.add("已配置");
        // 实例化侧滑
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setMode(SlidingMenu.RIGHT);// 右侧菜单
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 全屏触摸
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);// 滚动系数
        slidingMenu.setMenu(R.layout.layout_service_customer_menu);
        RecyclerView recyclerView = new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        // SLIDING_CONTENT attaches the menu around the activity's content view, so the whole
        // screen slides to reveal the right-hand menu.
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT); // 绑定到Activity,设为滑动
        View menu = slidingMenu.getMenu();
        // These lookups replace the ButterKnife-bound fields with views inside the drawer layout;
        // from here on, changeBg2 styles the drawer's buttons.
        time_layout = (RelativeLayout) menu.findViewById(R.id.time_layout);
        closeMenu = (TextView) menu.findViewById(R.id.sure);
        closeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer's confirm closes it and reloads from page 1 with whatever filters
                // were set while it was open.
                slidingMenu.toggle();
                page = 1;
                getDataType = 0;
                request();
            }
        });
        time_begin = (TextView) menu.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the dialog's target as the start date; time_end below sets 1 for the end
                // date.
                timeType = 0;
                SoftKeyboardUtil.hideSoftKeyboard(ServiceCustomerManageActivity.this);
                showDateDialog();
            }
        });
        time_end = (TextView) menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                SoftKeyboardUtil.hideSoftKeyboard(ServiceCustomerManageActivity.this);
                showDateDialog();
            }
        });
        today = (TextView) menu.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preset buttons only store the type and restyle; nothing is requested until
                // the drawer's confirm is pressed.
                topTimeType = 0;
                changeBg2(R.id.today);
            }
        });
        yesterday = (TextView) menu.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView = (TextView) menu.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 2;
                changeBg2(R.id.month);
            }
        });
        total = (TextView) menu.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType = 3;
                changeBg2(R.id.total);
            }
        });
        change = (TextView) menu.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means a custom range; changeBg2 shows the date row for it, but the dates
                // themselves start empty.
                topTimeType = -1;
                changeBg2(R.id.change);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ServiceCustomerDetailActivity.class);
                // position indexes allList directly, which matches the adapter because the adapter
                // was built on allList. An empty or null corporation name is sent as "未实名".
                intent.putExtra("id", allList.get(position).getAgentNumber());
                intent.putExtra("modelName", allList.get(position).getModelName());
                intent.putExtra("phone", allList.get(position).getCorporationPhone());
                if (allList.get(position).getCorporationName() != null && !"".equals(allList.get(position).getCorporationName())) {
                    intent.putExtra("name", allList.get(position).getCorporationName());
                } else {
                    intent.putExtra("name", "未实名");
                }
                startActivity(intent);
            }
        });
    }

    /**
     * changeBg2(R.id.total) also clears both date strings and hides the date row; the two
     * TextViews are cleared separately because changeBg2 does not touch them.
     */
    public void cleanData() {
        serviceName = "";
        dayDateStr2 = "";
        dayDateStr3 = "";
        modelState = "";
        topTimeType = 3;
        changeBg2(R.id.total);
        time_end.setText("");
        time_begin.setText("");
    }

    /**
     * A null serviceName or date becomes "", so every key is always present in the payload. The
     * map is serialised to JSON and posted as the single form field requestData.
     */
    public void request() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", InitApplication.userNumber);
        if (serviceName != null) {
            map.put("corporationName", serviceName);
        } else {
            map.put("corporationName", "");
        }
        map.put("agentLevel", currentKey);
        if (dayDateStr3 != null) {
            map.put("startTime", dayDateStr3);
        } else {
            map.put("startTime", "");
        }
        if (dayDateStr2 != null) {
            map.put("endTime", dayDateStr2);
        } else {
            map.put("endTime", "");
        }
        map.put("pageNum", page + "");
        map.put("pageSize", size + "");
        // kek1 carries modelState, which the shown code only ever sets to "".
        map.put("kek1", modelState);
        // Sent as its decimal text, e.g. topTimeType 3 becomes "3" and a custom range becomes
        // "-1".
        map.put("type", topTimeType + "");//0今日 1昨日 2本月 3累计 -1 为其他

        String json = MyGson.toJson(map);
        Map<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("requestData", json);
        new NetContent(mHandler, nameValuePairs).execute("providerAction/selectProviderInfo.action");
    }


    /**
     * Fetches the tab list once at startup; type "3" is fixed here and is separate from
     * topTimeType.
     */
    public void requestMenu() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type", "3");

        String json = MyGson.toJson(map);
        Map<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("requestData", json);
        new NetContent2(mHandler, nameValuePairs).execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * Loads the level tabs and, on success, builds the tab strip and fires the first list request.
     */
    public class NetContent2 extends NetAsyncTask {

        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Returns "0" when a body came back and "1" when it was null; handleResult checks
            // result again itself, so an empty body is also ignored.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                MenuDTO dto = (MenuDTO) MyGson.fromJson(context, result, MenuDTO.class);
                if (dto != null) {
                    // Only retCode 0 builds tabs; any other code or an empty posList leaves the
                    // strip empty and sends no request from here.
                    if (dto.getRetCode() == 0) {
                        menuList = dto.getPosList();
                        if (menuList != null && menuList.size() > 0) {
                            isChoice = new ArrayList<>();
                            for (int i = 0; i < menuList.size(); i++) {
                                isChoice.add(false);
                            }
                            // The first tab starts selected, matching the currentKey assigned
                            // below.
                            isChoice.set(0, true);
                            menuAdapter = new MenuAdapter(context, menuList,
                                    isChoice, R.color.service_customer_manager);
                            recyclerView.setAdapter(menuAdapter);
                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Clears every flag before setting the clicked one, so exactly
                                    // one tab is highlighted; a click also restarts at page 1 in
                                    // replace mode.
                                    for (int i = 0; i < isChoice.size(); i++) {
                                        isChoice.set(i, false);
                                    }
                                    page = 1;
                                    getDataType = 0;
                                    isChoice.set(position, true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey = menuList.get(position).getValue();
                                    request();
                                }
                            });
                            // First load for the default tab. It runs after the click listener is
                            // set, so later clicks use the same path.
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

    /**
     * Loads one page of customers; its reply merges the rows into allList and switches between the
     * list and the empty view.
     */
    public class NetContent extends NetAsyncTask {

        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // Stops the matching indicator before parsing, so the spinner ends even when the reply
            // is empty or fails.
            if (getDataType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)) {
                ServiceCustomerManageDTO dto = (ServiceCustomerManageDTO) MyGson.fromJson(context, result, ServiceCustomerManageDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        time.setText(dto.getTimeScope());
                        // A missing or empty total count is shown as "0".
                        if (dto.getAllProvider() != null && !"".equals(dto.getAllProvider())) {
                            number.setText(dto.getAllProvider());
                        } else {
                            number.setText("0");
                        }
                        list = dto.getList();
                        // A null page is treated as empty, so an empty load-more leaves allList
                        // unchanged and a refresh clears it.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (getDataType == 1 && list.isEmpty()) {
                            page = page - 1;
                        }
                        // Replace mode swaps the whole contents; append mode adds to the end. For
                        // example, 10 rows plus a load-more returning 4 gives 14 rows.
                        if (getDataType == 0) {
                            allList.clear();
                            allList.addAll(list);
                        } else {
                            allList.addAll(list);
                        }
                        if (allList.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // The adapter is created once around allList; later replies change the
                            // same list in place and only need notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new ServiceCustomerManagerAdapter(context, allList);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero retCode hides the list and shows the server's retMessage as a
                        // toast, but allList keeps its old rows.
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        AppToast.showLongText(context, dto.getRetMessage());
                        if (getDataType == 1) {
                            page = page - 1;
                        }
                    }

                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    if (getDataType == 1) {
                        page = page - 1;
                    }
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                if (getDataType == 1) {
                    page = page - 1;
                }
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

    /**
     * Receives the NetAsyncTask UI messages: it shows or hides the progress dialog and passes
     * msg.arg1 as an int to AppToast for text messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null) {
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
                default:
                    break;
            }
        }
    };


    /**
     * 弹出日期时间选择器
     */
    @SuppressWarnings("deprecation")
    private void showDateDialog() {
        // show() is called before setContentView so the dialog's window exists. Its content is
        // then replaced with the custom picker layout, sized to fill the screen.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1..12.
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DAY_OF_MONTH);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        month.addScrollingListener(new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Rebuilds the day wheel when month scrolling stops; year index 74 and month index
                // 1 give getDay(2024, 2), which is 29 days.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        });

        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        // The day wheel gets the current month's length before any item is selected, so curDay is
        // always in range.
        initDay(curYear, curMonth);
        // Wheel indexes are offsets from 1950, e.g. 2024 is index 74, month 3 is index 2 and day 5
        // is index 4.
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDay - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button queding = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Zero-pads the month, so index 2 becomes "03".
                String mo = month.getCurrentItem() + 1 + "";
                if (mo.length() <= 1) {
                    mo = "0" + mo;
                }

                // The day is padded by branch instead of by format. Indexes 74, 2, 4 give
                // "2024-03-05" for the request and "2024.03.05" for the label.
                int day_int = Math.min(day.getCurrentItem() + 1, getDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1));
                if (day_int >= 10) {
                    if (timeType == 0) {
                        dayDateStr3 = year.getCurrentItem() + 1950 + "-" + mo + "-" + day_int;

                        time_begin.setText(year.getCurrentItem() + 1950 + "." + mo + "." + day_int);
                    } else {
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + mo + "-" + day_int;

                        time_end.setText(year.getCurrentItem() + 1950 + "." + mo + "." + day_int);
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr3 = year.getCurrentItem() + 1950 + "-" + mo + "-0" + day_int;

                        time_begin.setText(year.getCurrentItem() + 1950 + "." + mo + ".0" + day_int);
                    } else {
                        dayDateStr2 = year.getCurrentItem() + 1950 + "-" + mo + "-0" + day_int;
                        time_end.setText(year.getCurrentItem() + 1950 + "." + mo + ".0" + day_int);
                    }
                }
                // Closes only after the field is written; the list is not reloaded until the
                // drawer's confirm is pressed.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        LinearLayout linear = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the area outside the picker cancels without saving. Returning false leaves the
        // event to other handlers.
        linear.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                dialog.cancel();
                return false;
            }
        });

    }

    private void initYear() {

        // Index 0 is 1950, matching the +1950 offsets used when reading and setting this wheel.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1950, 2050);
        adapter.setLabel(" 年");
        year.setViewAdapter(adapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        // Months are shown zero-padded with "%02d"; index 0 is month 1.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        adapter.setLabel(" 月");
        month.setViewAdapter(adapter);
        month.setCyclic(true);
    }

    private void initDay(int curYear, int curMonth) {
        // The highest day comes from getDay, so the wheel's length follows the chosen month and
        // year.
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, getDay(curYear, curMonth), "%02d");
        adapter.setLabel(" 日");
        day.setViewAdapter(adapter);
        day.setCyclic(true);
    }

    /**
     * Treats any year divisible by 4 as a leap year. February gets 29 days in 2024 and 28 in 2023,
     * months 1, 3, 5, 7, 8, 10 and 12 get 31, and any other month value gets 30.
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
     * Marks one of the five range buttons with bg_corner8 and white text and resets the others to
     * bg_corner9 and black. Every branch clears both date strings. An id not in the switch changes
     * nothing.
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
                // Only the custom choice shows the date row, and it starts with no dates, so the
                // user must pick them again.
                time_layout.setVisibility(View.VISIBLE);
                dayDateStr2 = "";
                dayDateStr3 = "";

                break;
            default:
                break;
        }
    }
}
