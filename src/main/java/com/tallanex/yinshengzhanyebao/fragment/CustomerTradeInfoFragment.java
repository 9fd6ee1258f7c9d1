/*
 * Shows a merchant's trade information in two stacked lists, with pull-to-refresh and load-more: a
 * summary list on top and a paged detail list below. The merchant id comes from the host
 * activity's intent. getBasicInfo posts that id and the current page to the server through
 * NetContent2, and its handleResult parses the reply into both lists. The fields page and
 * searchType are shared: the refresh listeners set them before a request, and handleResult reads
 * them when the reply arrives. mHandler is passed to each task and handles toast and
 * progress-dialog messages.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CustomerTradeInfoBottomAdapter;
import com.tallanex.yinshengzhanyebao.adapter.CustomerTradeInfoTopAdapter;
import com.tallanex.yinshengzhanyebao.jsondto.CustomerTradeInfoDTo;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerTradeInfoFragment extends Fragment {
    @BindView(R.id.trade_top_list)
    RecyclerView trade_top_list;
    @BindView(R.id.trade_bottom_list)
    RecyclerView trade_bottom_list;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smart_refresh_layout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

    /**
     * Page number sent as pageNum. It starts at 1 and is reset to 1 on refresh; load-more raises
     * it, but it only stays raised if the response succeeds.
     */
    private int page = 1;
    /**
     * 0 means the last gesture was a refresh or the initial load, so the reply replaces the detail
     * rows; 1 means load-more, so the reply is appended.
     */
    private int searchType = 0;
    private String id;
    /**
     * Summary rows from the latest successful reply; each non-empty set gets a freshly built top
     * adapter.
     */
    private List<CustomerTradeInfoDTo.DataBean> topList;
    private List<CustomerTradeInfoDTo.TransDetailBean> bottomList;
    private CustomerTradeInfoTopAdapter customerTradeInfoTopAdapter;
    private CustomerTradeInfoBottomAdapter customerTradeInfoBottomAdapter;

    /**
     * Accumulated detail rows for the bottom list. They are cleared on refresh and extended on
     * load-more, always changed in place and never reassigned.
     */
    private List<CustomerTradeInfoDTo.TransDetailBean> bottomShowList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_trade_info_fragment, container, false);
        // The merchant id is read from the host activity's intent extra "id" and sent as mercId in
        // every request.
        id = getActivity().getIntent().getStringExtra("id");
        // Views must be bound before the layout managers and refresh listeners below touch them.
        ButterKnife.bind(this, view);
        trade_top_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        trade_bottom_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initRefresh();
        // Initial load: page 1 with searchType 0, so the reply fills the detail rows from empty.
        getBasicInfo();

        return view;
    }

    public void initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置
            layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
            return new ClassicsHeader(context);
        });
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // Refresh starts again from page 1 and marks the reply to replace the detail rows
                // rather than append to them.
                page = 1;
                searchType = 0;
                getBasicInfo();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before the request, and handleResult undoes this
                // unless the reply succeeds. Example: page 3 becomes 4 and page 4 is requested.
                // handleResult drops it back to 3, then raises it to 4 only when retCode is 0, so
                // a failed load-more asks for page 4 again next time.
                searchType = 1;
                page++;
                getBasicInfo();
            }
        });
    }

    public void getBasicInfo() {
        // Request body: mercId, pageNum and a fixed pageSize of 20 are serialized to JSON and sent
        // as the single form field requestData.
        Map<String, String> map = new HashMap<>();
        map.put("mercId", id);
        map.put("pageNum", "" + page);
        map.put("pageSize", "20");

        String data = MyGson.toJson(map);

        Map<String, String> params = new HashMap<>();
        params.put("requestData", data);

        // The request runs asynchronously; the lists are updated later in
        // NetContent2.handleResult, not here.
        NetContent2 content = new NetContent2(mHandler, 0, params);
        content.execute("cloudAgentRecommendAction/getTransInfo.action");
    }


    /**
     * Network task for the trade-info request. It posts the params, keeps the raw reply in result,
     * and updates this fragment's lists and refresh indicators from it.
     */
    public class NetContent2 extends NetAsyncTask {
        private int type;
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler mHandler, int type, Map<String, String> params) {
            super(mHandler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // httpPost请求接口
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            // Stops whichever indicator the current gesture started before any parsing, so the
            // indicator stops even when the reply is empty or fails.
            if (searchType == 0) {
                smart_refresh_layout.finishRefresh();
            } else {
                smart_refresh_layout.finishLoadMore();
                // The page is only kept when the response below succeeds.
                page--;
            }

            // An absent or empty reply leaves both lists untouched; for load-more the page stays
            // decremented.
            if (result != null && !"".equals(result)) {
                CustomerTradeInfoDTo baseInfo = (CustomerTradeInfoDTo) MyGson.fromJson(getActivity(), result, CustomerTradeInfoDTo.class);
                if (baseInfo != null) {
                    // A non-zero retCode shows the server's retMessage as a toast and changes no
                    // list.
                    if (baseInfo.getRetCode() == 0) {
                        if (searchType == 1) {
                            page++;
                        }
                        topList = baseInfo.getData();
                        bottomList = baseInfo.getTransDetail();
                        // The top list is only replaced when the reply has at least one summary
                        // row; otherwise the previous adapter stays in place.
                        if (topList != null) {
                            if (topList.size() > 0) {
                                customerTradeInfoTopAdapter = new
                                        CustomerTradeInfoTopAdapter(getActivity(), topList);
                                trade_top_list.setAdapter(customerTradeInfoTopAdapter);
                            }
                        }

                        // A missing detail array is treated as an empty page, so the
                        // clear-or-append step below works the same either way.
                        if (bottomList == null) {
                            bottomList = new ArrayList<>();
                        }
                        // Refresh replaces the accumulated rows; load-more appends this page's
                        // rows to them.
                        if (searchType == 0) {
                            bottomShowList.clear();

                            bottomShowList.addAll(bottomList);
                        } else {
                            bottomShowList.addAll(bottomList);
                        }
                        if (bottomShowList != null) {
                            if (bottomShowList.size() > 0) {
                                // The bottom adapter is built once, on the first non-empty result.
                                // After that it is only notified, once bottomShowList has been
                                // changed in place.
                                if (customerTradeInfoBottomAdapter == null) {
                                    customerTradeInfoBottomAdapter = new
                                            CustomerTradeInfoBottomAdapter(getActivity(), bottomShowList);
                                    trade_bottom_list.setAdapter(customerTradeInfoBottomAdapter);
                                } else {
                                    customerTradeInfoBottomAdapter.notifyDataSetChanged();
                                }
                            } else if (customerTradeInfoBottomAdapter != null) {
                                customerTradeInfoBottomAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        AppToast.showLongText(getActivity(), baseInfo.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Handler given to every NetContent2. It shows toasts and the progress dialog only while the
     * fragment is attached to an activity, while dismissal always runs.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {

                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:

                    HProgress.dismiss();
                    break;
            }
        }
    };
}
