/*
 * Lists the agent's billing records, fetched once when the screen is created, and offers a back
 * button and a link to invoice management. request serializes the agent number into requestData
 * and runs NetContent2, whose handleResult sets the list adapter. mHandler is passed to that task
 * and shows or hides the progress dialog and toasts text resources.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.InvoiceRecordAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceRecordDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票记录
 */
public class InvoiceRecordActivity extends BaseActivity {

    /**
     * Held as a field so the listeners and the inner task can use the activity as a context.
     */
    private Context context = this;

    @BindView(R.id.listView)
    ListView listView;

    private InvoiceRecordAdapter invoiceRecordAdapter;
    /**
     * Stays null until a successful, non-empty response arrives.
     */
    private List<InvoiceRecordDTO.ListBean> listBeans;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case R.id.ui_show_dialog:
                    if (context != null){
                        HProgress.show(context,null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null){
                        AppToast.showLongText(context,msg.arg1);
                    }
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_record);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // Loaded only here, not in onResume, so returning from another screen still shows the list
        // fetched at creation.
        request();
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * 发票管理
     */
    @OnClick(R.id.invoice_manager)
    public void toInvoiceManager() {
        // Invoice management is reached through AssistActivity, selected by the display extra 26,
        // instead of by starting InvoiceManageActivity directly.
        Intent intent = new Intent(context, AssistActivity.class);
        intent.putExtra("display", 26);
        startActivity(intent);
    }

    /**
     * 账单明细
     */
    public void request() {
        Map map = new HashMap();
        map.put("agentNumber", InitApplication.userNumber);
        String string = MyGson.toJson(map);
        Map map1 = new HashMap();
        map1.put("requestData", string);
        // Uses the same double encoding as the invoice list: the JSON string of the parameter map
        // is the value of requestData.
        new NetContent2(mHandler, map1).execute("CloudBillDetailAction/selectBillDetail.action");

    }
    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handler, Map<String, String> param) {
            super(handler);
            this.mParams = param;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // Reports "0" for any non-null response and "1" for null. handleResult checks result
            // again itself.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Every failure path is silent: null or empty responses, a null DTO and a nonzero
            // retCode all leave the list unchanged without a message.
            if (result!=null && !"".equals(result)){
                InvoiceRecordDTO recordDTO = (InvoiceRecordDTO) MyGson.fromJson(context, result, InvoiceRecordDTO.class);
                if (recordDTO != null){
                    if (recordDTO.getRetCode() == 0 ){
                        listBeans = recordDTO.getList();
                        // An empty or missing list sets no adapter, so the ListView stays as it
                        // was instead of being given an empty adapter.
                        if (listBeans !=null && listBeans.size()> 0){
                            //填充数据
                            invoiceRecordAdapter = new InvoiceRecordAdapter(context,listBeans);
                            listView.setAdapter(invoiceRecordAdapter);
                        }
                    }
                }
            }
        }
    }
}
