/*
 * Shows a paged list of transactions for the logged-in agent, filtered by POS type, a transaction
 * category from a server-supplied menu, a time preset or custom date range, and an agent name.
 * onCreate binds the views, builds the right-side filter drawer, wires pull-to-refresh and
 * load-more, then fetches the category menu. When NetContent2 receives that menu it selects the
 * first category and issues the first request(), so the list only loads after the menu arrives.
 * Every query path sets shared fields (pageNum, getDataType, type, topTimeType, the two date
 * strings, currentKey, userNameString) and then calls request(). NetContent.handleResult then
 * replaces or extends allList, which backs the single list adapter.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.MenuAdapter;
import com.tallanex.yinshengzhanyebao.adapter.TradeSearchAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeSearchActivity extends BaseActivity{

    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.smart_refresh_layout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.time_text)
    TextView time_text;
    /**
     * The views from time_begin through user_id are not bound by ButterKnife; they are looked up
     * inside the sliding menu's layout in init(), so they stay null until init() has run.
     */
    TextView time_begin;
    TextView time_end;
    TextView today;
    TextView yesterday;
    TextView monthTextView;
    TextView total;
    TextView change;
    RelativeLayout time_layout;
    EditText user_id;//已改为名称

    /**
     * Wheels of the date dialog; they are reassigned each time showDateDialog opens, and the set
     * button reads their current items.
     */
    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;
    /**
     * Chooses which end of the custom range the date dialog writes: 0 writes the start
     * (dayDateStr3 and time_begin), any other value writes the end (dayDateStr2 and time_end).
     */
    private int timeType;
    private Context context = this;
    private String dayDateStr = "";
    private String yesterdayString = "";
    private String todayString = "";
    private String monthDateStr = "";
    /**
     * POS filter sent as posType: 0 means all and is sent as an empty string, while 2 and 3 are
     * sent as their digits; set by the three header tabs.
     */
    private int type = 0;
    /**
     * Time preset sent as "type": 0 today, 1 yesterday, 2 month, 3 total, -1 custom range, which
     * request() turns into an empty string.
     */
    private int topTimeType=0;
    /**
     * Start date of the custom range as yyyy-MM-dd, sent as startTime; changeBg2 empties it on
     * every preset tap.
     */
    private String dayDateStr3="";
    /**
     * End date of the custom range as yyyy-MM-dd, sent as endTime; cleared together with
     * dayDateStr3.
     */
    private String dayDateStr2="";
    /**
     * Page requested next; reset to 1 by every new query and incremented only by load-more, with
     * pageSize items per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read when the response arrives, so it decides both which SmartRefreshLayout finish call runs
     * and whether allList is cleared before the new page is added.
     */
    private int getDataType = 0;//0刷新 1加载更多
    /**
     * Transaction category sent as transType; it holds the value of the selected menu item and
     * starts empty until the menu response sets it.
     */
    private String currentKey="";
    /**
     * Agent-name filter sent as agentName; copied from user_id only when the drawer's confirm
     * button is pressed.
     */
    private String userNameString="";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TextView sure;

    private SlidingMenu slidingMenu;
    private MenuAdapter menuAdapter;
    private List<MenuDTO.PosListBean> menuList;
    /**
     * One flag per entry of menuList, kept the same length, with exactly one true entry marking
     * the highlighted category.
     */
    private List<Boolean> isChoice;
    private List<TradeSearchDTO.TransDetailListBean> list;
    /**
     * Accumulates every page shown since the last fresh query; the adapter is built over this same
     * instance, so it must be mutated in place and never reassigned.
     */
    private List<TradeSearchDTO.TransDetailListBean> allList;
    private TradeSearchAdapter adapter;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;

    /**
     * Receives messages by what id; show and dismiss drive the progress dialog, and show_text
     * toasts the string resource id carried in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // 显示对话框
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    // 取消对话框
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    // 显示信息对话框
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_search);
        ButterKnife.bind(this);
        // The activity is registered with both CloseActivity and InitApplication so their lists
        // can finish it.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // The order matters: init() must run first because initRefresh's listeners call cleanData
        // on views it looks up, and allList must exist before requestMenu's response leads to
        // request() filling it.
        init();
        initRefresh();
        getDate();
        requestMenu();

    }

    /*刷新*/
    public void initRefresh() {
        allList=new ArrayList<>();
        // This installs a static default header creator for every SmartRefreshLayout in the
        // process, not just this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        // A pull-down resets all drawer filters (dates, preset, name) to defaults before asking
        // for page 1, while the POS tab and category are kept.
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum = 1;
                getDataType = 0;
                cleanData();
                request();
            }
        });
        // Load-more keeps every filter and asks for the next page; handleResult appends it because
        // getDataType is 1.
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataType = 1;
                pageNum++;
                request();
            }
        });
    }

    /**
     * Posts agentNumber with type "2" to the menu action; the response is handled by NetContent2,
     * which fills the category strip and triggers the first transaction request.
     */
    public void requestMenu() {//获取菜单
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("type", "2");
        String json = MyGson.toJson(params);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("requestData", json);
        NetContent2 netContent2 = new NetContent2(mHandler, requestData);
        netContent2.execute("cloudFirstPageDetailAction/selectMenu.action");
    }


    /**
     * Builds the filter drawer: the category strip scrolls horizontally, and the SlidingMenu opens
     * from the right with gestures disabled, so it opens only through showMenu in choice() and
     * closes through toggle on confirm.
     */
    public void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        slidingMenu = new SlidingMenu(context);
        slidingMenu.setSlidingEnabled(false);
        // 设置侧滑方向
        slidingMenu.setMode(SlidingMenu.RIGHT);//左滑-LEFT  右滑-RIGHT
        // 设置触摸屏幕的模式
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // 设置阴影宽度
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        // 设置渐入渐出效果的值
        slidingMenu.setFadeDegree(0.35f);
        // Offsets and width come from dimension resources, so the drawer size follows the resource
        // values rather than constants here.
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        // 为侧滑菜单设置布局
        slidingMenu.setMenu(R.layout.layout_trade_search_menu);
        // A new RecyclerView, separate from the bound recyclerView field that shows categories, is
        // what setSelectedView receives.
        RecyclerView recyclerView=new RecyclerView(this);
        slidingMenu.setSelectedView(recyclerView);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        // All drawer controls below are found in the menu view, not in the activity's content
        // layout.
        View view=slidingMenu.getMenu();
        user_id=(EditText)view.findViewById(R.id.user_name);
        time_begin=(TextView)view.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType=0;
                showDateDialog();
            }
        });
        time_end=(TextView)view.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType=1;
                showDateDialog();
            }
        });
        // The five preset buttons set topTimeType and then changeBg2 restyles them; the date
        // fields are emptied there as well.
        today=(TextView)view.findViewById(R.id.today);
        today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=0;
                changeBg2(R.id.today);
            }
        });
        yesterday=(TextView)view.findViewById(R.id.yesterday);
        yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=1;
                changeBg2(R.id.yesterday);
            }
        });
        monthTextView=(TextView)view.findViewById(R.id.month);
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=2;
                changeBg2(R.id.month);
            }
        });
        total=(TextView)view.findViewById(R.id.total);
        total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topTimeType=3;
                changeBg2(R.id.total);
            }
        });
        change=(TextView)view.findViewById(R.id.change);
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks the custom range; request() sends an empty type so that only the start
                // and end dates apply.
                topTimeType=-1;
                changeBg2(R.id.change);
            }
        });

        time_layout=(RelativeLayout)view.findViewById(R.id.time_layout);
        sure=(TextView)view.findViewById(R.id.sure);
        // Confirm keeps whatever preset or dates were chosen, copies the name text into
        // userNameString, closes the drawer and asks for page 1 as a fresh list.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNameString=user_id.getText().toString();
                slidingMenu.toggle();
                pageNum = 1;
                getDataType = 0;
                request();
            }
        });
    }

    /**
     * Resets every drawer filter: preset back to today through changeBg2, which also empties
     * dayDateStr3, plus both date labels and the name field; dayDateStr is reset here too.
     */
    public void cleanData() {
        dayDateStr="";
        dayDateStr2="";
        time_begin.setText("");
        time_end.setText("");
        topTimeType=0;
        changeBg2(R.id.today);
        userNameString="";
        user_id.setText("");
    }

    /**
     * Clears only the name filter, used when a tab or category changes so the date filters
     * survive.
     */
    public void cleanData2() {
        userNameString="";
        user_id.setText("");
    }

    /**
     * Highlights the tapped preset and greys the other four; only the custom button shows
     * time_layout. Every case empties both range dates, so dates must be picked after tapping
     * custom, since tapping it again discards them.
     */
    private void changeBg2(int id){
        switch (id){
            case R.id.today:{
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
                dayDateStr2="";
                dayDateStr3="";
            }
            break;
            case R.id.yesterday:{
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
                dayDateStr2="";
                dayDateStr3="";
            }
            break;
            case R.id.month:{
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
                dayDateStr2="";
                dayDateStr3="";
            }break;
            case R.id.total:{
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
                dayDateStr2="";
                dayDateStr3="";
            }
            break;
            case R.id.change:{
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
                dayDateStr2="";
                dayDateStr3="";
            }
            break;
            default:break;
        }
    }

    /**
     * Opens a full-screen dialog with year, month and day wheels positioned on today; the set
     * button writes the chosen date into the field picked by timeType.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);
        // Calendar.MONTH is zero-based, hence the +1; curMonth is therefore 1 to 12 like the month
        // wheel labels.
        Calendar c = Calendar.getInstance();
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);
        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();
        month = (WheelDataView) window.findViewById(R.id.month);
        // Whenever the year or month wheel stops, the day wheel is rebuilt with that month's
        // length; for example, stopping on item 1 with the year wheel on 2023 gives getDay(2023, 2)
        // = 28 days.
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // Wheel items are zero-based indexes: year item 0 is 1950 and month item 0 is
                // month 1.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        };
        year.addScrollingListener(dateListener);
        month.addScrollingListener(dateListener);
        initMonth();
        day = (WheelDataView) window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The day wheel is sized for the current month before being positioned, so curDate - 1 is
        // always within range.
        initDay(curYear, curMonth);
        // For a current year of 2024 this selects item 74, since the year wheel starts at 1950.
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
                // Builds yyyy-MM-dd by hand: the month gets a leading zero when it has one digit,
                // and the day below is zero-padded under 10.
                String monthString = "" + (month.getCurrentItem() + 1);
                if (monthString.length() <= 1) {
                    monthString = "0" + monthString;
                }
                int day2=day.getCurrentItem() + 1;
                if(day2>=10){
                    if(timeType==0){
                        dayDateStr3=(year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + day2;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + day2);
                    }else{
                        dayDateStr2=(year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + day2;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + day2);
                    }

                }else{
                    if(timeType==0){
                        // String concatenation runs left to right, so the 0 and day2 are appended
                        // as text; year item 74, month item 2 and day item 4 give "2024-03-05".
                        dayDateStr3=(year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + 0+day2;
                        time_begin.setText((year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + 0+day2);
                    }else{
                        dayDateStr2=(year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + 0+day2;
                        time_end.setText((year.getCurrentItem() + 1950) + "-" + monthString
                                + "-" + 0+day2);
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
        ((LinearLayout) window.findViewById(R.id.view_none)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }

        });
    }
    /**
     * Years 1950 to 2050 in a cyclic wheel, so scrolling past 2050 wraps to 1950 and the
     * index-plus-1950 mapping still holds.
     */
    private void initYear() {
        NumericWheelDateAdapter yearsAdapter2 = new NumericWheelDateAdapter(
                this, 1950, 2050);
        yearsAdapter2.setLabel(" 年");
        year.setViewAdapter(yearsAdapter2);
        year.setCyclic(true);
    }

    private void initMonth() {
        NumericWheelDateAdapter mMonthAdapter = new NumericWheelDateAdapter(
                this, 1, 12, "%02d");
        mMonthAdapter.setLabel(" 月");
        month.setViewAdapter(mMonthAdapter);
        month.setCyclic(true);
    }

    /**
     * arg1 is the year and arg2 the month, and together they set the last day shown; days are
     * formatted with two digits.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter mDaydapter = new NumericWheelDateAdapter(
                this, 1, getDay(arg1, arg2), "%02d");
        mDaydapter.setLabel(" 日");
        day.setViewAdapter(mDaydapter);
        day.setCyclic(true);
    }

    /**
     * Returns the day count of a month: 31 for 1,3,5,7,8,10,12, 29 or 28 for February depending on
     * year % 4, and 30 for every other value, including any month outside 1..12.
     */
    private int getDay(int year, int month) {
        boolean isLeapYear = ((year % 4 == 0));
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return isLeapYear ? 29 : 28;
            default:
                return 30;
        }
    }

    @OnClick(R.id.iv_cha)
    public void finishThis() {
        finish();
    }

    /**
     * Opens TradeSearchRecordActivity on top; this screen stays in the back stack.
     */
    @OnClick(R.id.income_detail)
    public void incomeDetail() {
        Intent intent=new Intent(context,TradeSearchRecordActivity.class);
        startActivity(intent);
    }

    /**
     * The three tabs share one pattern: set type, restart at page 1 as a fresh list, clear only
     * the name filter, request, then restyle the tabs.
     */
    @OnClick(R.id.tv_all)
    public void showAllData() {//全部
        type = 0;
        pageNum = 1;
        getDataType = 0;
        cleanData2();
        request();
        changeBg(R.id.tv_all);
    }

    @OnClick(R.id.tv_middle)
    public void ePOS() {//普POS
        type = 2;
        pageNum = 1;
        getDataType = 0;
        cleanData2();
        request();
        changeBg(R.id.tv_middle);
    }

    @OnClick(R.id.tv_trade_month)
    public void bigPOS() {//大POS
        type = 3;
        pageNum = 1;
        getDataType = 0;
        cleanData2();
        request();
        changeBg(R.id.tv_trade_month);
    }

    /**
     * Resets all drawer filters before showing it, so each opening starts on the today preset with
     * empty dates and name.
     */
    @OnClick(R.id.choice)
    public void choice() {//筛选
        cleanData();
        slidingMenu.showMenu();
    }



    /**
     * Gives the selected tab the filled drawable with white text and the other two the outline
     * drawable with the theme color; the left, centre and right shapes stay fixed to their tabs.
     */
    private void changeBg(int id){
        switch (id){
            case R.id.tv_all:{
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_trade_search));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_trade_search_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.trade_search_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_trade_search_white));
                tv_middle.setTextColor(getResources().getColor(R.color.trade_search_color));
            }break;
            case R.id.tv_middle:{
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_trade_search_white));
                tv_all.setTextColor(getResources().getColor(R.color.trade_search_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_trade_search_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.trade_search_color));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_trade_search));
                tv_middle.setTextColor(getResources().getColor(R.color.white));
            }break;
            case R.id.tv_trade_month:{
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_trade_search_white));
                tv_all.setTextColor(getResources().getColor(R.color.trade_search_color));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_trade_search));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_trade_search_white));
                tv_middle.setTextColor(getResources().getColor(R.color.trade_search_color));
            }break;
            default:break;
        }

    }

    /**
     * Stores today as yyyy-MM-dd in todayString and dayDateStr and the month as yyyy-MM; yesterday
     * is taken by moving a Calendar back one day, then kept in Date.toString form rather than the
     * yyyy-MM-dd pattern.
     */
    private void getDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        todayString = sdf.format(date);
        dayDateStr = todayString;
        monthDateStr = sdf1.format(date);

        Calendar ca = Calendar.getInstance();//获取当前日期
        ca.add(Calendar.DAY_OF_MONTH, -1);//设置为前一天
        Date date2 = ca.getTime();//获取前一天日期


        yesterdayString = date2.toString();

    }

    /**
     * Sends the whole current filter state as one JSON string under the key requestData;
     * NetContent posts it to the transaction-detail action and renders the reply.
     */
    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        if (type != 0) {
            params.put("posType", "" + type);
        } else {
            params.put("posType", "");
        }
        // The custom-range preset maps to an empty type, so the server receives "" with startTime
        // and endTime; every other preset is sent as its digit.
        if(topTimeType!=-1){
            params.put("type", "" + topTimeType);
        }else{
            params.put("type", "");
        }

        params.put("startTime", dayDateStr3);
        params.put("endTime", dayDateStr2);
        params.put("pageSize", "" + pageSize);
        params.put("pageNum", "" +pageNum);
        params.put("transType",currentKey);
        params.put("agentName",userNameString);
        String json = MyGson.toJson(params);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("requestData", json);
        NetContent netContent = new NetContent(mHandler, requestData);
        netContent.execute("cloudTransDetailAction/selectTransDetail.action");
    }

    /**
     * Posts only the agent number to the income-detail action and hands the reply to a NetContent2
     * task.
     */
    public void request2() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);

        String json = MyGson.toJson(params);
        Map<String, String> requestData = new HashMap<>();
        requestData.put("requestData", json);
        NetContent2 netContent = new NetContent2(mHandler, requestData);
        netContent.execute("pmsOrderMainAction/incomeDetail.action");
    }


    /**
     * Network task for transaction pages; handleNetworkProcess keeps the raw reply in result for
     * handleResult, which updates the totals, the list and the refresh layout.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path passed to execute(); the return value is "0" when a
            // reply came back and "1" when result is null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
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
            // The refresh or load-more indicator is finished before the reply is checked, so it
            // stops even when the request failed.
            if(getDataType==0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            if (result != null && !"".equals(result)) {
                TradeSearchDTO dto = (TradeSearchDTO) MyGson.fromJson(context, result, TradeSearchDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // A null or empty monthSum shows "0.00" instead of leaving the previous
                        // total on screen.
                        if (dto.getMonthSum()!=null&&!"".equals(dto.getMonthSum())) {
                            number.setText(dto.getMonthSum());
                        }else{
                            number.setText("0.00");
                        }
                        time_text.setText(dto.getTimeScope());//时间范围
                        list=dto.getTransDetailList();
                        // A missing list counts as an empty page, so a load-more past the last
                        // page appends nothing and keeps the rows already shown.
                        if(list==null){
                            list=new ArrayList<>();
                        }
                        // A fresh query replaces the rows in place, while load-more appends, for
                        // example 10 rows after page 1 and 20 after page 2 with pageSize 10.
                        if(getDataType==0){
                            allList.clear();
                            allList.addAll(list);
                        }else {
                            allList.addAll(list);
                        }
                        if(allList.size()>0){
                            rl_empty.setVisibility(View.GONE);
                            // The adapter is created once over allList; later replies only notify
                            // it, which works because allList is the same instance that was filled
                            // in place.
                            if(adapter==null) {
                                adapter = new TradeSearchAdapter(context, allList);
                                listView.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                            listView.setVisibility(View.VISIBLE);
                        }else{
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showFailure();
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                } else {
                    showFailure();
                }
            } else {
                showFailure();
            }
        }

        private void showFailure() {
            if (getDataType == 1) {
                pageNum--;
            } else {
                listView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Network task for the category menu; on success it fills the horizontal strip, selects the
     * first entry and starts the first transaction request.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            mParams = params;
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
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                MenuDTO dto = (MenuDTO) MyGson.fromJson(context, result, MenuDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        menuList=dto.getPosList();
                        // An empty or missing menu leaves currentKey unset and issues no request,
                        // so the list then loads only through a tab, a pull or the drawer.
                        if(menuList!=null&&menuList.size()>0){
                            isChoice=new ArrayList<>();
                            for(int i=0;i<menuList.size();i++){
                                isChoice.add(false);
                            }
                            // The first category is highlighted to match currentKey being set to
                            // its value below.
                            isChoice.set(0,true);
                            menuAdapter=new MenuAdapter(context,menuList,isChoice, R.color.trade_search_color);
                            recyclerView.setAdapter(menuAdapter);

                            menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
                                // Choosing a category clears all flags and marks the tapped one,
                                // takes its value as transType, clears the name filter and asks
                                // for page 1 as a fresh list.
                                @Override
                                public void onItemClick(View view, int position) {
                                    for(int i=0;i<isChoice.size();i++){
                                        isChoice.set(i,false);
                                    }
                                    pageNum = 1;
                                    getDataType = 0;
                                    isChoice.set(position,true);
                                    menuAdapter.notifyDataSetChanged();
                                    currentKey=menuList.get(position).getValue();
                                    cleanData2();
                                    request();
                                }
                            });
                            // This is the request that fills the list on first open, made only
                            // after the menu has arrived.
                            currentKey=menuList.get(0).getValue();
                            request();
                        }
                    }
                }
            }
        }
    }
}
