/*
 * Shows a paged list of terminal SNs fetched for the current POS type and terminal model, lets the
 * user tick rows one by one or all at once, and then sends a chosen data-rate fee for every ticked
 * SN. All three server calls use the inner NetContent task. Its integer type picks the branch in
 * handleResult: 0 loads an SN page, 1 fetches fee options and opens a picker, and 2 submits the
 * fee and reloads on success. Three lists are kept in step: showList holds the rows, booleanList
 * holds one checked flag per row by index, and snChoiceList holds the SNs of ticked rows. pageNum
 * and searchType decide whether a response replaces the list or extends it.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.SelectSettingllAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalServiceMoneyDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSettingllFragment extends Fragment {
    /**
     * The view fields are package-visible and carry no annotations because
     * SelectSettingllFragment_ViewBinding assigns them. They stay null until ButterKnife.bind runs
     * in onCreateView.
     */
    SmartRefreshLayout smart_refresh_layout;
    RecyclerView listView;
    RelativeLayout rl_empty;
    TextView total_number;
    TextView choice_text;
    CheckBox choice_radio_button;
    private View view;
    /**
     * 1-based page index sent as pageNum. It is reset to 1 on refresh and on a POS type change,
     * and incremented on load-more.
     */
    private int pageNum = 1;
    /**
     * handleResult reads this when the response arrives to choose between finishRefresh and
     * finishLoadMore, and between replacing and appending rows.
     */
    private int searchType = 0;// 查询类型 0刷新  1加载
    /**
     * The page just returned by the server, used only as a staging list before its rows are copied
     * into showList.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    private SelectSettingllAdapter selectSettingllAdapter;
    /**
     * Every row loaded so far, across all pages. This same object is handed to the adapter, so it
     * is only cleared and refilled, never reassigned.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    /**
     * One checked flag per row, index-aligned with showList. Every path that adds rows to showList
     * adds the same number of false entries here, and the adapter also receives this object.
     */
    private List<Boolean> booleanList;
    /**
     * SNs of the ticked rows. Its size drives the selected-count label, and changeRule sends it as
     * snList.
     */
    private List<String> snChoiceList;
    /**
     * Starting filter used for the first request, until changePosType replaces it.
     */
    private String posType = "2";
    private String terminalModeName = "ET1";
    /**
     * Lets choiceAll toggle between all and none. It is kept in step with choice_radio_button by
     * the tap handler and by the refresh path.
     */
    private boolean isChoiceAll = false;
    /**
     * Value of the option picked in the fee dialog, sent as dataRate.
     */
    private String serviceMoney = "0";
    private OptionsPickerView pickerView;
    /**
     * Fee options from the type 1 response. Each option's key is shown in the picker and its value
     * is submitted.
     */
    private List<TerminalServiceMoneyDTO.PosListBean> serviceList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initRefresh and request, because both touch the bound view
        // fields.
        view = inflater.inflate(R.layout.layout_select_setting_ll_fragment, container, false);
        ButterKnife.bind(this, view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // initRefresh creates the shared lists, so it must run before request() or handleResult
        // would meet a null showList.
        initRefresh();
        request();
        return view;
    }

    /**
     * Creates the shared lists and wires pull-to-refresh and load-more so that each one sets
     * pageNum and searchType and then calls request().
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        booleanList = new ArrayList<>();
        snChoiceList = new ArrayList<>();
        DefaultRefreshHeaderCreator header = new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                return new ClassicsHeader(context);
            }
        };
        // This setter is static, so it changes the class-wide default header rather than only this
        // layout's header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(header);
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // A refresh starts over at page 1. searchType 0 makes handleResult clear the rows
                // and the selection before filling them again.
                pageNum = 1;
                searchType = 0;
                choice_text.setText(",已选0台");
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. searchType 1 makes handleResult append rows
                // and keep the existing ticks; for example, after two pages of 50, showList and
                // booleanList each hold 100 entries.
                searchType = 1;
                pageNum += 1;
                request();
            }
        });
    }

    /**
     * Toggles all rows in showList across every loaded page, not just the latest one. Selecting
     * rebuilds booleanList as all true and puts every SN into snChoiceList, so 120 loaded rows
     * give the label ",已选120台". Deselecting rebuilds it as all false and empties snChoiceList.
     */
    public void choiceAll() {
        if (isChoiceAll) {
            isChoiceAll = false;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(false);
                selectSettingllAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选0台");
        } else {
            isChoiceAll = true;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(true);
                snChoiceList.add(showList.get(i).getSN());
                selectSettingllAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + showList.size() + "台");
        }
    }

    /**
     * Runs when the change-rule text is tapped. It fetches fee options only when at least one SN
     * is ticked; otherwise it shows a toast asking the user to choose.
     */
    public void showServiceMoney() {
        if (snChoiceList != null && snChoiceList.size() > 0) {
            getServiceMoney();
        } else {
            AppToast.showShortText(getActivity(), "请选择终端SN号");
        }
    }

    /**
     * POS类型切换
     */
    public void changePosType(String posType, String terminalModeName) {
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        // Switching type restarts at page 1 with searchType 0, so the response replaces the list
        // and clears any selection.
        pageNum = 1;
        searchType = 0;
        request();
    }

    /**
     * Called once, when the adapter is first created. A tap flips that row's flag and adds or
     * removes its SN. Any deselect unchecks select-all, and a tap that makes every flag true
     * checks it.
     */
    private void initAdapterClick() {
        selectSettingllAdapter.setOnItemClickListener(new SelectSettingllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (Boolean.valueOf(booleanList.get(postion))) {
                    booleanList.set(postion, false);
                    for (int i = 0; i < snChoiceList.size(); i++) {
                        if (snChoiceList.get(i).equals(showList.get(postion).getSN())) {
                            snChoiceList.remove(i);
                        }
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                } else {
                    booleanList.set(postion, true);
                    snChoiceList.add(showList.get(postion).getSN());
                    // Counts the true flags to see whether this tap completed the set. For
                    // example, with 3 rows of which 2 were already ticked, choiceSize becomes 3,
                    // which equals the size of 3, so select-all turns on.
                    int choiceSize = 0;
                    for (int i = 0; i < booleanList.size(); i++) {
                        if (Boolean.valueOf(booleanList.get(i))) {
                            choiceSize += 1;
                        }
                    }
                    if (choiceSize == booleanList.size()) {
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }
                }
                // The label counts snChoiceList, not the true flags in booleanList.
                choice_text.setText(",已选" + snChoiceList.size() + "台");
                selectSettingllAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A new picker is built every time fee options arrive. The picked index options1 maps back
     * into serviceList, whose entries are in the same order as the keys shown.
     */
    private void initDialog() {
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking an option submits it at once through changeRule; there is no further
                // confirmation step.
                if (serviceList.size() > 0) {
                    serviceMoney = serviceList.get(options1).getValue();
                    changeRule();
                }
            }
        })
                .setTitleText("设置流量费")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        if (serviceList != null && serviceList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < serviceList.size(); i++) {
                list.add(serviceList.get(i).getKey());
            }
            pickerView.setPicker(list);
        }
        pickerView.show();
    }

    /**
     * Handles the progress-dialog and toast message ids. The show case checks getActivity because
     * it returns null once the fragment is detached.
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
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
            }
        }
    };

    /**
     * Requests one page of SNs for the current posType and terminalModeName. Callers set pageNum
     * and searchType first, because handleResult reads searchType when the response comes back. As
     * in the other two calls, the parameter map is serialized to JSON and sent as the single field
     * requestData.
     */
    public void request() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("agentNumber", InitApplication.userNumber);
        param.put("pageSize", "50");
        param.put("pageNum", pageNum + "");
        param.put("queryPosType", posType);
        param.put("querySN", "");
        param.put("methodType", "1");
        param.put("terminalModeName", terminalModeName);
        String request = MyGson.toJson(param);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", request);
        // Type 0 sends the response to the SN-page branch of handleResult.
        NetContent netContent = new NetContent(mHandler, 0, params);
        netContent.execute("CloudTerminalServiceAction/selectUnusedSN.action");
    }

    /**
     * Sends serviceMoney as dataRate for every SN in snChoiceList. The type 2 response triggers a
     * reload on success.
     */
    private void changeRule() {
        // snList is sent as a list, so the map holds mixed value types
        Map param = new HashMap();
        param.put("agentNumber", InitApplication.userNumber);
        param.put("queryPosType", posType + "");
        param.put("terminalModeName", terminalModeName);
        param.put("dataRate", serviceMoney);
        param.put("snList", snChoiceList);
        String request = MyGson.toJson(param);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", request);
        NetContent netContent = new NetContent(mHandler, 2, params);
        netContent.execute("CloudTerminalServiceAction/updateDataRate.action");
    }

    /**
     * Fetches the fee option table. Type 1 opens the picker only if the response contains options.
     */
    private void getServiceMoney() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("agentNumber", InitApplication.userNumber);
        param.put("type", "16");
        String request = MyGson.toJson(param);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", request);
        NetContent netContent = new NetContent(mHandler, 1, params);
        netContent.execute("cloudFirstPageDetailAction/selectMenu.action");
    }

    /**
     * A single task class serves all three calls. The type field picks the handleResult branch,
     * and the raw response body is kept in result for that branch to parse.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int i, Map<String, String> params) {
            super(handler);
            mParams = params;
            type = i;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... uri)
                throws Exception {
            // Every call posts to the same base URL. uri[0] is the action path passed to
            // execute().
            String url = ActionOfUrl.JsonAction.POST_URL;
            result = httptask.getRequestByPOST(url,
                    uri[0], mParams);
            // Returns "0" when a body came back and "1" when result is null. Each handleResult
            // branch still checks result itself before parsing.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:// 获取终端
                    // The refresh or load-more spinner is stopped before any parsing, so it ends
                    // even when the response is empty or has an error code.
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        SelectSettingSNDTO terminalSNDTO = (SelectSettingSNDTO) MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                        if (terminalSNDTO != null && !"".equals(terminalModeName)) {
                            if (terminalSNDTO.getRetCode() == 0) {
                                list = terminalSNDTO.getPmsPosInfoList();
                                // Load-more appends the new rows and adds one false flag for each,
                                // which keeps booleanList aligned with showList and leaves earlier
                                // ticks alone.
                                if (searchType == 1) {
                                    if (list != null && list.size() > 0) {
                                        showList.addAll(list);
                                        isChoiceAll = false;
                                        choice_radio_button.setChecked(false);
                                        for (int i = 0; i < list.size(); i++) {
                                            booleanList.add(false);
                                        }
                                    }
                                } else {
                                    // The refresh path clears the rows, flags, chosen SNs and
                                    // select-all state together, so no flag or SN points at a row
                                    // that is gone.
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
                                    // The count is showList.size(), which covers every loaded
                                    // page; two pages of 50 show 100.
                                    total_number.setText("当前页共" + showList.size() + "台");
                                    choice_text.setText(",已选" + snChoiceList.size() + "台");
                                    rl_empty.setVisibility(View.GONE);
                                    // The adapter is created on the first non-empty response and
                                    // reused after that. initAdapterClick runs only in that
                                    // branch, so the click listener is attached once.
                                    if (selectSettingllAdapter != null) {
                                        selectSettingllAdapter.notifyDataSetChanged();
                                    } else {
                                        selectSettingllAdapter = new SelectSettingllAdapter(getActivity(), showList, booleanList);
                                        listView.setAdapter(selectSettingllAdapter);
                                        initAdapterClick();
                                    }
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    total_number.setText("当前页共0台");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero retCode hides the list and shows the server's
                                // message.
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                AppToast.showLongText(getActivity(), terminalSNDTO.getRetMessage());
                            }
                        } else {
                            total_number.setText("当前页共0台");
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        if (searchType == 1) {
                            pageNum--;
                        }
                    }
                    break;
                case 1:// 获取流量费表
                    if (result != null && !"".equals(result)) {
                        TerminalServiceMoneyDTO moneyDTO = (TerminalServiceMoneyDTO) MyGson.fromJson(getActivity(), result, TerminalServiceMoneyDTO.class);
                        if (moneyDTO != null) {
                            // serviceList is replaced on each fetch, and the picker is built only
                            // when it has entries.
                            serviceList = moneyDTO.getPosList();
                            if (serviceList != null && serviceList.size() > 0 && getActivity() != null) {
                                initDialog();
                            }
                        }
                    }
                    break;
                case 2:// 流量费设置
                    if (result != null && !"".equals(result)) {
                        BaseDTO baseDTO = (BaseDTO) MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode() == 0) {
                                AppToast.showShortText(getActivity(), "配置成功");
                                // On success the label resets and request() reloads from page 1
                                // with searchType 0.
                                choice_text.setText(",已选0台");
                                pageNum = 1;
                                searchType = 0;
                                request();
                            } else {
                                AppToast.showShortText(getActivity(), baseDTO.getRetMessage() + "");
                            }
                        }
                    }
                    break;
            }
        }
    }
}
