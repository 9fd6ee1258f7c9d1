/*
 * Collects a company's verification: four photos taken through CameraActivity, company and
 * legal-person details, and a corporate account filled in by card scan, bank list and AreaDialog.
 * complete() validates the input in order and starts the multipart upload of the four photos. The
 * upload's handleResult passes the returned image URLs to requestSend, whose NetContent posts the
 * verification; on retCode 0 it opens PublicAuthenticatingResultActivity and finishes. Photo
 * paths, bank code and area ids sit in fields between the result callbacks that fill them and the
 * submit that reads them.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.NewUploadDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.HttpMultipartPost;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.net.SelectAreaInterface;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.ImageUtil;
import com.tallanex.yinshengzhanyebao.utils.StringTools;
import com.tallanex.yinshengzhanyebao.widget.AreaDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业认证：营业执照、法人身份证正反面、开户许可证四张照片，企业名称、营业执照号、法人姓名与
 * 身份证号，以及企业的对公结算账户。照片先上传，成功后提交认证信息，再打开认证结果页.
 * 认证被驳回后再次打开时，驳回原因以 "string" 传入并显示.
 */
public class PublicAuthenticatingActivity extends BaseActivity implements SelectAreaInterface {
    /** 照片的请求码，也是它在 photos 里的位置 */
    private static final int PHOTO_LICENSE = 0;
    private static final int PHOTO_POSITIVE = 1;
    private static final int PHOTO_BACK = 2;
    private static final int PHOTO_PERMIT = 3;
    /**
     * Indexed by the same slot constants, so each file is named by its slot; for example photos[1]
     * goes out as "positiveUrl.jpg". The slot codes 0–3 stay below the scan and bank codes 100 and
     * 200, which lets onActivityResult tell the replies apart.
     */
    private static final String[] PHOTO_NAMES = {"licenseUrl.jpg", "positiveUrl.jpg", "backUrl.jpg", "permitUrl.jpg"};

    EditText tv_scanname;
    EditText tv_scannumber;
    RelativeLayout rl_bank_city;
    Button bt_complete;
    RelativeLayout rl_bank_select;
    TextView tv_area_province;
    EditText tv_cardnum;
    TextView tv_bank;
    ImageView photo_image2;
    ImageView photo_image3;
    ImageView takePhotoTwo;
    ImageView takePhotoThree;
    EditText company_name;
    EditText company_id;
    ImageView photo_image;
    ImageView photo_image4;
    TextView reason;

    private Context mContext = this;
    /**
     * One local path per slot, null until that photo comes back; complete() refuses to continue
     * while any slot is still null.
     */
    private String[] photos = new String[4];
    /**
     * Set from the "bankCode" extra when a bank is picked and stays "" otherwise; in that case
     * tv_bank is also empty, and that check already blocks submitting.
     */
    private String bankCode = "";
    private String provinceId;
    /**
     * provinceId and cityId are set by the AreaDialog callbacks as decimal strings; a null cityId
     * means no city has been chosen yet, which complete() checks.
     */
    private String cityId;
    /**
     * Kept only so cityTextValueListener can build the "province city" label, which relies on the
     * dialog reporting the province text before the city text.
     */
    private String provinceText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_authenticating);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        String rejected = getIntent().getStringExtra("string");
        if (rejected != null && !"".equals(rejected)) {
            reason.setText("驳回原因：" + rejected);
            reason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request code doubles as the photos index that onActivityResult writes the returned path
     * into.
     */
    private void takePhoto(int which) {
        startActivityForResult(new Intent(this, CameraActivity.class), which);
    }

    // 营业执照
    public void setPhoto2(View v) {
        takePhoto(PHOTO_LICENSE);
    }

    // 法人身份证正面
    public void getIdCardInfo(View v) {
        takePhoto(PHOTO_POSITIVE);
    }

    /**
     * Fills the same front-side slot as getIdCardInfo.
     */
    public void getIdCardInfo2(View v) {
        takePhoto(PHOTO_POSITIVE);
    }

    // 法人身份证反面
    public void getIdCardInfo3(View v) {
        takePhoto(PHOTO_BACK);
    }

    /**
     * Fills the same back-side slot as getIdCardInfo3.
     */
    public void setPhoto(View v) {
        takePhoto(PHOTO_BACK);
    }

    // 开户许可证
    public void setPhoto3(View v) {
        takePhoto(PHOTO_PERMIT);
    }

    public void getCardNumber() {
        // Uses the request codes of PublicBankCardAuthenticatingActivity so that its shared
        // cardResult can read the reply.
        startActivityForResult(new Intent(this, ScanBankCardActivity.class), PublicBankCardAuthenticatingActivity.SCAN_CARD);
    }

    public void bankSelect() {
        startActivityForResult(new Intent(this, CardNameListActivity.class), PublicBankCardAuthenticatingActivity.BANK_NAME);
    }

    public void goBankCity(View v) {
        new AreaDialog(this, R.style.mydialog, this).show();
    }

    public void finishThis() {
        finish();
    }

    /**
     * Each check stops at the first failure with a toast: photos first, then the text fields and
     * the bank and city choices. upLoadPic runs only when every check passes.
     */
    public void complete() {
        for (String photo : photos) {
            if (photo == null) {
                AppToast.showLongText(mContext, getString(R.string.info_complete_photo));
                return;
            }
        }
        if ("".equals(company_name.getText().toString().trim())) {
            AppToast.showShortText(mContext, "请输入企业名称");
        } else if ("".equals(company_id.getText().toString().trim())) {
            AppToast.showShortText(mContext, "请输入营业执照号");
        } else if ("".equals(tv_scanname.getText().toString().trim())) {
            AppToast.showShortText(mContext, "请输入法人姓名");
        } else if (!tv_scannumber.getText().toString().trim().matches("\\d{17}[\\dXx]")) {
            AppToast.showShortText(mContext, "请输入正确的身份证号");
        } else if ("".equals(StringTools.subString(tv_cardnum.getText().toString()))) {
            AppToast.showShortText(mContext, "请输入对公账号");
        } else if ("".equals(tv_bank.getText().toString())) {
            AppToast.showShortText(mContext, "请选择开户银行");
        } else if (cityId == null) {
            AppToast.showShortText(mContext, "请选择开户城市");
        } else {
            upLoadPic();
        }
    }

    private void upLoadPic() {
        // Builds one map per photo holding its path and its PHOTO_NAMES name, in slot order. It
        // then appends a map carrying the requestData JSON, so HttpMultipartPost gets five entries
        // with "file" as the file field.
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < photos.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("path", photos[i]);
            map.put("name", PHOTO_NAMES[i]);
            list.add(map);
        }
        Map<String, String> param = new HashMap<>();
        param.put("mobilePhone", BuildConfig.CREATE_NAME);
        Map<String, String> pairs = new HashMap<>();
        pairs.put("requestData", MyGson.toJson(param));
        list.add(pairs);
        new HttpMultipart(mContext, list, ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
                "rxzf_pic_upload/FileEnterpriseAuthImgUpload"), "file").execute();
    }

    /**
     * Runs only after the photo upload returns retCode 0. The image URLs come from that reply, but
     * the text fields are read from the views again at this moment, so edits made during the
     * upload are what gets sent.
     */
    private void requestSend(NewUploadDTO urls) {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        params.put("type", "2");
        params.put("companyName", company_name.getText().toString().trim());
        params.put("licenseNumber", company_id.getText().toString().trim());
        params.put("agentName", tv_scanname.getText().toString().trim());
        params.put("corporationIdenNumber", tv_scannumber.getText().toString().trim());
        params.put("licenseUrl", urls.getLicenseUrl());
        params.put("positiveUrl", urls.getPositive());
        params.put("backUrl", urls.getBack());
        params.put("accountBank", tv_bank.getText().toString());
        params.put("transactionSystemNumber", bankCode);
        // Passed through StringTools.subString just as in the emptiness check in complete(), so
        // the checked value and the sent value are the same.
        params.put("bankAccountNumber", StringTools.subString(tv_cardnum.getText().toString()));
        params.put("agentProvince", provinceId);
        params.put("agentCity", cityId);
        Map<String, String> pairs = new HashMap<>();
        pairs.put("requestData", MyGson.toJson(params));
        new NetContent(mHandler, pairs).execute("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
    }

    /**
     * An inner class, so its reply handler can call requestSend and show toasts for this activity.
     */
    public class HttpMultipart extends HttpMultipartPost {

        public HttpMultipart(Context context, List<Map<String, String>> params, String requestURL, String fileField) {
            super(context, params, requestURL, fileField);
        }

        @Override
        protected void handleResult(String json) {
            // An empty reply is reported as a failed upload; a reply that parses to a null DTO
            // ends with no message at all.
            if (json == null || "".equals(json)) {
                AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
                return;
            }
            NewUploadDTO result = MyGson.fromJson(mContext, json, NewUploadDTO.class);
            if (result != null) {
                if (result.getRetCode() == 0) {
                    requestSend(result);
                } else {
                    AppToast.showLongText(mContext, result.getRetMessage());
                }
            }
        }
    }

    /**
     * Posts the verification to the action path given to execute(); result keeps the raw reply for
     * handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> map) {
            super(handler);
            mParams = map;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strs) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strs[0], mParams);
            // "0" when a reply arrived and "1" otherwise; handleResult reads the stored result,
            // not this code.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // On success it opens the result page and finishes, so Back does not return to the
            // filled form. On a non-zero retCode it shows the server message. A null, empty or
            // unparsable reply changes nothing.
            if (result != null && !"".equals(result)) {
                BaseDTO dto = MyGson.fromJson(mContext, result, BaseDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        startActivity(new Intent(mContext, PublicAuthenticatingResultActivity.class));
                        finish();
                    } else {
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers that return without an Intent, such as a cancelled camera, are ignored.
        if (data == null) {
            return;
        }
        // cardResult fills the account number or the bank name, and returns true only for a bank
        // choice, the one reply that carries "bankCode".
        if (PublicBankCardAuthenticatingActivity.cardResult(requestCode, resultCode, data, tv_cardnum, tv_bank)) {
            bankCode = data.getStringExtra("bankCode");
        } else if (resultCode == RESULT_OK && requestCode <= PHOTO_PERMIT && data.getStringExtra("path") != null) {
            photos[requestCode] = data.getStringExtra("path");
            // The array order follows the slots: photo_image is the license and photo_image4 the
            // permit.
            ImageView[] images = {photo_image, photo_image2, photo_image3, photo_image4};
            AuthenticationBeforeActivity.show(images[requestCode],
                    ImageUtil.getLocalThumbImg(photos[requestCode], 320f, 640f, "jpg"));
        }
    }

    @Override
    public void provinceValueListener(int provinceValueListener) {
        // The area id becomes its decimal text; for example 44 becomes "44".
        provinceId = provinceValueListener + "";
    }

    @Override
    public void cityValueListener(int cityValueListener) {
        cityId = cityValueListener + "";
    }

    @Override
    public void provinceTextValueListener(String provinceText) {
        this.provinceText = provinceText;
    }

    @Override
    public void cityTextValueListener(String cityText) {
        // Joins the province text saved earlier with this city text, separated by a space.
        tv_area_province.setText(provinceText + " " + cityText);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }
    };
}
