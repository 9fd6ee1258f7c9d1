/*
 * Shows the details of one merchant whose id comes from the launching intent. On creation it posts
 * a merchant-info request and fills a vertical list and an icon from the reply. Two tabs switch
 * between a basic-info fragment and a trade-info fragment that share one container. Both network
 * calls go through the inner NetContent task, which wraps the JSON parameters under "requestData"
 * and branches on its type in handleResult. mHandler turns the task's UI messages into a progress
 * dialog or a toast, and a successful rate update calls getList again so the list is reloaded.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.MyCustomerDetailBottomAdapter;
import com.tallanex.yinshengzhanyebao.adapter.MyCustomerDetailTopAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.CustomerBasicInfoFragment;
import com.tallanex.yinshengzhanyebao.fragment.CustomerTradeInfoFragment;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CustomerDetailTopDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyCustomerDetailDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCustomerDetailActivity extends BaseActivity {

    /**
     * These view fields are package-visible because MyCustomerDetailActivity_ViewBinding assigns
     * them directly; they stay null until ButterKnife.bind runs.
     */
    TopBarView topBarView;
    ImageView icon;
    RecyclerView top_list;
    TextView trade_text;
    View trade_view;
    TextView basic_text;
    View basic_view;

    private MyCustomerDetailTopAdapter topAdapter;
    private MyCustomerDetailBottomAdapter bottomAdapter;
    /**
     * Replaced as a whole by each successful detail reply; it is not merged with the previous one.
     */
    private List<CustomerDetailTopDTO.DataBean> topList;
    private List<MyCustomerDetailDTO.DtoRateBean> bottomList;
    /**
     * Merchant id from the intent extra "id". It is sent as "mercId" by getList and as "merc_id"
     * by requestSetRate.
     */
    private String id;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CustomerBasicInfoFragment customerBasicInfoFragment;
    private CustomerTradeInfoFragment customerTradeInfoFragment;
    private List<String> rateList;
    private List<String> addfeeList;
    private List<List<String>> newList;
    /**
     * Holds picUrl from the last successful detail reply and is loaded into the icon view.
     */
    private String iconUrl = "";

    /**
     * The activity itself, used by the inner task and the handler for toasts, dialogs, parsing and
     * image loading.
     */
    private Context context = MyCustomerDetailActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_detail);
        // Must come before the topBarView calls, because binding is what assigns topBarView and
        // the other view fields.
        ButterKnife.bind(this);
        topBarView.setActivity(MyCustomerDetailActivity.this);
        CloseActivity.add(MyCustomerDetailActivity.this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("商户详情");
        id = getIntent().getStringExtra("id");
        // The layout manager is set before the request is sent, so the adapter attached in
        // handleResult has a layout to use.
        top_list.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        getList();
        fragmentManager = getFragmentManager();
        // Looking up by tag first reuses fragments the manager already holds, for example after
        // the activity is recreated, so they are not added to R.id.fragment twice.
        customerBasicInfoFragment = (CustomerBasicInfoFragment) fragmentManager.findFragmentByTag("basic");
        customerTradeInfoFragment = (CustomerTradeInfoFragment) fragmentManager.findFragmentByTag("trade");
        fragmentTransaction = fragmentManager.beginTransaction();
        if (customerBasicInfoFragment == null) {
            customerBasicInfoFragment = new CustomerBasicInfoFragment();
            fragmentTransaction.add(R.id.fragment, customerBasicInfoFragment, "basic");
        }
        if (customerTradeInfoFragment == null) {
            customerTradeInfoFragment = new CustomerTradeInfoFragment();
            fragmentTransaction.add(R.id.fragment, customerTradeInfoFragment, "trade");
        }
        // Both fragments sit in the same container, and the basic one starts visible.
        fragmentTransaction.hide(customerTradeInfoFragment).show(customerBasicInfoFragment).commit();
    }

    /**
     * Builds {"mercId": id}, turns it into JSON, puts it under "requestData" and runs a type-0
     * task against the getMercInfo action.
     */
    public void getList() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("mercId", id);
        String json = MyGson.toJson(mParams);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", json);
        MyCustomerDetailActivity.NetContent netContent = new MyCustomerDetailActivity.NetContent(mHandler, 0, map);
        netContent.execute("cloudAgentRecommendAction/getMercInfo.action");

    }

    /**
     * Sends merc_id, rate, addFee and the caller's type as a type-1 task. The "type" field here is
     * a request value and is separate from the task type 1.
     */
    public void requestSetRate(String rate, String addFee, String type) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("merc_id", id);
        mParams.put("rate", rate);
        mParams.put("addFee", addFee);
        mParams.put("type", type);
        String json = MyGson.toJson(mParams);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", json);
        MyCustomerDetailActivity.NetContent mNetContent = new MyCustomerDetailActivity.NetContent(mHandler, 1, map);
        mNetContent.execute("cloudAgentRecommendAction/setMercRate.action");
    }

    @OnClick(R.id.basic_layout)
    public void showBasicInfo(View view) {
        // The tab highlight is updated before the fragments are swapped.
        changeBg(view);
        // A new transaction is needed for every switch because a committed transaction cannot be
        // committed again.
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.hide(customerTradeInfoFragment).show(customerBasicInfoFragment).commit();
    }

    @OnClick(R.id.trade_layout)
    public void showTradeLayout(View view) {
        changeBg(view);
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(customerBasicInfoFragment).show(customerTradeInfoFragment).commit();
    }

    /**
     * Colours the tab labels and shows the underline by the clicked view's id. Any other id leaves
     * the tabs unchanged.
     */
    private void changeBg(View view) {
        switch (view.getId()) {
            case R.id.basic_layout:
                basic_text.setTextColor(getResources().getColor(R.color.app_title));
                basic_view.setVisibility(View.VISIBLE);
                trade_text.setTextColor(getResources().getColor(R.color.text_black));
                trade_view.setVisibility(View.GONE);
                break;
            case R.id.trade_layout:
                basic_text.setTextColor(getResources().getColor(R.color.text_black));
                basic_view.setVisibility(View.GONE);
                trade_text.setTextColor(getResources().getColor(R.color.app_title));
                trade_view.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Task type 0 loads the merchant details and type 1 handles a rate update.
     * handleNetworkProcess stores the raw reply in result, and handleResult reads it from there.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Posts mParams to POST_URL, with params[0] as the action path given to execute.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Returns "1" when there is no reply and "0" otherwise. With a null result,
            // handleResult does nothing.
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // A null or empty reply, or one that does not parse, leaves the screen
                    // unchanged and shows no message.
                    if (result != null && !"".equals(result)) {
                        CustomerDetailTopDTO dto = MyGson.fromJson(context, result, CustomerDetailTopDTO.class);
                        if (dto != null) {
                            // A retCode of 0 means success; any other code shows the server's
                            // retMessage.
                            if (dto.getRetCode() == 0) {
                                topList = dto.getData();
                                // A new adapter is created for each reply, which replaces the list
                                // shown before.
                                topAdapter = new MyCustomerDetailTopAdapter(context, topList);
                                top_list.setAdapter(topAdapter);
                                iconUrl = dto.getPicUrl();
                                Glide.with(context).load(iconUrl).into(icon);
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = MyGson.fromJson(context, result, BaseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                AppToast.showLongText(context, "设置成功");
                                // After a successful rate change the details are requested again,
                                // so the list shows the new values.
                                getList();
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles the task's UI messages by their what id. ui_show_text passes msg.arg1 to AppToast as
     * the text argument.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
