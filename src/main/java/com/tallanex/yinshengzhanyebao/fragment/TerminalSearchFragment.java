/*
 * Shows a paged, pull-to-refresh list of terminals from the selectUnusedSN action, filtered by the
 * serial number in sn_edit and by the current posType and terminalModeName. Nothing is requested
 * when the view is created; the first load comes from searchInfo, setPosType or a pull-to-refresh.
 * Each path sets pageNum and searchType and calls request(), which posts a NetContent task. Its
 * handleResult stops the animation, merges the page into showList, and then notifies the existing
 * adapter or creates the first one. request() reads sn_edit, so it must follow onCreateView.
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
import com.tallanex.yinshengzhanyebao.adapter.TerminalSearchAdapter;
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
 * 未激活列表
 */
public class TerminalSearchFragment extends Fragment{
    private View view;
    SmartRefreshLayout smart_refresh_layout;
    EditText sn_edit;
    TextView search;
    RelativeLayout rl_empty;
    RecyclerView listView;

    /**
     * 1-based page number sent with each request. A fresh search resets it to 1, and each
     * load-more adds one, so two load-mores after the first page ask for page 3 of size 20.
     */
    private int pageNum = 1;
    /**
     * Chooses in handleResult between replacing showList (0) and appending to it (1), and picks
     * which refresh animation to finish.
     */
    private int searchType = 0;//0：刷新 1：加载更多
    private TerminalSearchAdapter terminalSearchAdapter;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    /**
     * The list the adapter displays. It is created once in initRefresh and later only cleared and
     * refilled.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    /**
     * Default filters sent until setPosType replaces them.
     */
    private String posType = "2";
    private String terminalModeName = "ET1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_terminal_search_fragment, container, false);
        // The views must be bound before initRefresh uses smart_refresh_layout. No request is made
        // here, so the list stays as laid out until a search, setPosType or a refresh.
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initRefresh();
        return view;
    }
    public void initRefresh() {
        showList = new ArrayList<>();
        // 全局设置（优先级最高）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh drops the accumulated pages: page 1 is asked for and the reply
                // replaces showList.
                pageNum = 1;
                searchType = 0;
                request();

            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                // The page is raised before sending, so after pages 1 and 2 the request asks for
                // page 3 and its rows are appended.
                pageNum = pageNum + 1;
                request();
            }
        });
    }
    public void getSN() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The scanner is started from the hosting activity with request code 11004, so that
        // activity, not this fragment, receives the scanned value.
        getActivity().startActivityForResult(intent, 11004);
    }
    public void searchInfo(){
        pageNum = 1;
        searchType = 0;
        request();
    }
    /**
     * Only sets the field text; searching still needs searchInfo or another request path.
     */
    public void setSearchSN(String sn){
        sn_edit.setText(sn);
    }
    /**
     * Swaps both filters and reloads from page 1. This calls request(), so it needs a bound
     * sn_edit.
     */
    public void setPosType(String posType, String terminalModeName){
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        pageNum = 1;
        searchType = 0;
        request();
    }
    /**
     * Given to each NetContent task. It shows the HProgress dialog only while attached to an
     * activity, dismisses it, and shows a long toast for the int in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_show_text:
                    int value = msg.arg1;
                    AppToast.showLongText(getActivity(), value);
                    break;
            }
        }
    };
    public void request() {
        // The filters are packed into JSON and sent as one requestData parameter. An empty sn_edit
        // still sends an empty querySN.
        Map map = new HashMap<String, String>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("pageSize", "20");
        map.put("pageNum", pageNum + "");
        map.put("queryPosType", posType);
        map.put("querySN", sn_edit.getText().toString());
        map.put("methodType", "2");
        map.put("terminalModeName", terminalModeName);
        String requestData = MyGson.toJson(map);
        Map params = new HashMap();
        params.put("requestData", requestData);
        // 0 is the only task type whose result handleResult processes.
        new NetContent(mHandler, 0, params)
                .execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int t, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            type = t;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The path passed to execute() arrives as params[0]. The body is stored in result, and
            // the "1"/"0" return only says whether it was null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            if (type == 0) {
                // Finishes the refresh or load-more animation according to searchType as read when
                // the reply arrives.
                if(searchType == 0){
                    smart_refresh_layout.finishRefresh();
                }else{
                    smart_refresh_layout.finishLoadMore();
                }
                if (result != null && !"".equals(result)) {
                    SelectSettingSNDTO dto = MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                    // When terminalModeName is empty, the reply is ignored and the empty view is
                    // shown, whatever the server returned.
                    if(dto != null && !TextUtils.equals("", terminalModeName)){
                        if (dto.getRetCode() == 0) {
                            list = dto.getPmsPosInfoList();
                            // For example, a load-more that brings back an empty page keeps the
                            // existing rows, whereas a refresh with an empty page clears them and
                            // leads to the empty view.
                            if(searchType == 1){
                                if(list != null && list.size() > 0){
                                    showList.addAll(list);
                                }
                            }else{
                                showList.clear();
                                if(list != null && list.size() > 0){
                                    showList.addAll(list);
                                }
                            }
                            if (showList.size() > 0) {
                                rl_empty.setVisibility(View.GONE);
                                // Notifying is enough after the first result: the adapter was
                                // built with showList, and that stays the same list object across
                                // results.
                                if (terminalSearchAdapter != null) {
                                    terminalSearchAdapter.notifyDataSetChanged();
                                } else {
                                    terminalSearchAdapter = new TerminalSearchAdapter(getActivity(), showList);
                                    listView.setAdapter(terminalSearchAdapter);
                                }
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }

                        } else {
                            // A server error code hides the list and toasts retMessage; a failed
                            // load-more keeps the list and steps pageNum back.
                            if (searchType == 1) {
                                pageNum--;
                            } else {
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                            AppToast.showLongText(getActivity(), dto.getRetMessage());
                        }
                    }else if (searchType == 1) {
                        pageNum--;
                    }else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A null or empty body only reveals the empty view; the list's visibility is
                    // not changed. A failed load-more steps pageNum back instead.
                    if (searchType == 1) {
                        pageNum--;
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }
}
