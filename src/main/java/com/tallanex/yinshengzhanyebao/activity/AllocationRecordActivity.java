/*
 * Shows a paged list of terminal allocation records for the current agent. It can switch between
 * two record types and supports pull-to-refresh, load-more and a text search. Every path (first
 * open, refresh, load more, tab switch, search) first sets pageNum, searchType, type and query,
 * then calls request, which serializes them to JSON and posts them through NetContent.
 * NetContent.handleResult reads searchType to decide whether to end the refresh or the load-more
 * animation, and whether to replace showList or append to it. When a load-more fails, it rolls
 * pageNum back. Tapping a row opens TerminalRecordActivity with that row's details.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.AllocationRecordAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.AllocationRecordDTO;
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

public class AllocationRecordActivity extends BaseActivity {

    /**
     * Set when the activity is constructed. It is the Context for toasts, the progress dialog, the
     * adapter and the intent, including inside the handler and task callbacks.
     */
    private Context mContext = this;

    /**
     * =  1   日交易量
     * =  2   月交易量;
     */
    private String type = "1";
    /**
     * 加载类型
     */
    private int searchType = 0;
    /**
     * 页数
     */
    private int pageNum = 1;
    /**
     * 条数
     */
    private int pageSize = 10;
    /**
     * Search text sent with each request. A null value is sent as an empty string. Switching tabs
     * or closing the search bar resets it to empty.
     */
    private String query;
    private AllocationRecordAdapter adapter;
    TextView tv_trade_day;
    //月交易量
    TextView tv_trade_month;
    //交易内容内容
    ListView listView;
    EditText search_key;
    RelativeLayout search_layout;
    RelativeLayout rl_empty;
    SmartRefreshLayout smart_refresh_layout;

    /**
     * Holds only the page from the most recent successful response and is reassigned each time.
     */
    private List<AllocationRecordDTO.DistributionRecordBaseModel> list;
    /**
     * All rows on screen, and the list the adapter was built on. Row clicks index into it by
     * position. It is created in initRefresh, which onCreate runs before the first request,
     * because handleResult writes into it.
     */
    private List<AllocationRecordDTO.DistributionRecordBaseModel> showList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allocation_record);
        // Fills the view fields before init and initRefresh use listView and smart_refresh_layout.
        ButterKnife.bind(this);
        init();
        initRefresh();
        // The first load uses type "1", page 1 and searchType 0, so it replaces the list.
        request();
    }

    public void initRefresh(){
        showList = new ArrayList<>();
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);//全局设置主题颜色
                // A refresh restarts at page 1 with searchType 0, so the response replaces
                // showList.
                pageNum = 1;
                searchType = 0;
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                searchType = 1;
                // Load-more requests the next page and appends it. For example, with pages 1 and 2
                // shown, pageNum becomes 3. If that request fails, handleResult subtracts one, so
                // the next pull asks for page 3 again.
                pageNum += 1;
                request();
            }
        });
    }

    /**
     * 初始化设置
     */
    public void init(){
        //设置item点击监听事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                //分配记录
                Intent intent = new Intent(mContext,TerminalRecordActivity.class);
                // Reads the tapped row from showList by position. The count is sent as text with a
                // suffix, so 5 becomes "5台".
                intent.putExtra("id",showList.get(position).getId());//分配记录ID
                intent.putExtra("way",type);//交易方式
                intent.putExtra("number",showList.get(position).getNumsTerminalOperation()+"台");//台数
                intent.putExtra("time",showList.get(position).getTimeOperation());//时间
                intent.putExtra("startSn",showList.get(position).getStartSN());//起始SN
                intent.putExtra("endSn",showList.get(position).getEndSN());//终止SN
                startActivity(intent);
            }

        });
    }

    /**
     * 是否显示搜索页
     */
    public void isShowSearch(){
        // Closing the search bar clears query and the input but does not reload, so the current
        // rows stay until the next request.
        if(search_layout.isShown()){
            query = "";
            search_key.setText("");
            search_layout.setVisibility(View.GONE);
        }else{
            search_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭页面
     */
    public void finishThis(){
        finish();
    }

    /**
     * 获取日交易记录
     */
    public void getDayDate(View view){
        // A tab switch resets to page 1, replace mode and no query before requesting. changeBg
        // then highlights the tab whose view was clicked.
        type = "1";
        //日交易记录
        pageNum = 1;
        searchType = 0;
        query = "";
        request();
        changeBg(view.getId());
    }

    /**
     * 获取月交易记录
     */
    public void getMonthDate(View view){
        type = "2";
        pageNum = 1;
        searchType = 0;
        query = "";
        request();
        changeBg(view.getId());
    }

    /**
     * 开始搜索
     */
    public void searchData(){
        pageNum = 1;
        searchType = 0;
        // The text is read before the request and the input is cleared afterwards. The search
        // keeps the current type.
        query = search_key.getText().toString();
        request();
        search_layout.setVisibility(View.GONE);
        search_key.setText("");
    }

    /**
     * 设置背景选中情况
     */
    private void changeBg(int id){
        // Only the two tab ids change the styling; any other id leaves both tabs as they are.
        switch (id){
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_allocation));
                tv_trade_day.setTextColor(getResources().getColor(R.color.white));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_allocation_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_allocation));
                break;
            case R.id.tv_trade_month:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_allocation_white));
                tv_trade_day.setTextColor(getResources().getColor(R.color.terminal_allocation));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_allocation));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
            default:break;
        }
    }

    /**
     * 交易量请求数据
     */
    public void request() {
        Map<String,String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("typeOperation",type);
        // A null query is sent as an empty string, so the JSON always has the query key.
        if(query != null){
            map.put("query",query);
        }else{
            map.put("query","");
        }
        map.put("pageSize",pageSize+"");
        map.put("pageNum",pageNum+"");

        // The whole map goes as a single JSON string under "requestData". The action path is
        // passed to execute and arrives as params[0] in handleNetworkProcess.
        String data = MyGson.toJson(map);

        Map<String, String> params = new HashMap<>();
        params.put("requestData",data);
        new NetContent(mHandler, params).execute(
                new String[]{"cloudTerminalInventorAction/distributionRecord.action"});
    }

    /**
     * Shows or hides the progress dialog, or shows a long toast built from msg.arg1, depending on
     * msg.what. Any other value is ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog://加载圈消失
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog://加载圈
                    if (mContext != null) HProgress.show(mContext, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs one POST. It keeps the response in result between the background step and handleResult,
     * which reads the outer activity's searchType, pageNum and views.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params){
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // result stays null when the call returns nothing. The returned "0" or "1" only
            // reports whether a response arrived.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if(result != null)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handleResult() {
            // Ends whichever animation the request started before parsing anything, so the
            // animation stops even when the response is unusable.
            if(searchType == 0){
                smart_refresh_layout.finishRefresh();
            }else{
                smart_refresh_layout.finishLoadMore();
            }
            if(result != null && !"".equals(result)){
                AllocationRecordDTO bean = (AllocationRecordDTO) MyGson.
                        fromJson(mContext,result, AllocationRecordDTO.class);
                if(bean != null){
                    if(bean.getRetCode() == 0){
                        list = bean.getDistributionRecordList();
                        // searchType 1 appends the page. Otherwise showList is cleared first, so a
                        // refresh, tab switch or search that returns no rows leaves the screen
                        // empty.
                        if(searchType == 1){
                            //加载
                            if(list != null && list.size() > 0)
                                showList.addAll(list);
                        }else {
                            //重新加载
                            showList.clear();
                            if(list != null && list.size() > 0) {
                                showList.addAll(list);
                            }
                        }

                        // The adapter is created the first time rows exist and reused afterwards.
                        // It shares showList, so it only needs to be notified of changes.
                        if(showList.size() > 0){
                            rl_empty.setVisibility(View.GONE);
                            if(adapter != null) {
                                adapter.notifyDataSetChanged();
                            }else{
                                adapter = new AllocationRecordAdapter(mContext,showList);
                                listView.setAdapter(adapter);
                            }
                            listView.setVisibility(View.VISIBLE);
                        }else{
                            rl_empty.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }else{
                        // A nonzero retCode hides the list, shows the empty view and toasts the
                        // server's message.
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(mContext,bean.getRetMessage());
                        // Only a load-more rolls back its page number. This keeps a page that
                        // never loaded from being skipped on the next pull.
                        if(searchType == 1) pageNum -= 1;
                    }
                }else{
                    listView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                    if(searchType == 1) pageNum -= 1;
                }
            }else{
                // The response was null or empty.
                rl_empty.setVisibility(View.VISIBLE);
                if(searchType == 1) pageNum -= 1;
            }
        }
    }
}
