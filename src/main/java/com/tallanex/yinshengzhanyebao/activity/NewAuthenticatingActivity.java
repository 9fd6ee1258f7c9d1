/*
 * Shows a real-name authentication screen with a personal-info fragment and a company-info
 * fragment stacked in one container, switched by two header labels. onCreate reuses fragments
 * restored under the tags "person" and "company" and adds any that are missing. It then shows the
 * person fragment, asks for storage and camera permissions, wires clicks and fetches an agreement
 * text. The fetch runs in NetContent, a NetAsyncTask that posts to the realNameAgreement action
 * and opens a dialog with the agreement when retCode is 0. In that dialog, agree only closes it
 * and disagree closes the whole screen; mHandler goes to the task and reacts to toast and progress
 * messages keyed by resource ids.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.AliyunCompanyInfoFragment;
import com.tallanex.yinshengzhanyebao.fragment.AliyunPersonInfoFragment;
import com.tallanex.yinshengzhanyebao.jsondto.AuthenticRuleDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAuthenticatingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Checked at start; any permission not yet granted, or one for which a rationale should be
     * shown, is requested in one batch.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .CAMERA};
    /**
     * Refers to this activity and is used by the handler, the dialog builder and the JSON parsing
     * inside the inner task.
     */
    private Context context = this;
    private FragmentManager fragmentManager;
    private AliyunPersonInfoFragment aliyunPersonInfoFragment;
    private AliyunCompanyInfoFragment aliyunCompanyInfoFragment;

    TextView person_text, company_text;
    ImageView top_back_tv;

    /**
     * Message codes reuse resource ids as keys: ui_show_text passes arg1 straight to the toast
     * helper, and the other two show or hide the shared progress indicator.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_authenticating);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        fragmentManager = getFragmentManager();
        // After a configuration change the fragment manager restores fragments by tag, so looking
        // them up first keeps duplicates out of the container.
        aliyunPersonInfoFragment = (AliyunPersonInfoFragment) fragmentManager.findFragmentByTag("person");
        aliyunCompanyInfoFragment = (AliyunCompanyInfoFragment) fragmentManager.findFragmentByTag("company");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (aliyunPersonInfoFragment == null) {
            aliyunPersonInfoFragment = new AliyunPersonInfoFragment();
            fragmentTransaction.add(R.id.fragment_layout, aliyunPersonInfoFragment, "person");
        }
        if (aliyunCompanyInfoFragment == null) {
            aliyunCompanyInfoFragment = new AliyunCompanyInfoFragment();
            fragmentTransaction.add(R.id.fragment_layout, aliyunCompanyInfoFragment, "company");
        }
        // Whatever was restored, the screen starts with the person fragment visible and the
        // company one hidden.
        fragmentTransaction.hide(aliyunCompanyInfoFragment).show(aliyunPersonInfoFragment).commit();

        // Permission requests are asynchronous, so init and request run at once without waiting
        // for the user's answer.
        checkDangerousPermissions(this, PERMISSIONS_STORAGE);
        init();
        request();
    }

    public void init() {
        person_text = (TextView) findViewById(R.id.person_text);
        company_text = (TextView) findViewById(R.id.company_text);
        top_back_tv = (ImageView) findViewById(R.id.top_back_tv);

        // This activity is the single listener for the back icon, both header labels and the
        // dialog buttons; onClick tells them apart by view id.
        top_back_tv.setOnClickListener(this);
        person_text.setOnClickListener(this);
        company_text.setOnClickListener(this);
    }

    public void request() {
        // The request body is an empty JSON object, sent under the key requestData.
        String requestData = MyGson.toJson(new HashMap<String, String>());

        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestData);

        NetContent realnamemerchant;
        realnamemerchant = new NetContent(mHandler, params);
        // The action path reaches handleNetworkProcess as values[0].
        realnamemerchant.execute("pmsMerchantInfoAction/realNameAgreement.action");
    }

    private Dialog dialog;
    private AlertDialog.Builder builder;

    public void initDialog(String content) {
        // Read before the dialog is built so its height can be set to 80% of the display height; a
        // 1920-pixel display gives lp.height 1536.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        builder = new AlertDialog.Builder(context, R.style.dialog_new);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_authenticating_dialog, null);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        builder.setView(view);

        ((TextView) view.findViewById(R.id.disagree)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.agree)).setOnClickListener(this);

        dialog = builder.create();
        dialog.show();

        // The size is applied after show: width wraps the content and height is fixed from the
        // value captured above.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = (int) (height * 0.8);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.agree:
                // agree and disagree live in the dialog, so these cases are reached only after
                // initDialog has created it.
                dialog.dismiss();
                break;
            case R.id.disagree:
                // Disagreeing ends the screen as well as closing the dialog, so the user cannot
                // stay on this screen without accepting.
                finish();
                dialog.dismiss();
                break;
            case R.id.person_text:
                // Switching only toggles visibility; both fragments stay added and keep their
                // state.
                fragmentManager.beginTransaction().show(aliyunPersonInfoFragment).hide(aliyunCompanyInfoFragment).commit();
                changeBg(v.getId());
                break;
            case R.id.company_text:
                fragmentManager.beginTransaction().show(aliyunCompanyInfoFragment).hide(aliyunPersonInfoFragment).commit();
                changeBg(v.getId());
                break;
        }
    }

    /**
     * Swaps the blue and white backgrounds and text colors so the tapped label looks selected; any
     * other id changes nothing.
     */
    private void changeBg(int id) {
        switch (id) {
            case R.id.person_text:
                person_text.setBackground(getResources().getDrawable(R.drawable.rect_left_blue));
                person_text.setTextColor(getResources().getColor(R.color.white));

                company_text.setBackground(getResources().getDrawable(R.drawable.rect_right_white));
                company_text.setTextColor(getResources().getColor(R.color.app_title));
                break;
            case R.id.company_text:
                person_text.setBackground(getResources().getDrawable(R.drawable.rect_left_white));
                person_text.setTextColor(getResources().getColor(R.color.app_title));

                company_text.setBackground(getResources().getDrawable(R.drawable.rect_right_blue));
                company_text.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * Rebuilt on each check; it holds the permissions requested by the most recent call.
     */
    private List<String> permissionList;

    public void checkDangerousPermissions(Activity activity, String[] permissions) {

        //判断哪些权限未授予
        permissionList = new ArrayList<String>();
        for (String permission : permissions) {
            // A permission is also requested again when the system says a rationale should be
            // shown, as after an earlier denial.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permissionList.add(permission);
            }
        }

        //申请权限
        if (permissionList.size() > 0) {
            // Request code 1 identifies this batch in any permission result callback.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        /**
         * Raw response text, written in handleNetworkProcess and read afterwards in handleResult.
         */
        private String result;

        public NetContent(Handler mHandler, Map<String, String> Params) {
            super(mHandler);

            mParams = Params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... values) throws Exception {
            // Sends the base POST_URL, the action path and the params; result stays null when no
            // response is produced.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, values[0], mParams);

            // The returned code only tells whether a response came back, "1" for none and "0"
            // otherwise; handleResult checks result directly.
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {       // 成功获取数据
                // Parsing goes through MyGson with the activity context; if it yields null, no
                // dialog is shown.
                AuthenticRuleDTO back = (AuthenticRuleDTO) MyGson.fromJson(context, result, AuthenticRuleDTO.class);
                // The dialog appears only when retCode is 0, agreement text is present and the
                // screen is still open.
                if (back != null && back.getRetCode() == 0) {
                    // isFinishing keeps the dialog from being attached to an activity that is
                    // already closing.
                    if (back.getAgreement() != null && !isFinishing()) {
                        initDialog(back.getAgreement());
                    }
                }
            }
        }
    }
}
