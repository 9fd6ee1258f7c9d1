/*
 * Collects a settlement bank card and submits it to the server. The card number is typed or
 * returned by ScanBankCardActivity, and the bank name and bankCode come from CardNameListActivity.
 * The city comes from a three-level picker whose lists a worker thread fills from
 * province_data.json. A message to mHandler starts that thread, and the MSG_LOAD_SUCCESS message
 * it sends back sets isLoaded, which choiceBankCity checks before it opens the picker. submitText
 * validates the form, request posts it as JSON through NetContent, and a retCode of 0 closes the
 * screen.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.AddBankCardRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.JsonBean;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.GetJsonDataUtil;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class CardAuthenticatingActivity extends BaseActivity {

    /**
     * The activity itself, used as the context for toasts, the progress dialog and Gson parsing,
     * including from the handlers and NetContent.
     */
    private Context context = this;

    /**
     * The parsing thread. MSG_LOAD_DATA checks it, so each activity instance starts at most one
     * thread.
     */
    private Thread thread;

    /**
     * what codes for mHandler: the first starts loading, the second marks the picker data ready,
     * and the third is posted on a parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set from the bank list result (request code 200) and sent as-is; it stays empty if no bank
     * was picked from that list.
     */
    private String bankCode="";

    private List<String> permissionList;
    /**
     * Storage and camera permissions, checked on every onCreate.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * This view and the ones below are assigned by the view binding, so they are null before
     * ButterKnife.bind.
     */
    TopBarView topBarView;

    EditText bank_number;

    TextView bank_name;

    TextView bank_city;

    TextView user_name;

    EditText phone_number;

    /**
     * Hold the names picked in the city picker, not numeric ids, and are sent as the province,
     * city and county fields of the request.
     */
    String province;//省
    String city;//市
    String county;//县
    /**
     * Written only on the main thread by mHandler, and read on the main thread by choiceBankCity.
     */
    private boolean isLoaded = false;

    /**
     * Parallel lists: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String mCardNumOneStr;
    private String mBankNameStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_authenting);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        topBarView.setTitle("结算卡认证");
        // The account-holder name shown here is also the accountname sent in the request.
        user_name.setText(BuildConfig.SHORT_NAME);
        InitApplication.getInstance().addActivity(this);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        checkDangerousPermissions(CardAuthenticatingActivity.this, PERMISSIONS_STORAGE);
    }

    /**
     * Collects each permission that is not granted, or that has a rationale to show, and requests
     * them together under code 1. For example, if only the camera is granted, the request covers
     * only the two storage permissions. Nothing is requested when the list is empty.
     */
    public void checkDangerousPermissions(Activity activity, String[] permission) {
        permissionList = new ArrayList<>();
        for (String perm : permission) {
            if (ContextCompat.checkSelfPermission(CardAuthenticatingActivity.this, perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                permissionList.add(perm);
            }
        }
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(CardAuthenticatingActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    /**
     * Request code 100 routes the scanner's result to the card-number branch of onActivityResult.
     */
    public void scanBankCard() {
        Intent intent = new Intent(CardAuthenticatingActivity.this, ScanBankCardActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Request code 200 routes the chosen bank name and bankCode back through onActivityResult.
     */
    public void choiceBankName() {
        Intent intent = new Intent(context, CardNameListActivity.class);
        startActivityForResult(intent, 200);
    }

    /**
     * Taps before parsing finishes are silently ignored, because the picker would have no data.
     */
    public void choiceBankCity() {
        if (isLoaded) {
            showPickerView();
        }
    }

    /**
     * Checks run in a fixed order: phone, bank name, card number, city. Only the first empty field
     * gets a toast. The comparison is with "" only, so a value made of spaces passes.
     */
    public void submitText() {
        mBankNameStr = bank_name.getText().toString();
        mCardNumOneStr = bank_number.getText().toString();
        if (phone_number.getText().toString().equals("")) {
            AppToast.showShortText(context, "请输入银行预留手机号");
        } else if ("".equals(mBankNameStr)) {
            AppToast.showShortText(context, "请选择办卡银行");
        } else if ("".equals(mCardNumOneStr)) {
            AppToast.showShortText(context, "请输入银行卡号");
        } else if ("".equals(bank_city.getText().toString())) {
            AppToast.showShortText(context, "请选择办卡城市");
        } else {
            request();
        }
    }

    private void request() {

        AddBankCardRequestDTO dto = new AddBankCardRequestDTO();
        // mobilePhone is read from the login_agentnum preference and agentNumber from agent_name.
        dto.setMobilePhone(BuildConfig.getSharedPreferences("login_agentnum"));
        dto.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));
        dto.setHeadquartersName(mBankNameStr);
        dto.setBankCardNumber(mCardNumOneStr);
        dto.setCityId(city);
        dto.setProvinceId(province);
        dto.setCounty(county);
        dto.setBankCode(bankCode);
        dto.setAccountname(user_name.getText().toString());
        dto.setPhone(phone_number.getText().toString());
        // The whole DTO is sent as JSON in a single form field named requestData.
        String s = MyGson.toJson(dto);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", s);

        // The action path becomes arg0[0] in handleNetworkProcess, which posts it with POST_URL.
        // mHandler2 receives the dialog and toast messages.
        new NetContent(mHandler2, map).execute("pmsMerchantBankAction/updateBank.action");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A null data intent, for example when the user backs out,
        // leaves the fields unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                if (data != null) {
                    // The scanner returns the number as a char array under StringR. Every space is
                    // removed, so "6222 0000 1111" becomes "622200001111".
                    String s = String.valueOf(data.getCharArrayExtra("StringR")).trim();
                    String s1 = s.replaceAll(" ", "");
                    bank_number.setText(s1.trim());
                }
                break;
            case 200:
                if (data != null) {
                    String cardName = data.getStringExtra("cardName");
                    bankCode=data.getStringExtra("bankCode");
                    bank_name.setText(cardName);
                }
                break;
        }
    }

    //  图片转为文件写入内存
    public void saveImage(Bitmap bmp) {
        // Writes into a pic directory under external storage, creating it if needed, with the file
        // named from the current milliseconds plus .jpg.
        File pictureFile = new File(Environment.getExternalStorageDirectory(), "pic");
        if (!pictureFile.exists()) {
            pictureFile.mkdir();
        }

        long dataTake = System.currentTimeMillis();
        String jpegName = dataTake + ".jpg";
        pictureFile = new File(pictureFile, jpegName);
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(pictureFile);
            // JPEG at quality 100. I/O errors are only printed, and the finally block closes the
            // stream whether or not writing failed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // Rotation is about the origin, and createBitmap sizes the output to the rotated bounds
        // with filtering on. A 400x300 bitmap turned by 90 degrees comes back as 300x400.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    private void showPickerView() {// 弹出选择器
        // The three indexes select into the parallel lists. An empty level yields "", and the
        // parts are joined with no separator: province A, city B and county C show as ABC.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1);
                } else {
                    province = "";
                }
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(option2);
                } else {
                    city = "";
                }
                // options2Items and options3Items are filled together in initJsonData, so the size
                // check on the first guards the index into the second.
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0) {
                    county = options3Items.get(options1).get(option2).get(options3);
                } else {
                    county = "";
                }
                tx = province + city + county;
                bank_city.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // setPicker links the levels, so the second and third wheels follow the province and city
        // currently selected.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It builds the three parallel lists province by province, and only
     * then posts MSG_LOAD_SUCCESS, so the main thread reads the lists after they are complete.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province_data.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            options1Items.add(jsonBean.get(i).getName());
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. On any
     * exception it posts MSG_LOAD_FAILED and returns the beans parsed up to that point.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Created on the main thread, so handleMessage runs there even when initJsonData posts from
     * the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // A load failure needs no action here; isLoaded is left as it is.
                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };

    /**
     * Handles the UI messages sent by NetAsyncTask, identified by resource ids: it shows or
     * dismisses the progress dialog, or passes msg.arg1 to a long toast.
     */
    private Handler mHandler2 = new Handler() {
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

                default:
                    break;
            }
        }
    };


    /**
     * An inner class, so handleResult can call the activity's finish and use its context.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler mHandler, Map<String, String> params) {
            super(mHandler);
            mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {

            // The raw response is kept in result for handleResult. The return value is "0" when a
            // response arrived and "1" when it is null.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response, or one Gson cannot map, shows nothing. retCode 0 shows a
            // success toast and closes the screen, and any other code shows the server's
            // retMessage.
            if (result != null && !"".equals(result)) {
                BaseDTO baseDTO = MyGson.fromJson(context, result, BaseDTO.class);
                if (baseDTO == null) {
                    return;
                } else if (baseDTO.getRetCode() == 0) {
                    AppToast.showShortText(context,"认证成功");
                    finish();
                } else {
                    AppToast.showShortText(context, baseDTO.getRetMessage());
                }
            }
        }

        @Override
        protected void handlePreExecute() {

        }
    }

    @Override
    protected void onDestroy() {
        // Removing pending mHandler messages keeps a queued MSG_LOAD_DATA from starting the thread
        // after destruction; a thread already running still finishes.
        super.onDestroy();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

}
