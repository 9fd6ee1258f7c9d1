/*
 * Hosts a pricing screen that swaps three fragments (unit-price setting, interval configuration
 * and terminal search) inside one container. It keeps all three in step with a shared POS type, a
 * settlement model name and a card-or-scan flag. The top toggle sets posType and the middle tabs
 * set currentFragment. The radio group picks "0" for card swipe or "1" for scan, and each change
 * pushes the triple into the current fragment or into all three. requestModel posts to the server
 * through NetContent, whose type 2 result fills modelList, shows the model row and pushes the
 * first model into every fragment. QR scan results reaching onActivityResult lose a leading "sn"
 * and go to the interval or search fragment.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.IntervalSettingDjFragment;
import com.tallanex.yinshengzhanyebao.fragment.SelectSettingDjFragment;
import com.tallanex.yinshengzhanyebao.fragment.TerminalSearchDjFragment;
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

public class PricingActivity extends BaseActivity {

    /**
     * Views assigned by PricingActivity_ViewBinding inside ButterKnife.bind; they stay null until
     * onCreate has made that call.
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
    RadioGroup way_radio_group;
    RadioButton credit_rate;
    RadioButton scan_rate;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SelectSettingDjFragment selectSettingDjFragment;
    private IntervalSettingDjFragment intervalSettingDjFragment;
    private TerminalSearchDjFragment terminalSearchDjFragment;
    private Context context = this;
    /**
     * Read by the switch statements in intervalAllocation, selectiveTransfer and the picker
     * callback to choose which single fragment gets an update; a value outside 0 to 2 would update
     * none.
     */
    private int currentFragment = 0; //0默认为单价设置，1为区间配置，2为终端查询
    private OptionsPickerView pickerView;
    /**
     * Replaced by each successful type 2 response and null until the first one arrives; the picker
     * callback indexes into it with the chosen option position.
     */
    private List<SelectModelDTO.CloudAgentInfosDTO> modelList;
    /**
     * Sent as queryPosType in both requests; this class assigns only "2" and "3".
     */
    private String posType = "2"; //POS机类型: 1.刷卡，2全部(默认) 3.交易满月
    /**
     * Set from the first returned model or from a picker choice. When the server returns an empty
     * list it keeps its old value, even though the fragments are then given "".
     */
    private String modelName; //刷卡或全部 的真实模式名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricing);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // The pricing_mode view opens TerminalPricingActivity on top of this screen.
        findViewById(R.id.pricing_mode).setOnClickListener(v -> startActivity(new Intent(this, TerminalPricingActivity.class)));

        fragmentManager = getFragmentManager();
        // Fragments are first looked up by tag so that instances the FragmentManager restores
        // after recreation are reused rather than added to fragment_layout a second time.
        selectSettingDjFragment = (SelectSettingDjFragment) fragmentManager.findFragmentByTag("select");
        intervalSettingDjFragment = (IntervalSettingDjFragment) fragmentManager.findFragmentByTag("interval");
        terminalSearchDjFragment = (TerminalSearchDjFragment) fragmentManager.findFragmentByTag("search");
        fragmentTransaction = fragmentManager.beginTransaction();
        if (selectSettingDjFragment == null) {
            selectSettingDjFragment = new SelectSettingDjFragment();
            fragmentTransaction.add(R.id.fragment_layout, selectSettingDjFragment, "select");
        }
        if (intervalSettingDjFragment == null) {
            intervalSettingDjFragment = new IntervalSettingDjFragment();
            fragmentTransaction.add(R.id.fragment_layout, intervalSettingDjFragment, "interval");
        }
        if (terminalSearchDjFragment == null) {
            terminalSearchDjFragment = new TerminalSearchDjFragment();
            fragmentTransaction.add(R.id.fragment_layout, terminalSearchDjFragment, "search");
        }
        // All three share fragment_layout, so they are toggled with hide and show rather than
        // replaced; the unit-price fragment starts visible to match currentFragment 0.
        fragmentTransaction.hide(intervalSettingDjFragment)
                .hide(terminalSearchDjFragment)
                .show(selectSettingDjFragment)
                .commit();

        initRadioGroup();
        // The request runs asynchronously; its result later pushes the first model into all three
        // fragments, which exist by this point.
        requestModel();
    }

    public void finishThis() {
        finish();
    }

    /**
     * Handles taps on tv_all. Because requestModel is asynchronous, the switch below gives the
     * current fragment the modelName from the previous list; the response later overwrites all
     * three fragments with the first model for the new type.
     */
    public void intervalAllocation() {//全部
        posType = "2";
        changeBg(R.id.tv_all);
        terminalSearchDjFragment.setSearchSN("");
        requestModel();
        switch (currentFragment) {
            case 0:
                selectSettingDjFragment.changePosType(posType, modelName, "0");
                break;
            case 1:
                intervalSettingDjFragment.setPosType(posType, modelName, "0");
                break;
            case 2:
                terminalSearchDjFragment.setPosType(posType, modelName, "0");
                break;

        }
    }
    /**
     * Handles taps on tv_trade_month and mirrors intervalAllocation with posType "3".
     */
    public void selectiveTransfer() {//交易满月
        posType = "3";
        changeBg(R.id.tv_trade_month);
        terminalSearchDjFragment.setSearchSN("");//修改posType清空下搜索配置状态

        requestModel();
        switch (currentFragment) {
            case 0:
                selectSettingDjFragment.changePosType(posType, modelName, "0");
                break;
            case 1:
                intervalSettingDjFragment.setPosType(posType, modelName, "0");
                break;
            case 2:
                terminalSearchDjFragment.setPosType(posType, modelName, "0");
                break;
        }
    }

    /**
     * Swaps the filled and outline drawables and text colors between the two halves of the top
     * toggle; any other id changes nothing.
     */
    private void changeBg(int type) {
        switch (type) {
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
            default:
                break;
        }
    }

    /**
     * Each tab method records the index, reloads the model list and checks credit_rate. setChecked
     * fires the radio listener only when the checked button actually changes, and in that case all
     * three fragments get "0".
     */
    public void showSelectDjFragment(View view) {
        changeMidBg(view);
        currentFragment = 0;
        requestModel();
        credit_rate.setChecked(true);
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(intervalSettingDjFragment)
                .hide(terminalSearchDjFragment)
                .show(selectSettingDjFragment)
                .commit();
        // Clears the search fragment's SN when leaving for this tab, so a scanned SN does not
        // linger.
        terminalSearchDjFragment.setSearchSN("");
    }

    public void showIntervalDjFragment(View view) {
        changeMidBg(view);
        currentFragment = 1;
        requestModel();
        credit_rate.setChecked(true);
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingDjFragment)
                .hide(terminalSearchDjFragment)
                .show(intervalSettingDjFragment)
                .commit();
        terminalSearchDjFragment.setSearchSN("");
    }

    /**
     * Unlike the other two tabs, this one leaves the search SN in place, so a scanned value
     * survives switching here.
     */
    public void showSearchDjFragment(View view) {
        changeMidBg(view);
        currentFragment = 2;
        requestModel();
        credit_rate.setChecked(true);
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingDjFragment)
                .hide(intervalSettingDjFragment)
                .show(terminalSearchDjFragment)
                .commit();
    }

    /**
     * Gives the tapped tab's text and underline the app_title color and resets the other two tabs;
     * a view with any other id leaves every color unchanged.
     */
    private void changeMidBg(View view) {
        switch (view.getId()) {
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
     * Unlike the toggle and the picker, a payment-way change updates all three fragments at once,
     * not just the visible one.
     */
    public void initRadioGroup() {
        way_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.credit_rate://刷卡
                        selectSettingDjFragment.changePosType(posType, modelName, "0");
                        intervalSettingDjFragment.setPosType(posType, modelName, "0");
                        terminalSearchDjFragment.setPosType(posType, modelName, "0");
                        break;
                    case R.id.scan_rate://扫码
                        selectSettingDjFragment.changePosType(posType, modelName, "1");
                        intervalSettingDjFragment.setPosType(posType, modelName, "1");
                        terminalSearchDjFragment.setPosType(posType, modelName, "1");
                        break;
                }
            }
        });
    }

    public void showSelectModel() {
        //弹出选择框
        initDialog();
    }

    /**
     * A new picker is built on each open, so its options reflect whatever modelList holds at that
     * moment.
     */
    private void initDialog() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the description list built below in modelList order. For
                // example, with two models, picking the second gives options1 = 1, so modelName
                // becomes that model's name.
                if (modelList.size() > 0) {
                    modelName = modelList.get(options1).getModelName();
                    tv_model_name.setText(modelList.get(options1).getDescription());
                    switch (currentFragment) {
                        case 0:
                            selectSettingDjFragment.changePosType(posType, modelName, "0");
                            break;
                        case 1:
                            intervalSettingDjFragment.setPosType(posType, modelName, "0");
                            break;
                        case 2:
                            terminalSearchDjFragment.setPosType(posType, modelName, "0");
                            break;

                    }
                }
            }
        })
                .setTitleText("选择模式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        // Options are loaded only when the list is non-empty; otherwise the picker opens with no
        // choices.
        if (modelList != null && modelList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                list.add(modelList.get(i).getDescription());
            }
            pickerView.setPicker(list);
        }
        pickerView.show();
    }

    /**
     * 请求查询费率
     */
    public void request() {
        // The parameters are serialized to JSON and sent as the single requestData form field; the
        // response is handled as type 1, which only reports errors.
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("agentNumber", BuildConfig.AGENT_NUNBER);
        mapRequest.put("queryPosType", posType);
        String jData = MyGson.toJson(mapRequest);

        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("requestData", jData);
        new NetContent(mHandler, 1, mapParam).execute("CloudTerminalServiceAction/EntranceT.action");
    }

    /**
     * 请求可以设置的结算模式
     */
    public void requestModel() {
        // Same envelope as request, but sent to modelTerminalList.action; the response is handled
        // as type 2.
        Map<String, String> mapRequest = new HashMap<>();
        mapRequest.put("agentNumber", BuildConfig.AGENT_NUNBER);
        mapRequest.put("queryPosType", "" + posType);
        String jData = MyGson.toJson(mapRequest);

        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("requestData", jData);
        new NetContent(mHandler, 2, mapParam).execute("CloudTerminalServiceAction/modelTerminalList.action");
    }

    /**
     * NetAsyncTask subclass that performs the POST in handleNetworkProcess, keeps the raw body in
     * result and dispatches on type in handleResult. It can touch the outer activity's views
     * because it is an inner class.
     */
    public class NetContent extends NetAsyncTask {
        private String result;//json
        private Map<String, String> mParams;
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
            // params[0] is the action path given to execute. The returned flag is "0" when a body
            // came back and "1" when the call produced null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            String resultFlag;
            if (result != null) {
                resultFlag = "0";
            } else {
                resultFlag = "1";
            }
            return resultFlag;
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 1://费率请求结果
                    // A type 1 result is silent on success and toasts the server message only when
                    // retCode is non-zero.
                    if (result != null && !"".equals(result)) {
                        TerminalRuleTopDTO responseDTO = (TerminalRuleTopDTO) MyGson.fromJson(context, result, TerminalRuleTopDTO.class);
                        if (responseDTO != null && responseDTO.getRetCode() != 0) {
                            AppToast.showLongText(context, responseDTO.getRetMessage());
                        }
                    }
                    break;
                case 2://请求可设置的结算模式
                    if (result != null && !TextUtils.equals("", result)) {
                        SelectModelDTO returnDto = (SelectModelDTO) MyGson.fromJson(context, result, SelectModelDTO.class);
                        if (returnDto != null) {
                            // A retCode of 0 means success; any other code shows the DTO's message
                            // instead of changing the model state.
                            if (returnDto.getRetCode() == 0) {
                                //请求成功
                                modelList = returnDto.getCloudAgentInfos();
                                // A non-empty list shows the model row, preselects the first entry
                                // and sends its name to all three fragments.
                                if (modelList != null && modelList.size() > 0) {
                                    ll_select_model.setVisibility(View.VISIBLE);
                                    tv_model_name.setText(modelList.get(0).getDescription());

                                    modelName = modelList.get(0).getModelName();
                                    selectSettingDjFragment.changePosType(posType, modelList.get(0).getModelName(), "0");
                                    intervalSettingDjFragment.setPosType(posType, modelList.get(0).getModelName(), "0");
                                    terminalSearchDjFragment.setPosType(posType, modelList.get(0).getModelName(), "0");

                                } else {
                                    // An empty or missing list hides the row and sends an empty
                                    // model name to every fragment.
                                    tv_model_name.setText(" ");
                                    ll_select_model.setVisibility(View.GONE);
                                    selectSettingDjFragment.changePosType(posType, "", "0");
                                    intervalSettingDjFragment.setPosType(posType, "", "0");
                                    terminalSearchDjFragment.setPosType(posType, "", "0");
                                }
                            } else {
                                AppToast.showLongText(context, returnDto.getMessage());
                            }
                        }
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Receives UI messages keyed by resource ids. It shows or dismisses the progress dialog, or
     * shows a long toast built from msg.arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    //显示对话框
                    if (null != context) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (null != context) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        String sn;
        switch (requestCode) {
            case 11002:
                sn = data.getExtras().getString("qr_scan_result");
                // Strips a leading "sn" marker, so the scan "sn12345" becomes "12345"; other
                // values pass through unchanged.
                if (sn != null && sn.startsWith("sn")) {
                    sn = sn.substring(2);
                }
                intervalSettingDjFragment.setStartSn(sn);//设置修改sn
                break;
            case 11003:
                sn = data.getExtras().getString("qr_scan_result");
                if (sn != null && sn.startsWith("sn")) {
                    sn = sn.substring(2);
                }
                intervalSettingDjFragment.setEndSn(sn);
                break;
            case 11004:
                sn = data.getExtras().getString("qr_scan_result");
                if (sn != null && sn.startsWith("sn")) {
                    sn = sn.substring(2);
                }
                terminalSearchDjFragment.setSearchSN(sn);//设置修改sn
                break;
            default:
                break;
        }
    }
}
