/*
 * Lists terminal SNs fetched page by page, lets the user tick some or all of them, then fetches
 * rate options, shows them in a picker and posts the chosen rate for the ticked SNs.
 * Pull-to-refresh, load-more and changePosType set pageNum and searchType and call request(). Each
 * network call is a NetContent task whose type picks its branch in handleResult: 0 lists SNs, 1
 * loads rate options, 2 applies a rate. A successful type 2 reloads page 1. Row selection lives in
 * two shared structures: booleanList, one flag per index of showList, and snChoiceList, the ticked
 * SN strings.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.SelectSettingDjAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.PriceRateDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSettingDjFragment extends Fragment {

    /**
     * Package-private so the binding class can assign them; they stay null until ButterKnife.bind
     * runs in onCreateView.
     */
    SmartRefreshLayout smart_refresh_layout;
    RecyclerView listView;
    RelativeLayout rl_empty;
    TextView total_number;
    TextView choice_text;
    CheckBox choice_radio_button;

    /**
     * One-based page sent as pageNum; load-more raises it, and a type 0 call with no body lowers
     * it again in append mode.
     */
    private int pageNum = 1; //当前页码值
    /**
     * 0 means the next list response replaces the list (refresh or reload), 1 means it is appended
     * (load-more); handleResult also uses it to pick which refresh indicator to stop.
     */
    private int searchType = 0;//查询分页
    /**
     * Sent as queryPosType when listing and as postype when applying a rate.
     */
    private String posType = "2";
    /**
     * "0" selects the credit rate pair at index 0 of dtoRateList, any other value the scan pair at
     * index 1; it is also handed to the adapter.
     */
    private String rateType = "0";
    /**
     * Filled from the type 1 response; with rateType other than "0" the picker reads index 1, so
     * that case needs at least two entries.
     */
    private List<PriceRateDTO.DtoRateDTO> dtoRateList;


    private SelectSettingDjAdapter selectSettingDjAdapter;
    /**
     * Holds only the most recent page; showList accumulates every page shown.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    /**
     * Index i holds the ticked state of showList row i, so every change to showList must add or
     * clear flags to match its length.
     */
    private List<Boolean> booleanList;
    private View view;
    private OptionsPickerView pickerView;
    /**
     * Hold the picker's choice until changeRule sends it; only the pair matching rateType is set
     * and sent.
     */
    private String creditRate, creditAddFee, scanRate, scanAddFee;
    private boolean isChoiceAll = false;
    private String serviceMoney = "0";
    /**
     * Sent as terminalModeName and mercModel; an empty value makes a list response show the empty
     * view.
     */
    private String terminalModeName = "ET1";
    private List<String> snChoiceList;

    /**
     * Inflates the layout, binds views, sets a vertical list and wires the refresh listeners; no
     * request is made here, so the first load comes from a refresh or from changePosType.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_select_setting_dj_fragment, container, false);
        //绑定黄油刀
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        initRefresh();
        return view;
    }

    /**
     * 刷新控件
     */
    public void initRefresh() {
        // Created before any request so choiceAll, clicks and handleResult never meet null lists.
        showList = new ArrayList<>();
        booleanList = new ArrayList<>();
        snChoiceList = new ArrayList<>();
        // This is a static setter, so it changes the default header for the class rather than only
        // for this layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));

        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh restarts at page 1 in replace mode; the label resets at once, while
                // snChoiceList is only cleared when the response arrives.
                pageNum = 1;
                searchType = 0;
                choice_text.setText(",已选0台");
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Append mode, next page.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }


    /**
     * 全选
     */
    public void choiceAll() {
        // Toggles select-all: rebuilds booleanList to the length of showList, all false or all
        // true, and empties or refills snChoiceList. Example: with 3 rows shown, selecting all
        // gives 3 true flags, 3 SNs and a label counting 3.
        if (isChoiceAll) {
            isChoiceAll = false;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(false);
                selectSettingDjAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选0台");
        } else {
            isChoiceAll = true;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(true);
                snChoiceList.add(showList.get(i).getSN());
                selectSettingDjAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + showList.size() + "台");
        }
    }

    /**
     * 显示服务费用
     */
    public void showServiceMoney() {
        // The rate-option request is only sent when at least one SN is ticked; otherwise a toast
        // asks for a selection.
        if (snChoiceList != null && snChoiceList.size() > 0) {
            getServiceMoney();
        } else {
            AppToast.showShortText(getActivity(), "请选择终端SN号");
        }
    }

    /**
     * Switches terminal type, model and rate kind, then reloads page 1 in replace mode, which
     * clears the selection once the response arrives.
     */
    public void changePosType(String posType, String mercModel, String flagType) {
        this.posType = posType;
        this.terminalModeName = mercModel;
        this.rateType = flagType;
        pageNum = 1;
        searchType = 0;
        request();
    }


    /**
     * 点击事件
     */
    private void initAdapterClick() {
        // Toggles one row. Unticking drops that SN from snChoiceList and clears select-all;
        // ticking adds the SN and counts true flags, setting select-all when all rows are ticked.
        // Example: with 2 of 3 rows ticked, ticking the third makes count 3, equal to size 3, so
        // the checkbox turns on.
        selectSettingDjAdapter.setOnItemClickListener(new SelectSettingDjAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                boolean getState = booleanList.get(position);
                if (getState) {
                    booleanList.set(position, false);
                    for (int i = 0; i < snChoiceList.size(); i++) {
                        if (snChoiceList.get(i).equals(showList.get(position).getSN())) {
                            snChoiceList.remove(i);
                        }
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                } else {
                    booleanList.set(position, true);
                    snChoiceList.add(showList.get(position).getSN());
                    int count = 0;
                    for (int i = 0; i < booleanList.size(); i++) {
                        if (booleanList.get(i)) {
                            count++;
                        }
                    }
                    if (count == booleanList.size()) {
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }
                }
                // The label counts snChoiceList, not the flags.
                choice_text.setText(",已选" + snChoiceList.size() + "台");
                selectSettingDjAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 费率弹出框
     */
    private void initDialog() {
        // Builds a two-column picker: the first column lists rates, the second add-fees, so
        // options1 indexes the rate list and options2 the add-fee list. Confirming stores the pair
        // for the current rateType and immediately calls changeRule.
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (dtoRateList.size() > 0) {
                    if (TextUtils.equals("0", rateType)) {
                        List<String> listRate = dtoRateList.get(0).getListRate();
                        List<String> listAdd = dtoRateList.get(0).getListAdd();
                        creditRate = listRate.get(options1);
                        creditAddFee = listAdd.get(options2);
                    } else {
                        List<String> listRate = dtoRateList.get(1).getListRate();
                        List<String> listAdd = dtoRateList.get(1).getListAdd();
                        scanRate = listRate.get(options1);
                        scanAddFee = listAdd.get(options2);
                    }
                    changeRule();
                }
            }
        }).setTitleText("设置费率")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        // The second column gets one copy of the same add-fee list per rate, so it looks the same
        // whichever rate is chosen. Example: 3 rates give args3 three references to listAdd.
        if (dtoRateList != null && dtoRateList.size() > 0) {
            List<List<String>> args3 = new ArrayList<>();
            if (TextUtils.equals("0", rateType)) {
                for (int i = 0; i < dtoRateList.get(0).listRate.size(); i++) {
                    args3.add(dtoRateList.get(0).listAdd);
                }
                pickerView.setPicker(dtoRateList.get(0).listRate, args3);
            } else {
                for (int i = 0; i < dtoRateList.get(1).listRate.size(); i++) {
                    args3.add(dtoRateList.get(1).listAdd);
                }
                pickerView.setPicker(dtoRateList.get(1).listRate, args3);
            }
        }
        pickerView.show();
    }

    /**
     * Builds the list query with a page size of 50 and the current pageNum, wraps its JSON under
     * requestData and posts it as a type 0 task.
     */
    public void request() {
        Map<String, Object> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("pageSize", "50");
        map.put("pageNum", "" + pageNum);
        map.put("queryPosType", posType);
        map.put("querySN", "");
        map.put("methodType", "1");
        map.put("terminalModeName", terminalModeName);
        String json = MyGson.toJson(map);
        Map<String, String> mapProgram = new HashMap<>();
        mapProgram.put("requestData", json);
        new NetContent(mHandler, 0, mapProgram).execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }

    /**
     * 设置费率
     */
    private void changeRule() {
        // Sends either the credit fields or the scan fields according to rateType, together with
        // every ticked SN and the model, as a type 2 task.
        Map<String, Object> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("postype", "" + posType);
        if (TextUtils.equals("0", rateType)) {
            map.put("creditRate", creditRate);
            map.put("addFee", creditAddFee);
        } else {
            map.put("scanaddfee", scanAddFee);
            map.put("scanRate", scanRate);
        }
        map.put("snList", snChoiceList);
        map.put("mercModel", terminalModeName);
        String json = MyGson.toJson(map);
        Map<String, String> mapProgram = new HashMap<>();
        mapProgram.put("requestData", json);
        new NetContent(mHandler, 2, mapProgram).execute("CloudTerminalServiceAction/updateSNforRate.action");
    }

    /**
     * 获取服务费用
     */
    private void getServiceMoney() {
        // Only agent and model are sent; the type 1 response supplies the rate options that open
        // the picker.
        Map<String, Object> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("mercModel", terminalModeName);
        String json = MyGson.toJson(map);
        Map<String, String> mapProgram = new HashMap<>();
        mapProgram.put("requestData", json);
        new NetContent(mHandler, 1, mapProgram).execute("CloudTerminalServiceAction/selectSNforRate.action");
    }


    /**
     * 网络处理
     */
    public class NetContent extends NetAsyncTask {
        /**
         * Form fields posted with the request; type selects the branch in handleResult, and result
         * keeps the raw response body for it.
         */
        private Map<String, String> mParams;
        //请求类型
        private int type;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> mparams) {
            super(handler);
            setDialogId(1);
            this.mParams = mparams;
            this.type = type;
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute; "0" is returned when a body arrived
            // and "1" when none did.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);

            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // Reads searchType, terminalModeName and rateType as they are when the response
            // arrives, not as they were when it was sent.
            switch (type) {
                case 0:
                    // Stops whichever indicator the request started.
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        SelectSettingSNDTO dto = (SelectSettingSNDTO) MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                        if (dto != null && !TextUtils.equals("", terminalModeName)) {
                            if (dto.getRetCode() == 0) {
                                list = dto.getPmsPosInfoList();
                                // Appended rows start unticked, so select-all is turned off;
                                // snChoiceList keeps earlier choices.
                                if (searchType == 1) {
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                        for (int i = 0; i < list.size(); i++) {
                                            booleanList.add(false);
                                        }
                                        isChoiceAll = false;
                                        choice_radio_button.setChecked(false);
                                    }
                                } else {
                                    // Replace mode drops the whole selection before filling the
                                    // new page, keeping booleanList the same length as showList.
                                    showList.clear();
                                    booleanList.clear();
                                    snChoiceList.clear();
                                    isChoiceAll = false;
                                    choice_radio_button.setChecked(false);
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                    }
                                    for (int i = 0; i < showList.size(); i++) {
                                        booleanList.add(false);
                                    }
                                }
                                if (showList.size() > 0) {
                                    total_number.setText("当前页共" + showList.size() + "台");
                                    choice_text.setText(",已选" + snChoiceList.size() + "台");
                                    rl_empty.setVisibility(View.GONE);
                                    // Appending only notifies the existing adapter. Otherwise a
                                    // new adapter is built and its click listener set again.
                                    if (selectSettingDjAdapter != null && searchType == 1) {
                                        selectSettingDjAdapter.notifyDataSetChanged();
                                    } else {
                                        selectSettingDjAdapter = new SelectSettingDjAdapter(getActivity(), showList, booleanList, rateType);
                                        listView.setAdapter(selectSettingDjAdapter);
                                        initAdapterClick();
                                    }
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    total_number.setText("当前页共0台");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // Non-zero retCode: hide the list, show the empty view and toast
                                // the server message.
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        } else {
                            total_number.setText("当前页共0台");
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No body: show the empty view, and in append mode step pageNum back so
                        // the next load-more asks for the same page. Example: a failed load of
                        // page 3 leaves pageNum at 2, and the next load-more requests 3 again.
                        rl_empty.setVisibility(View.VISIBLE);
                        if (searchType == 1) {
                            pageNum--;
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        PriceRateDTO dto = (PriceRateDTO) MyGson.fromJson(getActivity(), result, PriceRateDTO.class);
                        if (dto != null) {
                            // The picker opens only when at least one rate entry came back.
                            dtoRateList = dto.getDtoRate();
                            if (dtoRateList != null && dtoRateList.size() > 0) {
                                initDialog();
                            }
                        }
                    }
                    break;
                case 2:
                    if (result != null && !"".equals(result)) {
                        BaseDTO dto = (BaseDTO) MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (dto != null) {
                            // On success the list reloads from page 1 in replace mode, which also
                            // clears the selection.
                            if (dto.getRetCode() == 0) {
                                AppToast.showShortText(getActivity(), "配置成功");
                                choice_text.setText(",已选0台");
                                pageNum = 1;
                                searchType = 0;
                                request();
                            } else {
                                AppToast.showShortText(getActivity(), "" + dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }

    }

    /**
     * Receives messages from the tasks: shows the progress dialog only while attached to an
     * activity, dismisses it, or toasts the value in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        //显示加载框
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    //销毁加载框
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
            }
        }
    };
}
