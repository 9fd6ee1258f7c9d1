/*
 * Collects a name, an ID number and a camera photo, uploads the photo, then sends the real-name
 * details to the server. Tapping the image starts CameraActivity for a result, and
 * onActivityResult stores the returned path in slot 2 of mList and shows a thumbnail. submit
 * checks the two text fields, then upLoadPic posts the photo maps and a requestData entry as one
 * multipart request. HttpMultipart.handleResult saves the three returned URLs into fields and
 * calls requestSend, which posts the form through NetContent. A zero retCode from that request
 * opens NewAuthenticatingResultActivity, and the task's dialog and toast messages are handled by
 * mHandler.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.NewUploadDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.HttpMultipartPost;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppLog;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.ImageUtil;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OCRResultActivity extends BaseActivity {
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userIdNumber)
    EditText userIdNumber;
    @BindView(R.id.photo_image)
    ImageView photo_image;
   @BindView(R.id.topBarView)
   TopBarView topBarView;
    /**
     * The activity itself, also used by the inner task classes for toasts, JSON parsing and
     * starting the next screen.
     */
    private Context mContext = this;
    /**
     * Three photo slots, where null means no photo yet; each filled slot is a map with "path" and
     * "name" keys.
     */
    private ArrayList<Map<String, String>> mList;
    /**
     * Request code given to startActivityForResult and matched again in onActivityResult's switch.
     */
    public final int SELECT_PIC_BY_TACK_PHOTO = 0x01;
    private String mPhotoUri;

    /**
     * These three URLs are null until a successful upload response fills them, and requestSend
     * sends them as they are.
     */
    private String positiveUrl;
    private String backUrl;
    private String idcardUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocrresult);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        topBarView.setTitle("个人认证");
        InitApplication.getInstance().addActivity(this);
        init();
    }

    @SuppressLint("NewApi")
    public void init() {
        mList = new ArrayList<Map<String, String>>();
        // The slots must exist before onActivityResult calls mList.set(2, ...), because set on an
        // empty ArrayList throws IndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            mList.add(null);
        }
    }

    public void takePhoto() {
        startActivityForResult(new Intent(this, CameraActivity.class), SELECT_PIC_BY_TACK_PHOTO);
    }
    public void submit(){
        // Only an exactly empty field is rejected, since the text is not trimmed, so a field
        // holding only spaces passes.
        if("".equals(userName.getText().toString())){
            AppToast.showShortText(mContext,"请填写姓名");
            return;
        }
        if("".equals(userIdNumber.getText().toString())){
            AppToast.showShortText(mContext,"请填写身份证号");
            return;
        }
        upLoadPic();
    }
    /**
     * Builds the real-name form with licenseUrl left blank and type fixed at "1", and wraps its
     * JSON as the single requestData pair. The action path passed to execute reaches
     * handleNetworkProcess as strs[0].
     */
    public void requestSend(){
        Map<String,String> params=new HashMap<>();
        params.put("agentNumber", BuildConfig.AGENT_NUNBER);
        params.put("agentName",userName.getText().toString());
        params.put("corporationIdenNumber",userIdNumber.getText().toString());
        params.put("licenseUrl","");
        params.put("positiveUrl",positiveUrl);
        params.put("backUrl",backUrl);
        params.put("idcardUrl",idcardUrl);
        params.put("type","1");
        String requestData = MyGson.toJson(params);
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("requestData", requestData);
        new NetContent(mHandler,pairs).execute("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
    }
    private void upLoadPic(){
        // Slot 2, the one photo this screen takes, must hold a photo map; without it a toast
        // stops the whole submit before any network call.
        for (int i = 2; i < mList.size(); i++) {
            if (mList.get(i) == null) {
                AppToast.showLongText(mContext, getString(R.string.info_complete_photo));
                return;
            }
        }
        String uploadURL = ActionOfUrl.getURL(
                ActionOfUrl.JsonAction.POST_URL,
                "rxzf_pic_upload/FileEnterpriseAuthImgUpload");
        Map<String, String> param = new HashMap<String, String>();
        // 创建人名称
        param.put("mobilePhone", BuildConfig.CREATE_NAME);
        String json_str = MyGson.toJson(param);
        Map<String, String> pairs = new HashMap<String, String>();
        pairs.put("requestData", json_str);
        // The multipart list holds the photo maps followed by the requestData pair as its last
        // element. Copying into a new list keeps mList at three entries, so a repeated submit does
        // not grow it.
        List<Map<String, String>> updataList = new ArrayList<Map<String, String>>();
        updataList.addAll(mList);
        updataList.add(updataList.size(), pairs);
        new HttpMultipart(mContext, updataList, uploadURL, "file")
                .execute();
    }
    public class HttpMultipart extends HttpMultipartPost {

        public HttpMultipart(Context context, List<Map<String, String>> params, String requestURL, String fileField) {
            super(context, params, requestURL, fileField);
        }

        /**
         * The real-name request is only sent from here, after the upload returns retCode 0. Any
         * other code is logged and shown as a toast. A response that fails to parse gives no
         * feedback at all.
         */
        @Override
        protected void handleResult(String json) {
            // "".equals(json) is false for null, so a null body falls through to the second test
            // without throwing.
            if ("".equals(json) || json == null) {
                AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
                return;
            }
            NewUploadDTO result = MyGson.fromJson(mContext, json, NewUploadDTO.class);
            if (result != null) {
                if (result.getRetCode() == 0) {
                    backUrl=result.getBack();
                    positiveUrl=result.getPositive();
                    idcardUrl=result.getIdcardUrl();
                    requestSend();
                } else {
                    AppLog.umeng(mContext, "认证图片上传失败" + result.getRetMessage());
                    AppToast.showLongText(mContext, result.getRetMessage());
                }
            }
        }

    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        public NetContent(Handler handler, Map<String, String> map) {
            super(handler);
            mParams=map;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strs) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strs[0], mParams);
            if(result!=null){
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // An empty or missing body, or one that fails to parse, ends here with no toast. A
            // non-zero retCode shows the server's message.
            if(result!=null&&!"".equals(result)){
                BaseDTO dto = MyGson.fromJson(mContext, result, BaseDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        Intent i=new Intent(mContext,NewAuthenticatingResultActivity.class);
                        startActivity(i);
                    }else{
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera leaves mList and the image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                Toast.makeText(mContext,
                        "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG)
                        .show();
                AppLog.umeng(mContext, "照片不存在10");
                return;
            }

            switch (requestCode) {
                case SELECT_PIC_BY_TACK_PHOTO:
                    // 调用相机取得图片
                    mPhotoUri = data.getStringExtra("path");
                    // Example: a returned path that exists becomes {path: that path, name:
                    // "idcardUrl.jpg"} in slot 2 and replaces any earlier photo there.
                    if (mPhotoUri != null){
                        if (new File(mPhotoUri).exists()) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("path", mPhotoUri);
                            map.put("name", "idcardUrl.jpg");
                            mList.set(2, map);
                        } else {
                            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG)
                                    .show();
                        }
                        // The thumbnail is loaded from the same path with 320 and 640 as its size
                        // arguments. It is only shown when a bitmap comes back.
                        Bitmap bm = ImageUtil.getLocalThumbImg(mPhotoUri,
                                (float) 320.0, (float) 640.0, "jpg");
                        if (bm != null){
                            photo_image.setImageBitmap(bm);
                        }
                    } else {
                        Toast.makeText(mContext,
                                "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG)
                                .show();
                        AppLog.umeng(mContext, "照片不存在11");
                    }
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };
}
