/*
 * Hosts three tabbed fragments (select, interval, search) in one container, plus a two-way toggle
 * between POS types "2" and "3", and keeps the fragments told the current pos type and model name.
 * onCreate reuses fragments restored under their tags or adds new ones, shows only the select
 * fragment, then calls requestModel. Each tab switch, type toggle and picker choice updates
 * posType or modelName and forwards them to the visible fragment, while each model-list response
 * resets all three fragments to the first model returned, or to an empty name. Network results
 * arrive through NetContent.handleResult, mHandler drives the progress dialog and toasts, and
 * onActivityResult routes scanned SNs into the interval or search fragment.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.IntervalSettingllFragment;
import com.tallanex.yinshengzhanyebao.fragment.SelectSettingllFragment;
import com.tallanex.yinshengzhanyebao.fragment.TerminalSearchllFragment;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SelectModelDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalRuleTopDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficFeeActivity extends BaseActivity {
    private Context context;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SelectSettingllFragment selectSettingllFragment;
    private IntervalSettingllFragment intervalSettingllFragment;
    private TerminalSearchllFragment terminalSearchllFragment;
    /**
     * Index of the visible tab: 0 select, 1 interval, 2 search; the switch statements below use it
     * to pick which fragment receives pos type updates.
     */
    private int currentFragment = 0;

    /**
     * These view fields have no access modifier so that ButterKnife.bind in onCreate can assign
     * them directly through TrafficFeeActivity_ViewBinding.
     */
    TextView tv_all;
    TextView tv_trade_month;

    TextView select_text;
    View select_view;
    TextView interval_text;
    View interval_view;
    TextView search_text;
    View search_view;

    LinearLayout ll_select_model;
    LinearLayout ll_model_name;
    TextView tv_model_name;

    /**
     * Query type sent in both requests: "2" after intervalAllocation (tv_all), "3" after
     * selectiveTransfer (tv_trade_month); it starts at "2", the same value intervalAllocation
     * sets.
     */
    private String posType = "2";
    /**
     * Set only when the user picks an entry in the picker; it stays null until then and is not
     * reset when a new model list arrives.
     */
    private String modelName;

    /**
     * Replaced by each successful model response (retCode 0); the picker labels come from
     * getDescription and the value sent to fragments from getModelName, both at the same index.
     */
    private List<SelectModelDTO.CloudAgentInfosDTO> modelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = TrafficFeeActivity.this;
        setContentView(R.layout.activity_trafficfee);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        fragmentManager = this.getFragmentManager();
        // Looking fragments up by tag first means that, after the activity is recreated, fragments
        // restored by the FragmentManager are reused instead of duplicates being added into
        // fragment_layout.
        selectSettingllFragment = (SelectSettingllFragment) fragmentManager.findFragmentByTag("select");
        intervalSettingllFragment = (IntervalSettingllFragment) fragmentManager.findFragmentByTag("interval");
        terminalSearchllFragment = (TerminalSearchllFragment) fragmentManager.findFragmentByTag("search");
        fragmentTransaction = fragmentManager.beginTransaction();
        if (selectSettingllFragment == null) {
            selectSettingllFragment = new SelectSettingllFragment();
            fragmentTransaction.add(R.id.fragment_layout, selectSettingllFragment, "select");
        }
        if (intervalSettingllFragment == null) {
            intervalSettingllFragment = new IntervalSettingllFragment();
            fragmentTransaction.add(R.id.fragment_layout, intervalSettingllFragment, "interval");
        }
        if (terminalSearchllFragment == null) {
            terminalSearchllFragment = new TerminalSearchllFragment();
            fragmentTransaction.add(R.id.fragment_layout, terminalSearchllFragment, "search");
        }
        // All three fragments share one container, so tabs use hide/show rather than replace and
        // each fragment keeps its state across switches; this initial state matches
        // currentFragment = 0.
        fragmentTransaction.hide(intervalSettingllFragment).hide(terminalSearchllFragment).show(selectSettingllFragment).commit();
        // The response to this request later pushes posType and the first model into all three
        // fragments.
        requestModel();
    }

    public void finishThis() {
        finish();
    }

    /**
     * Bound to tv_all clicks: sets posType "2", clears the search SN and reloads the model list
     * for the new type. The visible fragment is told at once with the current modelName, which may
     * still belong to the previous type, and handleResult later overwrites all three with the
     * first model of the new list.
     */
    public void intervalAllocation() {
        posType = "2";
        changeBg(R.id.tv_all);
        terminalSearchllFragment.setSearchSN("");
        requestModel();
        switch (currentFragment) {
            case 0:
                selectSettingllFragment.changePosType(posType, modelName);
                break;
            case 1:
                intervalSettingllFragment.setPosType(posType, modelName);
                break;
            case 2:
                terminalSearchllFragment.setPosType(posType, modelName);
                break;
        }
    }

    /**
     * Same flow as intervalAllocation, for tv_trade_month clicks and posType "3".
     */
    public void selectiveTransfer() {
        posType = "3";
        changeBg(R.id.tv_trade_month);
        terminalSearchllFragment.setSearchSN("");
        requestModel();
        switch (currentFragment) {
            case 0:
                selectSettingllFragment.changePosType(posType, modelName);
                break;
            case 1:
                intervalSettingllFragment.setPosType(posType, modelName);
                break;
            case 2:
                terminalSearchllFragment.setPosType(posType, modelName);
                break;
        }
    }

    /**
     * Paints the two-segment toggle: the chosen side gets the filled drawable with white text, the
     * other side the white drawable with terminal_rule_color text; any other id changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.tv_all:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule));
                tv_all.setTextColor(getResources().getColor(R.color.white));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.terminal_rule_color));
                break;
            case R.id.tv_trade_month:
                tv_all.setBackground(getResources().getDrawable(R.drawable.rect_left_terminal_rule_white));
                tv_all.setTextColor(getResources().getColor(R.color.terminal_rule_color));

                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_right_terminal_rule));
                tv_trade_month.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Bound to select_layout: highlights the tab, records index 0, reloads the model list and
     * hides the other two fragments. The search SN is cleared whenever the user switches to the
     * select or interval tab, while showSearchllFragment itself leaves it as is.
     */
    public void showSelectllFragment(View v) {
        changeMidBg(v);
        currentFragment = 0;
        requestModel();
        // A new transaction is begun each time because a FragmentTransaction can be committed only
        // once.
        fragmentManager = this.getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(intervalSettingllFragment).hide(terminalSearchllFragment)
                .show(selectSettingllFragment).commit();
        terminalSearchllFragment.setSearchSN("");
    }

    public void showIntervalllFragment(View v) {
        changeMidBg(v);
        currentFragment = 1;
        requestModel();
        fragmentManager = this.getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingllFragment).hide(terminalSearchllFragment)
                .show(intervalSettingllFragment).commit();
        terminalSearchllFragment.setSearchSN("");
    }

    public void showSearchllFragment(View v) {
        changeMidBg(v);
        currentFragment = 2;
        requestModel();
        fragmentManager = this.getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingllFragment).hide(intervalSettingllFragment)
                .show(terminalSearchllFragment).commit();
    }

    /**
     * Bound to ll_model_name; a new picker is built on every click, so it reflects whatever
     * modelList holds at that moment.
     */
    public void showSelectModel() {
        initDialog();
    }

    private OptionsPickerView pickerView;

    /**
     * The picker rows are built from modelList in order, so options1 indexes modelList directly;
     * for example, with descriptions [A, B], choosing the second row gives options1 = 1 and
     * modelName = modelList.get(1).getModelName(). When modelList is null or empty, the picker is
     * shown without options.
     */
    private void initDialog() {
        pickerView = new OptionsPickerBuilder(context,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the visible fragment is updated here; the other two keep their
                        // previous model until the next model response.
                        if (modelList.size() > 0) {
                            modelName = modelList.get(options1).getModelName();
                            tv_model_name.setText(modelList.get(options1).getDescription());
                            switch (currentFragment) {
                                case 0:
                                    selectSettingllFragment.changePosType(posType, modelName);
                                    break;
                                case 1:
                                    intervalSettingllFragment.setPosType(posType, modelName);
                                    break;
                                case 2:
                                    terminalSearchllFragment.setPosType(posType, modelName);
                                    break;
                            }
                        }
                    }
                }).setTitleText("选择模式").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).setSubmitColor(getResources().getColor(R.color.app_title)).setCancelColor(getResources().getColor(R.color.app_title)).build();

        if (modelList != null && modelList.size() > 0) {
            List<String> modelNameList = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                modelNameList.add(modelList.get(i).getDescription());
            }
            pickerView.setPicker(modelNameList);
        }

        pickerView.show();
    }

    /**
     * Highlights the tab whose layout was clicked with app_title text and underline, and resets
     * the others to black text and a white underline; v must be one of the three tab layouts
     * passed in by the binding.
     */
    private void changeMidBg(View v) {
        switch (v.getId()) {
            case R.id.select_layout:
                select_text.setTextColor(getResources().getColor(R.color.app_title));
                select_view.setBackgroundColor(getResources().getColor(R.color.app_title));
                interval_text.setTextColor(getResources().getColor(R.color.text_black));
                interval_view.setBackgroundColor(getResources().getColor(R.color.white));
                search_text.setTextColor(getResources().getColor(R.color.text_black));
                search_view.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.interval_layout:
                select_text.setTextColor(getResources().getColor(R.color.text_black));
                select_view.setBackgroundColor(getResources().getColor(R.color.white));
                interval_text.setTextColor(getResources().getColor(R.color.app_title));
                interval_view.setBackgroundColor(getResources().getColor(R.color.app_title));
                search_text.setTextColor(getResources().getColor(R.color.text_black));
                search_view.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.search_layout:
                select_text.setTextColor(getResources().getColor(R.color.text_black));
                select_view.setBackgroundColor(getResources().getColor(R.color.white));
                interval_text.setTextColor(getResources().getColor(R.color.text_black));
                interval_view.setBackgroundColor(getResources().getColor(R.color.white));
                search_text.setTextColor(getResources().getColor(R.color.app_title));
                search_view.setBackgroundColor(getResources().getColor(R.color.app_title));
                break;
        }
    }

    /**
     * Posts agentNumber and queryPosType to the EntranceT action with tag 1; its response is used
     * only to toast retMessage when retCode is not 0.
     */
    public void request() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("queryPosType", posType);
        // The parameters are encoded as JSON and sent as the single form field requestData.
        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", json);
        NetContent netTask = new NetContent(mHandler, 1, params);
        netTask.execute(new String[]{"CloudTerminalServiceAction/EntranceT.action"});
    }

    /**
     * Same envelope as request, with methodType "1" and tag 2. It runs from onCreate, from every
     * type toggle and from every tab switch, so each of these reloads the model list and resets
     * the fragments to its first model.
     */
    public void requestModel() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);//代理商编号
        map.put("methodType", "1");
        map.put("queryPosType", posType + "");
        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", json);
        NetContent netTask = new NetContent(mHandler, 2, params);
        netTask.execute(new String[]{"CloudTerminalServiceAction/modelTerminalList.action"});
    }

    /**
     * Runs one POST on NetAsyncTask and dispatches on type: 1 handles the terminal-rule response,
     * 2 the model list. The raw response is kept in result between handleNetworkProcess and
     * handleResult, and mHandler is passed so the base class can post dialog messages to it.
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
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute, and mParams carries the requestData
            // form field; the method returns "1" when no response came back and "0" otherwise.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 1:
                    // A null or empty response is ignored without any message.
                    if (result == null || "".equals(result)) {

                    } else {
                        TerminalRuleTopDTO terminalRuleTopDTO = MyGson.fromJson(context, result, TerminalRuleTopDTO.class);
                        if (terminalRuleTopDTO != null) {
                            int retCode = terminalRuleTopDTO.getRetCode();
                            if (retCode == 0) {

                            } else {
                                AppToast.showLongText(context, terminalRuleTopDTO.getRetMessage());
                            }
                        } else {

                        }
                    }
                    break;
                case 2:
                    if (result == null || TextUtils.equals("", result)) {

                    } else {
                        SelectModelDTO selectModelDTO = MyGson.fromJson(context, result, SelectModelDTO.class);
                        if (selectModelDTO != null) {
                            int retCode = selectModelDTO.getRetCode();
                            // retCode 0 marks success; any other value shows the server's message.
                            if (retCode == 0) {
                                modelList = selectModelDTO.getCloudAgentInfos();
                                // A non-empty list shows the model row, labels it with the first
                                // model and sends that model's name to all three fragments
                                // regardless of the visible tab; a null or empty list hides the
                                // row and sends an empty name instead.
                                if (modelList != null && modelList.size() > 0) {
                                    ll_select_model.setVisibility(View.VISIBLE);
                                    tv_model_name.setText(modelList.get(0).getDescription());
                                    selectSettingllFragment.changePosType(posType, modelList.get(0).getModelName());
                                    intervalSettingllFragment.setPosType(posType, modelList.get(0).getModelName());
                                    terminalSearchllFragment.setPosType(posType, modelList.get(0).getModelName());
                                } else {
                                    tv_model_name.setText(" ");
                                    ll_select_model.setVisibility(View.GONE);
                                    selectSettingllFragment.changePosType(posType, "");
                                    intervalSettingllFragment.setPosType(posType, "");
                                    terminalSearchllFragment.setPosType(posType, "");
                                }
                            } else {
                                // The failure text here comes from getMessage, whereas the type 1
                                // branch reads getRetMessage.
                                AppToast.showLongText(context, selectModelDTO.getMessage());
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

    /**
     * Receives UI messages keyed by resource ids: shows or dismisses the HProgress dialog, or
     * shows a toast whose text resource id travels in arg1. It is created with the activity on the
     * main thread, so it handles messages there.
     */
    private Handler mHandler = new Handler() {
        @Override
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
                    if (context != null) { //设置toast显示文本
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; a cancelled scan leaves the fragments untouched.
        if (resultCode == Activity.RESULT_OK) {
            String sn = null;

            switch (requestCode) {
                // Each case reads the extra "qr_scan_result" and strips a leading "sn", so
                // "sn12345" becomes "12345" and a value without the prefix passes unchanged; 11002
                // sets the start SN, 11003 the end SN and 11004 the search SN.
                case 11002:// 分段参数设置-起始SN
                    sn = data.getExtras().getString("qr_scan_result");
                    if (sn != null && sn.startsWith("sn")) sn = sn.substring(2);
                    intervalSettingllFragment.setStartSn(sn);
                    break;
                case 11003:// 分段参数设置-结束SN
                    sn = data.getExtras().getString("qr_scan_result");
                    if (sn != null && sn.startsWith("sn")) sn = sn.substring(2);
                    intervalSettingllFragment.setEndSn(sn);
                    break;
                case 11004:// 终端查询
                    sn = data.getExtras().getString("qr_scan_result");
                    if (sn != null && sn.startsWith("sn")) sn = sn.substring(2);
                    terminalSearchllFragment.setSearchSN(sn);
                    break;
            }
        }
    }

}
