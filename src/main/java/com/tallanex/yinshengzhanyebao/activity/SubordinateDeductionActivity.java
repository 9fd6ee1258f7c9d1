/*
 * Collects the form for a new installment deduction against a subordinate agent and posts it to
 * the server as JSON. A selection screen returns the subordinate, and pickers fill in the period
 * count and the deduction way. A wheel dialog fills in the effect date, and a second screen can
 * return a custom schedule. Each of these sets shared fields (id, numberString, type, dayDateStr,
 * customDeductionDTOS, subordinateFrom) that request reads later in one pass. The custom way opens
 * its schedule screen only after the count, date and amount are set, so those steps come first.
 * NetContent turns the server reply into a toast.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.CustomDeductionDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SubordinateDeductionRequestDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.wheelview.NumericWheelDateAdapter;
import com.tallanex.yinshengzhanyebao.widget.wheelview.OnWheelDateScrollListener;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubordinateDeductionActivity extends BaseActivity {
    /**
     * The activity itself, used by the handler, the pickers and the network task as the context
     * for dialogs, toasts and intents.
     */
    private Context context = this;

    @BindView(R.id.topBarView)
    TopBarView topBarView;

    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.fangshi)
    TextView fangshi;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.radio_button)
    CheckBox radio_button;
    @BindView(R.id.radio_button2)
    CheckBox radio_button2;
    @BindView(R.id.radio_button3)
    CheckBox radio_button3;
    @BindView(R.id.service_provider)
    TextView service_provider;

    /**
     * Subordinate id and display name returned under request code 1. The id is sent as
     * subAgentNumber and stays null until a choice comes back.
     */
    private String id;
    private String name;

    private WheelDataView year;
    private WheelDataView month;
    private WheelDataView day;

    /**
     * dayDateStr holds the effect date as yyyy.MM.dd once the dialog's set button is pressed.
     * While it is empty, the custom way cannot open its schedule screen.
     */
    private String dayDateStr = "" ;
    private String monthDateStr = "";

    /**
     * Picker contents, filled once by init. A picker position indexes straight into these lists.
     */
    private List<String> deductionNumberList;
    private List<String> deductionWayList;

    /**
     * numberString is the 1-based period count as text. type is "0" for equal and "1" for custom,
     * and is null until a way is picked. customDeductionDTOS is the schedule from request code 2.
     * subordinateFrom collects comma-terminated source labels toggled by the check boxes.
     */
    private String numberString;
    private String type;
    private List<CustomDeductionDTO> customDeductionDTOS;
    private String subordinateFrom = "";


    /**
     * Handler bound to the main thread when the activity is constructed. It reacts to message
     * codes that reuse view ids: hide the progress dialog, show it, or show a long toast with the
     * int carried in arg1.
     */
    @SuppressLint("HandlerLeak")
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
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks each field's view
        // up in it; topBarView is null until bind returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subordinate_deduction);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        // Registers this screen in the app-wide lists kept by CloseActivity and InitApplication.
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("新建下级代扣");

        init();
    }

    /**
     * Position 0 of the way list means equal and position 1 means custom, as initDeductionWay
     * reads them. The count list runs from "1期" to "24期".
     */
    public void init() {
        deductionWayList = new ArrayList<>();
        deductionWayList.add("等额");
        deductionWayList.add("自定义");

        deductionNumberList = new ArrayList<>();
        // i + 1 is added as numbers before the string is appended, so i = 0 gives "1期".
        for (int i = 0; i < 24; i++) {
            deductionNumberList.add(i + 1 + "期");
        }
    }

    /**
     * The chosen subordinate comes back in onActivityResult under request code 1.
     */
    public void initChoice() {
        Intent intent = new Intent(context, SubordinateServiceProviderActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Sends without checking any field; request takes whatever state is present.
     */
    public void submitCode() {
        request();
    }

    /**
     * Called from the click listener after the box has toggled. When it now reports checked, every
     * "交易分润," is removed from subordinateFrom; otherwise one is appended. The string is therefore
     * a run of comma-terminated labels.
     */
    public void checkRadio() {
        if (radio_button.isChecked()) {
            subordinateFrom = subordinateFrom.replace("交易分润,", "");
        } else {
            subordinateFrom = subordinateFrom + "交易分润,";
        }
    }

    /**
     * Same toggle as checkRadio, for the label "激活奖励,".
     */
    public void checkRadio2() {
        if (radio_button2.isChecked()) {
            subordinateFrom = subordinateFrom.replace("激活奖励,", "");
        } else {
            subordinateFrom = subordinateFrom + "激活奖励,";
        }
    }

    /**
     * Same toggle as checkRadio, for the label "代扣贷款,".
     */
    public void checkRadio3() {
        if (radio_button3.isChecked()) {
            subordinateFrom = subordinateFrom.replace("代扣贷款,", "");
        } else {
            subordinateFrom = subordinateFrom + "代扣贷款,";
        }
    }

    /**
     * Single-column picker over the 24 count labels. Choosing position options1 stores options1 +
     * 1 as numberString and shows the label, e.g. position 2 gives "3" and "3期".
     */
    public void initDeduction() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (deductionNumberList.size() > 0) {

                    numberString = options1 + 1 + "";
                    number.setText(deductionNumberList.get(options1));
                }
            }
        })
                .setTitleText("选择代扣期数")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(deductionNumberList);
        pvOptions.show();
    }

    /**
     * Picker over the two ways. The chosen label is shown in fangshi, and type is set from the
     * position.
     */
    public void initDeductionWay() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (deductionWayList.size() > 0) {
                    fangshi.setText(deductionWayList.get(options1));

                    // Custom sets type to "1" at once. The schedule screen opens only when count,
                    // date and amount are all set; otherwise a toast names the first missing item,
                    // and type stays "1" with no schedule requested.
                    if (options1 == 1) {

                        type = "1";
                        if (numberString == null
                                || "".equals(numberString)) {
                            AppToast.showShortText(context,
                                    "请选择代扣期数");
                        } else if (dayDateStr == null
                                || "".equals(dayDateStr)) {
                            AppToast.showShortText(context,
                                    "请选择生效日期");
                        } else if ("".equals(money.getText().toString())) {
                            AppToast.showShortText(context,
                                    "请填写代扣金额");
                        } else {
                            // Count, date and amount are handed to the schedule screen, and its
                            // list returns in onActivityResult under request code 2.
                            Intent intent = new Intent(context, CustomDeductionActivity.class);
                            intent.putExtra("number", numberString);
                            intent.putExtra("date", dayDateStr);
                            intent.putExtra("money", money.getText().toString());
                            startActivityForResult(intent, 2);
                        }

                    } else {
                        // Equal sets type to "0". A schedule stored earlier in customDeductionDTOS
                        // is kept and is still sent by request.
                        type = "0";
                    }
                }
            }
        })
                .setTitleText("选择代扣方式")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(deductionWayList);
        pvOptions.show();
    }

    public void initDate() {
        showDateDialog();
    }

    /**
     * Full-screen wheel dialog with year, month and day wheels preset to today. The wheels hold
     * indexes, not values: year index 0 is 1950, and month and day index 0 are 1, so every read
     * adds those offsets back.
     */
    private void showDateDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own content when first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.datepicker_layout);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //全屏显示
        window.setWindowAnimations(R.style.AnimBottom);
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDate = calendar.get(Calendar.DATE);

        year = (WheelDataView) window.findViewById(R.id.year);
        initYear();

        month = (WheelDataView) window.findViewById(R.id.month);
        // When year or month scrolling stops, the day wheel is rebuilt for that month's length. For
        // example, month index 1 in a year divisible by 4 gives 29 days.
        OnWheelDateScrollListener dateListener = new OnWheelDateScrollListener() {

            @Override
            public void onScrollingStarted(WheelDataView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelDataView wheel) {
                initDay(year.getCurrentItem() + 1950, month.getCurrentItem() + 1);
            }
        };
        year.addScrollingListener(dateListener);
        month.addScrollingListener(dateListener);
        initMonth();

        day = (WheelDataView) window.findViewById(R.id
                .day);
        // The first day range uses the real current month, matching the month wheel set just
        // below.
        initDay(curYear, curMonth);

        // The current year minus 1950 is the wheel index, matching initYear's adapter, which
        // starts at 1950.
        year.setCurrentItem(
                curYear - 1950);
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);
        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        Button set = (Button) window.findViewById(R.id
                .set);
        Button cancel = (Button) window.findViewById(R.id
                .cancel);
        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Month and day are zero-padded to two digits, so the text is always yyyy.MM.dd.
                // For example, month index 2 gives "03" and day index 4 gives "05".
                String mm = (month.getCurrentItem() + 1) + "";
                if (mm.length() <= 1) {
                    mm = "0" + mm;
                }
                String dd = (day.getCurrentItem() + 1) + "";
                if (dd.length() <= 1) {
                    dd = "0" + dd;
                }
                // dayDateStr gates the custom way. The same text in the time view is what request
                // sends as effectDate.
                dayDateStr =
                        (year.getCurrentItem() + 1950) + "." + mm + "." + dd;
                time.setText(year.getCurrentItem() + 1950 + "." + mm + "." + dd);
                dialog.cancel();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

            }

        });
        LinearLayout viewLayout = (LinearLayout) window.findViewById(R.id.view_none);
        // Touching the empty area closes the dialog. Returning false leaves the touch event
        // unconsumed.
        viewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.cancel();
                return false;
            }
        });
    }

    /**
     * 初始化年
     */
    private void initYear() {

        // Years 1950 to 2050. The wheel is cyclic, so scrolling past 2050 wraps to 1950.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1950, 2050);
        numericWheelAdapter.setLabel(" 年");
        year.setViewAdapter(numericWheelAdapter);
        year.setCyclic(true);//是否可循环滑动
    }

    /**
     * 初始化月
     */
    private void initMonth() {
        // %02d shows the months as 01 to 12.
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, 12, "%02d");
        numericWheelAdapter.setLabel(" 月");
        month.setViewAdapter(numericWheelAdapter);
        month.setCyclic(true);
    }

    /**
     * 初始化日
     */
    private void initDay(int year, int month) {
        // Rebuilt for each month, so the wheel runs from 01 to getDay(year, month).
        NumericWheelDateAdapter numericWheelAdapter = new NumericWheelDateAdapter(this, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel(" 日");

        day.setViewAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Returns 31 for the long months and 30 for the others. February gets 29 when year % 4 is 0,
     * otherwise 28. Across the wheel's 1950 to 2050 range this matches the full Gregorian rule,
     * since 2000 is divisible by 400.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result leaves earlier choices unchanged. Code 1 carries the subordinate id
        // and name; code 2 carries the schedule as a Serializable extra under "data", cast without
        // a check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    id = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    // Concatenating with "" turns a missing name into the text "null" rather than
                    // passing null to setText.
                    service_provider.setText(name + "");
                    break;

                case 2:
                    customDeductionDTOS = (List<CustomDeductionDTO>) data.getExtras().getSerializable("data");
                    break;

            }

        }

    }

    /**
     * Copies the current form state into the request DTO with no validation. The count is sent as
     * its displayed label (e.g. "3期"), not as numberString. The DTO is serialized with MyGson and
     * posted under the single key requestData to the setSubInstallment action.
     */
    public void request() {

        SubordinateDeductionRequestDTO subordinateDeductionRequestDTO = new SubordinateDeductionRequestDTO();
        subordinateDeductionRequestDTO.setAgentNumber(InitApplication.userNumber);
        subordinateDeductionRequestDTO.setSubAgentNumber(id);
        subordinateDeductionRequestDTO.setAmount(money.getText().toString());
        subordinateDeductionRequestDTO.setNumber(number.getText().toString());
        subordinateDeductionRequestDTO.setEffectDate(time.getText().toString());
        subordinateDeductionRequestDTO.setInstallmentType(type);
        subordinateDeductionRequestDTO.setRemark(text.getText().toString());
        subordinateDeductionRequestDTO.setInstallFrom(subordinateFrom);
        subordinateDeductionRequestDTO.setList(customDeductionDTOS);

        String reqData = MyGson.toJson(subordinateDeductionRequestDTO);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", reqData);
        new NetContent(mHandler, mParams).execute("cloudInstallment/setSubInstallment.action");
    }

    /**
     * Posts the form through httptask and keeps the raw reply in result for handleResult.
     */
    public class NetContent extends NetAsyncTask {

        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler mhandler, Map<String, String> mParams) {
            super(mhandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... values) throws Exception {
            // values[0] is the action path given to execute. The return is "0" when any reply
            // arrives and "1" when result is null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, values[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // Only a non-empty reply is parsed. retCode 0 shows a success toast, any other code
            // shows the server's retMessage, and a failed parse shows nothing.
            if (result != null && !"".equals(result)) {
                BaseDTO baseDTO = MyGson.fromJson(context, result, BaseDTO.class);
                if (baseDTO != null) {
                    if (baseDTO.getRetCode() == 0) {
                        AppToast.showShortText(context, "创建成功");
                    } else {
                        AppToast.showLongText(context, baseDTO.getRetMessage());
                    }
                }
            }
        }

    }

}
