/*
 * Shows a paged, filterable list of POS terminal activation records for the logged-in agent.
 * request() turns the current filter fields into a JSON "requestData" parameter and starts a
 * NetContent task; its handleResult() either replaces or appends rows in allDataList, according to
 * getDataType. Pull-to-refresh, load-more, the two tab methods and the right-hand sliding search
 * menu all work the same way: they change pageNum, getDataType and the filter fields, then call
 * request(). The search menu's date pickers and option pickers only store values, and nothing is
 * fetched until the menu's close button runs request(). Tapping a row opens TerminalDetailActivity
 * for that terminal.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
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
import com.tallanex.yinshengzhanyebao.adapter.TerminalActiveDetailAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.ModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalActiveDetailDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.SoftKeyboardUtil;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalActiveDetailActivity extends BaseActivity {
    private Context mContext = this;
    /**
     * Rows of the most recent response page only. The screen itself is built from allDataList.
     */
    private List<TerminalActiveDetailDTO.PosActivedDetailsListBean> list;
    /**
     * Every row loaded since the last refresh. The adapter is built over this list, so list
     * positions map straight to indexes here.
     */
    private List<TerminalActiveDetailDTO.PosActivedDetailsListBean> allDataList;
    private List<String> serviceNameList;
    private List<String> serviceRangerList; //归属范围
    private List<String> posTypeList; //pos类型
    private List<String> posModelList; //pos模式
    private List<String> activeList; //活动状态
    private TerminalActiveDetailAdapter adapter;
    private SlidingMenu slidingMenu;
    private String agentNumber;
    /**
     * Never reassigned in the shown code, so it is always 3. That means the request sends
     * queryType "3", and tapping pos_type always opens the terminal-mode picker.
     */
    private int type = 3;
    private int pageNum = 1;
    private String pageSize = "10";
    /**
     * handleResult() also accepts 2, which reads the page but leaves allDataList unchanged.
     */
    private int getDataType = 0; //0：刷新 1：加载更多
    private int requestSeq = 0;
    private TextView closeMenu;
    private EditText customer_name;
    private EditText pos_number;
    private TextView time_begin;
    private TextView time_end;
    private TextView pos_type;

    /**
     * Search filters that request() sends. Apart from activeString, cleanData() resets all of them
     * to these initial values.
     */
    private String customerName = "";
    /**
     * "1" is set by showAllData() and "0" by bigPOS().
     */
    private String activeString = "1";
    private String snNumber = "";
    /**
     * 0 means no agent-scope filter, and request() then sends an empty string.
     */
    private int reachString = 0;
    /**
     * Picker indexes. request() sends null for 0, so choosing the first picker entry gives the
     * same request as choosing nothing.
     */
    private int posTypeString = 0;
    private int posModelString = 0;
    /**
     * Start and end dates as yyyy-MM-dd, sent as startTime and endTime. An empty string means no
     * bound.
     */
    private String dayDateStr = "";
    private String dayDateStr2 = "";
    private TextView date_title;


    private WheelDataView day;
    private WheelDataView month;
    private WheelDataView year;
    //0：开始时间 1：截止时间
    private int timeType = 0;

    /**
     * Passed to each network task as its display handler. It toasts text on ui_show_text, shows
     * the progress dialog on ui_show_dialog and hides it on ui_dismiss_dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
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

    @BindView(R.id.list_items)
    ListView listView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;

    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.search_image)
    ImageView search_image;

    //总计
    @BindView(R.id.sum)
    TextView sum;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Starts the first page load for the "all" tab with the default filters, then builds the menu
     * and the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_termination);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        pageNum = 1;
        getDataType = 0;
        // The request goes out before init() has run, but allDataList is only created in init().
        // Handling the response therefore depends on init() having already run.
        request();
        init();

    }

    /**
     * Sets up the right-side sliding search menu, gets its filter views, and wires up refresh,
     * load-more and row clicks.
     */
    public void init() {
        slidingMenu = new SlidingMenu(mContext);
        slidingMenu.setMode(SlidingMenu.RIGHT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.line_space10);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setBehindOffsetRes(R.dimen.line_space200);
        slidingMenu.setBehindWidthRes(R.dimen.line_space540);
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setMenu(R.layout.layout_terminal_active_menu);
        RecyclerView view = new RecyclerView(this);
        slidingMenu.setSelectedView(view);
        slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);

        // Each filter view lives inside the menu layout, not the activity layout, so it is looked
        // up on the menu view.
        View menu = slidingMenu.getMenu();
        date_title = (TextView) menu.findViewById(R.id.date_title);
        time_begin = (TextView) menu.findViewById(R.id.time_begin);
        time_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which field the date dialog should fill before opening it. Both buttons
                // share one dialog routine.
                timeType = 0;
                showDateDialog();
            }
        });
        time_end = (TextView) menu.findViewById(R.id.time_end);
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showDateDialog();
            }
        });
        customer_name = (EditText) menu.findViewById(R.id.customer_name);
        pos_number = (EditText) menu.findViewById(R.id.pos_number);
        pos_type = (TextView) menu.findViewById(R.id.pos_type);
        pos_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden so it does not cover the bottom option picker. Types 1
                // and 4 open nothing.
                SoftKeyboardUtil.hideSoftKeyboard(TerminalActiveDetailActivity.this);
                switch (type) {
                    case 0:
                        showPosTypeDialog();
                        break;
                    case 1:
                    case 4:
                        break;
                    case 3:
                    case 2:
                        showPosModelDialog();
                        break;
                }
            }
        });
        closeMenu = (TextView) menu.findViewById(R.id.close_menu);
        closeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filters typed in the menu only take effect here. Page 1 is reloaded in
                // replace mode and the menu is then closed.
                customerName = customer_name.getText().toString();
                snNumber = pos_number.getText().toString();
                getDataType = 0;
                pageNum = 1;
                request();
                slidingMenu.toggle();
            }
        });

        allDataList = new ArrayList<>();
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(R.color.app_title, android.R.color.white);
                // A refresh always starts over at page 1 and replaces the list.
                pageNum = 1;
                getDataType = 0;
                request();
            }
        });

        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting, so page 1 becomes "2". The
                // response is then appended, not replaced.
                getDataType = 1;
                pageNum = pageNum + 1;
                request();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //页面传值
                Intent intent = new Intent(mContext, TerminalDetailActivity.class);
                // The row position indexes allDataList, which is the list the adapter displays.
                intent.putExtra("posSn", (allDataList.get(position)).getPosSN());
                intent.putExtra("agentNumber", (allDataList.get(position)).getAgentNumber());
                startActivity(intent);
            }
        });
    }

    //日期
    private void showDateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced. AlertDialog installs its own
        // layout when first shown, and that would overwrite an earlier setContentView.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.AnimBottom);

        Calendar c = Calendar.getInstance();
        final int curYear = c.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to get the 1–12 month used by the wheels.
        final int curMonth = c.get(Calendar.MONTH) + 1;
        final int curDay = c.get(Calendar.DAY_OF_MONTH);

        // Year wheel item i stands for year 1950 + i. Every read and write of that wheel applies
        // this offset.
        year = window.findViewById(R.id.year);
        initYear();
        month = window.findViewById(R.id.month);
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {
            @Override
            public void onScrollingStarted(WheelDataView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                // When the year or month changes, the day wheel is rebuilt so its length matches
                // the chosen year and month.
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        };
        year.addScrollingListener(dateListener);
        month.addScrollingListener(dateListener);
        initMonth();
        day = window.findViewById(R.id.day);
        day.setVisibility(View.VISIBLE);
        // The wheels open on today's date. For example, 2024-03-05 gives year item 74, month item
        // 2 and day item 4.
        initDay(curYear, curMonth);
        year.setCurrentItem(curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDay - 1);

        year.setVisibleItems(7);// 设置显示行数
        month.setVisibleItems(7);
        day.setVisibleItems(7);

        Button button = (Button) window.findViewById(R.id.set);
        Button cancel = (Button) window.findViewById(R.id.cancel);
        button.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // Month and day are zero-padded to two digits. For example, year item 74, month
                // item 2 and day item 4 give "2024-03-05", which is stored and also shown in the
                // chosen field.
                String month_str = "" + (month.getCurrentItem() + 1);
                if (month_str.length() <= 1) {
                    month_str = "0" + month_str;
                }
                int day_str = day.getCurrentItem() + 1;
                if (day_str >= 10) {
                    if (timeType == 0) {
                        dayDateStr = year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + day_str;
                        time_begin.setText(year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + day_str
                        );
                    } else {
                        dayDateStr2 = year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + day_str;
                        time_end.setText(year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + day_str
                        );
                    }
                } else {
                    if (timeType == 0) {
                        dayDateStr = year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + "0" + day_str;
                        time_begin.setText(year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + "0" + day_str
                        );
                    } else {
                        dayDateStr2 = year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + "0" + day_str;
                        time_end.setText(year.getCurrentItem()
                                + 1950 + "-" + month_str + "-" + "0" + day_str
                        );
                    }
                }
                // cancel() closes the dialog. The stored date is used at the next request, not
                // right away.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        LinearLayout view_none = window.findViewById(R.id.view_none);
        // Touching the area outside the picker closes the dialog. Returning false lets the touch
        // go on to other handlers.
        view_none.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * The year wheel covers 1950 to 2050 and wraps around at both ends.
     */
    private void initYear() {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1950, 2050);
        adapter.setLabel(" 年");
        year.setViewAdapter(adapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        // Months 1–12, shown zero-padded as "01".."12".
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        adapter.setLabel(" 月");
        month.setViewAdapter(adapter);
        month.setCyclic(true);
    }

    /**
     * Builds a day wheel running from 1 to the month length given by getDay(). arg1 is the year
     * and arg2 is the 1-based month.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelDateAdapter adapter = new NumericWheelDateAdapter(this, 1, getDay(
                arg1, arg2), "%02d");
        adapter.setLabel(" 日");
        day.setViewAdapter(adapter);
        day.setCyclic(true);
    }

    /**
     * Returns the month length. Months 1, 3, 5, 7, 8, 10 and 12 have 31 days, and February has 29
     * when the year divides by 4, else 28. For example, (2024, 2) gives 29, (2023, 2) gives 28 and
     * (2024, 4) gives 30.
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
     * Network task for the terminal activation list. It runs the POST in handleNetworkProcess()
     * and applies the response to the shared lists and views in handleResult().
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private final int mSeq = ++requestSeq;
        private String result;

        public NetContent(Handler disPlay, Map<String, String> map) {
            super(disPlay);
            mParams = map;
            setDialogId(1);
        }

        // 异步任务发起之前首先要做的工作
        @Override
        protected void handlePreExecute() {
        }

        // 异步任务发起之后,获取返回结果之前所做的工作
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {// 需要进行的处理，不支持修改UI
            // params[0] is the action path that request() passes to execute(). mParams carries the
            // requestData JSON.
            result = httptask
                    .getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                            params[0], mParams);
            // Returns "1" when no response came back and "0" otherwise. The raw body is kept in
            // result for handleResult().
            return result == null ? "1" : "0";
        }

        // 异步任务发起之后，获取返回结果之后所做的工作
        @Override
        protected void handleResult() {// 需要进行的处理，显示结果、修改UI
            // A response from an older request is dropped. Otherwise any refresh or load-more
            // indicator is stopped, and a null or empty body changes nothing else.
            if (mSeq != requestSeq) {
                return;
            }
            smart_refresh.finishRefresh();
            smart_refresh.finishLoadMore();
            if (result != null && !"".equals(result)) {
                TerminalActiveDetailDTO mTerminalTerminationDTO = MyGson.fromJson(
                        mContext, result, TerminalActiveDetailDTO.class);
                if (mTerminalTerminationDTO != null) {
                    if (mTerminalTerminationDTO.getRetCode() == 0) {
                        // On success the total count and the filter option lists are refreshed
                        // from every response, including load-more pages.
                        sum.setText(mTerminalTerminationDTO.getTerminalNums());
                        serviceRangerList = mTerminalTerminationDTO.getQueryAgentScopeList();
                        posTypeList = mTerminalTerminationDTO.getQueryTerminalTypeList();
                        posModelList = mTerminalTerminationDTO.getQueryTerminalModeList();
                        activeList = mTerminalTerminationDTO.getQueryTerminalActiveStatusList();
                        // Mode 0 clears the accumulated rows before adding the new page. A missing
                        // page list is treated as empty in every mode.
                        if (getDataType == 0) {
                            smart_refresh.finishRefresh();
                            allDataList.clear();
                            list = mTerminalTerminationDTO.getPosActivedDetailsList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            allDataList.addAll(list);
                        } else if (getDataType == 1) {
                            smart_refresh.finishLoadMore();
                            list = mTerminalTerminationDTO.getPosActivedDetailsList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            allDataList.addAll(list);
                        } else if (getDataType == 2) {
                            list = mTerminalTerminationDTO.getPosActivedDetailsList();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                        }
                        // The adapter is created once over allDataList, and later responses only
                        // notify it. When there are no rows the list is hidden and the empty view
                        // shown.
                        if (allDataList.size() > 0) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new TerminalActiveDetailAdapter(mContext, allDataList);
                                listView.setAdapter(adapter);
                            }
                            smart_refresh.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        } else {
                            smart_refresh.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-zero retCode hides the list, shows the empty view and toasts the
                        // server message.
                        smart_refresh.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(mContext, mTerminalTerminationDTO.getRetMessage());
                    }
                } else {
                    smart_refresh.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Network task that loads terminal-type and active-type option lists. A missing list becomes
     * an empty list, and a non-zero retCode is shown as a toast.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler disPlay, Map<String, String> map) {
            super(disPlay);
            mParams = map;
            setDialogId(1);
        }

        // 异步任务发起之前首先要做的工作
        @Override
        protected void handlePreExecute() {
        }

        // 异步任务发起之后,获取返回结果之前所做的工作
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {// 需要进行的处理，不支持修改UI
            result = httptask
                    .getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                            params[0], mParams);
            return result == null ? "1" : "0";
        }

        // 异步任务发起之后，获取返回结果之后所做的工作
        @Override
        protected void handleResult() {// 需要进行的处理，显示结果、修改UI
            if (result != null && !"".equals(result)) {
                ModelDTO mModelDTO = MyGson.fromJson(mContext, result, ModelDTO.class);
                if (mModelDTO != null) {
                    if (mModelDTO.getRetCode() == 0) {
                        serviceNameList = mModelDTO.getPosTypeList();
                        if (serviceNameList == null) {
                            serviceNameList = new ArrayList<>();
                        }
                        activeList = mModelDTO.getActiveTypeList();
                        if (activeList == null) {
                            activeList = new ArrayList<>();
                        }
                    } else {
                        AppToast.showLongText(mContext, mModelDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Resets the search widgets and their backing filter fields. It does not touch activeString,
     * pageNum or type, and it does not send a request.
     */
    public void cleanData() {
        customer_name.setText("");
        pos_type.setText("");
        pos_number.setText("");
        time_begin.setText("");
        time_end.setText("");
        snNumber = "";
        customerName = "";
        reachString = 0;
        dayDateStr = "";
        dayDateStr2 = "";
        posTypeString = 0;
        posModelString = 0;
    }

    /**
     * Switches to the "all" tab, meaning activeString "1" with the activation-date title. It
     * clears the filters and reloads page 1 in replace mode.
     */
    public void showAllData() {
        activeString = "1";
        changeBg(R.id.tv_all);
        pageNum = 1;
        getDataType = 0;
        cleanData();
        date_title.setText("激活日期");
        request();
    }

    /**
     * Switches to the other tab, meaning activeString "0" with the stock-in-date title. It clears
     * the filters and reloads page 1 in replace mode.
     */
    public void bigPOS() {
        pageNum = 1;
        activeString = "0";
        changeBg(R.id.tv_trade_month);
        getDataType = 0;
        cleanData();
        date_title.setText("入库日期");
        request();
    }

    /**
     * Swaps the blue and white backgrounds and text colors between the two tabs. Any other id
     * leaves both unchanged.
     */
    private void changeBg(int type) {
        switch (type) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.blue));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_all.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    // 关闭当前界面
    public void finishThis() {
        finish();
    }

    /**
     * Clears the filters before opening the menu. The list keeps its old results until the menu's
     * close button sends a new request.
     */
    public void isShowSearch() {
        cleanData();
        slidingMenu.showMenu();
    }

    /**
     * Option picker for terminal type. It fills with posTypeList from the last successful
     * NetContent response, and a null or empty list leaves the picker without options.
     */
    public void showPosTypeDialog() {
        OptionsPickerView pvCustomOptions;
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = posTypeList.get(options1);
                pos_type.setText(tx);
                // Stores the picked index, not the text. Index 0 is sent as null by request().
                posTypeString = options1;
            }
        })
                .setTitleText("选择终端类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.app_title))
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .build();
        if (posTypeList != null && posTypeList.size() > 0) {
            pvCustomOptions.setPicker(posTypeList);
        }
        pvCustomOptions.show();
    }

    /**
     * Same as showPosTypeDialog(), but it uses posModelList and stores the index in
     * posModelString.
     */
    public void showPosModelDialog() {
        OptionsPickerView pvCustomOptions;
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = posModelList.get(options1);
                pos_type.setText(tx);
                posModelString = options1;
            }
        })
                .setTitleText("选择终端模式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.app_title))
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .build();
        if (posModelList != null && posModelList.size() > 0) {
            pvCustomOptions.setPicker(posModelList);
        }
        pvCustomOptions.show();
    }

    /**
     * Requests the terminal-type and active-type option lists for the current agent through
     * NetContent2.
     */
    public void request2() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        String param = MyGson.toJson(map);
        Map<String, String> data = new HashMap<>();
        data.put("requestData", param);
        NetContent2 netTask = new NetContent2(mHandler, data);
        netTask.execute("cloudTerminalInventorAction/selectPosType.action");
    }

    /**
     * Builds the list query from the shared filter and paging fields. Calling it more than once
     * without resetting pageNum and getDataType keeps loading in the current mode.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("startTime", dayDateStr);
        map.put("endTime", dayDateStr2);
        map.put("queryType", type + "");
        map.put("activeStatus", activeString + "");
        // A scope value of 0 is sent as an empty string, while the two picker indexes at 0 are
        // sent as null.
        if (reachString == 0) {
            map.put("queryAgentScope", "");
        } else {
            map.put("queryAgentScope", reachString + "");
        }
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum + "");
        map.put("queryAgentName", customerName);
        map.put("querySN", snNumber);
        if (posTypeString == 0) {
            map.put("queryPosType", null);
        } else {
            map.put("queryPosType", posTypeString + "");
        }
        if (posModelString == 0) {
            map.put("queryTerminalMode", null);
        } else {
            map.put("queryTerminalMode", posModelString + "");
        }
        // The filters are serialized to one JSON string and sent as the single "requestData" form
        // field.
        String param = MyGson.toJson(map);
        Map<String, String> data = new HashMap<>();
        data.put("requestData", param);
        NetContent netTask = new NetContent(mHandler, data);
        netTask.execute("cloudTerminalInventorAction/terminalActivateDetailsT.action");
    }
}
