/*
 * Lets a user change their bank card: enter the card number twice, pick the bank from
 * CardNameListActivity, pick a province, city and county from a three-level picker, then submit.
 * onCreate posts MSG_LOAD_DATA to mHandler, which starts one background thread; that thread parses
 * the bundled province data into options1Items to options3Items and then marks it loaded, and only
 * after that does the city picker open. saveInfo checks the inputs in order and shows the first
 * failure. When every check passes, request sends an AddBankCardRequestDTO through NetContent, and
 * a retCode of 0 returns RESULT_OK to the caller.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.AddBankCardRequestDTO;
import com.tallanex.yinshengzhanyebao.jsondto.AddBankCardResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.JsonBean;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.FormatTools;
import com.tallanex.yinshengzhanyebao.utils.GetJsonDataUtil;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.StringTools;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 创建描述：选择银行卡
 */
public class ChoiceBankCardActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate.
     */
    TopBarView mTopBar;
    TextView tv_bank_city;
    TextView tv_card_bank;
    EditText et_card_number;
    EditText et_card_number_again;
    TextView tv_receiver_name;

    private Context context = this;
    private String mCardNumOneStr = ""; // 银行卡号
    private String mCardNumTwoStr = "";
    private String mBankNameStr = ""; // 开户银行名称
    /**
     * Bank id returned by CardNameListActivity; it stays empty until a bank is picked.
     */
    private String bankCode = "";
    /**
     * These three hold the picker's display names, set together when the user confirms a
     * selection.
     */
    String province;
    String city;
    String county;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_bank_card);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // Starts parsing the province data as the screen opens, so the picker is ready by the time
        // the user needs it.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The receiver name comes from the caller's realName extra; it is only shown, never sent.
        tv_receiver_name.setText(getIntent().getStringExtra("realName"));
        mTopBar.setTitle("更换银行卡");
    }

    /**
     * 选择开户行(银行)列表
     */
    public void whichBank() {
        //跳转至银行列表
        startActivityForResult(new Intent(ChoiceBankCardActivity.this, CardNameListActivity.class), 100);
    }

    /**
     * 选择银行城市
     */
    public void choiceBankCity() {
        // A tap before parsing finishes is ignored without a message.
        if (isLoaded) {
            showPickerView();
        }
    }

    /**
     * 添加银行卡
     */
    public void saveInfo() {
        // The checks below run in this order and stop at the first failure: first number empty,
        // first number format, second number empty, second number format, numbers not equal, no
        // city, no bank.
        mBankNameStr = tv_card_bank.getText().toString(); // 银行开户行-名称
        mCardNumTwoStr = StringTools.subString(et_card_number_again.getText().toString());
        mCardNumOneStr = StringTools.subString(et_card_number.getText().toString());

        // 校验输入内容是否合规
        if (mCardNumOneStr.equals("")) {
            AppToast.showLongText(context, getString(R.string.inputCardOne));
        } else if (!FormatTools.checkBankCard(StringTools.subString(mCardNumOneStr))) {
            AppToast.showLongText(context, getString(R.string.error_cardnum));
        } else if (mCardNumTwoStr.equals("")) {
            AppToast.showLongText(context, "请再次输入卡号");
        } else if (!FormatTools.checkBankCard(StringTools.subString(mCardNumTwoStr))) {
            AppToast.showLongText(context, "再次输入的卡号格式不正确");
        } else if (!mCardNumOneStr.equals(mCardNumTwoStr)) {
            AppToast.showLongText(context, "两次输入的银行卡号不一致");
        } else if (tv_bank_city.getText().toString().equals("")) {
            AppToast.showLongText(context, getString(R.string.open_city));
        } else if (tv_card_bank.getText().toString().equals("")) {
            // Because the bank check reads the label, the name shown there is what request sends
            // as headquartersName.
            AppToast.showLongText(context, getString(R.string.select_bankname));
        } else {
            // 全都校验通过，提交请求
            request();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode为200表示获取银行名字
        if(resultCode == 200){
            // Any result with code 200 counts as a bank pick, whatever the requestCode; other
            // results, such as backing out, leave the bank as it was.
            String cardName = data.getStringExtra("cardName");
            bankCode = data.getStringExtra("bankCode");
            tv_card_bank.setText(cardName);
        }
    }

    /************************页面事件结束*****************************/
    /************************请求start******************************/
    private void request() {
        AddBankCardRequestDTO dto = new AddBankCardRequestDTO();
        // mobilePhone comes from the stored login_agentnum value and agentNumber from agent_name.
        dto.setMobilePhone(BuildConfig.getSharedPreferences("login_agentnum"));
        dto.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));
        dto.setHeadquartersName(mBankNameStr);
        dto.setBankCode(bankCode);
        dto.setBankCardNumber(mCardNumOneStr);
        dto.setBankCardNumberTwo(mCardNumTwoStr);
        // The province, city and county are sent as the names the picker shows.
        dto.setCityId(city);
        dto.setProvinceId(province);
        dto.setCounty(county);
        String body = MyGson.toJson(dto);
        Map<String, String> mParams = new HashMap<>();
        // The whole DTO is sent as JSON under the single requestData key.
        mParams.put("requestData", body);
        // Uses mHandler2 for dialog and text messages because mHandler handles the province-data
        // messages.
        new NetContent(mHandler2, mParams).execute("pmsMerchantBankAction/updateBank.action");
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler mHandler, Map<String, String> mParam) {
            super(mHandler);
            this.mParams = mParam;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (null == result) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handleResult() {
            if (null != result && !"".equals(result)) {
                AddBankCardResponseDTO jsonBody = MyGson.fromJson(context,
                        result, AddBankCardResponseDTO.class);
                if (null != jsonBody) {
                    int code = jsonBody.getRetCode();
                    if (code == 0) {
                        // On success the new card number is stored in BuildConfig.BANK_NAME, and
                        // the screen closes with RESULT_OK.
                        BuildConfig.BANK_NAME = mCardNumOneStr;
                        AppToast.showLongText(context, "修改成功");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        AppToast.showLongText(context, jsonBody.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Handles the update task's UI messages; it is kept apart from mHandler, which drives the
     * province-data load.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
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
                default:
                    break;
            }
        }
    };

    //-----------------------联动省市数据--------------------------------

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * The single parser thread; once it is set, a repeated MSG_LOAD_DATA starts no second parse.
     */
    private Thread thread;
    /**
     * Picker data by level: provinces, then the cities of each province, then the areas of each
     * city. Index i at every level belongs to province i, so the three lists must stay in step.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set on the main thread when MSG_LOAD_SUCCESS arrives; until then choiceBankCity does not
     * open the picker.
     */
    private boolean isLoaded = false; // 解析标记位

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(ChoiceBankCardActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1) : "";
                // Each level falls back to empty text when it has no entries. For example,
                // province 2, city 0, area 3 reads options3Items[2][0][3].
                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                // The three names are kept separately for the request and shown in the city label
                // joined with no separator.
                province = tx;
                city = tx2;
                county = tx3;
                String tx1 = tx + tx2 + tx3;
                tv_bank_city.setText(tx1);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker gets all three levels and uses the shared indices to keep its wheels in step.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据1,2,3
        pvOptions.show();
    }

    /**
     * Runs on the parser thread and posts MSG_LOAD_SUCCESS when done, even when parseData hit an
     * error and returned fewer provinces or none.
     */
    private void initJsonData() {
        //  获取json数据
        GetJsonDataUtil jsonUtil = new GetJsonDataUtil();
        // Reads province_data.json from assets as a single string.
        String JsonData = jsonUtil.getJson(this, "province_data.json");//获取assets目录下的json文件数据
        // 解析json数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        // 添加省份数据
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            options1Items.add(jsonBean.get(i).getName());//添加省份

            // For each city, the name goes into cityList and the area names into a new list, so
            // cityList and province_AreaList stay index-aligned.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            //添加城市数据
            options2Items.add(cityList);

            //添加地区数据
            options3Items.add(province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array into a JsonBean in turn. On any error it posts
     * MSG_LOAD_FAILED and returns whatever was parsed up to that point, which may be empty.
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
     * Created on the main thread during construction, so these cases run there. MSG_LOAD_DATA
     * starts the parser, MSG_LOAD_SUCCESS marks the data ready, and MSG_LOAD_FAILED changes
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();//子线程中解析省市区数据
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS://解析完毕
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
}
