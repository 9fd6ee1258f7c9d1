/*
 * Shows a searchable list of banks fetched from the server and returns the one the user taps to
 * the screen that opened it. The list is requested on the first resume and again whenever a search
 * is submitted from the keyboard or the search label; request posts the current keyword through
 * NetContent. handleResult swaps the returned list into mDates and the shared adapter. A tap reads
 * the bank name and id from mDates at the tapped position, then finishes with result code 200 and
 * the extras cardName and bankCode. mHandler reacts to the task's UI messages by showing or hiding
 * the progress dialog or showing text.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.Bank;
import com.tallanex.yinshengzhanyebao.jsondto.BankListDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.ClearEditText;
import com.tallanex.yinshengzhanyebao.widget.FontTextView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建描述：银行卡名称列表
 */
public class CardNameListActivity extends BaseActivity {
    /**
     * These four views are assigned by ButterKnife.bind in onCreate and are null until then, so
     * nothing may use them earlier.
     */
    TopBarView mTopBar;
    ListView mCard_lv;
    ClearEditText title_bar_common_et_search;
    FontTextView title_bar_common_tv_search;

    private static String session = "";
    /**
     * Request type passed to request and NetContent; request does nothing for any other value.
     */
    private static final int CARD_CODE = 1;
    private Context mContext = this;
    private CommonAdapter<Bank> commonAdapter;
    /**
     * Cleared after the first onResume, so coming back to this screen does not fetch the list
     * again.
     */
    private Boolean isFirst = true;
    /**
     * Last submitted search text; when it is empty the request carries no bankname filter.
     */
    private String keyword = "";

    /**
     * Backs the adapter and is the list that item clicks index into; handleResult replaces it with
     * each non-empty server list.
     */
    ArrayList<Bank> mDates = new ArrayList<Bank>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_list);
        // Must follow setContentView so the bound ids exist, and must come before any of the views
        // below is used.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("银行列表");
        // initView only attaches the keyboard search listener; the adapter is created later in
        // initDate, after the click listener is set.
        initView();
        //设置点击事件
        mCard_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("cardName", mDates.get(position).getBankname());
                intent.putExtra("bankCode", mDates.get(position).getBankid());
                // ChoiceBankCardActivity treats result code 200 as a bank pick; both extras come
                // from the same row.
                setResult(200, intent);
                finish();
            }
        });
        initDate();
    }

    private void initDate(){
        //设置数据适配器
        commonAdapter = new CommonAdapter<Bank>(CardNameListActivity.this, mDates, R.layout.card_list_item) {
            @Override
            public void convert(ViewHolder holder, Bank model, int position) {
                holder.setText(R.id.tv_cardname,model.getBankname());
            }
        };
        mCard_lv.setAdapter(commonAdapter);
    }

    private void initView(){
        title_bar_common_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击了搜索按钮
                keyword = title_bar_common_et_search.getText().toString();
                request(CARD_CODE);
                return false;
            }
        });
    }

    /**
     * Bound to the search label's click in the view binding; it does the same as the keyboard
     * search.
     */
    public void searchBank(){
        keyword = title_bar_common_et_search.getText().toString();
        request(CARD_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            request(CARD_CODE);
        }
        isFirst = false;
    }

    /**
     * 1.请求银行列表
     */
    private void request(int mType) {
        Map<String, String> mParams;
        if (CARD_CODE == mType) {
            mParams = new HashMap<String, String>();
            if (!keyword.equals("")){
                mParams.put("bankname",keyword);
            }
            // requestData is serialized before it is added, so it holds only the bankname entry,
            // or an empty map when there is no keyword.
            mParams.put("requestData", MyGson.toJson(mParams));
            new NetContent(mHandler, mType, mParams).
                    execute("/payCmmtufitAction/searchBankList.action");
        }
    }

    /**
     * One POST for one request type; handleNetworkProcess keeps the raw response in result, and
     * handleResult parses it.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        public NetContent(Handler mHandler, int mType, Map<String, String> mParam) {
            super(mHandler);
            this.mType = mType;
            this.mParams = mParam;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute; mParams is posted with it.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (null == result) {

                // Returns "1" when no response came back and "0" otherwise; the body itself stays
                // in result.
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty response, or one that does not parse to a BankListDTO, leaves the
            // list as it was and shows no message.
            if (null != result && ! "".equals(result)) {
                if (CARD_CODE == mType) {
                    BankListDTO jsonBody = MyGson.fromJson(mContext,
                            result, BankListDTO.class);
                    if (null != jsonBody) {
                        // retCode 0 means success; any other code shows the server's retMessage
                        // and keeps the current list.
                        if (jsonBody.getRetCode() == 0) {
                            if (jsonBody.getList() != null && jsonBody.getList().size() > 0){
                                // mDates is replaced rather than filled, so item clicks read the
                                // new rows; the adapter gets the same list and is set on the
                                // ListView again to redraw.
                                mDates = jsonBody.getList();
                                commonAdapter.setDates(mDates);
                                mCard_lv.setAdapter(commonAdapter);
                            } else {
                                // An empty result clears the shown list and tells the user there
                                // is no data.
                                mDates.clear();
                                commonAdapter.setDates(mDates);
                                mCard_lv.setVisibility(View.VISIBLE);
                                AppToast.makeToast(mContext, "暂无数据");
                            }
                        } else {
                            AppToast.showLongText(mContext, jsonBody.getRetMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the request task's UI messages by id: show or dismiss the progress dialog, or show
     * text taken from arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (null != mContext) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (null != mContext) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
