/*
 * Shows the transaction details for one order. onCreate reads the order id from the launching
 * intent, and request() sends it, wrapped as JSON, to the server through a NetContent task.
 * NetContent stores the raw response, and handleResult parses it into TradeSearchDetailDTO, merges
 * its two entry lists into one list for the adapter, and switches to the empty view when there is
 * no data. mHandler, passed to the task, shows or dismisses a progress dialog and shows toasts.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.TradeSearchRecordDetailAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.TradeSearchDetailDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeSearchRecordDetailActivity extends BaseActivity {
    TopBarView topBarView;
    ListView listView;
    RelativeLayout rl_empty;


    /**
     * Filled from getDto1 on success; its entries are appended after the trade entries.
     */
    private List<TradeSearchDetailDTO.DtoBean> crashList;
    /**
     * Filled from getDto on success; its entries come first.
     */
    private List<TradeSearchDetailDTO.DtoBean> tradeList;

    /**
     * The combined list handed to the adapter, rebuilt on every successful response: trade
     * entries, then the getDto1 entries, so 3 plus 2 gives 5 rows.
     */
    private List<TradeSearchDetailDTO.DtoBean> list;

    private TradeSearchRecordDetailAdapter adapter;

    private String orderId;

    private Context context = this;

    /**
     * Maps message ids to UI actions; any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_search_record_detail);
        // Must run right after setContentView, since topBarView is used on the next line and stays
        // null until binding.
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("交易明细");

        Intent intent = getIntent();
        // Read without a default, so orderId is null if the intent carries no orderId extra.
        orderId = intent.getStringExtra("orderId");

        request();
    }

    /**
     * Builds a two-level request: the order number is first serialized to JSON by MyGson, and that
     * string becomes the single requestData form field.
     */
    public void request() {
        Map<String, String> orderParams = new HashMap<>();
        orderParams.put("orderNo", orderId);
        String orderData = MyGson.toJson(orderParams);

        Map<String, String> params = new HashMap<>();
        params.put("requestData", orderData);

        NetContent netContent = new NetContent(mHandler, params);
        // The single argument is the action path; handleNetworkProcess reads it as params[0].
        netContent.execute(new String[]{"cloudTransDetailAction/transactionDetails.action"});

    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The response is stored in result for handleResult; the returned string only flags
            // whether a response arrived, 1 for null and 0 otherwise.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null)
                return "1";
            return "0";
        }

        @Override
        protected void handleResult() {
            // No response or an empty body shows the empty view instead of the list.
            if (result == null || "".equals(result)) {
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                return;
            }
            TradeSearchDetailDTO detailDTO = (TradeSearchDetailDTO) MyGson.fromJson(context, result, TradeSearchDetailDTO.class);
            if (detailDTO != null) {
                // A retCode of 0 is success; either list may be null or empty, and is then
                // skipped.
                if (detailDTO.getRetCode() == 0) {
                    list = new ArrayList<>();
                    tradeList = detailDTO.getDto();
                    crashList = detailDTO.getDto1();
                    if (tradeList != null && tradeList.size() > 0) {
                        list.addAll(tradeList);
                    }
                    if (crashList != null && crashList.size() > 0) {
                        list.addAll(crashList);
                    }
                    // Only a non-empty merged list gets a new adapter; otherwise the empty view
                    // replaces the list.
                    if (list.size() > 0) {
                        adapter = new TradeSearchRecordDetailAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }

                } else {
                    // On a non-zero retCode only the server's message is toasted; the list and the
                    // empty view are left as they were.
                    AppToast.showShortText(context, detailDTO.getRetMessage());
                }
            } else {
                // A null DTO is treated the same as no data.
                rl_empty.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }

        }
    }

}
