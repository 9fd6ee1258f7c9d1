/*
 * Shows a paged list of goods in a ListView with pull-to-refresh and load-more. Refreshing or
 * becoming visible resets to page 1 in replace mode; load-more moves to the next page in append
 * mode. request posts the page as JSON through the NetContent task, whose handleResult stops the
 * spinner, rolls the page back on a failed load-more, and replaces or extends showList before
 * creating or notifying the adapter. mHandler receives the task's UI messages for toasts and the
 * progress dialog. pageNum, searchType and showList are shared between the listeners and
 * handleResult.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.MaterielAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MaterielDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Explain:物料查询
 */

public class MaterielFragment extends BaseFragment {


    private View view;

    /**
     * listView and smart_refresh_layout are filled by MaterielFragment_ViewBinding during
     * ButterKnife.bind in onCreateView.
     */
    ListView listView;

    SmartRefreshLayout smart_refresh_layout;
    /**
     * Items of the most recent successful response only.
     */
    private List<MaterielDTO.ContentListBean> listBeans;
    private MaterielAdapter materielAdapter;
    /**
     * List the adapter displays; the same instance is passed to MaterielAdapter and changed in
     * place, so each change is followed by notifyDataSetChanged. Created in initRefresh, which
     * must run before any result arrives.
     */
    private List<MaterielDTO.ContentListBean> showList;
    /**
     * One-based page number sent with the next request.
     */
    private int pageNum = 1;
    /**
     * 0 means refresh (replace showList, finish refresh); 1 means load-more (append, finish
     * load-more, roll back pageNum on failure).
     */
    private int searchType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_materiel_fragment, container, false);

        // Binding has to come before initRefresh, which uses smart_refresh_layout.
        ButterKnife.bind(this, view);

        initRefresh();

        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Each time the fragment is reported visible, the list is reloaded from page 1 and
        // replaced.
        if (isVisible) {
            pageNum = 1;
            searchType = 0;
            request();
        }
    }


    public void initRefresh() {
        showList= new ArrayList<>();
        // A static setter, so the classic header applies to SmartRefreshLayouts in general, not
        // just this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum = 1;
                searchType = 0;
                request();

            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchType = 1;
                // pageNum is incremented before the request. An empty page is not retried at
                // the same number; a failed one is.
                pageNum++;
                request();

            }
        });
    }

        /**
         * Sends agentNumber, pageNum and pageSize 10 as strings, serialized to JSON and wrapped as
         * the single form field requestData; e.g. the second page sends pageNum "2".
         */
        public void request(){

            Map<String, String> commonParams = new HashMap<String, String>();
            commonParams.put("agentNumber", InitApplication.userNumber);
            commonParams.put("pageNum", ""+pageNum);
            commonParams.put("pageSize", "10");

            String goodsList = MyGson.toJson(commonParams);
            final Map<String,String> paramsMateriel = new HashMap<>();
            paramsMateriel.put("requestData",goodsList);

            // The action path becomes params[0] in handleNetworkProcess and is posted to
            // ActionOfUrl.JsonAction.POST_URL.
            new NetContent(mHandler,paramsMateriel).execute("cloudAppNoticeAction/goods.action");
        }

    /**
     * @Explain 获取物料信息
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        /**
         * Raw response body written in handleNetworkProcess and read in handleResult.
         */
        private String result;

        public NetContent(Handler handler, Map<String, String> p) {
            super(handler);
            mParams = p;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        /**
         * Returns "0" for any non-null response and "1" for null; the body itself reaches
         * handleResult through result.
         */
        @Override
        protected String handleNetworkProcess(String... params) throws Exception {

            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result!=null){
                return "0";
            }else {
                return "1";
            }

        }

        @Override
        protected void handleResult() {

            // The spinner is stopped first, so it ends on every outcome, including the early
            // returns below.
            if (searchType==0){

                smart_refresh_layout.finishRefresh();

            }else{

                smart_refresh_layout.finishLoadMore();

            }

            if (null == result || "".equals(result)) {

                if (searchType==1){
                    // Example: after page 1, load-more sets pageNum to 2; an empty response sets
                    // it back to 1, so the next load-more requests page 2 again.
                    pageNum--;
                }
                return;

            }

            // A body that doesn't parse, or a retCode other than 0, is handled like an empty
            // response.
            final MaterielDTO dto = MyGson.fromJson(getActivity(),result, MaterielDTO.class);
            if (dto==null|| dto.getRetCode()!=0){

                if (searchType==1){
                    pageNum--;
                }
                return;

            }

            //获取的物料列表
            listBeans = dto.getContentList();

            // Example: a refresh with 10 items clears showList and leaves 10; a following
            // load-more with 3 items leaves 13.
            if (searchType==1){

                if (listBeans!=null&&listBeans.size()>0){
                    showList.addAll(listBeans);
                }

            }else {

                showList.clear();
                if (listBeans!=null&&listBeans.size()>0){
                    showList.addAll(listBeans);
                }
            }

            // Nothing to show means the adapter is not created; an existing one is still notified.
            if (null==showList||showList.size()<=0){

                if (materielAdapter!=null){
                    materielAdapter.notifyDataSetChanged();
                }
                return;

            }

            // The first non-empty result creates the adapter over showList and attaches it to
            // listView; later results only notify it.
            if (materielAdapter!=null){
                materielAdapter.notifyDataSetChanged();
            }else {
                materielAdapter = new MaterielAdapter(getActivity(),showList);
                listView.setAdapter(materielAdapter);
            }
        }


    }

    /**
     * Handler given to every NetContent; it reacts to UI message ids and skips toast and dialog
     * work when the fragment has no activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case R.id.ui_show_text: // 通过文本显示结果
                    if (getActivity() == null) {
                        return;
                    }
                    // msg.arg1 is passed to AppToast as-is.
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
                case R.id.ui_show_dialog: // 弹出提示等待框
                    if (getActivity() == null) {
                        return;
                    }
                    HProgress.show(getActivity(), null);
                    break;

                case R.id.ui_dismiss_dialog: // 关闭提示等待框
                    // Dismissing does not need the activity, so this case runs without the null
                    // check.
                    HProgress.dismiss();
                    break;

                default:

                    break;

            }

        }

    };

}
