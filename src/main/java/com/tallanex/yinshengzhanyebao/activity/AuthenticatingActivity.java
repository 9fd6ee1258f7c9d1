/*
 * Collects the bank-card half of a real-name authentication. It takes the ID-card photo paths,
 * name and ID number from the launching intent, lets the user photograph or scan a bank card, pick
 * the issuing bank and choose a province and city, then submits everything. Photos live in mList,
 * a three-slot list (0 ID front, 1 ID back, 2 bank card), and any null slot blocks submission.
 * complete() first uploads all three photos through HttpMultipart; only after a successful upload
 * does requestSend post the text fields through NetContent, and isUpload lets later taps skip the
 * upload. On a zero return code the entered details are cached in BuildConfig and the next screen
 * opens.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.UploadFilesResponseDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.HttpMultipartPost;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.net.SelectAreaInterface;
import com.tallanex.yinshengzhanyebao.utils.AppLog;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.FormatTools;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.StringTools;
import com.tallanex.yinshengzhanyebao.widget.AlertDialog;
import com.tallanex.yinshengzhanyebao.widget.AreaDialog;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SelectAreaInterface so AreaDialog can push the chosen province and city back through
 * the four listener methods near the end of the class.
 */
public class AuthenticatingActivity extends BaseActivity implements SelectAreaInterface {

    /**
     * These view fields are filled by AuthenticatingActivity_ViewBinding during ButterKnife.bind
     * in onCreate and stay null until then.
     */
    TopBarView mTopBar;
    RelativeLayout rl_bank_city;
    Button bt_complete;
    TextView tv_area_city;
    RelativeLayout rl_bank_select;
    TextView tv_area_province;
    EditText tv_cardNum;
    TextView tv_bank;
    TextView tv_scanCardPositive;

    private Activity mContext = this;
    private AreaDialog dialog;
    private String provinceId;
    private String cityId;
    /**
     * Request code for CameraActivity; onActivityResult matches it only together with RESULT_OK.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    private SharedPreferences sp;
    private String idName;
    private String idNum;
    private String positivePath;
    private String reversePath;
    /**
     * Path of the bank-card image, set from either return path in onActivityResult; mList slot 2
     * holds the same path once the file is confirmed to exist.
     */
    private String bankPath = "";
    /**
     * Task type passed to NetContent; only this value makes its handleResult parse the response.
     */
    private static final int NEXT_CODE = 2;
    /**
     * Code returned with the bank picked in CardNameListActivity; it is sent as
     * transactionSystemNumber and stays empty if no bank was picked.
     */
    private String bankCode = "";
    /**
     * Becomes true after the photo upload returns code 0 and is never reset, so later taps on
     * complete() go straight to validation and the text submission.
     */
    private boolean isUpload = false;
    private static final int type_0 = 0;//0单面拍照
    /**
     * Only this request code is handled in onRequestPermissionsResult; every other code, including
     * REQUEST_EXTERNAL_STORAGE, goes to the superclass.
     */
    private static final int REQUEST_CAMERA = 0;
    InitApplication initApp;

    /**
	 * Android6.0的权限管理
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE };
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		// Chains the prompts: a granted camera request with exactly one result triggers
		// myPermission, which asks for storage access; a denial only logs and leaves storage
		// unrequested.
		if (requestCode == REQUEST_CAMERA) {
			if (grantResults.length == 1
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.i("permission", "相机权限已打开");//相机的运行权限
				myPermission();
			} else {
				Log.d("permission", "相机权限已被拒绝");
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}

	/**
	 * 开启写入权限
	 */
	public void myPermission() {
		// Requests read and write storage together but checks only write access, so nothing is
		// shown when write access is already held.
		if (ActivityCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// We don't have permission so prompt the user
			ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
					REQUEST_EXTERNAL_STORAGE);
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authenticating);
        // Must run before mTopBar is used, since the view fields are assigned by the binding.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        initApp = InitApplication.getInstance();
        initApp.addActivity(this);


        // Identity data and ID-photo paths from the previous screen; idName and idNum are later
        // sent as account, agent and corporation name and ID number, and a missing extra leaves
        // the field null.
        idName = getIntent().getStringExtra("idname");
        idNum = getIntent().getStringExtra("idnum");
        positivePath = getIntent().getStringExtra("positiveid");
        reversePath = getIntent().getStringExtra("reverseid");

        mTopBar.setFinishAll(true);
        mTopBar.setTitle(getResources().getString(R.string.authentication_next));
        mTopBar.getmTopBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three null placeholders so initData and onActivityResult can fill fixed slots by index;
        // set() would throw on an empty list.
        mList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < 3; i++) {
            mList.add(null);
        }
        // initCamera runs before initData; it registers the receiver and may start the camera
        // permission prompt.
        initCamera();

        initData();
    }

    private void initData() {
        // Each ID photo fills its slot only if the path is non-null and the file exists; otherwise
        // a toast is shown and the slot stays null, which later makes upLoadPic refuse to upload.
        if (positivePath != null) {
            File bankPositiveName = new File(positivePath);
            if (bankPositiveName.exists()) {
                Map<String, String> map = new HashMap<>();
                map.put("path", positivePath);
                map.put("name", "idPositive.jpg");
                mList.set(0, map);
            } else {
                Toast.makeText(mContext, "身份证正面照片不存在", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, "身份证正面照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }
        if (reversePath != null) {
            File bankPositiveName = new File(reversePath);
            if (bankPositiveName.exists()) {
                Map<String, String> map = new HashMap<>();
                map.put("path", reversePath);
                map.put("name", "idReverse.jpg");
                mList.set(1, map);
            } else {
                Toast.makeText(mContext, "身份证反面照片不存在", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, "身份证反面照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    private void initCamera() {

        sp = PreferenceManager.getDefaultSharedPreferences(this);

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("com.from.call.back.id.card.front");
        intentFilter.addAction("com.from.call.back.id.card.back");
        intentFilter.addAction("com.from.call.back.bank.front");

        registerReceiver(myBroadcastReceiver, intentFilter);

        int versionCode = Build.VERSION.SDK_INT;
        // 23 is Android 6.0, the first level with runtime permissions; below it no prompt is made.
        if (versionCode >= 23) {
            requestPermission();
        }

    }

    /**
     * 拍照权限的动态获取
     */
    private void requestPermission() {
        // Asks only when camera access is missing; the answer comes back to
        // onRequestPermissionsResult with REQUEST_CAMERA.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            requestCameraPermission();
        }
    }

    /**
     * 拍照权限的动态获取
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA);
        } else {
            // Camera permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA);
        }
    }

    /**
     * 权限检查
     */
    private Boolean getAllPermission() {
        if (getCameraPermission() && getSDWritePermission()) {
            return true;
        }
        return false;
    }

    /**
     * Camera permission check
     */
    private Boolean getCameraPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * SD write permission check
     */
    private Boolean getSDWritePermission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                switch (action) {
                    case "com.from.call.back.id.card.front":
                        //身份证正面
                        String name = intent.getStringExtra("name");
                        String birthday = intent.getStringExtra("birthday");
                        String sex = intent.getStringExtra("sex");
                        String address = intent.getStringExtra("address");
                        String nation = intent.getStringExtra("nation");
                        String idNumber = intent.getStringExtra("id_number");

                        break;
                    case "com.from.call.back.id.card.back":
                        //身份证背面
                        String signOrgin = intent.getStringExtra("sign_orgin");
                        String expirationDate = intent.getStringExtra("expiration_date");
                        break;
                    case "com.from.call.back.bank.front":
                        //银行卡正面
                        String bankName = intent.getStringExtra("bank_name");
                        String cardType = intent.getStringExtra("card_type");
                        String cardNumber = intent.getStringExtra("card_number");
                        break;
                }
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myBroadcastReceiver);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    /**
     * Passed to NetContent, so progress-dialog and text messages from the network task arrive here
     * on the thread that created the activity; the show cases check mContext for null first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }

    };

    /**
     * Upload list shared by initData, onActivityResult and upLoadPic; its size stays three, and
     * each slot is either null or a map with a file path and a fixed upload name.
     */
    private ArrayList<Map<String, String>> mList;
    private class NetContent extends NetAsyncTask {
        /**
         * Decides how handleResult reads the response; only NEXT_CODE is handled and other values
         * are ignored.
         */
        private int mType = 1;
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mType = type;
            this.mParams = mParams;
            setDialogId(1);
        }

        // 网络处理部分
        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // args[0] is the action path given to execute; the raw response is kept in result for
            // handleResult, and the returned "0" or "1" only marks whether any response arrived.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A missing or empty response ends here without any message.
            if (result == null || "".equals(result)) {
                return;
            }

            if (mType == NEXT_CODE) {
                BaseDTO base = MyGson.fromJson(mContext, result, BaseDTO.class);
                if (base != null) {
                    if (base.getRetCode() == 0) {
                        // On code 0 the authentication flag and the entered identity and card
                        // details are cached in BuildConfig's static fields and in preferences,
                        // then the next screen opens and this one finishes so back does not return
                        // here.
                        BuildConfig.setBooleanPreferences("authstatus", true);
                        BuildConfig.SHORT_NAME = idName;
                        BuildConfig.setSharedPreferences(BuildConfig.SHORT_NAME, idName);
                        BuildConfig.RCR_ID = idNum;
                        BuildConfig.setSharedPreferences(BuildConfig.RCR_ID, idNum);
                        BuildConfig.BANK_NAME = tv_cardNum.getText().toString().trim();
                        BuildConfig.setSharedPreferences(BuildConfig.BANK_NAME, tv_cardNum.getText().toString().trim());
                        startActivity(new Intent(AuthenticatingActivity.this, AuthenticationAfterActivity.class));
                        finish();
                    } else {
                        // Any other code shows the server's message and leaves the form as it is
                        // for a retry; a null DTO does nothing.
                        AppToast.showLongText(mContext, base.getRetMessage());
                    }
                }
            }

        }

        @Override
        protected void handlePreExecute() {

        }

    }
    /**
     * Bound to the takePhotoOne view; type is set before the launch because onActivityResult
     * checks it when CameraActivity returns with RESULT_OK.
     */
    public void takePhotoone() {
        type = type_0;
        Intent intent_photo = new Intent(AuthenticatingActivity.this, CameraActivity.class);
        startActivityForResult(intent_photo, SELECT_PIC_BY_TACK_PHOTO);
    }

    private String backCode;
        /**
         * Multipart uploader whose result drives the next step: code 0 marks the photos as
         * uploaded and, if the form passes checkSubmit, sends the text fields at once.
         */
        public class HttpMultipart extends HttpMultipartPost {

            public HttpMultipart(Context context, List<Map<String, String>> mList,
                                 String url, String postName) {
                super(context, mList, url, postName);
            }

            @Override
            protected void handleResult(String result) {
                // Both null and empty count as failure; isUpload stays false, so the next
                // complete() uploads again.
                if ("".equals(result) || result == null) {
                    AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
                    return;
                }
                UploadFilesResponseDTO uploadPic = MyGson.fromJson(mContext, result, UploadFilesResponseDTO.class);
                if (uploadPic != null) {
                    if (uploadPic .getRetCode() ==  0) {
                        // isUpload is set even when checkSubmit fails, so after correcting the
                        // form the next tap sends only the text fields.
                        if (checkSubmit()) {
                            requestSend(NEXT_CODE);
                        }
                        isUpload = true;
                    } else {
                        // The failure is both logged through AppLog.umeng and shown to the user;
                        // isUpload stays false.
                        AppLog.umeng(mContext,"认证图片上传失败" + uploadPic .getRetMessage());
                        AppToast.showLongText(mContext, uploadPic .getRetMessage());
                    }
                }
            }

        }

    private int type;//type 0 银行卡拍照

    /**
     * 选择银行所在省地
     */
    public void goBankCity(View v) {
        // A new AreaDialog each time, with this activity as listener; its choices arrive through
        // the province and city listener methods.
        dialog = new AreaDialog(this, R.style.mydialog, this);
        dialog.show();
    }

    /**
     * 提交认证信息
     */
    public void complete() {

        // Every submission goes through upLoadPic, which decides whether the photos still need
        // uploading.
        upLoadPic();

    }
    private void upLoadPic() {

        // The upload is done once; after it succeeds only the form check and text submission
        // repeat.
        if (isUpload) {
            if (checkSubmit()) {
                requestSend(NEXT_CODE);
            }
        } else {

            // All three slots must be filled; for example, with no bank photo yet slot 2 is null
            // and the user gets the complete-photo message instead of an upload.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i) == null) {
                    AppToast.showLongText(mContext, getString(R.string.info_complete_photo));
                    return;
                }
            }
            String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
                    "loan/upload");

            // The stored agent login number is sent as mobilePhone inside the JSON string carried
            // in a requestData field.
            String imei = BuildConfig.getSharedPreferences("login_agentnum");
            Map<String, String> param = new HashMap<String, String>();
            param.put("mobilePhone", imei);
            param.put("imgType", "1");
            String requestData = com.tallanex.yinshengzhanyebao.jsondto.MyGson.toJson(param);

            Map<String, String> map = new HashMap<>();
            map.put("requestData", requestData);
            // A copy is sent so that appending the requestData map does not grow mList, which must
            // stay at three entries for the null check and index-based set() calls; the uploader
            // gets four entries, the three photo maps followed by the parameter map.
            List<Map<String, String>> list = new ArrayList<>();
            list.addAll(mList);
            list.add(list.size(), map);

            // Files are posted under the part name "file".
            HttpMultipart task = new HttpMultipart(mContext, list, url, "file");
            task.execute();
        }
    }


    /**
     * 请求发送
     *
     * @param type
     */
       private void requestSend(int type) {
        // The fields are gathered into one map and serialized to JSON, then the same map is
        // cleared and reused to hold only that JSON under requestData, the single value NetContent
        // posts.
        Map<String, String> params = new HashMap<>();

        // Values are read from the views and fields at the moment of sending; both callers run
        // checkSubmit first, and cityId and provinceId are null if no area was chosen.
        params.put("accountBank", tv_bank.getText().toString().trim());
        params.put("accountName", idName);
        params.put("agentCity", cityId);
        params.put("agentName", idName);
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("agentProvince", provinceId);
        params.put("bankAccountNumber", tv_cardNum.getText().toString().trim());
        params.put("agentAddress", "这个是虚拟定位地址");
        params.put("bdlat", "36.68573665181979");
        params.put("corporationIdenNumber", idNum);
        params.put("corporationName", idName);
        params.put("corporationPhone", BuildConfig.getSharedPreferences("login_agentnum"));
        params.put("transactionSystemNumber", bankCode);
        String requestData = MyGson.toJson(params);
        AppLog.i("认证请求：", requestData);
        params.clear();
        params.put("requestData", requestData);
        // The type passed here becomes NetContent's mType; both callers use NEXT_CODE.
        new NetContent(mHandler, type, params).execute("/pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
    }

    /**
     * Checks the card number, bank and city in that order and stops at the first failure with a
     * toast, so one message is shown per attempt.
     */
    private boolean checkSubmit() {

        String tel = tv_cardNum.getText().toString().trim();
        String card_name = tv_bank.getText().toString().trim();
        String city = tv_area_city.getText().toString().trim();

        if (tel.equals("")) {
            AppToast.showShortText(this, "请输入银行卡号");
            return false;
        } else {
            // The card number is passed through StringTools.subString before
            // FormatTools.checkBankCard validates it; an empty number is caught earlier with its
            // own message.
            boolean passBankCard = FormatTools.checkBankCard(StringTools.subString(tel));
            if (passBankCard) {
            } else {
                AppToast.showLongText(this, getString(R.string.error_cardnum));
                return false;
            }
        }
        if (card_name.equals("")) {
            AppToast.showShortText(this, "请选择发卡银行");
            return false;
        }
        // The city label is filled only by cityTextValueListener, so an unselected area fails
        // here.
        if (city.equals("")) {
            AppToast.showShortText(this, "请选择办卡城市");
            return false;
        }

        return true;
    }

    private void showCompleDialog() {
        AlertDialog alertBuilder = new AlertDialog(this).builder();

        alertBuilder.setTitle(getString(R.string.complete_authenty));
        alertBuilder.setMsg(getString(R.string.is_gopay));
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton("随便逛逛", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        alertBuilder.setNegativeButton("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }

                });
        alertBuilder.show();
    }

    /**
     * The reply is matched on resultCode 200 in onActivityResult and carries cardName and
     * bankCode.
     */
    public void bankSelect() {
        Intent intent = new Intent(this, CardNameListActivity.class);
        startActivityForResult(intent, 200);
    }

    @Override
    public void provinceValueListener(int provinceValueListener) {
        // Ids arrive as ints and are kept as decimal strings, for example 37 becomes "37", ready
        // for the agentProvince and agentCity parameters.
        provinceId = provinceValueListener + "";
    }

    @Override
    public void cityValueListener(int cityValueListener) {
        cityId = cityValueListener + "";
    }

    @Override
    public void provinceTextValueListener(String provinceText) {
        // The labels only display; checkSubmit reads the city label to decide whether an area was
        // chosen.
        tv_area_province.setText(provinceText);
    }

    @Override
    public void cityTextValueListener(String cityText) {
        tv_area_city.setText(cityText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode rather than requestCode: 100 brings a bundle with image path,
        // card number and bank name; the card number fills the input and the image goes to slot 2
        // when the file exists.
        if (resultCode == 100) {
            Bundle bundle = data.getBundleExtra("bundle");
            bankPath = bundle.getString("img_path");
            String type = bundle.getString("type");
            String bankCardNumber = bundle.getString("bankCardNumber");
            String bankName = bundle.getString("bankName");

            tv_cardNum.setText(bankCardNumber);
            tv_scanCardPositive.setText("已拍摄");

            if (bankPath != null) {
                File bankPositiveName = new File(bankPath);
                if (bankPositiveName.exists()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("path", bankPath);
                    map.put("name", "bankPositive.jpg");
                    mList.set(2, map);
                } else {
                    Toast.makeText(mContext, "银行照片不存在", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(mContext, "银行照片返回失败，请重试", Toast.LENGTH_LONG).show();
            }

        } else if (resultCode == 200) {
            // 200 is the bank list's reply; bankCode is kept for transactionSystemNumber and the
            // bank name is shown in tv_bank.
            String cardName = data.getStringExtra("cardName");
            bankCode = data.getStringExtra("bankCode");
            tv_bank.setText(cardName);
        }
        // Camera path: RESULT_OK with the camera request code and type_0 reads the image path from
        // the "path" extra and fills slot 2 the same way.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
            if (type == type_0) {
                bankPath = data.getStringExtra("path");
                // Slot 2, not this label, is what upLoadPic checks before uploading.
                tv_scanCardPositive.setText("已拍摄");
                if (bankPath != null) {
                    File bankPositiveName = new File(bankPath);
                    if (bankPositiveName.exists()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("path", bankPath);
                        map.put("name", "bankPositive.jpg");
                        mList.set(2, map);
                    } else {
                        Toast.makeText(mContext, "银行照片不存在", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mContext, "银行照片返回失败，请重试", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

}
