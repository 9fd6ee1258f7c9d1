/*
 * Shows an agent's invoice summary and invoice list, and reloads both from the server every time
 * the screen resumes. onResume calls request, which wraps the agent number as a JSON string under
 * the key requestData and runs NetContent. Its handleResult fills four amount labels, may move the
 * summary block when the amounts are wide, and replaces the list adapter. The list field is shared
 * between that result handler and the item click listener set up in init, which sends each row to
 * a create or detail screen by its status. mHandler is passed to every NetContent and drives the
 * progress dialog and toast messages.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.InvoiceManageAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.InvoiceManageDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.DensityUtil;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票管理
 */
public class InvoiceManageActivity extends BaseActivity {

    /**
     * Held as a field so the anonymous listeners and the inner task can use the activity as a
     * context without qualifying this.
     */
    private Activity context = this;

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.add_number)
    TextView add_number;
    @BindView(R.id.real_name_text)
    TextView real_name_text;
    @BindView(R.id.no_name_text)
    TextView no_name_text;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.trade_title)
    TextView trade_title;
    private InvoiceManageAdapter adapter;

    /**
     * Rows of the last successful response, null until the first one arrives. The adapter is built
     * from this same list, so a click position indexes it directly.
     */
    private List<InvoiceManageDTO.SonOfInvoicesDTO> list;
    /**
     * Passed to NetContent's superclass. It reacts to three message codes: show a progress dialog,
     * dismiss it, or toast the text resource held in arg1. Any other code is ignored.
     */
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
        setContentView(R.layout.activity_invoice_manager);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        // Registers this screen both with CloseActivity and with the application instance, as the
        // record screen also does.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("发票管理");
        topBarView.setRightText("开票");
        // The top bar's right text opens CreateInvoiceActivity with type "0" and no time extra.
        // The row clicks below always pass the row's creation date.
        topBarView.getmTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CreateInvoiceActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });

        // Only wires the click listener here. The data is loaded by onResume, which always follows
        // onCreate.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen, for example from the create screen,
        // issues a fresh request and rebuilds the adapter.
        request();
    }

    /**
     * 初始化
     */
    public void init(){
        // Routes by the row's status text. 待审核 reopens CreateInvoiceActivity with type "1", and
        // 已驳回 opens InvoiceDetailActivity with type "2". Any other status, including null, opens
        // the detail screen with type "3". Each case passes the row's creation date as time.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if ("待审核".equals(list.get(i).getStatus())){
                    Intent intent = new Intent(context, CreateInvoiceActivity.class);
                    intent.putExtra("type","1");
                    intent.putExtra("time",list.get(i).getCreationDate());
                    startActivity(intent);
                }else if ("已驳回".equals(list.get(i).getStatus())){
                    Intent intent = new Intent(context, InvoiceDetailActivity.class);
                    intent.putExtra("type","2");
                    intent.putExtra("time",list.get(i).getCreationDate());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context,InvoiceDetailActivity.class);
                    intent.putExtra("type","3");
                    intent.putExtra("time",list.get(i).getCreationDate());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 发票列表
     */
    public void request(){
        // The parameters are double-encoded: the inner map is serialized to a JSON string and sent
        // as the single value requestData, e.g. requestData={"agentNumber":"..."}.
        Map map = new HashMap();
        map.put("agentNumber", InitApplication.userNumber);
        String string = MyGson.toJson(map);
        Map map1 = new HashMap();
        map1.put("requestData", string);
        // The argument is the action path; handleNetworkProcess reads it as arg0[0] and posts it
        // to POST_URL together with mParams.
        new NetContent(mHandler, map1).execute("ControInvoicesAction/ControInvoices.action");

    }
    /**
     * Fetches the invoice summary and list. The result field carries the raw response text from
     * handleNetworkProcess to handleResult.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> param) {
            super(handler);
            this.mParams = param;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // Returns "0" whenever any response text came back, even an error body, and "1" on
            // null. handleResult checks result itself and does not use this code.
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
            // A null or empty response and a null parsed DTO leave the screen as it was, with no
            // message. Only a nonzero retCode shows the server's retMessage.
            if (result!=null && !"".equals(result)){
                InvoiceManageDTO invoiceManageDTO = (InvoiceManageDTO) MyGson.fromJson(context,result, InvoiceManageDTO.class);
                if (invoiceManageDTO != null){
                    if (invoiceManageDTO.getRetCode() == 0 ){
                        list = invoiceManageDTO.getList();
                        // A missing list becomes an empty one, so the adapter and later clicks
                        // never see null.
                        if (list == null) list = new ArrayList<>();

                        // Each of the four amounts falls back to "0.00" when the server sends null
                        // or an empty string. Otherwise the server's text is shown unchanged.
                        if (invoiceManageDTO.getInvoiceBalance() == null || "".equals(invoiceManageDTO.getInvoiceBalance())) {
                            //可开票金额
                            number.setText("0.00");
                        }else {
                            //可开票金额
                            number.setText(invoiceManageDTO.getInvoiceBalance());
                        }
                        if (invoiceManageDTO.getInvoicedBalance() == null || "".equals(invoiceManageDTO.getInvoicedBalance())) {
                            //已开票金额
                            add_number.setText("0.00");
                        }else {
                            //已开票金额
                            add_number.setText(invoiceManageDTO.getInvoicedBalance());
                        }
                        // Measures the invoiced amount exactly as displayed, after the "0.00"
                        // fallback, and the title's current width, and passes both through
                        // DensityUtil.px2dip. getWidth is 0 while trade_title has not been laid
                        // out, and then only the amount text counts.
                        float length = add_number.getPaint().measureText(add_number.getText().toString());
                        int add_count = DensityUtil.px2dip(context,length);
                        float length1 = trade_title.getWidth();
                        int width = DensityUtil.px2dip(context,length1);

                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // When the two values sum past 140, e.g. 90 + 60 = 150, the summary block
                        // is re-laid out centered horizontally with a top margin of 180 pixels. At
                        // 140 or less nothing changes. The params are never reset, so once moved
                        // the block stays moved for this activity's life. They assume layout sits
                        // inside a RelativeLayout.
                        if ((add_count + width) > 140){
                            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            params.topMargin = 180;
                            layout.setLayoutParams(params);
                        }
                        if (invoiceManageDTO.getWaitAudit() == null || "".equals(invoiceManageDTO.getWaitAudit())) {
                            //待审核金额
                            real_name_text.setText("0.00");
                        }else {
                            //待审核金额
                            real_name_text.setText(invoiceManageDTO.getWaitAudit());
                        }
                        if (invoiceManageDTO.getAlreadyAudit() == null || "".equals(invoiceManageDTO.getAlreadyAudit())) {
                            no_name_text.setText("0.00");
                        }else {
                            no_name_text.setText(invoiceManageDTO.getAlreadyAudit());
                        }

                        //填充数据
                        adapter = new InvoiceManageAdapter(context,list);
                        // A new adapter is built on every successful response, rather than
                        // updating the old one.
                        listView.setAdapter(adapter);
                    }else {
                        // retMessage is toasted as it is for any nonzero retCode.
                        AppToast.showLongText(context,invoiceManageDTO.getRetMessage());
                    }
                }
            }
        }
    }

}
