/*
 * Shows a paged, pull-to-refresh list of income records from the server, with a switch between all
 * data (type 0) and big-POS data (type 1) and a right-side sliding menu that filters by start
 * date, end date and income type. Every request goes through getList, which reads the shared
 * fields type, profitType, dayDateStr, dayDateStr2 and page into a JSON request and starts a
 * NetContent task. Its handleResult replaces or appends to allData depending on searchType, then
 * shows either the list or the empty layout. The income-type choices in the picker come from the
 * latest successful response, so the picker reflects what the server last returned.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tallanex.yinshengzhanyebao.adapter.AllIncomeAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SomeDayALLIncomeDTO;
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
 * 某一天的总收益
 */
public class SomeDayAllIncomeActivity extends BaseActivity {
    /**
     * Holds this activity so the handler and the network callback can show dialogs and toasts; the
     * shown code never reassigns it.
     */
    private Context context = this;
    ListView listView;
    RelativeLayout rl_empty;// 空列表布局
    TextView tv_trade_month;
    TextView tv_all;
    TextView sum;
    SmartRefreshLayout commonPullRefreshViewShow;
    /**
     * Only the page returned by the latest successful response; allData gathers the pages and is
     * what the adapter displays.
     */
    private List<SomeDayALLIncomeDTO.CtdBean> list;
    /**
     * Shared with AllIncomeAdapter by reference, so once the adapter exists it is cleared and
     * refilled in place rather than replaced.
     */
    private List<SomeDayALLIncomeDTO.CtdBean> allData = new ArrayList<>();//存放集合中所有的数据
    private AllIncomeAdapter adapter;
    /**
     * Start and end dates sent as startDate and endDate; they are copied from the menu text views
     * only when close_menu is tapped, and are empty when no bound is set.
     */
    private String dayDateStr = "";
    private String dayDateStr2 = "";
    /**
     * Index in typeList of the chosen income type, as a string, sent as incomType; getList sends
     * an empty string while it is null.
     */
    private String profitType;

    private int type = 0;//0全部数据1大POS数据
    private int timeType = 0;//0为开始时间1为结束时间
    /**
     * 1-based page number sent as pageNum; every fresh search resets it to 1 and only load-more
     * increments it.
     */
    private int page = 1;
    private int pageSize = 10;
    private SlidingMenu slidingMenu;
    /**
     * Tells handleResult whether to replace allData (0) or append to it (1), and which refresh
     * animation to finish.
     */
    private int searchType = 0;//0刷新1上拉加载
    /**
     * Income type names from the latest successful response; null until the first one arrives.
     */
    private List<String> typeList;
    private TextView time_begin, time_end, profit_type, close_menu;
    /**
     * False while a menu opened by showChoice has not yet been confirmed or closed.
     */
    private boolean menuApplied = true;

    /**
     * Reacts to messages whose what is one of these resource ids, showing or hiding the HProgress
     * dialog or a long toast built from arg1; each NetContent is given this handler.
     */
    private Handler mHandler = new Handler() {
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

                // 提示消息
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_some_day_all_income);
        // Binding fills listView, rl_empty, both header tabs, sum and commonPullRefreshViewShow
        // and attaches their click handlers; initRefresh uses commonPullRefreshViewShow, so
        // binding must come first.
        ButterKnife.bind(this);
        CloseActivity.add(SomeDayAllIncomeActivity.this);
        InitApplication.getInstance().addActivity(SomeDayAllIncomeActivity.this);


        // The first request goes out with type 0, page 1 and every filter empty.
        init();
        initRefresh();
        getList();
    }

    /**
     * 初始化刷新组建
     */
    public void initRefresh() {
        // Replaced before any response arrives, so the adapter created later holds this same
        // instance.
        allData = new ArrayList<SomeDayALLIncomeDTO.CtdBean>();
        // Called on the class, so it sets the header factory for SmartRefreshLayout instances in
        // general, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        commonPullRefreshViewShow.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A pull-down restarts from page 1 with the current filters and replaces allData.
                page = 1;
                searchType = 0;
                getList();
            }
        });
        commonPullRefreshViewShow.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and appends it to what is already shown.
                searchType = 1;
                page++;

                getList();
            }
        });
    }

    /**
     * 筛选
     */
    public void showChoice() {
        // Filters are cleared before the menu opens, so each filter session starts empty; the
        // request is sent when close_menu is tapped or when the menu is closed in another way.
        cleanData();//清空数据
        page = 1;
        searchType = 0;
        menuApplied = false;
        slidingMenu.showMenu();
    }

    public void finishThis() {
        finish();
    }

    /**
     * 全部数据
     */
    public void showAllData() {
        // Switches to type 0, restarts at page 1 and drops all filters before requesting; bigPOS
        // does the same for type 1.
        type = 0;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_all);
        cleanData();
        getList();
    }

    /**
     * 大pos数据
     */
    public void bigPOS() {
        type = 1;
        searchType = 0;
        page = 1;
        changeBg(R.id.tv_trade_month);
        cleanData();
        getList();
    }

    /**
     * 更换头部背景颜色
     *
     * @param resId
     */
    private void changeBg(int resId) {
        // The chosen tab gets the blue background with white text and the other the white
        // background with app_title text; any other id leaves both unchanged.
        switch (resId) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_all.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * 初始化组建
     */
    public void init() {
        // The menu slides in from the right, can be opened by a swipe anywhere on the screen, and
        // wraps the activity's content view.
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 设置触摸屏幕的模式
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        //滑动菜单视图显示时剩余页面褪色的程度
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        // 设置slding menu滑动时的渐变程度
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_income_menu);
        RecyclerView right_view = new RecyclerView(this);
        slidingMenu.setSelectedView(right_view);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                if (!menuApplied) {
                    menuApplied = true;
                    getList();
                }
            }
        });

        // The filter views live in the menu layout, not the activity layout, so they are looked up
        // here instead of being bound by ButterKnife.
        View menu = slidingMenu.getMenu();
        time_begin = (TextView) menu.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // timeType tells the shared date dialog which text view receives its result.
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
        profit_type = (TextView) menu.findViewById(R.id.profit_type);
        profit_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
        close_menu = (TextView) menu.findViewById(R.id.close_menu);
        close_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button turns the displayed dates into request parameters; profitType
                // was already set by the picker. The search restarts at page 1 and replaces
                // allData, then the menu closes.
                dayDateStr = time_begin.getText().toString();
                dayDateStr2 = time_end.getText().toString();
                page = 1;
                searchType = 0;
                menuApplied = true;
                getList();
                slidingMenu.toggle();
            }
        });
    }

    /**
     * 给筛选条件赋初值
     */
    public void cleanData() {
        // Resets both the values sent to the server and the text shown in the menu, so the two
        // stay in step.
        dayDateStr = "";
        dayDateStr2 = "";
        profitType = "";
        time_begin.setText("");
        time_end.setText("");
        profit_type.setText("");
    }

    public void showDialog() {
        // Selecting a row puts its text in profit_type and its index in profitType, e.g. "2" for
        // the third row.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (typeList != null && typeList.size() > 0) {
                    profit_type.setText(typeList.get(options1));
                    profitType = "" + options1;
                }
            }
        }).setTitleText("选择收益类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }

    // 弹出日期选择框
    private void showDateDialog() {
        // The custom date layout is placed on the window of a dialog that is already shown and
        // fills the whole screen.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;// 通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        // Wheel positions are offsets: year position 0 is 1950, and month and day position 0 is 1.
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        // When the month wheel stops, the day wheel is rebuilt with that month's length, e.g. year
        // position 74 and month position 1 give February 2024 with 29 days. The year wheel has the
        // same listener, so changing only the year also rebuilds the days.
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        };
        year.addScrollingListener(dateListener);
        month.addScrollingListener(dateListener);
        initMonth();

        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);

        // The day wheel needs an adapter sized for the current month before setCurrentItem below
        // selects today's day.
        initDay(curYear, curMonth);

        // 设置当前时间，这里默认设置为系统时间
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
                // Month and day are zero-padded to two digits, so year position 74, month position
                // 2 and day position 4 give 2024-03-05; timeType picks the begin or end view.
                String month1 = (month.getCurrentItem() + 1) + "";
                if (month1.length() <= 1) {
                    month1 = "0" + month1;
                }

                int day1 = (day.getCurrentItem() + 1);
                if (day1 >= 10) {
                    if (timeType == 0) {
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + month1 + "-" + day1);
                    } else {
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + month1 + "-" + day1);
                    }
                } else {
                    if (timeType == 0) {
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + month1 + "-0" + day1);
                    } else {
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + month1 + "-0" + day1);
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

        // A touch on the view_none area closes the dialog without setting a date; returning false
        // lets the touch go on.
        LinearLayout view_none_l = (LinearLayout) window.findViewById(R.id.view_none);
        view_none_l.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * Wheels of the date dialog that is currently open; each call to showDateDialog reassigns
     * them.
     */
    private WheelDataView year, month, day;

    // 设置年份
    private void initYear() {
        // Years run from 1950 to 2050 and wrap around, matching the 1950 offset used when
        // positions are read and set.
        NumericWheelDateAdapter numericWheelAdapter1 = new NumericWheelDateAdapter(context, 1950, 2050);
        numericWheelAdapter1.setLabel(" 年");

        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(true);
    }

    // 设置月份
    private void initMonth() {
        NumericWheelDateAdapter numericWheelAdapter2 = new NumericWheelDateAdapter(context, 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(true);
    }

    // 设置日
    private void initDay(int arg1, int arg2) {
        // Days run from 1 to getDay(year, month), shown with two digits.
        NumericWheelDateAdapter numericWheelAdapter3 = new NumericWheelDateAdapter(context, 1, getDay(arg1, arg2), "%02d");
        numericWheelAdapter3.setLabel(" 日");
        day.setViewAdapter(numericWheelAdapter3);
        day.setCyclic(true);
    }

    // 某年某月的天数
    private int getDay(int year, int month) {
        // Treats years divisible by 4 as leap years, which holds across the wheel's 1950 to 2050
        // range because 2000 is a leap year; e.g. getDay(2024, 2) is 29 and getDay(2023, 2) is 28,
        // and any month outside 1 to 12 gets 30.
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
     * 获取该页面的数据
     */
    public void getList() {
        // Builds the filter map, wraps its JSON as the single requestData form field, and runs
        // NetContent on the incomeDetailV2 action; showType and profitType both carry type.
        Map<String, String> map = new HashMap<String, String>();
        // 设置参数
        map.put("agent_no", InitApplication.userNumber);
        map.put("showType", type + "");
        // 收益类型 可以null，取指定类型才有值
        if (profitType != null) {
            map.put("incomType", profitType);
        } else {
            map.put("incomType", "");
        }

        map.put("profitType", type + "");
        map.put("startDate", dayDateStr);
        map.put("endDate", dayDateStr2);

        map.put("pageNum", page + "");
        map.put("pageSize", pageSize + "");

        // 转为Json
        String requestData = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestData);

        // 网络操作请求
        NetContent netContent = new NetContent(mHandler, params);
        netContent.execute("PmsAgentEarningsAction/incomeDetailV2.action");
    }

    /**
     * One task per request; it keeps the parameters and the raw response so handleResult can read
     * them after the network step.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);// 设置标示
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // 获取信息
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // searchType is read when the response is handled, and decides which spinner to stop.
            if (searchType == 0) {
                commonPullRefreshViewShow.finishRefresh();
            } else {
                commonPullRefreshViewShow.finishLoadMore();
            }

            // A null or empty response, one that does not parse, or a non-zero retCode all show
            // the empty layout, except that a failed load-more steps page back and keeps the rows
            // already shown; only the non-zero retCode also shows the server's message.
            if (null != result && !"".equals(result)) {
                SomeDayALLIncomeDTO bean = MyGson.fromJson(context, result, SomeDayALLIncomeDTO.class);
                if (null != bean) {
                    if (bean.getRetCode() == 0) {
                        sum.setText(bean.getAccumulatedIncome());
                        // A missing ctd or incomType array becomes an empty list, so the size
                        // checks below and the picker always have a list.
                        list = bean.getCtd();
                        if (list == null) {
                            list = new ArrayList<SomeDayALLIncomeDTO.CtdBean>();
                        }
                        //收益类型集合
                        typeList = bean.getIncomType();
                        if (typeList == null) {
                            typeList = new ArrayList<String>();
                        }
                        // Refresh replaces the contents of allData in place and load-more appends,
                        // e.g. two pages of 10 give 20 rows; the adapter is built once with
                        // allData and afterwards only notified.
                        if (searchType == 0) {
                            allData.clear();
                            allData.addAll(list);
                        } else {
                            allData.addAll(list);
                        }
                        if (allData.size() > 0) {
                            rl_empty.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            if (adapter == null) {
                                adapter = new AllIncomeAdapter(context, allData);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } else {
                        showLoadFailed();
                        AppToast.showLongText(context, bean.getRetMessage());
                    }
                } else {
                    showLoadFailed();
                }
            } else {
                showLoadFailed();
            }
        }

        private void showLoadFailed() {
            if (searchType == 1) {
                page--;
                if (allData.size() > 0) {
                    return;
                }
            }
            listView.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        }
    }
}
