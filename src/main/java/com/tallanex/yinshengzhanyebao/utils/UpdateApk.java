/*
 * Drives the app's version check and the login hand-off that follows it. versionRequest posts a
 * version query through NetContent. handleResult then parses the reply and calls update, which
 * compares the server version id with the local version code and shows a dialog when the server's
 * is higher. When no update is needed, or it is declined, on the loading page, loginOrGoHome
 * decides the next screen, first showing an ad popup if picUrl is set. A login reply writes static
 * fields in InitApplication and BuildConfig before opening HomeActivity. Each navigation finishes
 * the current activity.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.HomeActivity;
import com.tallanex.yinshengzhanyebao.activity.LoginActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.PmsStartUpAdResponse;
import com.tallanex.yinshengzhanyebao.jsondto.PmsVersionUpgradeRequest;
import com.tallanex.yinshengzhanyebao.jsondto.PmsVersionUpgradeResponse;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.DownloadInstall;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.widget.AdPopUpDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpdateApk {
    /**
     * Activity that hosts the dialogs and toasts, starts the next screen and is finished after
     * each navigation.
     */
    private Activity mContext;
    /**
     * Set only by an AD_CODE result; when it is non-empty, loginOrGoHome shows the ad popup before
     * going on.
     */
    private String picUrl;
    /**
     * Request kinds; each NetContent stores one as mType, and handleResult switches on it to pick
     * the parser and the follow-up.
     */
    private static final int UPDATE_INFO = 0;
    private static final int LOGIN_CODE = 1;
    private static final int AD_CODE = 2;
    /**
     * Handler passed to login requests; versionRequest takes its own handler argument instead.
     */
    private Handler mHandler;
    private static final String TAG = "UpdateApk";

    /**
     * Chooses what the "no update" outcome does: on the loading page it continues to
     * loginOrGoHome, otherwise it only shows the "already latest" toast.
     */
    boolean isLoadingPage = false;

    public UpdateApk(Activity mContext, boolean isLoadingPage, Handler mHandler) {
        this.isLoadingPage = isLoadingPage;
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 版本请求.
     */
    public void versionRequest(Handler mHandler) {
        // The handler parameter shadows the field, so the version reply goes to whatever handler
        // the caller passes.
        PmsVersionUpgradeRequest pmsVersionUpgradeRequest = new PmsVersionUpgradeRequest();
        pmsVersionUpgradeRequest.setMerchantType("1");
        pmsVersionUpgradeRequest.setVersionType("100969");


        // The DTO is serialized to JSON and sent as the single form field "requestData";
        // NetContent posts it to POST_URL with the action path.
        String requestJson = MyGson.toJson(pmsVersionUpgradeRequest);
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("requestData", requestJson);
        new NetContent(mHandler, UPDATE_INFO, tempMap).execute("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action");
    }

    /**
     * Returns true only when the dialog is shown, so handleResult runs its own no-update path only
     * on false. For example, versionId "12" with local code 10 shows the dialog; "9" returns false
     * at once.
     */
    private boolean update(PmsVersionUpgradeResponse pmsVersionUpgradeResponse) {
        final String downUrl = pmsVersionUpgradeResponse.getDownUrl();
        String versionId = pmsVersionUpgradeResponse.getVersionId();
        int latesdVersionCode = 0;
        // A null or empty versionId counts as 0. A non-numeric one throws NumberFormatException,
        // which the caller catches and treats as no update.
        if (versionId != null && !"".equals(versionId)) {
            latesdVersionCode = Integer.parseInt(versionId);
        }
        String updateFlag = pmsVersionUpgradeResponse.getUpdateFlag();//0:可选更新；1:必须升级
        String updatInfo = pmsVersionUpgradeResponse.getUpdatInfo();
        String versionNo = pmsVersionUpgradeResponse.getVersionNo();
        int localVersionCode = new ConfigManager(mContext).getVersionCode();
        String localVersion = ConfigManager.getVersionName();
        if (latesdVersionCode > localVersionCode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("更新");
            // Back and outside taps cannot dismiss the dialog, so one of its buttons must decide
            // the flow.
            builder.setCancelable(false);
            builder.setMessage("版本" + localVersion + "升级为" + versionNo
                    + "\n" + updatInfo);
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // downUrl is captured as final so this listener can hand it to DownloadInstall
                    // once the dialog is gone.
                    dialog.dismiss();
                    dialog.cancel();
                    //下载安装
                    new DownloadInstall(mContext).execute(downUrl);
                }
            });
            // Flag "0" adds a postpone button and "1" an exit button. Any other value leaves only
            // the update button, and a null flag throws here, which handleResult's catch turns
            // into the no-update path.
            if (updateFlag.equals("0")) {
                builder.setNegativeButton("稍候再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        // Postponing behaves like the no-update case: continue to login on the
                        // loading page, otherwise show the toast.
                        if (isLoadingPage)
                            loginOrGoHome();
                        else
                            AppToast.showLongText(mContext, "您已经是最新版本！");
                    }
                });
            } else if (updateFlag.equals("1")) {
                //必须升级
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        // For a mandatory update the only alternative to updating is leaving the
                        // app.
                        AppToast.quitApp(mContext);
                    }
                });
            }
            AlertDialog alert = builder.create();
            alert.show();
            return true;//需要升级，
        }
        return false;//不需要升级
    }

    /**
     * Goes to login directly, or first through the ad popup when picUrl is set. Because
     * isAutoLogin returns false, both paths end in toLoginActivity rather than requestLogin.
     */
    public void loginOrGoHome() {
        if (!TextUtils.isEmpty(picUrl)) {
            // The popup only reacts to quickClick, which runs the same login decision. enterClick
            // does nothing, and closeClick just dismisses, so the activity stays where it is.
            final AdPopUpDialog adDialog = new AdPopUpDialog(mContext, R.style.adpopdialog, true);
            adDialog.setUrl(picUrl);
            adDialog.show();
            adDialog.setAdOnClickListener(new AdPopUpDialog.AdOnClickListener() {
                @Override
                public void quickClick() {
                    if (isAutoLogin()) {
                        String mUserNumber = BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER);
                        String password = null;
                        try {
                            // If decoding throws, password stays null and is still passed to
                            // getMD5Code.
                            password = new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String pwdMd5 = MyMd5.getMD5Code(password);
                        requestLogin(mUserNumber, pwdMd5);
                    } else {
                        toLoginActivity();
                    }
                }

                @Override
                public void enterClick() {
                }

                @Override
                public void closeClick() {
                    adDialog.dismiss();
                }
            });
        } else {
            // Same decision as quickClick, taken at once when there is no ad.
            if (isAutoLogin()) {
                String mUserNumber = BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER);
                String password = null;
                try {
                    password = new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String pwdMd5 = MyMd5.getMD5Code(password);
                requestLogin(mUserNumber, pwdMd5);
            } else {
                toLoginActivity();
            }
        }

    }

    /**
     * Moves the login reply to HomeActivity: scalar fields go in a Bundle, and the two lists are
     * added as separate extras.
     */
    public void toHomeActivity(MerchantLoginResponseDTO merchantLoginResponseDTO) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("notice", merchantLoginResponseDTO.getCpmNotice());
        bundle.putString("merc_id", merchantLoginResponseDTO.getMercId());
        bundle.putString("agent_number", merchantLoginResponseDTO.getAgentNumber());
        bundle.putString("vipNumber", merchantLoginResponseDTO.getVipNumber());
        bundle.putString("adpicurl", merchantLoginResponseDTO.getUrl());

        intent.putExtras(bundle);
        // The list getters are cast to Serializable, so a runtime list type that is not
        // Serializable would throw ClassCastException here.
        intent.putExtra("list", (Serializable) merchantLoginResponseDTO.getList());
        intent.putExtra("pageNotice", (Serializable) merchantLoginResponseDTO.getHomePageNotice());
        mContext.startActivity(intent);

        // Finishing after the start drops this screen from the back stack, and the transition
        // override then applies the slide animation to the switch.
        mContext.finish();
        mContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void toLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        Bundle bundle = new Bundle();
        // The Bundle is empty, so LoginActivity receives no extras.
        intent.putExtras(bundle);

        mContext.startActivity(intent);

        mContext.finish();
        mContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 登陆请求.
     */
    private void requestLogin(String mUserNumber, String pwdMd5) {
        // Builds the login request from the stored account number and hashed password plus device
        // model, OS release, app name and version data.
        MerchantLoginRequestDTO merchantLoginRequestDTO = new MerchantLoginRequestDTO();
        merchantLoginRequestDTO.setCreationName(mUserNumber);
        merchantLoginRequestDTO.setPassword(pwdMd5);
        merchantLoginRequestDTO.setPhoneModel(Build.MODEL);
        merchantLoginRequestDTO.setSysVersionNumber(Build.VERSION.RELEASE);
        merchantLoginRequestDTO.setAppName(mContext.getResources().getString(R.string.app_name) + "---" + "20190809");
        merchantLoginRequestDTO.setCityCode("");
        ConfigManager configManager = new ConfigManager(mContext);
        merchantLoginRequestDTO.setAppVersion(ConfigManager.getVersionName());
        // Version code is sent as its decimal string, e.g. 10 becomes "10".
        merchantLoginRequestDTO.setAppBuild(configManager.getVersionCode() + "");
        merchantLoginRequestDTO.setAgentNumber("100969");

        String requestJson = MyGson.toJson(merchantLoginRequestDTO);
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("requestData", requestJson);
        // Unlike versionRequest, this uses the handler given to the constructor.
        new NetContent(mHandler, LOGIN_CODE, tempMap).execute("pmsMerchantInfoAction/merchantLogin.action");
    }

    private boolean isAutoLogin() {
        // Fixed result, so the saved-credential login path is never taken.
        return false;
    }

    /**
     * Async POST task: the network step keeps the raw body in result, and handleResult later
     * parses it by mType and drives the next step.
     */
    public class NetContent extends NetAsyncTask {

        private int mType = 1;
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> map) {
            super(handler);
            this.mParams = map;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // The raw body is kept in the field for handleResult; the returned "0" or "1" only
            // reports whether a body came back.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urls[0], mParams);
            if (result != null)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body skips every branch, so nothing happens and no navigation
            // follows.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case UPDATE_INFO://版本信息
                        PmsVersionUpgradeResponse pmsVersionUpgradeResponse = MyGson.fromJson(mContext, result,
                                PmsVersionUpgradeResponse.class);
                        if (pmsVersionUpgradeResponse != null) {
                            // Any non-zero retCode goes straight to loginOrGoHome, even when
                            // isLoadingPage is false. A null parse result does nothing.
                            if (pmsVersionUpgradeResponse.getRetCode() == 0) {
                                boolean flag = false;
                                // Exceptions thrown inside update leave flag false, so a malformed
                                // reply falls back to the no-update path.
                                try {
                                    flag = update(pmsVersionUpgradeResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!flag) {//不需要升级
                                    if (isLoadingPage) {
                                        loginOrGoHome();
                                    } else {
                                        AppToast.showLongText(mContext, "您已经是最新版本！");
                                    }
                                }
                            } else {
                                //接口未获取到数据，直接登陆
                                loginOrGoHome();
                            }
                        }
                        break;
                    case LOGIN_CODE://登陆
                        MerchantLoginResponseDTO merchantLoginResponseDTO = MyGson.fromJson(mContext, result,
                                MerchantLoginResponseDTO.class);
                        if (merchantLoginResponseDTO != null) {

                            // These application-wide fields are written before retCode is checked,
                            // so a failed login also overwrites them.
                            InitApplication.userNumber = merchantLoginResponseDTO.getAgentNumber();
                            InitApplication.cardUrl = merchantLoginResponseDTO.getNoteOnTheCard();
                            InitApplication.isCollege = merchantLoginResponseDTO.getCollege();
                            InitApplication.isCard = merchantLoginResponseDTO.getCard();
                            InitApplication.homePicUrl = merchantLoginResponseDTO.getHomePageNotice();
                            InitApplication.crashMoney = merchantLoginResponseDTO.getAccountBalance();

                            if (merchantLoginResponseDTO.getRetCode() == 0) {
                                BuildConfig.AGENT_TYPE = merchantLoginResponseDTO.getAgentType();
                                BuildConfig.BACK_MASSAGE = merchantLoginResponseDTO.getBackReason();
                                // USER_NAME and SHORT_NAME both take getShortName.
                                BuildConfig.USER_NAME = merchantLoginResponseDTO.getShortName();
                                BuildConfig.SHORT_NAME = merchantLoginResponseDTO.getShortName();
                                BuildConfig.CREATE_NAME = merchantLoginResponseDTO.getCreationName();
                                BuildConfig.AGENT_NUNBER = merchantLoginResponseDTO.getAgentNumber();
                                BuildConfig.MERC_ID = merchantLoginResponseDTO.getMercId();
                                BuildConfig.RCR_ID = merchantLoginResponseDTO.getCrpId();
                                BuildConfig.BANK_NAME = merchantLoginResponseDTO.getBankNo();
                                BuildConfig.AGENT_TELEPHONE = merchantLoginResponseDTO.getTelePhone();
                                BuildConfig.homeMiddleFunction = merchantLoginResponseDTO.getPmsList2();
                                BuildConfig.homeTopFunction = merchantLoginResponseDTO.getPmsList1();
                                BuildConfig.SHAREURL = merchantLoginResponseDTO.getRXshareAddress();
                                toHomeActivity(merchantLoginResponseDTO);
                            } else {
                                //登陆失败，提示后进入登陆页面，重新登陆
                                AppToast.showLongText(mContext, merchantLoginResponseDTO.getRetMessage());
                                // The server's message is shown, then the user is sent to the
                                // login screen to enter credentials.
                                toLoginActivity();
                            }
                        }
                        break;
                    case AD_CODE://广告内容
                        PmsStartUpAdResponse startUpAdResponse = MyGson.fromJson(mContext, result,
                                PmsStartUpAdResponse.class);
                        if (startUpAdResponse != null) {
                            // Stored for the next loginOrGoHome call, which then shows the ad
                            // popup.
                            picUrl = startUpAdResponse.getPicUrl();
                        }
                        break;
                }

            }
        }
    }

}
