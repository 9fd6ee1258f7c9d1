/*
 * Shows a two-column grid of pictures that it loads from the server one page at a time. onCreate
 * binds the views, sets up pull-to-refresh and load-more, and fetches page 1. Each request posts a
 * JSON body and names its page with pageNum. NetContent.handleResult then reads searchType to
 * choose between replacing showList and appending to it. The adapter wraps showList itself, so it
 * shows that list directly. Tapping a picture opens DailyPrintDetailActivity with that picture's
 * URL. mHandler shows and hides the progress dialog and shows toasts on behalf of the network
 * task.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.DailyPrintAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.DailyPrintDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日晒图
 */
public class DailyPrintActivity extends BaseActivity {
    /**
     * DailyPrintActivity_ViewBinding fills these four fields during ButterKnife.bind. They are
     * null before that call.
     */
    TopBarView topBarView;
    RecyclerView recyclerView;
    RelativeLayout rl_empty;
    SmartRefreshLayout smart_refresh_layout;
    private Context context = this;
    //网路请求返回的列表
    private List<DailyPrintDTO.ListnoticeBean> listnoticeBeans;
    //显示的列表
    private List<DailyPrintDTO.ListnoticeBean> showList;
    /**
     * Created on the first non-empty result and wrapped around showList. For this reason showList
     * is only ever cleared and refilled, never replaced with a new list.
     */
    private DailyPrintAdapter adapter;
    // 查询时的页数
    private int pageNum = 1;
    //查询方式  0代表普通查询  1代表加载更多
    private int searchType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_print);
        // Must run before any view field is used, or topBarView below would still be null.
        ButterKnife.bind(this);

        topBarView.setTitle("每日晒图");
        topBarView.setActivity(this);
        CloseActivity.add(DailyPrintActivity.this);
        InitApplication.getInstance().addActivity(this);

        // Sets a vertical grid with 2 columns, so 20 items per page fill 10 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, OrientationHelper.VERTICAL, false));

        // initRefresh creates showList, and it must run before request, because handleResult
        // writes into showList.
        initRefresh();
        request();
    }

    public void initRefresh() {
        // handleResult calls clear and addAll on this list, so it must exist before the first
        // response arrives.
        showList = new ArrayList<>();
        //Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh starts again from page 1 in mode 0, so handleResult replaces the whole
                // list.
                pageNum = 1;
                searchType = 0;
                request();
            }
        });

        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                // pageNum goes up before the request. For example, on page 3 a load-more asks for
                // page 4, and if that fails showFailure sets it back to 3 so the retry asks for
                // page 4 again.
                pageNum = pageNum + 1;
                request();
            }
        });
    }

    public void request() {
        Map<String, String> map = new HashMap<>();
        // The map becomes one JSON string and is sent as the single form field requestData.
        // pageSize is fixed at 20.
        map.put("agentNo", BuildConfig.AGENT_NUNBER);
        map.put("agentPhone", BuildConfig.CREATE_NAME);
        map.put("noticeType", "21");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "20");

        String data = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", data);

        // Type 1 is the only type that handleResult acts on.
        NetContent first = new NetContent(mHandler, 1, params);
        // This path reaches handleNetworkProcess as params[0] and is posted against POST_URL.
        first.execute("pmsMerchantInfoAction/popularActivities.action");
    }

    private void initClick() {
        adapter.setOnPicClickListener(new DailyPrintAdapter.OnPicClickListener() {
            // index points into showList. This works because the adapter was built on that same
            // list.
            @Override
            public void onPicClick(int index, View view) {
                Intent intent = new Intent(context, DailyPrintDetailActivity.class);
                intent.putExtra("url", showList.get(index).getPicUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches one page. handleNetworkProcess saves the raw response in result, and handleResult
     * parses it and updates the list and the visible views.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler mHandler, int type, Map<String, String> params) {
            super(mHandler);
            this.mParams = params;
            this.type = type;
            // setDialogId(1) is called on every NetContent.
            setDialogId(1);
        }

        @Override
        protected void handleResult() {
            if (type == 1) {
                // The refresh or load-more spinner stops first, so it stops even when the response
                // is empty or cannot be parsed.
                if (searchType == 0) {
                    smart_refresh_layout.finishRefresh();
                } else {
                    smart_refresh_layout.finishLoadMore();
                }
                // A null or empty response counts as a failure.
                if (result != null && !"".equals(result)) {
                    DailyPrintDTO dailyPrintDTO = (DailyPrintDTO) MyGson.fromJson(context, result, DailyPrintDTO.class);
                    if (dailyPrintDTO != null) {
                        if (dailyPrintDTO.getRetCode() == 0) {
                            listnoticeBeans = dailyPrintDTO.getListnotice();
                            // A missing list counts as empty. An empty load-more page adds nothing
                            // and keeps the larger pageNum, so the next load-more asks for the
                            // page after it.
                            if (listnoticeBeans == null) {
                                listnoticeBeans = new ArrayList<>();
                            }
                            if (searchType == 1) {
                                //加载更多
                                if (listnoticeBeans.size() > 0) {
                                    showList.addAll(listnoticeBeans);
                                }
                            } else {
                                //普通查询
                                showList.clear();
                                if (listnoticeBeans != null && listnoticeBeans.size() > 0) {
                                    showList.addAll(listnoticeBeans);
                                }
                            }
                            // The list and the empty view are switched as a pair. Exactly one of
                            // them is visible once a response has been handled.
                            if (showList.size() > 0) {
                                rl_empty.setVisibility(View.GONE);
                                // The adapter and the click listener are set up once. Later pages
                                // only call notifyDataSetChanged.
                                if (adapter == null) {
                                    adapter = new DailyPrintAdapter(context, showList);
                                    recyclerView.setAdapter(adapter);
                                    initClick();
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-zero retCode hides the list, except that a failed load-more
                            // keeps the earlier pages and steps pageNum back, and shows the
                            // server's message.
                            showFailure();
                            AppToast.showLongText(context, dailyPrintDTO.getRetMessage());
                        }
                    } else {
                        showFailure();
                    }
                } else {
                    showFailure();
                }
            }
        }

        /**
         * A failed load-more keeps what is already shown and steps back one page. A failed refresh
         * hides the list and shows the empty view.
         */
        private void showFailure() {
            if (searchType == 1) {
                pageNum--;
            } else {
                recyclerView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // result is kept in a field for handleResult to read. The return value is "0" when a
            // response came back and "1" when result is null.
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
    }

    /**
     * 1.定义消息标识常量，在处理异步任务时，需要在主线程内根据msg.what的不同处理不同的异步任务，不同的请求结果对应不同的msg.what
     */
    private static final int UI_SHOW_TEXT = R.id.ui_show_text;
    private static final int UI_SHOW_DIALOG = R.id.ui_show_dialog;
    private static final int UI_DISMISS_DIALOG = R.id.ui_dismiss_dialog;
    /**
     * NetContent gets this handler through its constructor. Each case checks context only before
     * it uses it to show something.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UI_SHOW_TEXT:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case UI_SHOW_DIALOG:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case UI_DISMISS_DIALOG:
                    HProgress.dismiss();
                    break;
                default:
                    break;

            }
        }
    };
}
