/*
 * Shows a merchant's basic details and rate rows, and lets the user change a row's rate through a
 * picker. onCreateView reads the merchant id from the host activity's intent, binds the views,
 * sets layout managers and calls getBasicInfo. NetContent2's type-0 result fills two RecyclerViews
 * and connects the bottom adapter's change callback to showDialog. A picker selection calls
 * requestSetRate, whose type-1 result reloads everything on success. rateBeans is shared between
 * the loaded data, showDialog and the picker callback, all of which index it by row position.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CustomerBasicInfoBottomAdapter;
import com.tallanex.yinshengzhanyebao.adapter.CustomerBasicInfoTopAdapter;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CustomerBasicInfoDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerBasicInfoFragment extends Fragment {
    /**
     * Both RecyclerViews are assigned by ButterKnife.bind in onCreateView.
     */
    RecyclerView basic_top_layout;
    RecyclerView basic_bottom_layout;
    /**
     * Top rows come from getDto and bottom rate rows from getDtoRate. Both are replaced on every
     * successful load.
     */
    private List<CustomerBasicInfoDTO.DtoBean> list;
    private List<CustomerBasicInfoDTO.DtoRateBean> rateBeans;
    private CustomerBasicInfoTopAdapter customerBasicInfoTopAdapter;
    private CustomerBasicInfoBottomAdapter customerBasicInfoBottomAdapter;
    private String id;
    /**
     * Second-level picker options, holding one entry per rate option. It is rebuilt in showDialog.
     */
    private List<List<String>> lists;

    /**
     * Shows or hides the progress dialog and shows toasts for messages from NetContent2. A message
     * that arrives while the fragment is detached from its activity is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_customer_basic_info_fragment, container, false);
        // Read before getBasicInfo runs, because both requests send this id. It comes from the
        // host activity's "id" extra, not from fragment arguments.
        id = getActivity().getIntent().getStringExtra("id");
        ButterKnife.bind(this, view);
        // Each RecyclerView needs a layout manager before an adapter's rows can be laid out.
        basic_top_layout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        basic_bottom_layout.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        getBasicInfo();
        return view;
    }

    /**
     * 获取商户基本信息
     */
    public void getBasicInfo() {
        Map<String, String> childMap = new HashMap<String, String>();
        // The load request sends the merchant id under "mercId", while the rate request below uses
        // "merc_id".
        childMap.put("mercId", id);

        String childBase = MyGson.toJson(childMap);
        // 请求参数转成json串
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("requestData", childBase);
        // Type 0 selects the load branch in handleResult.
        NetContent2 netTask = new NetContent2(mHandler, 0, paramMap);
        netTask.execute("cloudAgentRecommendAction/getMercBasicInfo.action");
    }

    /**
     * 商户费率设置
     */
    public void requestSetRate(String rate, String rate_add, String cardType) {
        Map<String, String> childMap = new HashMap<String, String>();
        childMap.put("merc_id", id);
        childMap.put("rate", rate);
        // The value is the chosen add-fee option, or an empty string when the row has no add-fee
        // options.
        childMap.put("addFee", rate_add);
        childMap.put("cardType", cardType);
        String childBase = MyGson.toJson(childMap);

        // 请求参数转成json串
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("requestData", childBase);
        // Type 1 selects the rate-result branch, which reloads the data on success.
        NetContent2 netTask = new NetContent2(mHandler, 1, paramMap);
        netTask.execute("cloudAgentRecommendAction/setMercRate.action");
    }


    /**
     * Declared as an inner class so that results can update the fragment's lists, adapters and
     * views.
     */
    public class NetContent2 extends NetAsyncTask {

        private Map<String, String> mParams;
        private int type;
        private String result;

        public NetContent2(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // Stores the raw response for handleResult. The returned status only tells whether any
            // response arrived.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // The type passed at construction chooses how the response is parsed.
            switch (type) {
                case 0:
                    if (result != null && !"".equals(result)) {
                        CustomerBasicInfoDTO customerBasicInfoDTO = (CustomerBasicInfoDTO) MyGson.fromJson(getActivity(), result, CustomerBasicInfoDTO.class);
                        if (customerBasicInfoDTO != null) {
                            if (customerBasicInfoDTO.getRetCode() == 0) {
                                list = customerBasicInfoDTO.getDto();
                                rateBeans = customerBasicInfoDTO.getDtoRate();
                                // When a list is null or empty, its adapter is not replaced, so
                                // the rows from an earlier load stay visible.
                                if (list != null && list.size() > 0) {
                                    customerBasicInfoTopAdapter = new CustomerBasicInfoTopAdapter(getActivity(), list);
                                    basic_top_layout.setAdapter(customerBasicInfoTopAdapter);
                                }
                                if (rateBeans != null && rateBeans.size() > 0) {
                                    customerBasicInfoBottomAdapter = new CustomerBasicInfoBottomAdapter(getActivity(), rateBeans);
                                    basic_bottom_layout.setAdapter(customerBasicInfoBottomAdapter);
                                    // The callback's position is the row index, and showDialog
                                    // uses it to index rateBeans.
                                    customerBasicInfoBottomAdapter.setOnChangeRate(new CustomerBasicInfoBottomAdapter.OnChangeRate() {
                                        @Override
                                        public void onChangeRateItem(View view, int position) {
                                            showDialog(position);
                                        }
                                    });
                                }
                            } else {
                                // A non-zero retCode shows the server's message. A null or
                                // unparsable response shows nothing.
                                AppToast.showLongText(getActivity(), customerBasicInfoDTO.getRetMessage());
                            }

                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        BaseDTO baseDTO = (BaseDTO) MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode() == 0) {
                                AppToast.showLongText(getActivity(), "设置成功");
                                // Reloads after success so the rows show the new rate. The reload
                                // creates new adapters.
                                getBasicInfo();
                            } else {
                                AppToast.showLongText(getActivity(), baseDTO.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds an options picker for the rate row at position, and shows it only when that row has
     * rate options. Otherwise nothing happens.
     */
    public void showDialog(final int position) {

        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 indexes the rate list and options2 the add-fee list. For example, with
                // rates ["0.6","0.7"] and fees ["0","1"], choosing the second rate and the first
                // fee sends rate "0.7" and addFee "0".
                if (rateBeans.get(position).getListAdd() != null && rateBeans.get(position).getListAdd().size() > 0) {
                    requestSetRate(rateBeans.get(position).getListRate().get(options1), rateBeans.get(position).getListAdd().get(options2), rateBeans.get(position).getCardType());
                }else{
                    // With no add-fee options the picker has only one level, so only options1 is
                    // used.
                    requestSetRate(rateBeans.get(position).getListRate().get(options1),"", rateBeans.get(position).getCardType());
                }
            }
        })
                .setTitleText("设置秒刷费率")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // A null or empty rate list means the picker is never shown.
        if (rateBeans.get(position).getListRate() != null && rateBeans.get(position).getListRate().size() > 0) {
            if (rateBeans.get(position).getListAdd() != null && rateBeans.get(position).getListAdd().size() > 0) {
                // Every rate gets the same add-fee list as its second level. With 3 rates, lists
                // holds 3 references to one list.
                lists = new ArrayList<>();
                for (int i = 0; i < rateBeans.get(position).getListRate().size(); i++) {
                    lists.add(rateBeans.get(position).getListAdd());
                }
                //设置可选项数据
                pickerView.setPicker(rateBeans.get(position).getListRate(), lists);
            } else {
                // A single-level picker, used when the row has no add-fee options.
                pickerView.setPicker(rateBeans.get(position).getListRate());//一级选择器
            }
            pickerView.show();
        }
    }
}
