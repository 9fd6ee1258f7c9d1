/*
 * Address form whose mode comes from the "type" extra. "edit" prefills the fields from the
 * Serializable "address" and keeps that object, while any other value leaves address null and
 * means add. save builds one map and sends it as JSON under requestData to updateAddress.action
 * through NetContent. On retCode 0 it returns result code 100 and finishes; other codes toast the
 * server message and keep the form open. mHandler drives the progress dialog and the toasts for
 * the task.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.Address;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增（type "add"）或编辑（type "edit"，带 "address"）收货地址；保存成功后以结果码 100 返回.
 */
public class EditMyAddressActivity extends BaseActivity {
    private Context mContext = this;
    private EditText et_name;
    private EditText et_mobile;
    private EditText et_city;
    private EditText et_address;
    private CheckBox cb_default;
    /**
     * Non-null only in edit mode; save relies on this to choose the id and type fields.
     */
    private Address address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_address);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topbar);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_city = (EditText) findViewById(R.id.et_city);
        et_address = (EditText) findViewById(R.id.et_address);
        cb_default = (CheckBox) findViewById(R.id.cb_default);
        if ("edit".equals(getIntent().getStringExtra("type"))) {
            mTopBar.setTitle("编辑收货地址");
            // In edit mode the "address" extra must be present, because its getters are called
            // right away.
            address = (Address) getIntent().getSerializableExtra("address");
            et_name.setText(address.getName());
            et_mobile.setText(address.getMobile());
            et_city.setText(address.getCity());
            et_address.setText(address.getAddress());
            // Status "1" marks the default address; any other value, including null, leaves the
            // box unchecked.
            cb_default.setChecked("1".equals(address.getStatus()));
        } else {
            mTopBar.setTitle("新增收货地址");
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        Map<String, String> values = new HashMap<>();
        // Only edits send an id; a new address is sent without that key.
        if (address != null) {
            values.put("id", address.getId());
        }
        // The agent number is read from stored preferences under "agent_name".
        values.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        // type is "1" for a new address and "0" for an edit, so adding sends type 1 with no id.
        values.put("type", address == null ? "1" : "0");
        values.put("name", et_name.getText().toString().trim());
        values.put("mobile", et_mobile.getText().toString().trim());
        values.put("city", et_city.getText().toString().trim());
        values.put("address", et_address.getText().toString().trim());
        // Fields are sent trimmed and unchecked, so an empty field reaches the server as "".
        values.put("status", cb_default.isChecked() ? "1" : "0");
        Map<String, String> map = new HashMap<>();
        map.put("requestData", MyGson.toJson(values));
        new NetContent(mHandler, map).execute("pmsMerchantAddressAction/updateAddress.action");
    }

    private class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            // Gives "1" only when getRequestByPOST returned null; handleResult reads result
            // itself.
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // An empty reply or one that does not parse ends the task silently and leaves the form
            // open.
            if (result == null || "".equals(result)) {
                return;
            }
            BaseDTO dto = MyGson.fromJson(mContext, result, BaseDTO.class);
            if (dto == null) {
                return;
            }
            if (dto.getRetCode() == 0) {
                AppToast.showShortText(mContext, "保存成功");
                // The opener sees result code 100, not RESULT_OK, after a successful save.
                setResult(100);
                finish();
            } else {
                AppToast.showLongText(mContext, dto.getRetMessage());
            }
        }
    }

    /**
     * A field initializer, so it exists before onCreate runs and save passes it to NetContent,
     * even though it is declared after them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }
    };
}
