/*
 * Shows one service customer's details and lets the user dial them or open the profit-rule screens
 * for two model types. onCreate fills the name and id from the launching intent. Every onResume
 * calls request, which posts the id through a NetContent task. That task's handleResult fills the
 * other views and sets isEPOSConfig and isPOSConfig from whether each returned model bean has a
 * non-empty model name. The two click handlers read those flags and beans, so what a tap opens
 * depends on the last successful response.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ServiceCustomerDetailDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.HashMap;
import java.util.Map;

public class ServiceCustomerDetailActivity extends BaseActivity {
    /**
     * Shared by every instance of the class, so it refers to at most one screen at a time.
     */
    public static ServiceCustomerDetailActivity instance;
    /**
     * Initialised to the activity itself, so the handler's null checks pass and dialogs, toasts
     * and intents all use this screen.
     */
    private Context context = this;
    /**
     * Customer id from the intent extra "id"; it is shown in serviceId and sent as agentNumber and
     * lowerAgentNo. If the extra is absent, the string concatenation in the requests sends the
     * text "null".
     */
    private String id;
    private String modelName, phoneNumber,nameString;
    /**
     * Not private, so ServiceCustomerDetailActivity_ViewBinding can assign these views directly.
     */
    TextView name;
    TextView phone_number;
    TextView time;
    TextView set_income_rule;
    TextView serviceId;
    TextView state;
    TextView epos_state;
    TextView pos_state;
    TextView set_epos_income_rule;
    /**
     * False until a detail response holds a non-empty model name, so before the first response
     * both click handlers go to ProfitModelActivity.
     */
    private boolean isEPOSConfig = false, isPOSConfig = false;
    /**
     * Beans from the last successful detail response: dposModelBean backs the posType 3 screen and
     * eposModelBean the posType 2 screen.
     */
    private ServiceCustomerDetailDTO.EposModelBean eposModelBean,dposModelBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_customer_detail);
        // Static reference to the most recently created instance; onDestroy clears it.
        instance = this;
        // Binding must come before the setText calls below, which use name and serviceId.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // getStringExtra returns null for any extra the intent lacks.
        id = getIntent().getStringExtra("id");
        modelName = getIntent().getStringExtra("modelName");
        phoneNumber = getIntent().getStringExtra("phone");
        nameString = getIntent().getStringExtra("name");
        name.setText(nameString);
        serviceId.setText(id);
    }

    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed keeps its own reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * With a configured model it opens ProfitRuleActivity with posType 3 and the model's
     * activeType; otherwise it opens ProfitModelActivity. isPOSConfig is set true only when
     * dposModelBean is non-null, so getActiveType always has a bean to read.
     */
    public void setIncomeRule() {
        if (isPOSConfig) {
            Intent intent = new Intent(context, ProfitRuleActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "1");
            intent.putExtra("posType", 3);
            // Concatenating with "" passes activeType as a String extra whatever its declared
            // type.
            intent.putExtra("activeType", dposModelBean.getActiveType()+"");
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ProfitModelActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("id", id);
            intent.putExtra("posType", 3);
            startActivity(intent);
        }
    }

    /**
     * Makes the same choice as setIncomeRule for the other model, using isEPOSConfig,
     * eposModelBean and posType 2.
     */
    public void epsModel() {
        if (isEPOSConfig) {
            Intent intent = new Intent(context, ProfitRuleActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", "1");
            intent.putExtra("posType", 2);
            intent.putExtra("activeType", eposModelBean.getActiveType()+"");
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ProfitModelActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("id", id);
            intent.putExtra("posType", 2);
            startActivity(intent);
        }
    }

    public void call() {
        // A null number and an empty number both lead to the toast saying no phone number was
        // obtained.
        if(phoneNumber != null && !"".equals(phoneNumber)){
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }else{
            Toast.makeText(context, "未获取到手机号", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the configured states after the user returns from
        // ProfitRuleActivity or ProfitModelActivity.
        request();
    }

    /**
     * The id goes into a map, which is serialised to JSON and sent as the single requestData
     * value. Task type 0 routes the response to the detail branch of handleResult.
     */
    public void request() {
        Map<String, String> params = new HashMap();
        params.put("agentNumber", "" + id);

        String json = MyGson.toJson(params);
        Map<String, String> keyValues = new HashMap();
        keyValues.put("requestData", json);
        new NetContent(mHandler, 0, keyValues).execute("providerAction/selectProviderDetails.action");
    }

    /**
     * Sends the logged-in user's number, the customer name and the customer id as type 1. On a
     * zero retCode, handleResult reloads the details and shows a success toast.
     */
    public void requestModel() {
        Map<String, String> params = new HashMap();
        params.put("agentNo", InitApplication.userNumber);
        params.put("modelName", nameString);
        params.put("lowerAgentNo", "" + id);

        String json = MyGson.toJson(params);
        Map<String, String> keyValues = new HashMap();
        keyValues.put("requestData", json);
        new NetContent(mHandler, 1, keyValues).execute("cloudAgentProfitDetail/updateSetUpProfit.action");
    }

    /**
     * Each instance makes one call. The caller's type chooses how handleResult parses the
     * response, and result carries the raw body from the background step to handleResult.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        private int type;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... urlStr) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urlStr[0], mParams);
            // Returns "0" when a body arrived and "1" when the POST gave null.
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    // A null or empty body or a failed parse leaves the views and flags unchanged;
                    // a non-zero retCode only shows the server message.
                    if (result != null && !"".equals(result)) {
                        ServiceCustomerDetailDTO dto = MyGson.fromJson(context, result, ServiceCustomerDetailDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                state.setText(dto.getIsName());
                                // Green verified styling is used only for the exact text 已实名; any
                                // other status gets the red styling.
                                if (dto.getIsName().equals("已实名")) {
                                    state.setTextColor(getResources().getColor(R.color.auth_color));
                                    state.setBackgroundResource(R.drawable.bg_corner_service_customer_detail_auth);
                                } else {
                                    state.setTextColor(getResources().getColor(R.color.red2));
                                    state.setBackgroundResource(R.drawable.bg_corner_service_customer_detail_noauth);
                                }
                                phone_number.setText(dto.getCorporationPhone());
                                time.setText("创建时间:" + dto.getAgentCreateDate());

                                // The beans are stored even when null; the flags below decide
                                // whether the click handlers read them.
                                eposModelBean = dto.getEposModel();
                                dposModelBean = dto.getDposModel();
                                // A bean with a null or empty model name counts as not configured,
                                // the same as a missing bean. In that case the labels read 未配置 and
                                // 点击设置 instead of 已配置 and 点击查看.
                                if (dto.getEposModel() != null) {
                                    if (dto.getEposModel().getModelName()!=null && !"".equals(dto.getEposModel().getModelName() )) {
                                        isEPOSConfig = true;
                                        epos_state.setText("已配置");
                                        set_epos_income_rule.setText("点击查看");
                                    } else {
                                        isEPOSConfig = false;
                                        epos_state.setText("未配置");
                                        set_epos_income_rule.setText("点击设置");
                                    }
                                } else {
                                    //未配置
                                    isEPOSConfig = false;
                                    epos_state.setText("未配置");
                                    set_epos_income_rule.setText("点击设置");
                                }

                                // Applies the same rule to the posType 3 model, setting
                                // isPOSConfig and the set_income_rule text.
                                if (dto.getDposModel() != null) {
                                    if (dto.getDposModel().getModelName()!=null && !"".equals(dto.getDposModel().getModelName() )) {
                                        isPOSConfig = true;
                                        pos_state.setText("已配置");
                                        set_income_rule.setText("点击查看");
                                    } else {
                                        isPOSConfig = false;
                                        pos_state.setText("未配置");
                                        set_income_rule.setText("点击设置");
                                    }
                                } else {
                                    isPOSConfig = false;
                                    pos_state.setText("未配置");
                                    set_income_rule.setText("点击设置");
                                }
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
                                // Reloading the details makes the new setup show in the configured
                                // labels.
                                request();
                                AppToast.showLongText(context, "设置成功");
                            } else {
                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Handles UI messages for the NetContent tasks it is passed to: it shows the progress dialog,
     * dismisses it, or toasts msg.arg1. Any other message is ignored.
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
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };
}
