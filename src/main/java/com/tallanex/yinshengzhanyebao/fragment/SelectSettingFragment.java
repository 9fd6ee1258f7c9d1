/*
 * Lists the current user's terminal SNs from the server one page at a time, lets the user tick
 * rows singly or all at once, and submits the ticked SNs with a service fee and a chosen fee
 * owner. request, getServiceMoney and changeRule each wrap a JSON requestData parameter and run a
 * NetContent task, and its type (0, 1 or 2) picks the branch of handleResult that parses the
 * reply. showList and booleanList stay index-aligned, one flag per shown row, and snChoiceList
 * holds the ticked SNs. The fee flow runs showServiceMoney, then the type 1 reply opens the popup,
 * whose confirm button calls changeRule.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.BelongToAdapter;
import com.tallanex.yinshengzhanyebao.adapter.SelectSettingAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SelectSettingSNDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalServiceMoneyMaxMinDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.RefreshHeaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSettingFragment extends Fragment {

    /**
     * These views are set by SelectSettingFragment_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and unbind sets them back to null.
     */
    SmartRefreshLayout smart_refresh_layout;//刷新
    RecyclerView listView;
    RelativeLayout rl_empty;
    TextView total_number;
    TextView choice_text;
    CheckBox choice_radio_button;

    private View view;
    /**
     * Holds only the latest page from the server, while showList gathers every page loaded since
     * the last refresh.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> list;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> showList;
    private SelectSettingAdapter selectSettingAdapter;
    /**
     * SNs of the ticked rows, in tick order, sent by changeRule and counted in the ",已选N台" text.
     */
    private List<String> snChoiceList;
    /**
     * pageNum is the 1-based page sent to the server; searchType 0 replaces the shown rows and 1
     * appends a page, and handleResult reads it when the reply arrives.
     */
    private int pageNum = 1;
    private int searchType = 0;
    private String posType = "2";
    private boolean isChoiceAll = false;
    /**
     * One checked flag per showList row, in the same order; the adapter reads this same list to
     * draw each row's check state.
     */
    private List<Boolean> booleanList;
    private String terminalModeName ="ET1";

    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Fee bounds as strings from the type 1 reply; the confirm button parses them with
     * Integer.parseInt.
     */
    private String maxServiceMoney ;
    private String minServiceMoney ;
    private List<TerminalServiceMoneyMaxMinDTO.PosListDTO> posList;
    /**
     * One flag per posList entry, with at most one set to true, shared with BelongToAdapter to
     * draw the owner choices.
     */
    private List<Boolean> isChecked = new ArrayList<>();
    private EditText tvPrice;
    /**
     * Value of the chosen fee owner, sent by changeRule as agentservice.
     */
    private String checkBelongValue;

    private OptionsPickerView pickerView;
    private TextView tv;

    /**
     * Dispatches on msg.what to dismiss or show the progress dialog, or show a long toast with
     * msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    // getActivity returns null once the fragment is detached, so the dialog is
                    // only shown while attached.
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_select_setting_fragment, container, false);
        ButterKnife.bind(this, view);

        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // initRefresh must run before request, because handleResult fills showList and
        // booleanList, which initRefresh creates.
        initRefresh();

        // First load is page 1 in replace mode, the initial pageNum and searchType values.
        request();

        return view;
    }

    /**
     * The adapter keeps the showList and booleanList references it is built with, so after this
     * point those lists are only cleared and refilled, never replaced.
     */
    public void initRefresh() {

        showList = new ArrayList<>();
        booleanList = new ArrayList<>();
        snChoiceList = new ArrayList<>();


        // This setter is static, so it sets the default header creator for SmartRefreshLayout as a
        // whole, not only for this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaders.classic(R.color.app_title));


        smart_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //一级设置（优先级第二）
                refreshLayout.setPrimaryColorsId(android.R.color.white, R.color.app_title);
                // Pull-to-refresh reloads page 1 in replace mode; the counter reads zero at once,
                // and snChoiceList itself is cleared when the reply arrives.
                pageNum = 1;
                searchType = 0;
                choice_text.setText(",已选0台");
                request();
            }
        });
        smart_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request, and a null or empty reply lowers it again,
                // so from page 3 a load more asks for 4 and a failure leaves it at 3.
                searchType = 1;
                pageNum++;
                request();
            }
        });
    }

    /**
     * Toggles select-all by rebuilding booleanList and snChoiceList from showList, so 3 rows give
     * three true flags, 3 SNs and ",已选3台". With no rows the loop never runs, so the adapter, which
     * is null until the first non-empty page, is never touched.
     */
    public void choiceAll() {
        if (isChoiceAll) {
            isChoiceAll = false;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(false);
                selectSettingAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选0台");
        } else {
            isChoiceAll = true;
            booleanList.clear();
            snChoiceList.clear();
            for (int i = 0; i < showList.size(); i++) {
                booleanList.add(true);
                snChoiceList.add(showList.get(i).getSN());
                selectSettingAdapter.notifyDataSetChanged();
            }
            choice_text.setText(",已选" + showList.size() +"台");
        }
    }

    public void showServiceMoney(){
        // Fee bounds are fetched only when at least one SN is ticked.
        if (snChoiceList!=null&&snChoiceList.size()>0){
            getServiceMoney();
        }else{
            AppToast.showShortText(getActivity(),"请选择终端SN号");
        }
    }

    /**
     * Switches the pos type and terminal model name and reloads page 1 in replace mode, so the
     * reply clears the current selection.
     */
    public void changePosType(String postype,String teminalModelName) {
        posType = postype;
        terminalModeName = teminalModelName;
        pageNum = 1;
        searchType = 0;
        request();
    }

    /**
     * Asks for page pageNum with 50 rows for the current posType and terminalModeName, with an
     * empty querySN, and the reply is handled as type 0.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("pageSize", "50");
        map.put("pageNum", pageNum + "");
        map.put("queryPosType", posType);
        map.put("querySN", "");
        map.put("methodType", "1");
        map.put("terminalModeName", terminalModeName);
        String realParams = MyGson.toJson(map);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("requestData", realParams);

        new NetContent(mHandler, 0, paramMap).execute(new String[] { "CloudTerminalServiceAction/selectUnusedSN.action" });
    }

    /**
     * tvPrice is only assigned by the popup's confirm button, so this must run after that handler;
     * it sends the ticked SNs, their count, the typed fee and the chosen owner, and the reply is
     * handled as type 2.
     */
    private void changeRule(){
        Map<String, Object> map = new HashMap<>();
        map.put("numberOperation", snChoiceList.size()+"");
        map.put("snList", snChoiceList);
        map.put("agentNumber", InitApplication.userNumber);
        map.put("queryPosType", posType+"");
        map.put("terminalMode", tvPrice.getText().toString());
        map.put("terminalModeName",terminalModeName);
        map.put("agentservice",checkBelongValue);
        String realParams = MyGson.toJson(map);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("requestData", realParams);
        new NetContent(mHandler, 2, paramMap).execute(new String[]{"CloudTerminalServiceAction/terminalSelfDistribute.action"});
    }

    /**
     * The type 1 reply carries the fee bounds and owner list and then opens the popup.
     */
    private void getServiceMoney(){
        Map<String,String> map = new HashMap<>();
        map.put("agentNumber",InitApplication.userNumber);
        map.put("type","15");
        String realParams = MyGson.toJson(map);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("requestData", realParams);
        new NetContent(mHandler,1,paramMap).execute(new String[] {"cloudFirstPageDetailAction/selectMenu.action"});
    }


    /**
     * Called once, when the adapter is created. A click toggles the flag at position: unticking
     * removes that SN and clears select-all; ticking appends the SN and counts the true flags, so
     * with 3 rows and 2 already ticked, ticking the third gives 3 of 3 and checks the select-all
     * box.
     */
    private void initAdapterClick(){
        selectSettingAdapter.setOnItemClickListener(new SelectSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (booleanList.get(position)) {//已经选中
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
                    int chooseNumber = 0;
                    for (int i = 0; i < booleanList.size(); i++) {
                        if (booleanList.get(i)) {
                            chooseNumber++;
                        }
                    }
                    if (chooseNumber == booleanList.size()) {
                        isChoiceAll = true;
                        choice_radio_button.setChecked(true);
                    }
                }
                // The counter follows snChoiceList size, not the number of true flags.
                choice_text.setText(",已选" + snChoiceList.size() +"台");
                selectSettingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示服务费弹窗
     */
    private void initDialog(){
        // showPopwindow must build popupWindow and contentView before showAtLocation uses them.
        // The window stays dimmed to 0.5 until something sets the alpha back to 1.
        showPopwindow();
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM,0,0);
    }

    /**
     * 设置弹窗
     */
    private void showPopwindow() {
        // A new popup and view tree are built on each opening; posList must be set, which the type
        // 1 reply does just before initDialog.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout, null);
        RecyclerView rv_belong = (RecyclerView) contentView.findViewById(R.id.rv_belong);

        // Starts from an empty list (a popup closed by an outside touch leaves its flags), then
        // adds one unchecked flag per posList entry.
        isChecked.clear();
        for (int i = 0; i <posList.size() ; i++) {
            isChecked.add(false);
        }

        rv_belong.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        final BelongToAdapter belongToadapter = new BelongToAdapter(getActivity(), posList,isChecked);
        belongToadapter.setOnItemClickListener(new BelongToAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Only a click on an unticked owner acts: it clears every flag, ticks this
                // position and records its value, so clicking the current owner again changes
                // nothing.
                RadioButton checkBox = (RadioButton) itemView.findViewById(R.id.radio_button);
                if (!checkBox.isChecked()){
                    for (int i = 0; i < isChecked.size(); i++) {
                        isChecked.set(i,false);
                    }
                    isChecked.set(position,true);
                    checkBelongValue = posList.get(position).getValue();
                    belongToadapter.notifyDataSetChanged();
                }
            }
        });
        rv_belong.setAdapter(belongToadapter);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This second call replaces the mode set on the line above, so ADJUST_RESIZE is the one in
        // effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Focus lets the fee EditText take keyboard input; with a background set and outside
        // touches allowed, a touch outside dismisses the popup, and the dismiss listener sets the
        // alpha back to 1.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        EditText tv = (EditText) contentView.findViewById(R.id.tv_price);
        // Shows the allowed range as "min - max" in the fee field's hint.
        tv.setHint(minServiceMoney+" - "+maxServiceMoney);

        contentView.findViewById(R.id.tv_pop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the fee field in tvPrice for changeRule to read.
                tvPrice = (EditText) contentView.findViewById(R.id.tv_price);
                String money = tvPrice.getText().toString();
                if (!TextUtils.equals("",money)) {
                    // Both bounds are inclusive, so with min 10 and max 50 a fee of "50" passes
                    // and "51" clears the field with a toast.
                    if (Integer.parseInt(money) >= Integer.parseInt(minServiceMoney) && Integer.parseInt(money) <= Integer.parseInt(maxServiceMoney)) {
                        setBackgroundAlpha(1f);
                        // An owner must be chosen; changeRule runs before the popup closes, and
                        // the flags are cleared afterwards.
                        if (isChecked.contains(true)) {
                            changeRule();
                            popupWindow.dismiss();
                            isChecked.clear();
                        }else{
                            AppToast.showShortText(getActivity(),"请选择服务费归属");
                        }

                    } else {
                        AppToast.showShortText(getActivity(),"请输入正确的服务费");
                        tvPrice.setText("");
                    }
                }else{
                    AppToast.showShortText(getActivity(),"请输入服务费");
                }
            }
        });

        contentView.findViewById(R.id.tv_pop_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the popup, sets the alpha back to 1 and drops the owner flags
                // without sending anything.
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
                isChecked.clear();
            }
        });
    }

    /**
     * Dims or restores the whole activity window; getActivity must be non-null, so the fragment
     * has to be attached.
     */
    public void setBackgroundAlpha(float alpha){
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }


    /**
     * Runs one POST in the background and keeps the raw reply in result for handleResult; type
     * picks how the reply is parsed.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // Posts mParams to the action path in urls[0] on ActionOfUrl.JsonAction.POST_URL; the
            // return value is "1" when result is null and "0" otherwise.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urls[0], mParams);
            String netOk = "0";
            if (result == null) {
                netOk = "1";
            }
            return netOk;
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // Ends whichever indicator started this load, based on searchType as it stands
                    // when the reply arrives.
                    if (searchType == 0) {
                        smart_refresh_layout.finishRefresh();
                    } else {
                        smart_refresh_layout.finishLoadMore();
                    }
                    if (result != null && !"".equals(result)) {
                        SelectSettingSNDTO selectSettingSNDTO = (SelectSettingSNDTO) MyGson.fromJson(getActivity(), result, SelectSettingSNDTO.class);
                        // A reply that cannot be parsed, or an empty terminalModeName, falls to
                        // the empty view.
                        if (selectSettingSNDTO != null && !TextUtils.equals("",terminalModeName)) {
                            if (selectSettingSNDTO.getRetCode() == 0) {
                                list = selectSettingSNDTO.getPmsPosInfoList();
                                // Load more appends the new rows with unticked flags and keeps the
                                // earlier ticks; select-all is switched off because the new rows
                                // are unticked.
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
                                    // Replace mode drops the rows, flags and ticked SNs before
                                    // filling in the new page.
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
                                    // The count covers every row shown, across all loaded pages.
                                    total_number.setText("当前页共" + showList.size() + "台");
                                    choice_text.setText(",已选" + snChoiceList.size() + "台");
                                    rl_empty.setVisibility(View.GONE);
                                    // The adapter is built on the first non-empty page and only
                                    // notified after that, so its click listener is registered
                                    // once.
                                    if (selectSettingAdapter != null) {
                                        selectSettingAdapter.notifyDataSetChanged();
                                    } else {
                                        selectSettingAdapter = new SelectSettingAdapter(getActivity(), showList, booleanList);
                                        listView.setAdapter(selectSettingAdapter);
                                        initAdapterClick();
                                    }
                                    listView.setVisibility(View.VISIBLE);
                                } else {
                                    total_number.setText("当前页共0台");
                                    rl_empty.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } else {
                                // A nonzero retCode shows the server's message and the empty view,
                                // and leaves the lists as they were.
                                listView.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                                AppToast.showLongText(getActivity(), selectSettingSNDTO.getRetMessage());
                            }
                        } else {
                            total_number.setText("当前页共0台");
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null or empty response shows the empty view and leaves the current
                        // list unchanged; a failed load-more steps pageNum back to retry that page.
                        rl_empty.setVisibility(View.VISIBLE);
                        if (searchType == 1) {
                            pageNum--;
                        }
                    }
                    break;
                case 1:
                    // The popup opens only when the fee reply parses; otherwise nothing is shown.
                    if (result != null && !"".equals(result)){
                        TerminalServiceMoneyMaxMinDTO terminalServiceMoneyMaxMinDTO = (TerminalServiceMoneyMaxMinDTO) MyGson.fromJson(getActivity(),result,TerminalServiceMoneyMaxMinDTO.class);
                        if (terminalServiceMoneyMaxMinDTO!=null){
                            maxServiceMoney = terminalServiceMoneyMaxMinDTO.getMaxValue();
                            minServiceMoney = terminalServiceMoneyMaxMinDTO.getMinValue();
                            posList = terminalServiceMoneyMaxMinDTO.getPosList();
                            initDialog();
                        }
                    }
                    break;
                case 2:
                    if (result != null && !"".equals(result)){
                        BaseDTO terminalChangeDTO = (BaseDTO) MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if (terminalChangeDTO!=null) {
                            // On success the page-1 reload in replace mode clears snChoiceList
                            // when its reply arrives.
                            if (terminalChangeDTO.getRetCode() == 0){
                                AppToast.showShortText(getActivity(),"配置成功");
                                choice_text.setText(",已选0台");
                                pageNum = 1;
                                searchType = 0;
                                request();
                            }else{
                                AppToast.showShortText(getActivity(),terminalChangeDTO.getRetMessage()+"");
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

}
