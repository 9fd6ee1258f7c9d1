/*
 * Lets the user pick POS terminals by serial number (SN), one terminal type at a time, and submit
 * them to a chosen provider as a "1" or "2" operation. onCreateView binds the views, installs the
 * listeners and asks for the type list. The type response builds a horizontal type selector and
 * requests the first SN page. Each SN response fills showList, with a parallel isSNChecked flag
 * list, and row taps and the select-all box keep snList in step. The fields pageNum, searchType,
 * posType and typeOperation are shared by every listener and by NetContent. NetContent runs all
 * three requests, and its type code picks the branch that handles each response.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.ChoiceServiceProviderActivity;
import com.tallanex.yinshengzhanyebao.adapter.POSTypeGridViewAdapter;
import com.tallanex.yinshengzhanyebao.adapter.SelectiveTransferPOSAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SelectiveTransferPosTypeDTO;
import com.tallanex.yinshengzhanyebao.jsondto.SelectiveTransferSNDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectiveTransferFragment extends Fragment {

    private View view;
    private POSTypeGridViewAdapter adapter;
    private RecyclerView gridView;
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> typeList;
    /**
     * Holds one flag per entry of showList, at the same index. The same list object is given to
     * SelectiveTransferPOSAdapter, so the adapter sees changes after notifyDataSetChanged.
     */
    private List<Boolean> isChecked = new ArrayList<>();
    /**
     * Holds the selected SN strings, sent as "snList" on submit. Its size becomes number when a
     * row is tapped.
     */
    private List<Boolean> isSNChecked = new ArrayList<>();
    private List<String> snList = new ArrayList<>();
    private SelectiveTransferPOSAdapter snAdapter;
    /**
     * A value of 0 means a refresh or first page that replaces showList, and 1 means load-more
     * that appends to it. It also chooses whether finishRefresh or finishLoadMore ends the
     * spinner.
     */
    private int searchType = 0;
    /**
     * Page size sent with every SN query. pageNum is 1-based and only load-more increases it.
     */
    private int pageSize = 50;
    private int pageNum = 1;
    /**
     * Selected-terminal count shown in choice_text and sent as numberOperation.
     */
    private int number = 0;
    /**
     * Set only through setProvider and sent as receiveAgentnumber.
     */
    private String id;
    private String posType = "";
    /**
     * Holds "1" or "2", following radio_group1. It is sent with SN queries and transfers and
     * passed to ChoiceServiceProviderActivity as "type".
     */
    private String typeOperation = "1";
    /**
     * Makes the first initRadioButton call mark the first type as selected.
     */
    private boolean isFirst = true;
    private SmartRefreshLayout smart_refresh_layout;
    /**
     * Holds the last page returned by the server, while showList gathers pages across load-more
     * calls.
     */
    private List<String> list;
    private List<String> showList;
    private TextView submit;
    private TextView provider_name;
    private RelativeLayout choice_layout;
    private ListView listView;
    private TextView choice_text;
    private TextView total_number;
    private CheckBox choice_radio_button;
    private TextView number_title;
    private RadioGroup radio_group1;
    private RelativeLayout rl_empty;

    //全选
    private Boolean isChoiceAll = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: init binds smart_refresh_layout before initRefresh uses it, and
        // initRefresh creates showList before any response can fill it.
        view = inflater.inflate(R.layout.layout_selective_transfer_fragment, container, false);
        init();
        initRefresh();
        requestStartSn();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every NetContent is built with this handler. Messages with these ids show or dismiss the
     * progress dialog or toast arg1. getActivity is checked because a message may arrive after the
     * fragment is detached.
     */
    private Handler mHandler = new Handler() {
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
                default:
                    break;
            }
        }
    };

    private void init() {

        choice_radio_button = (CheckBox) view.findViewById(R.id.choice_radio_button);
        choice_radio_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Select-all rebuilds isSNChecked to showList's length, all false or all true, and
                // rebuilds snList to match. For example, with 3 shown SNs, ticking gives flags
                // [true,true,true], all three SNs in snList and the text ",已选3台".
                if (isChoiceAll) {
                    isChoiceAll = false;
                    isSNChecked.clear();
                    snList.clear();
                    for (int i = 0; i < showList.size(); i++) {
                        isSNChecked.add(false);
                        snAdapter.notifyDataSetChanged();
                    }
                    choice_text.setText(",已选0台");
                } else {
                    isChoiceAll = true;
                    isSNChecked.clear();
                    snList.clear();
                    for (int i = 0; i < showList.size(); i++) {
                        isSNChecked.add(true);
                        snList.add(showList.get(i));
                        snAdapter.notifyDataSetChanged();
                    }
                    number = snList.size();
                    choice_text.setText(",已选" + showList.size() + "台");
                }
            }
        });
        provider_name = (TextView) view.findViewById(R.id.provider_name);
        choice_layout = (RelativeLayout) view.findViewById(R.id.choice_layout);
        gridView = (RecyclerView) view.findViewById(R.id.gridView);
        listView = (ListView) view.findViewById(R.id.listView);
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        choice_text = (TextView) view.findViewById(R.id.choice_text);
        total_number = (TextView) view.findViewById(R.id.total_number);
        number_title = (TextView) view.findViewById(R.id.number_title);
        smart_refresh_layout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        radio_group1 = (RadioGroup) view.findViewById(R.id.radio_group1);
        submit = (TextView) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A transfer is sent only after isRequest confirms a provider name and at least
                // one selected SN.
                if (isRequest()) {
                    request();
                }
            }
        });
        // Switching the operation restarts at page 1 of the current type. The SN response then
        // clears showList, isSNChecked and snList, because searchType is 0.
        radio_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button1:
                        typeOperation = "1";
                        number_title.setText("请选择需要划拨的终端SN号");
                        number = 0;
                        choice_text.setText(",已选" + number + "台");
                        pageNum = 1;
                        searchType = 0;
                        requestInfo(posType);
                        break;
                    case R.id.radio_button2:
                        typeOperation = "2";
                        number_title.setText("请选择需要上拨的终端SN号");
                        number = 0;
                        choice_text.setText(",已选" + number + "台");
                        pageNum = 1;
                        searchType = 0;
                        requestInfo(posType);
                        break;
                    default:
                        break;
                }
            }
        });
        choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes through the host activity with request code 2, so the result is
                // delivered to the activity and not to this fragment.
                Intent intent = new Intent(getActivity(), ChoiceServiceProviderActivity.class);
                intent.putExtra("type", typeOperation);
                getActivity().startActivityForResult(intent, 2);
            }
        });
        //条目点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row's own radio button shows its current state, and the tap toggles it.
                // isSNChecked is updated at the same position, and the SN is added to or removed
                // from snList.
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
                boolean isChecked = radioButton.isChecked();
                if (isChecked) {
                    isSNChecked.set(position, false);
                    snAdapter.notifyDataSetChanged();
                    for (int i = 0; i < snList.size(); i++) {
                        // Only the first snList entry equal to the tapped SN is removed.
                        if (showList.get(position).equals(snList.get(i))) {
                            snList.remove(i);
                            break;
                        }
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                } else {
                    isSNChecked.set(position, true);
                    snList.add(showList.get(position));

                    //如果是全选了，改状态
                    int countTrue = 0;
                    // After a tick, every flag being true also ticks the select-all box. For
                    // example, with 2 of 3 rows checked, tapping the third gives countTrue 3,
                    // which equals the size 3.
                    for (int i = 0; i < isSNChecked.size(); i++) {
                        if (isSNChecked.get(i)) {
                            countTrue++;
                        }
                    }
                    if (countTrue == isSNChecked.size()) {
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }


                    snAdapter.notifyDataSetChanged();
                }
                //计算台数
                number = snList.size();
                if (typeOperation != null && !"".equals(typeOperation)) {
                    if (typeOperation.equals("1")) {
                        number_title.setText("请选择需要划拨的终端SN号");
                    } else {
                        number_title.setText("请选择需要上拨的终端SN号");
                    }
                    choice_text.setText(",已选" + number + "台");
                }
            }
        });
    }

    /**
     * The header creator is set on the SmartRefreshLayout class, so it is the default for refresh
     * layouts in general and not only this one. Pull-to-refresh resets to page 1 and clears the
     * selection display. Load-more asks for the next page.
     */
    public void initRefresh() {
        showList = new ArrayList<>();
        // 设置全局默认样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));
        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                pageNum = 1;
                searchType = 0;
                number = 0;
                if (typeOperation != null && !"".equals(typeOperation)) {
                    if (typeOperation.equals("1")) {
                        number_title.setText("请选择需要划拨的终端SN号");
                    } else {
                        number_title.setText("请选择需要上拨的终端SN号");
                    }
                    isChoiceAll = false;
                    choice_radio_button.setChecked(false);
                    choice_text.setText(",已选0台");
                }

                requestInfo(posType);
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, pageNum 1 becomes 2, and with searchType 1 the response is appended
                // to showList.
                searchType = 1;
                pageNum = pageNum + 1;
                requestInfo(posType);
            }
        });
    }

    /**
     * Adds one false flag per type to isChecked. Only the first call marks index 0, matching
     * posType, which the type response has set to the first code.
     */
    private void initRadioButton() {
        for (int i = 0; i < typeList.size(); i++) {
            isChecked.add(false);
        }
        if (isFirst) {
            isChecked.set(0, true);
            isFirst = false;
        }
        adapter = new POSTypeGridViewAdapter(typeList, isChecked, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        gridView.setLayoutManager(manager);
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(new POSTypeGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
                // Tapping the type already selected does nothing. Any other type clears the
                // selection, becomes posType and is queried from page 1, and then becomes the only
                // checked flag.
                if (!radioButton.isChecked()) {

                    snList.clear();
                    number = 0;

                    choice_radio_button.setChecked(false);

                    if (typeOperation != null && !"".equals(typeOperation)) {
                        if (typeOperation.equals("1")) {
                            number_title.setText("请选择需要划拨的终端SN号");
                        } else {
                            number_title.setText("请选择需要上拨的终端SN号");
                        }
                        choice_text.setText(",已选0台");
                    }

                    posType = typeList.get(position).getCode();
                    pageNum = 1;
                    searchType = 0;
                    requestInfo(typeList.get(position).getCode());
                    for (int i = 0; i < isChecked.size(); i++) {
                        isChecked.set(i, false);
                    }
                    isChecked.set(position, true);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 设置选中服务商
     */
    public void setProvider(String id, String name) {
        this.id = id;
        provider_name.setText(name);
    }


    /**
     * 请求启动时候的机器分类
     */
    public void requestStartSn() {
        // Parameters are serialized to one JSON string and sent under "requestData". Type code 1
        // routes the response to the type-list branch.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("agentNumber", InitApplication.userNumber);
        String requestData = MyGson.toJson(mParams);
        Map<String, String> sParams = new HashMap<>();
        sParams.put("requestData", requestData);
        new NetContent(mHandler, 1, sParams).execute("cloudTerminalInventorAction/selectPosTypeList.action");
    }

    /**
     * 查询终端SN信息
     */
    public void requestInfo(String posType) {
        // Reads the current pageNum, pageSize and typeOperation fields, so callers set those
        // before calling. Type code 0 routes the response to the SN branch.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("agentNumber", InitApplication.userNumber);
        mParams.put("pageSize", "" + pageSize);
        mParams.put("pageNum", "" + pageNum);
        mParams.put("typeOperation", typeOperation);
        mParams.put("queryPosType", posType);
        String requestData = MyGson.toJson(mParams);
        Map<String, String> sParams = new HashMap<>();
        sParams.put("requestData", requestData);
        new NetContent(mHandler, 0, sParams).execute("cloudTerminalInventorAction/selectUnusedSN.action");
    }

    /**
     * 校验是否可以提交划拨
     */
    public boolean isRequest() {
        // Checks the provider first, then the selection, so only one toast appears.
        if (provider_name.getText().toString().equals("")) {
            AppToast.showShortText(getActivity(), "请选择服务商");
            return false;
        } else if (snList.size() == 0) {
            AppToast.showShortText(getActivity(), "请选择划拨的机器");
            return false;
        }
        return true;
    }

    /**
     * 自营商划拨
     */
    public void request() {
        // snList goes into the map as a list, so MyGson writes it as a JSON array inside
        // requestData.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("agentNumber", InitApplication.userNumber);
        mParams.put("numberOperation", "" + number);
        mParams.put("receiveAgentnumber", id);
        mParams.put("typeOperation", typeOperation);
        mParams.put("remark", "");
        mParams.put("queryPosType", posType);
        mParams.put("snList", snList);
        String requestData = MyGson.toJson(mParams);
        Map<String, String> sParams = new HashMap<>();
        sParams.put("requestData", requestData);
        new NetContent(mHandler, 2, sParams).execute("cloudTerminalInventorAction/terminalSelfDistribute.action");
    }

    /**
     * Each instance makes one POST. type selects the handleResult branch, and result carries the
     * raw response body between the two steps.
     */
    public class NetContent extends NetAsyncTask {

        private String result;
        private Map<String, String> mParams;
        private int type;

        /**
         * @param type    0  查询终端SN   1  机器分类     2   请求划拨
         */
        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Every action posts to the same POST_URL, and params[0] carries the action path. The
            // returned "0" or "1" only reports whether a body came back, and handleResult reads
            // result itself.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    //查询终端SN信息
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        SelectiveTransferSNDTO transferSNDTO = MyGson.fromJson(getActivity(), result, SelectiveTransferSNDTO.class);
                        if (transferSNDTO.getRetCode() == 0) {
                            list = transferSNDTO.getSearchPosList();
                            // A next page keeps the current selection and adds a false flag for
                            // each new SN. A first page clears showList, the flags, snList and
                            // select-all, so old flags cannot point at new positions.
                            if (searchType == 1) {
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        isSNChecked.add(false);
                                    }
                                    showList.addAll(list);
                                    isChoiceAll = false;
                                    choice_radio_button.setChecked(false);
                                }
                            } else {
                                showList.clear();
                                isSNChecked.clear();
                                snList.clear();

                                isChoiceAll = false;
                                choice_radio_button.setChecked(false);

                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        isSNChecked.add(false);
                                    }
                                    showList.addAll(list);
                                }
                            }

                            // The adapter is created once, with the showList and isSNChecked
                            // objects. Later pages change those same lists and only notify. An
                            // empty result swaps the list for rl_empty.
                            if (showList.size() > 0) {
                                total_number.setText("当前页共" + showList.size() + "台");
                                rl_empty.setVisibility(View.GONE);
                                if (snAdapter != null) {
                                    snAdapter.notifyDataSetChanged();
                                } else {
                                    snAdapter = new SelectiveTransferPOSAdapter(showList, isSNChecked, getActivity());
                                    listView.setAdapter(snAdapter);
                                }
                                listView.setVisibility(View.VISIBLE);
                            } else {
                                total_number.setText("当前页共0台");
                                rl_empty.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-zero retCode hides the list and shows the server's message.
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                            AppToast.showLongText(getActivity(), transferSNDTO.getRetMessage());
                        }
                    } else if (searchType == 1) {
                        pageNum--;
                    }
                    break;
                case 1:
                    //请求机器分类
                    if (result != null && !"".equals(result)) {
                        SelectiveTransferPosTypeDTO posTypeDTO = MyGson.fromJson(getActivity(), result, SelectiveTransferPosTypeDTO.class);
                        if (posTypeDTO != null) {
                            if (posTypeDTO.getRetCode() == 0) {
                                // posType is set to the first type's code before initRadioButton
                                // runs. Both branches below therefore request that same code.
                                typeList = posTypeDTO.getPosTypeList();
                                if (typeList != null && typeList.size() > 0) {
                                    posType = typeList.get(0).getCode();
                                    initRadioButton();
                                    if (isFirst) {
                                        requestInfo(typeList.get(0).getCode());
                                    } else {
                                        requestInfo(posType);
                                    }
                                }

                            } else {
                                AppToast.showLongText(getActivity(), posTypeDTO.getRetMessage());
                            }
                        }
                    }
                    break;
                case 2:
                    //自营商划拨
                    if (result != null && !"".equals(result)) {
                        BaseDTO baseDTO = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode() == 0) {

                                // After a successful transfer, the selection and count are reset
                                // and page 1 of the current type is queried again. That query's
                                // response also clears isSNChecked and showList.
                                if (typeOperation != null && !"".equals(typeOperation)) {
                                    if (typeOperation.equals("1")) {
                                        number_title.setText("请选择需要划拨的终端SN号");
                                    } else {
                                        number_title.setText("请选择需要上拨的终端SN号");
                                    }
                                    choice_text.setText(",已选0台");
                                }

                                number = 0;
                                snList.clear();
                                searchType = 0;
                                pageNum = 1;
                                AppToast.showLongText(getActivity(), baseDTO.getRetMessage());
                                requestInfo(posType);
                            } else {
                                AppToast.showLongText(getActivity(), baseDTO.getRetMessage());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }
}
