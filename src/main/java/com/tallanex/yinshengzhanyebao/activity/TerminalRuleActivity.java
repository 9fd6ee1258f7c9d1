/*
 * Runs a terminal rules screen that stacks three fragments (select, interval and search) in one
 * container and switches between them with a tab row. A two-way toggle sets posType to "2" or "3",
 * and a picker chooses a model from modelList. Each toggle or tab change sends new requests
 * through NetContent. Type 1 responses fill three count views. Type 2 responses replace modelList
 * and push posType plus a model name into the fragments. Scan results come back through
 * onActivityResult and go to the interval or search fragment. posType, currentFragment, modelName
 * and modelList are shared by the toggle methods, the picker callback and the network result
 * handler.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.IntervalSettingFragment;
import com.tallanex.yinshengzhanyebao.fragment.SelectSettingFragment;
import com.tallanex.yinshengzhanyebao.fragment.TerminalSearchFragment;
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

public class TerminalRuleActivity extends BaseActivity {
    /**
     * Keeps this activity as a Context so the picker listener and the inner NetContent task can
     * show dialogs and toasts and can pass it to MyGson.fromJson.
     */
    private Context context = this;


    /**
     * The three tab labels are bound by the same ids that changeMidBg compares against the clicked
     * view's id. Each label has an underline view that is recoloured with it.
     */
    @BindView(R.id.select_layout)
    TextView select_text;
    @BindView(R.id.select_view)
    View select_view;
    @BindView(R.id.interval_layout)
    TextView interval_text;
    @BindView(R.id.interval_view)
    View interval_view;
    @BindView(R.id.search_layout)
    TextView search_text;
    @BindView(R.id.search_view)
    View search_view;

    /**
     * Three count views filled by the type 1 response; each shows "0" when its value is null or
     * empty.
     */
    @BindView(R.id.no_bind_number)
    TextView no_bind_number;
    @BindView(R.id.bind_number)
    TextView bind_number;
    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.traffic_fee)
    TextView traffic_fee;

    @BindView(R.id.ll_select_model)
    LinearLayout ll_select_model;
    @BindView(R.id.ll_model_name)
    LinearLayout ll_model_name;

    @BindView(R.id.tv_model_name)
    TextView tv_model_name;

    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.tv_trade_month)
    TextView tv_trade_month;


    /**
     * Read from the "type" intent extra in onCreate; only the value "1" makes the traffic_fee
     * entry visible.
     */
    private String operationType;

    /**
     * Sent as queryPosType in both requests and handed to the fragments. It starts as "2", the
     * same value intervalAllocation sets, and it is only ever assigned the literals "2" or "3".
     */
    private String posType = "2";

    // 动态权限
    private List<String> permissionList;
    /**
     * Storage and camera permissions that checkDangerousPermissions asks for as soon as the screen
     * is created.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Reassigned on every tab switch, because each FragmentTransaction is committed once and a new
     * one is begun for the next switch.
     */
    private FragmentTransaction fragmentTransaction;

    private FragmentManager fragmentManager;
    private SelectSettingFragment selectSettingFragment;
    private IntervalSettingFragment intervalSettingFragment;
    private TerminalSearchFragment terminalSearchFragment;

    /**
     * Index of the visible fragment: 0 select, 1 interval, 2 search. The switch statements read it
     * to decide which single fragment receives posType and modelName.
     */
    private int currentFragment = 0;

    /**
     * A new picker is built on every showSelectModel call, so its options always reflect the
     * current modelList.
     */
    private OptionsPickerView pickerView;

    /**
     * Replaced by each type 2 response and may become null. The picker callback indexes it with
     * the selected option position.
     */
    private List<SelectModelDTO.CloudAgentInfosDTO> modelList;
    /**
     * Set only when the user picks a model; type 2 responses update the fragments directly without
     * changing it.
     */
    private String modelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_rule);
        // Must follow setContentView so the @BindView ids exist in the inflated layout.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        // 开启权限
        checkDangerousPermissions(this, PERMISSIONS_STORAGE);

        // After a recreation the FragmentManager restores fragments itself. Looking them up by tag
        // first means existing instances are reused instead of adding duplicates into
        // fragment_layout.
        fragmentManager = getFragmentManager();
        selectSettingFragment = (SelectSettingFragment) fragmentManager.findFragmentByTag("select");
        intervalSettingFragment = (IntervalSettingFragment) fragmentManager.findFragmentByTag("interval");
        terminalSearchFragment = (TerminalSearchFragment) fragmentManager.findFragmentByTag("search");
        fragmentTransaction = fragmentManager.beginTransaction();
        if (selectSettingFragment == null) {
            selectSettingFragment = new SelectSettingFragment();
            fragmentTransaction.add(R.id.fragment_layout, selectSettingFragment, "select");
        }
        if (intervalSettingFragment == null) {
            intervalSettingFragment = new IntervalSettingFragment();
            fragmentTransaction.add(R.id.fragment_layout, intervalSettingFragment, "interval");
        }
        if (terminalSearchFragment == null) {
            terminalSearchFragment = new TerminalSearchFragment();
            fragmentTransaction.add(R.id.fragment_layout, terminalSearchFragment, "search");
        }
        // Hides the other two fragments and shows select in the same transaction that adds them,
        // which matches the initial currentFragment of 0.
        fragmentTransaction.hide(intervalSettingFragment)
                .hide(terminalSearchFragment)
                .show(selectSettingFragment)
                .commit();

        operationType = getIntent().getStringExtra("type");
        if (operationType != null && operationType.equals("1")) {
            traffic_fee.setVisibility(View.VISIBLE);
        } else {
            traffic_fee.setVisibility(View.GONE);
        }

        // Two independent tasks start here: type 1 fills the counts and type 2 fills the model
        // list and the fragments' posType.
        request();
        requestModel();
    }

    public void finishThis() {
        finish();
    }

    /**
     * Switches the toggle to "2": highlights tv_all, clears the search SN and re-requests both
     * counts and models. Only the visible fragment gets the new posType with the current modelName
     * right away; the later type 2 response pushes the first model to all three.
     */
    public void intervalAllocation() {
        posType = "2";
        changeBg(R.id.tv_all);
        terminalSearchFragment.setSearchSN("");
        request();
        requestModel();

        switch (currentFragment) {
            case 0:
                selectSettingFragment.changePosType(posType, modelName);
                break;
            case 1:
                intervalSettingFragment.setPosType(posType, modelName);
                break;
            case 2:
                terminalSearchFragment.setPosType(posType, modelName);
                break;
        }
    }

    /**
     * Same flow as intervalAllocation, but it sets "3" and highlights tv_trade_month.
     */
    public void selectiveTransfer() {
        posType = "3";
        changeBg(R.id.tv_trade_month);
        terminalSearchFragment.setSearchSN("");
        request();
        requestModel();

        switch (currentFragment) {
            case 0:
                selectSettingFragment.changePosType(posType, modelName);
                break;
            case 1:
                intervalSettingFragment.setPosType(posType, modelName);
                break;
            case 2:
                terminalSearchFragment.setPosType(posType, modelName);
                break;
        }
    }

    /**
     * Swaps filled and white backgrounds and text colours between the two toggle labels. Any other
     * id leaves both unchanged.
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

    // 检查危险权限
    public void checkDangerousPermissions(Activity activity, String[] needPermissions) {
        // A permission is queued if it is not granted, or if the system says a rationale should be
        // shown. For example, with storage granted and camera denied, only CAMERA is requested,
        // under request code 1.
        permissionList = new ArrayList<>();
        for (String permission : needPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permissionList.add(permission);
            }
        }

        // The request is only made when something was queued, so a fully granted set triggers no
        // prompt.
        if (permissionList != null && permissionList.size() > 0) {
            String[] strings = new String[permissionList.size()];
            ActivityCompat.requestPermissions(this,
                    permissionList.toArray(strings),
                    1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11002:// 起始机具sn
                    Bundle bundle11002 = data.getExtras();
                    String scanResult11002 = bundle11002.getString("qr_scan_result");
                    if (scanResult11002 != null && scanResult11002.startsWith("sn")) {
                        scanResult11002 = scanResult11002.substring(2);
                    }

                    // Codes 11002 and 11003 feed the interval fragment's start and end SN; 11004
                    // feeds the search fragment.
                    intervalSettingFragment.setStartSn(scanResult11002);
                    break;
                case 11003:// 终止机具sn
                    Bundle bundle11003 = data.getExtras();
                    String scanResult11003 = bundle11003.getString("qr_scan_result");
                    if (scanResult11003 != null && scanResult11003.startsWith("sn")) {
                        scanResult11003 = scanResult11003.substring(2);
                    }

                    intervalSettingFragment.setEndSn(scanResult11003);
                    break;
                case 11004:// 搜索机具sn
                    Bundle bundle11004 = data.getExtras();
                    String scanResult11004 = bundle11004.getString("qr_scan_result");
                    if (scanResult11004 != null && scanResult11004.startsWith("sn")) {
                        scanResult11004 = scanResult11004.substring(2);
                    }

                    terminalSearchFragment.setSearchSN(scanResult11004);
                    break;

            }
        }
    }

    /**
     * Recolours the tabs, records index 0 and re-requests models, whose response resets every
     * fragment to the first model. It then shows only the select fragment and clears any search
     * SN.
     */
    public void showSelectFragment(View view) {
        changeMidBg(view);
        currentFragment = 0;
        requestModel();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(intervalSettingFragment).hide(terminalSearchFragment).show(selectSettingFragment).commit();

        terminalSearchFragment.setSearchSN("");
    }

    /**
     * Same as showSelectFragment, but it records index 1 and shows the interval fragment.
     */
    public void showIntervalFragment(View view) {
        changeMidBg(view);
        currentFragment = 1;
        requestModel();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingFragment).hide(terminalSearchFragment).show(intervalSettingFragment).commit();

        terminalSearchFragment.setSearchSN("");
    }

    /**
     * Records index 2 and shows the search fragment. Unlike the other two tab methods, it does not
     * call setSearchSN(""), so an SN already entered stays in place.
     */
    public void showSearchFragment(View view) {
        changeMidBg(view);
        currentFragment = 2;
        requestModel();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(selectSettingFragment).hide(intervalSettingFragment).show(terminalSearchFragment).commit();
    }

    /**
     * The clicked tab gets app_title text and underline colour; the other two get text_black text
     * with a white underline. An id outside the three tabs changes nothing.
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

    public void toTrafficFee() {
        Intent intent = new Intent(context, TrafficFeeActivity.class);
        startActivity(intent);
    }

    public void showSelectModel() {
        initDialog();
    }

    /**
     * Builds the picker around a listener that uses the chosen row index, options1, as an index
     * into modelList.
     */
    private void initDialog() {
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an empty list. The selection updates modelName and the label,
                // then notifies only the fragment picked by currentFragment.
                if (modelList.size() > 0) {
                    modelName = modelList.get(options1).getModelName();
                    tv_model_name.setText(modelList.get(options1).getDescription());
                    switch (currentFragment) {
                        case 0:
                            selectSettingFragment.changePosType(posType, modelName);
                            break;
                        case 1:
                            intervalSettingFragment.setPosType(posType, modelName);
                            break;
                        case 2:
                            terminalSearchFragment.setPosType(posType, modelName);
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
        // Options are only set when modelList has entries; otherwise the picker is shown with no
        // options.
        if (modelList != null && modelList.size() > 0) {
            List<String> list = new ArrayList();
            for (int i = 0; i < modelList.size(); i++) {
                list.add(modelList.get(i).getDescription());
            }
            pickerView.setPicker(list);
        }
        pickerView.show();
    }

    /**
     * Receives UI messages by their what id: dismiss the progress dialog, show it, or pass
     * msg.arg1 to the int overload of AppToast.showLongText. The show and toast cases are skipped
     * when context is null.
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
                        int res = msg.arg1;
                        AppToast.showLongText(context, (int) res);
                    }
                    break;

            }
        }
    };


    /**
     * Serialises a map with agentNumber (BuildConfig.AGENT_NUNBER) and queryPosType into JSON. It
     * sends that JSON as the single "requestData" parameter to the model list action, tagged as
     * type 2 for handleResult.
     */
    public void requestModel() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        // Prefixing "" gives the same string as posType, because posType is only ever assigned
        // non-null literals.
        map.put("queryPosType", "" + posType);
        String data = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", data);

        NetContent app = new NetContent(mHandler, 2, params);
        app.execute("CloudTerminalServiceAction/modelTerminalList.action");
    }

    /**
     * Same request body as requestModel, but sent to the EntranceT action as type 2's counterpart,
     * type 1, whose response fills the three count views.
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("queryPosType", posType);
        String data = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", data);
        NetContent app = new NetContent(mHandler, 1, params);
        app.execute("CloudTerminalServiceAction/EntranceT.action");
    }

    /**
     * One instance runs per request. The type given to the constructor selects the parser in
     * handleResult, and the raw response body is kept in result between the network step and the
     * result step.
     */
    public class NetContent extends NetAsyncTask {


        private String result;

        private int type = 0;


        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // Posts to ActionOfUrl.JsonAction.POST_URL with the action path from arg0[0] and the
            // stored params. Any non-null body returns "0", including an empty one, and null
            // returns "1".
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";

        }


        @Override
        protected void handleResult() {
            switch (type) {
                case 1: {
                    if (result == null || "".equals(result)) {
                        return;
                    }
                    TerminalRuleTopDTO dto = (TerminalRuleTopDTO) MyGson.fromJson(context, result, TerminalRuleTopDTO.class);
                    if (dto != null) {
                        // A retCode of 0 fills the counts; any other code shows getRetMessage as a
                        // long toast.
                        if (dto.getRetCode() == 0) {
                            // Each count falls back to "0" on its own. For example, terminalNums
                            // "12" with a null bindedNums gives number "12" and bind_number "0".
                            if (dto.getTerminalNums() != null && !"".equals(dto.getTerminalNums())) {
                                number.setText(dto.getTerminalNums());
                            } else {
                                number.setText("0");
                            }
                            if (dto.getBindedNums() != null && !"".equals(dto.getBindedNums())) {
                                bind_number.setText(dto.getBindedNums());
                            } else {
                                bind_number.setText("0");
                            }
                            if (dto.getUnbindedNums() != null && !"".equals(dto.getUnbindedNums())) {
                                no_bind_number.setText(dto.getUnbindedNums());
                            } else {
                                no_bind_number.setText("0");
                            }
                        } else {
                            AppToast.showLongText(context, dto.getRetMessage());
                        }
                    }
                    return;
                }

                case 2: {
                    if (result == null || TextUtils.equals("", result)) {
                        return;
                    }
                    SelectModelDTO dto = (SelectModelDTO) MyGson.fromJson(context, result, SelectModelDTO.class);
                    if (dto != null) {
                        if (dto.getRetCode() == 0) {
                            modelList = dto.getCloudAgentInfos();
                            // A non-empty list shows the model row, labels it with the first
                            // description, and pushes the first modelName to all three fragments
                            // whatever currentFragment is.
                            if (modelList != null && modelList.size() > 0) {
                                ll_select_model.setVisibility(View.VISIBLE);
                                tv_model_name.setText(modelList.get(0).getDescription());
                                selectSettingFragment.changePosType(posType, modelList.get(0).getModelName());
                                intervalSettingFragment.setPosType(posType, modelList.get(0).getModelName());
                                terminalSearchFragment.setPosType(posType, modelList.get(0).getModelName());
                            } else {
                                // No models means the row is hidden, the label is set to a single
                                // space, and every fragment gets an empty model name with the
                                // current posType.
                                tv_model_name.setText(" ");
                                ll_select_model.setVisibility(View.GONE);
                                selectSettingFragment.changePosType(posType, "");
                                intervalSettingFragment.setPosType(posType, "");
                                terminalSearchFragment.setPosType(posType, "");
                            }
                        } else {
                            // This branch shows getMessage from the DTO, while type 1 shows
                            // getRetMessage.
                            AppToast.showLongText(context, dto.getMessage());
                        }
                    }
                    return;
                }

            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }


}
