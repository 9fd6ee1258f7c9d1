/*
 * Lists the deduction records of one installment order, whose number comes from the intent's "id"
 * extra. onCreate binds the top bar and list, registers the activity with CloseActivity and the
 * application, and posts a single request. When the reply comes back, NetContent parses it and
 * either fills the list through a new adapter or shows the server's message. mHandler shows and
 * hides the progress dialog and shows text for the network task.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.WithholdRecordAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdRecordDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业代扣款记录
 */
public class WithholdRecordActivity extends BaseActivity {
    /**
     * Refers to this same activity; the inner task and the handler use it as their Context.
     */
    private Context context=this;
    TopBarView topBarView;
    ListView listView;

    private WithholdRecordAdapter adapter;
    /**
     * Installment order number passed by the detail screen; it is sent as installmentOrderNO.
     */
    private String id;
    private List<WithholdRecordDTO.DatalistBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withhold_record);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        id=getIntent().getStringExtra("id");
        topBarView.setTitle("扣款记录");
        // Posted only once in onCreate, not on resume, so the list is not reloaded when the user
        // returns to this screen.
        request();
    }

    /**
     * 请求扣款记录的列表
     */
    public void request(){
        Map<String, String> map=new HashMap<>();
        map.put("agentNumber",BuildConfig.AGENT_NUNBER);
        map.put("installmentOrderNO",id);
        map.put("remark","");
        String json=MyGson.toJson(map);
        Map<String,String>mapResult=new HashMap<>();
        mapResult.put("requestData",json);
        // The JSON of the inner map travels as the single form parameter requestData.
        new NetContent(mHandler,mapResult).execute("cloudInstallment/deductMoneyRecord.action");
    }


    /**
     * Posts one action path to the shared POST URL and turns the reply into the list; it is built
     * with mHandler, which handles the dialog and text messages.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }


        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute; the raw reply is kept for
            // handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            // Returns "0" for any reply and "1" for none; handleResult checks result itself.
            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty reply ends here without a message.
            if(result==null||"".equals(result)){
                return;
            }
            WithholdRecordDTO dto= (WithholdRecordDTO) MyGson.fromJson(context,result, WithholdRecordDTO.class);
            if(dto==null){
                return;
            }
            if(dto.getRetCode()==0){
                list=dto.getDatalist();
                // A null data list becomes an empty one, so an order with no records shows an
                // empty list instead of failing.
                if(list==null){
                    list=new ArrayList<>();
                }
                adapter=new WithholdRecordAdapter(context,list);
                listView.setAdapter(adapter);
            }else {
                // A nonzero return code keeps the current list and shows the server's message.
                AppToast.showLongText(context,dto.getRetMessage());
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
