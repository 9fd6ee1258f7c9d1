/*
 * Lists terminal serial numbers for the current agent, fetched from the server one page at a time,
 * with pull-to-refresh, load-more, a serial filter and a switchable terminal type. Every entry
 * point (view creation, refresh, load more, the search button and setPosType) first sets pageNum
 * and searchType and then calls request. request posts the current filter through a NetContent
 * task. When the task ends, NetContent.handleResult reads searchType to choose which animation to
 * stop and whether to replace or append to showList, the list the adapter shares. Views must be
 * bound before request runs, because it reads sn_edit.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.TerminalSearchllAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 终端查询
 */
public class TerminalSearchllFragment extends Fragment {
    RecyclerView listView;
    RelativeLayout rl_empty;
    private View view;
    TextView search;
    /**
     * Page number sent to the server, starting at 1; every new search resets it to 1 and only load
     * more increments it.
     */
    private int pageNum = 1;
    /**
     * 0 means the next result replaces showList and ends a refresh; 1 means it is appended and
     * ends a load-more. It is set before each request and read when that result arrives.
     */
    private int searchType = 0;
    /**
     * Rows on screen. The list is created in initRefresh and handed by reference to the adapter,
     * so changes to it appear after notifyDataSetChanged.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    /**
     * Rows of the latest response only; they are copied into showList.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    SmartRefreshLayout smart_refresh_layout;
    EditText sn_edit;
    private TerminalSearchllAdapter terminalSearchllAdapter;
    /**
     * Sent as queryPosType and replaced through setPosType.
     */
    private String posType = "2";
    /**
     * Sent with every request; while it is empty, handleResult shows the empty view instead of
     * rows.
     */
    private String terminalModeName = "ET1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_terminal_search_dj_fragment, container, false);
        // Fills listView, sn_edit, smart_refresh_layout and the other view fields; this must
        // happen before initRefresh and request, which use them.
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        initRefresh();
        // Loads the first page at once, since pageNum starts at 1 and searchType at 0.
        request();
        return view;
    }

    public void initRefresh() {
        // Created before any request, so handleResult always has a list to add to.
        showList = new ArrayList<>();
        // The header creator is a static default, so it applies to SmartRefreshLayout instances
        // generally, not only to this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A pull to refresh starts over from page 1 and marks the result to replace the
                // list.
                pageNum = 1;
                searchType = 0;
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: once page 1 is loaded, load more sends pageNum 2 and the returned rows
                // are appended to showList.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    public void getSN() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The activity starts the scanner rather than the fragment, so the result with request
        // code 11004 is delivered to the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 11004);
    }

    /**
     * Runs when the search button is tapped. It restarts from page 1 with whatever serial is in
     * sn_edit.
     */
    public void searchInfo() {
        pageNum = 1;
        searchType = 0;
        request();
    }

    public void setSearchSN(String sn) {
        // Only fills the field; no request goes out until a search or a refresh.
        sn_edit.setText(sn);
    }

    /**
     * Switches the type and model filters, then reloads from page 1 and replaces the shown rows.
     */
    public void setPosType(String posType, String terminalModeName) {
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        pageNum = 1;
        searchType = 0;
        request();
    }

    /**
     * 向服务器发起请求
     */
    public void request() {
        // Builds the query as a flat string map, turns it into JSON and sends it as the single
        // form field requestData.
        Map<String, String> data = new HashMap<>();
        data.put("agentNumber", InitApplication.userNumber);
        data.put("pageSize", "20");
        data.put("pageNum", pageNum + "");
        data.put("queryPosType", posType);
        // The field is read when the request is sent, so a serial that was typed but not searched
        // still applies to a refresh or load more.
        data.put("querySN", sn_edit.getText().toString());
        data.put("methodType", "2");
        data.put("terminalModeName", terminalModeName);
        String json = MyGson.toJson(data);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        // Request type 0 is the only type handleResult acts on; mHandler receives the task's
        // dialog and text messages.
        NetAsyncTask async = new NetContent(mHandler, 0, params);
        // The action path arrives as param[0] in handleNetworkProcess, which posts it with params
        // to POST_URL.
        async.execute(new String[]{"CloudTerminalServiceAction/selectUnusedSN.action"});
    }

    /**
     * Runs the POST through NetAsyncTask and then updates the fragment in handleResult. As an
     * inner class it reads and writes the fragment's searchType, showList and views directly.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> params;
        private String result;
        private int type;

        public NetContent(Handler handler, int requestType, Map<String, String> params) {
            super(handler);
            this.params = params;
            this.type = requestType;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            // The raw response is kept in result for handleResult; the "0" or "1" returned only
            // reports whether any response came back.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, param[0], params);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // Only type 0 is handled; any other type leaves the views unchanged.
            if (type == 0) {
                // The refresh or load-more animation is stopped before parsing, so it also stops
                // when the response is empty or is an error.
                if (searchType == 0) {
                    smart_refresh_layout.finishRefresh();
                } else {
                    smart_refresh_layout.finishLoadMore();
                }
                // A null or empty response only shows the empty view.
                if (result != null && !"".equals(result)) {
                    SelectSettingSNDTO queryListDTO = (SelectSettingSNDTO) MyGson.fromJson(getActivity(), result,
                            SelectSettingSNDTO.class);
                    // If parsing gives null, or terminalModeName is empty, the list is hidden and
                    // the empty view shown.
                    if (queryListDTO != null && !TextUtils.equals("", terminalModeName)) {
                        // retCode 0 is success; any other code hides the list and shows retMessage
                        // as a toast.
                        if (queryListDTO.getRetCode() == 0) {
                            list = queryListDTO.getPmsPosInfoList();
                            // Load more appends, and an empty page adds nothing, so the rows
                            // already shown stay.
                            if (searchType == 1) {
                                if (list != null && list.size() > 0) {
                                    showList.addAll(list);
                                }
                            } else {
                                // A new search clears the list first, so an empty page leaves
                                // showList empty and the empty view shows.
                                showList.clear();
                                if (list != null && list.size() > 0) {
                                    showList.addAll(list);
                                }
                            }
                            if (showList.size() > 0) {
                                rl_empty.setVisibility(View.GONE);
                                // The adapter is created once, on the first non-empty result;
                                // after that it is only told to redraw, because it already holds
                                // showList.
                                if (terminalSearchllAdapter != null) {
                                    terminalSearchllAdapter.notifyDataSetChanged();
                                } else {
                                    terminalSearchllAdapter = new TerminalSearchllAdapter(getActivity(),
                                            showList);
                                    listView.setAdapter(terminalSearchllAdapter);
                                }
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            if (searchType == 1) {
                                pageNum--;
                            }
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                            AppToast.showLongText(getActivity(), queryListDTO.getRetMessage());
                        }
                    } else {
                        if (searchType == 1) {
                            pageNum--;
                        }
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (searchType == 1) {
                        pageNum--;
                    }
                    rl_empty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Handles the task's UI messages: it shows or hides the progress dialog, or shows a toast from
     * arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // Skips showing the dialog when the fragment has no activity, because
                    // HProgress.show needs one.
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
            }
        }
    };
}
