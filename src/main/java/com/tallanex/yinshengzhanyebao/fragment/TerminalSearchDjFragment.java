/*
 * Shows a paged, pull-to-refresh list of terminals fetched from the selectUnusedSN action. The
 * list is filtered by the serial number typed into sn_edit and by the current posType and
 * terminalModeName, and rateType is handed to each adapter. Every search path (view creation, the
 * search button, setPosType, pull-to-refresh and load-more) sets pageNum and searchType and then
 * calls request(), which posts a NetContent task. The task's handleResult stops the running
 * animation, merges the returned page into showList and rebuilds the adapter. Because request()
 * reads sn_edit, it may only run after onCreateView has bound the views.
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
import com.tallanex.yinshengzhanyebao.adapter.TerminalSearchDjAdapter;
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

public class TerminalSearchDjFragment extends Fragment {
    private View view;
    SmartRefreshLayout smart_refresh_layout;
    EditText sn_edit;
    TextView search;
    RelativeLayout rl_empty;
    RecyclerView listView;

    /**
     * 1-based page sent to the server. It is reset to 1 on every fresh search and raised by one
     * per load-more, so after the first page and two load-mores it is 3, asking for the third
     * block of 20.
     */
    private int pageNum = 1;
    /**
     * Taken by NetContent when the request is sent, to choose whether the arriving page replaces
     * showList (0) or is appended to it (1), and whether finishRefresh or finishLoadMore is called.
     */
    private int searchType = 0;//0：刷新 1：加载更多
    private TerminalSearchDjAdapter terminalSearchDjAdapter;
    /**
     * Holds only the latest page from the server; showList keeps everything accumulated across
     * pages.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    /**
     * Default filters used until setPosType replaces them. rateType is never sent in the request;
     * it only reaches the adapter.
     */
    private String posType = "2";
    private String terminalModeName = "ET1";
    private String rateType = "0";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_terminal_search_dj_fragment, container, false);
        // Binding must come before initRefresh and request, which touch smart_refresh_layout and
        // sn_edit. The request below loads page 1 with the default filters as soon as the view
        // exists.
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initRefresh();
        request();
        return view;
    }

    public void initRefresh() {
        // Created once per view creation; handleResult clears and refills this same list rather
        // than replacing it.
        showList = new ArrayList<>();
        // 全局设置（优先级最高）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // Pull-to-refresh restarts from page 1 and marks the reply as a replacement, so
                // the pages already shown are dropped when the result arrives.
                pageNum = 1;
                searchType = 0;
                request();

            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                // The page is advanced before sending. For example, with pages 1 and 2 shown it
                // becomes 3, and the reply is appended.
                pageNum = pageNum + 1;
                request();
            }
        });
    }
    public void getSN() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Started on the hosting activity with request code 11004, so the scan result is delivered
        // to that activity, not to this fragment. setSearchSN is the way to put a scanned value
        // into the field.
        getActivity().startActivityForResult(intent, 11004);
    }
    public void searchInfo(){
        pageNum = 1;
        searchType = 0;
        request();
    }
    /**
     * Only fills the field; no search starts until searchInfo or another request path runs.
     */
    public void setSearchSN(String sn){
        sn_edit.setText(sn);
    }
    /**
     * Replaces all three filters and reloads from page 1 at once. Because it calls request(), the
     * views must already be bound.
     */
    public void setPosType(String posType, String terminalModeName, String rateType){
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        this.rateType = rateType;
        pageNum = 1;
        searchType = 0;
        request();
    }
    /**
     * Passed to each NetContent task. It shows or dismisses the HProgress dialog and shows a long
     * toast for the int carried in arg1. The show case is skipped when getActivity() returns null,
     * as it does while the fragment is detached.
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
        // The filter map is serialized to JSON and sent as the single requestData parameter.
        // pageSize is fixed at 20, and querySN is whatever sn_edit holds, including an empty
        // string.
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
        // type 0 is the only type handleResult acts on.
        new NetContent(mHandler, 0, params)
                .execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;
        private final int mSearchType = searchType;
        private final int mPageNum = pageNum;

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
            // params[0] is the action path given to execute(). The raw response is kept in result
            // for handleResult, and the returned "1" or "0" only records whether any response came
            // back.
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
                // Stops whichever animation belongs to the request, choosing by the searchType
                // taken when the request was sent.
                if(mSearchType == 0){
                    smart_refresh_layout.finishRefresh();
                }else{
                    smart_refresh_layout.finishLoadMore();
                }
                if (result != null && !"".equals(result)) {
                    SelectSettingSNDTO dto = MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                    // An empty terminalModeName is treated like an unusable reply: the list is
                    // hidden and the empty view shown even when the server answered.
                    if(dto != null && !TextUtils.equals("", terminalModeName)){
                        if (dto.getRetCode() == 0) {
                            list = dto.getPmsPosInfoList();
                            // A load-more that returns no items leaves showList unchanged and
                            // still visible. A refresh that returns no items clears showList and
                            // falls through to the empty view.
                            if(mSearchType == 1){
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
                                if (terminalSearchDjAdapter != null) {
                                    // A new adapter is built for every non-empty result, so a
                                    // rateType changed by setPosType always reaches the rows.
                                    terminalSearchDjAdapter = new TerminalSearchDjAdapter(getActivity(), showList, rateType);
                                    listView.setAdapter(terminalSearchDjAdapter);
                                } else {
                                    terminalSearchDjAdapter = new TerminalSearchDjAdapter(getActivity(), showList, rateType);
                                    listView.setAdapter(terminalSearchDjAdapter);
                                }
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }

                        } else {
                            // A non-zero retCode hides the list and toasts the server's
                            // retMessage; a failed load-more keeps the list and steps pageNum back.
                            if (mSearchType == 1) {
                                if (pageNum == mPageNum) {
                                    pageNum--;
                                }
                            } else {
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }
                            AppToast.showLongText(getActivity(), dto.getRetMessage());
                        }
                    }else if (mSearchType == 1) {
                        if (pageNum == mPageNum) {
                            pageNum--;
                        }
                    }else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                    }

                } else {
                    // With no response body, only the empty view is made visible; the list's
                    // visibility is left as it was. A failed load-more steps pageNum back instead.
                    if (mSearchType == 1) {
                        if (pageNum == mPageNum) {
                            pageNum--;
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

}
