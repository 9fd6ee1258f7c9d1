/*
 * Shows one installment order, identified by the intent's "id" extra, as a summary plus a list of
 * its installments. Each onResume posts the list request, and the reply fills the total, paid,
 * supply, date, period count and source fields and rebuilds the adapter. Tapping a row either
 * opens the supplement records for the order or first asks the server for the supply amount and
 * then opens the supplement edit screen. Both requests run through NetContent, whose type picks
 * the reply branch, and they share the position and list fields between the click and the reply.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.WithholdDetailAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.GetSupplementDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdDetailDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.CustomListView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 后台的分期id,对账详情，需要用到这个
 */
public class WithholdDetailActivity extends BaseActivity {
    /**
     * Refers to this same activity; kept so the anonymous listeners and the inner task can pass
     * the activity as a Context.
     */
    private Context context=this;
    TopBarView topBarView;
    CustomListView listView;
    TextView sum_money;
    TextView number;
    TextView date;
    TextView money_1;
    TextView money_2;
    TextView source;

    /**
     * Installment order number from the intent; it is sent as installmentOrderNO and forwarded to
     * the record, supplement-record and supplement-edit screens.
     */
    private String id;
    /**
     * Index of the last tapped row; the supply-money reply reads it to pick the installment id for
     * the edit screen.
     */
    private int position;
    private WithholdDetailAdapter adapter;
    /**
     * Installments from the latest successful list reply; each refresh replaces it and rebuilds
     * the adapter around it.
     */
    private List<WithholdDetailDTO.InstallmentListBean> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withhold_detail);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("扣款详情");
        topBarView.setRightText("扣款记录");
        // The listener reads id only when clicked, so it sees the value that is set from the
        // intent just below.
        topBarView.getmTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,WithholdRecordActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        id=getIntent().getStringExtra("id");
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the totals and statuses
        // reload when the user returns from a supplement screen.
        request();
    }

    public void init(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Qualified because the callback's own position and id parameters hide the fields
                // of the same names.
                WithholdDetailActivity.this.position=position;
                // Status "4" opens the order's supplement records; a missing, empty or any other
                // status first asks for the supply amount. For example, a row with status "2"
                // calls requestMoney with that row's id.
                if(list.get(position).getInstallment_status()==null||"".equals(list.get(position).getInstallment_status())){
                    requestMoney(list.get(position).getId());
                }else {
                    if("4".equals(list.get(position).getInstallment_status())){
                        Intent intent=new Intent(context,SupplementRecordActivity.class);
                        intent.putExtra("id",WithholdDetailActivity.this.id);
                        startActivity(intent);
                    }else {
                        requestMoney(list.get(position).getId());
                    }
                }
            }
        });
    }

    /**
     *请求补款金额
     */
    public void requestMoney(String id){
        // The body is one form parameter, requestData, whose value is the JSON of the inner map;
        // request builds the same shape.
        Map<String,String>map=new HashMap<>();
        map.put("installmentTeId",id);
        String json=MyGson.toJson(map);
        Map<String,String>mapResult=new HashMap<>();
        mapResult.put("requestData",json);
        // Type 1 routes the reply to the supply-money branch of handleResult.
        new NetContent(mHandler,1,mapResult).execute("cloudInstallment/getSupplyMoney.action");
    }

    /**
     * 获取扣款列表
     */
    public void request(){
        Map<String,String>map=new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("installmentOrderNO",id);
        String json=MyGson.toJson(map);
        Map<String,String>mapResult=new HashMap<>();
        mapResult.put("requestData",json);
        // Type 0 routes the reply to the list branch, which fills the summary and rebuilds the
        // adapter.
        new NetContent(mHandler,0,mapResult).execute("cloudInstallment/installmentEachDetail.action");
    }


    /**
     * Posts one action path to the shared POST URL and, once it finishes, parses the kept reply in
     * the branch that type selects; it is built with mHandler, which handles the progress-dialog
     * and text messages.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler mHandler,int type, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            this.type=type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }


        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute; the raw reply is stored in result for
            // handleResult to use.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            // Returns "0" when any reply arrived and "1" when none did; handleResult checks result
            // again on its own.
            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty reply stops here without any message from this method.
            if(result==null||"".equals(result)){
                return;
            }
            switch (type){
                case 0:
                    WithholdDetailDTO dto= (WithholdDetailDTO) MyGson.fromJson(context,result, WithholdDetailDTO.class);
                    if(dto==null){
                        return;
                    }
                    if(dto.getRetCode()==0){
                        list=dto.getInstallmentList();
                        // A missing or empty sum, paid or supply amount shows as "0.00" instead of
                        // a blank field.
                        if(dto.getSum()==null||"".equals(dto.getSum())){
                            sum_money.setText("0.00");
                        }else {
                            sum_money.setText(dto.getSum());
                        }
                        if(dto.getPaid()==null||"".equals(dto.getPaid())){
                            money_1.setText("0.00");
                        }else {
                            money_1.setText(dto.getPaid());
                        }
                        if(dto.getSupply()==null||"".equals(dto.getSupply())){
                            money_2.setText("0.00");
                        }else {
                            money_2.setText(dto.getSupply());
                        }
                        date.setText(dto.getEffectiveDate());
                        // Appends the period suffix to the count, so a count of 6 shows as "6期".
                        number.setText(dto.getInstallmentNum()+"期");
                        source.setText(dto.getSource());
                        // A null list becomes an empty one, so the adapter always gets a list.
                        if(list==null){
                            list=new ArrayList<>();
                        }
                        adapter=new WithholdDetailAdapter(context,list);
                        listView.setAdapter(adapter);
                    }else {
                        AppToast.showLongText(context,dto.getRetMessage());
                    }
                    break;
                case 1:
                    GetSupplementDTO dtoResult=(GetSupplementDTO) MyGson.fromJson(context,result,GetSupplementDTO.class);
                    if(dtoResult==null){
                        return;
                    }
                    if(dtoResult.getRetCode()==0){
                        // A success code with no amount stops with a toast instead of opening the
                        // edit screen.
                        if(dtoResult.getSupplyMoney()==null||"".equals(dtoResult.getSupplyMoney())){
                            AppToast.showShortText(context,"补款金额有误，请联系客服");
                            return;
                        }
                        Intent intent=new Intent(context,SupplementEditActivity.class);
                        // Inside this inner class id is the activity's order number field, not an
                        // installment id; id2 carries the tapped installment.
                        intent.putExtra("id",id);
                        // Reads the row saved at click time from the current list, which a refresh
                        // may have replaced meanwhile.
                        intent.putExtra("id2",list.get(position).getId());
                        intent.putExtra("money",dtoResult.getSupplyMoney());
                        startActivity(intent);
                    }else {
                        AppToast.showShortText(context,dtoResult.getRetMessage());
                    }
                    break;
            }
        }
    }


    /**
     * Created on the thread that builds the activity; it handles the resource ids for showing and
     * dismissing the progress dialog and for a text toast, and ignores any other what.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;

                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context,
                                msg.arg1);
                    }
                    break;

                default:
                    break;
            }
        }
    };



}
