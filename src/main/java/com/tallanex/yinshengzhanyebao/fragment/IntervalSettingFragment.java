/*
 * Fragment for assigning a range of terminal serial numbers (SN) to the current agent. The start
 * SN is filled from a server lookup or a scan. The end is given as an end SN or as a count, either
 * a preset (10/50/100/200) or a custom number. showServiceMoney validates these and fetches fee
 * bounds and a list of options; the NetContent2 type-0 response then opens a bottom popup where
 * the user enters a fee and picks one option. On confirm, request() posts everything. Shared
 * fields carry state between steps: choiceNumber, type, isChecked with posList, checkBelongValue
 * and tvPrice.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.BelongToAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.StartSnDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalServiceMoneyDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalServiceMoneyMaxMinDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntervalSettingFragment extends Fragment {

    EditText start_sn;
    EditText end_sn;
    TextView ten_text;
    TextView fifty_text;
    TextView one_hundred_text;
    TextView two_hundred_text;
    EditText edit_number;
    private View view;
    private OptionsPickerView pickerView;
    /**
     * Chosen count as a decimal string, sent as numberOperation; "0" means no count is chosen. The
     * preset handlers set it, and showServiceMoney overwrites it with any custom text.
     */
    private String choiceNumber = "0";
    /**
     * Sent as queryPosType in both the start-SN lookup and the distribution request; setPosType
     * replaces it and re-runs the lookup.
     */
    private String posType = "2";
    /**
     * Which input last gained focus: 1 = custom count, 2 = end SN, 3 = start SN. The keyboard
     * layout listeners read it to decide what to reset when the keyboard closes.
     */
    private int type = 0;
    private String serviceMoney = "0";

    private PopupWindow popupWindow;
    /**
     * Fee bounds from the type-0 response, kept as strings and parsed with Integer.parseInt only
     * when the popup confirm button is pressed.
     */
    private String minServiceMoney;
    private String maxServiceMoney;
    /**
     * One flag per posList entry, shared with the adapter. After an item click exactly one flag is
     * true. It is cleared on dismiss, confirm and cancel, so the next popup starts from an empty
     * list.
     */
    private List<Boolean> isChecked = new ArrayList<>();
    /**
     * Value of the posList entry last picked in the popup, sent as agentservice.
     */
    private String checkBelongValue;
    private View contentView;
    private List<TerminalServiceMoneyDTO.PosListBean> serviceList;
    private List<TerminalServiceMoneyMaxMinDTO.PosListDTO> posList;
    private String terminalModeName = "ET1";
    /**
     * Fee input of the popup, assigned only inside the confirm click handler; request() reads it,
     * so request() relies on that handler having run first.
     */
    private EditText tvPrice;
    private TextView tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        view = inflater.inflate(R.layout.layout_interval_setting_fragment, container, false);
        ButterKnife.bind(this, view);
        // The start-SN lookup is sent before the listeners are set up; its reply fills start_sn
        // later, asynchronously, through NetContent2 type 1.
        requestStartSN();
        init();
        return view;
    }

    public void init() {
        edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 1;
                }
            }
        });

        // Detects the soft keyboard on every layout pass by comparing the root view height with
        // the bottom of the visible frame. For example, a root of 1920 and a visible bottom of
        // 1100 give 820, which is over 200, so the keyboard is treated as shown.
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edit_number.getWindowVisibleDisplayFrame(r);

                int screenHeight = edit_number.getRootView().getHeight();

                int heightDifference = screenHeight - r.bottom;

                // With the keyboard up and the custom field focused, the custom field is styled as
                // the selected count and its hint is removed. This repeats on each layout pass
                // while the keyboard stays open.
                if (heightDifference > 200) {
                    //如果是编辑框才出现

                    if (type == 1) {
                        edit_number.setHint("");
                        changeNumberBg(R.id.edit_number);

                    }
                } else if (type == 1 && !"".equals(start_sn.getText().toString())) {
                    end_sn.setText("");

                }

            }
        });

        end_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 2;
                }
            }
        });

        // The same keyboard test as above, applied when the end SN field was last focused.
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                end_sn.getWindowVisibleDisplayFrame(r);

                int screenHeight = end_sn.getRootView().getHeight();

                int heightDifference = screenHeight - r.bottom;

                if (heightDifference > 200) {
                    // 键盘弹出时不处理
                } else if (type == 2 && !"".equals(start_sn.getText().toString()) && !"".equals(end_sn.getText().toString())) {
                    cleanChoice();
                }

            }
        });

        start_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    type = 3;
                }
            }
        });

        start_sn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                start_sn.getWindowVisibleDisplayFrame(r);

                int screenHeight = start_sn.getRootView().getHeight();

                int heightDifference = screenHeight - r.bottom;

                if (heightDifference > 200) {
                    switch (type) {
                        case 1:
                            //编辑框

                            break;
                        case 2:
                            //终端结束SN

                            break;
                        case 3:
                            //终端起始SN
                            break;
                    }
                } else {
                    switch (type) {
                        case 1:
                            //编辑框

                            break;
                        case 2:
                            //终端结束SN

                            break;
                        case 3:
                            //终端起始SN
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns every count option to the unselected style, resets choiceNumber to "0" and empties
     * the custom field, putting back its hint.
     */
    private void cleanChoice() {
        ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
        ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
        fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
        one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
        two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

        edit_number.setTextColor(getResources().getColor(R.color.white));
        edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
        edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
        choiceNumber = "0";
        edit_number.setText("");
        edit_number.setHint("自定义");
    }

    public void getStartScan() {
        // Started through the host activity, so the scan result goes to the activity's
        // onActivityResult; the two request codes differ so start and end scans can be told apart.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 0x2AFA); // 起始sn扫描
    }

    public void getEndScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 0x2AFB);// 结束sn扫描
    }


    /**
     * Selecting a preset highlights it, empties the custom field and the end SN, and stores the
     * count. Clearing end_sn makes the count the range definition in showServiceMoney. The next
     * three methods do the same for 50, 100 and 200.
     */
    public void tenChange() {
        changeNumberBg(R.id.ten_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "10";
        end_sn.setText("");
    }

    public void fiftyChange() {
        changeNumberBg(R.id.fifty_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "50";
        end_sn.setText("");
    }

    public void oneHundredChange() {
        changeNumberBg(R.id.one_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "100";
        end_sn.setText("");
    }

    public void twoHundredChange() {
        changeNumberBg(R.id.two_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "200";
        end_sn.setText("");
    }

    /**
     * Only restyles the custom field; its typed value becomes choiceNumber later, in
     * showServiceMoney.
     */
    public void editChange() {
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }

    /**
     * 改变数量背景
     *
     * @param id
     */
    public void changeNumberBg(int id) {
        // Each case styles exactly one of the five count options as chosen (white text, choice
        // background) and the other four as unchosen; an id not listed changes nothing.
        switch (id) {
            case R.id.ten_text:
                ten_text.setTextColor(getResources().getColor(R.color.white));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_choice);

                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.fifty_text:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(R.color.white));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_choice);

                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.one_hundred_text:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources().getColor(R.color.white));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_choice);

                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.two_hundred_text:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(R.color.white));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_choice);

                edit_number.setTextColor(getResources().getColor(R.color.grey_color3));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);
                edit_number.setHintTextColor(getResources().getColor(R.color.grey_color3));
                break;
            case R.id.edit_number:
                ten_text.setTextColor(getResources().getColor(R.color.grey_color3));
                ten_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                fifty_text.setTextColor(getResources().getColor(R.color.grey_color3));
                fifty_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                one_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                one_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                two_hundred_text.setTextColor(getResources().getColor(R.color.grey_color3));
                two_hundred_text.setBackgroundResource(R.drawable.bg_corner_interval_allocation_unchoice);

                edit_number.setTextColor(getResources().getColor(R.color.white));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_choice);
                edit_number.setHintTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    /***
     * 设置服务费
     */
    public void showServiceMoney() {
        // Validates input before the fee lookup. Custom text, if any, replaces choiceNumber. A
        // start SN is required, plus either an end SN or a count other than "0". For example,
        // start filled, end empty and choiceNumber "50" leads to getServiceMoney; if both an end
        // SN and a count are present, it also proceeds.
        String endSn = end_sn.getText().toString();
        if (!"".equals(edit_number.getText().toString())) {
            choiceNumber = edit_number.getText().toString();
        }
        if ("".equals(start_sn.getText().toString())) {
            AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
        } else {
            if ("".equals(endSn)) {
                if ("0".equals(choiceNumber) || "".equals(choiceNumber)) {
                    AppToast.showLongText(getActivity(), "请选择数量或输入终端结束SN号");
                } else {
                    getServiceMoney();

                }
            } else {
                getServiceMoney();

            }
        }
    }

    /**
     * 根据扫描获取的sn设置起始SN编号
     */
    public void setStartSn(String sn) {
        start_sn.setText(sn);
    }

    /**
     * 根据扫描获取的sn设置结束SN编号
     */
    public void setEndSn(String sn) {
        // Setting type to 2 makes a scanned end SN behave like a typed one: the end SN layout
        // listener clears the count selection once the keyboard is down.
        type = 2;
        end_sn.setText(sn);
    }

    /**
     * Adds a count to the last 14 characters of an SN, read as a number, keeping the prefix. The
     * result is number-1 past the start and left-padded with zeros back to 14 digits. Example:
     * "AB00000000000100" with "10" gives 100+9=109, so "AB00000000000109". s must have at least 14
     * characters whose last 14 are digits; otherwise substring or parseLong throws.
     */
    private String getEndSn(String s, String number) {
        String substring = s.substring(0, s.length() - 14);
        long sn = Long.parseLong(s.substring(s.length() - 14)) + Long.parseLong(number) - 1;
        String res = sn + "";
        if (res.length() < 14) {
            for (int i = res.length(); i < 14; i++) {
                res = "0".concat(res);
            }
        }
        return substring + res;
    }

    /**
     * 求N张数目
     */
    private long getNumber(String s1, String s2) {
        // Inclusive count between two SNs, using their last 14 digits; for example ...100 to
        // ...109 gives 10. An end below the start gives 0 instead of a negative number.
        String substring1 = s1.substring(s1.length() - 14);
        String substring2 = s2.substring(s1.length() - 14);
        long sn1 = Long.parseLong(substring1);
        long sn2 = Long.parseLong(substring2);
        if (sn2 >= sn1) {
            return sn2 - sn1 + 1;
        } else {
            return 0;
        }
    }

    // 根据不同的机具，获取开始SN号
    public void setPosType(String posType, String terminalModeName) {
        // Changing the machine type or model invalidates the suggested start SN, so a new lookup
        // follows immediately.
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        requestStartSN();
    }


    /**
     * 配机
     */
    public void request() {
        // Fields are serialized to JSON and sent under the single form key requestData, the same
        // wrapping used by the other two requests. terminalMode carries the fee typed in the
        // popup. The reply is handled by NetContent.handleResult.
        Map<String, String> map = new HashMap<>();
        map.put("startSN", start_sn.getText().toString());
        map.put("numberOperation", choiceNumber);
        map.put("agentNumber", InitApplication.userNumber);
        map.put("endSN", end_sn.getText().toString());
        map.put("queryPosType", posType);
        map.put("terminalMode", tvPrice.getText().toString());
        map.put("terminalModeName", terminalModeName);
        map.put("agentservice", checkBelongValue);
        String jsonRequest = MyGson.toJson(map);
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("requestData", jsonRequest);
        new NetContent(mHandler, mapParam).execute("CloudTerminalServiceAction/terminalDistribute.action");
    }

    /**
     * 开始SN号
     */
    public void requestStartSN() {
        // The reply is handled by NetContent2 with type 1, which fills start_sn.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("queryPosType", posType);
        map.put("terminalModeName", terminalModeName);
        String jsonRequest = MyGson.toJson(map);
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("requestData", jsonRequest);
        new NetContent2(mHandler, 1, mapParam).execute("CloudTerminalServiceAction/selectStartSN.action");
    }

    /***
     * 获取服务费
     */
    private void getServiceMoney() {
        // The reply is handled by NetContent2 with type 0, which stores the fee bounds and option
        // list and then opens the popup.
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type", "15");
        String json = MyGson.toJson(map);
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("requestData", json);
        new NetContent2(mHandler, 0, mapParam).execute("cloudFirstPageDetailAction/selectMenu.action");
    }


    /**
     * Handles dialog and text messages for the network tasks, which all receive this handler. Only
     * the show case checks getActivity(), because HProgress.show needs a live activity.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;

                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Task for the distribution request. The network step only records the raw response.
     * handleResult decides the outcome from the parsed retCode.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        /* 传到服务器的参数 */
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> mapParams) {
            super(handler);
            mParams = mapParams;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... uri) throws Exception {
            // Returns "0" when any response body arrived and "1" when none did; the content is
            // judged only later, in handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, uri[0],
                    mParams);

            if (result != null) {
                // 请求成功
                return "0";
            } else {
                // 请求失败
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty response, or one that does not parse, produces no message. retCode 0
            // shows a success toast; any other code shows the server's retMessage.
            if (result != null && !"".equals(result)) {
                BaseDTO dto = (BaseDTO) MyGson.fromJson(getActivity(), result, BaseDTO.class);

                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        AppToast.showShortText(getActivity(), "配置成功");
                    } else {
                        AppToast.showLongText(getActivity(), dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Task shared by the fee lookup and the start-SN lookup; its type field, which shadows the
     * fragment's type, only chooses how the response is parsed.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        /* 传到服务器的参数 */
        private Map<String, String> mParams;
        private int type;//请求类型


        public NetContent2(Handler handler, int type, Map<String, String> mapParams) {
            super(handler);
            mParams = mapParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... uri) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, uri[0],
                    mParams);

            if (result != null) {
                // 请求成功
                return "0";
            } else {
                // 请求失败
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            switch (type) {
                // Fee lookup reply: bounds and option list are stored before initDialog, because
                // showPopwindow reads all three.
                case 0://最大值最小值
                    if (result != null && !"".equals(result)) {
                        TerminalServiceMoneyMaxMinDTO dto = (TerminalServiceMoneyMaxMinDTO) MyGson.fromJson(getActivity(), result,
                                TerminalServiceMoneyMaxMinDTO.class);
                        if (dto != null) {
                            maxServiceMoney = dto.getMaxValue();
                            minServiceMoney = dto.getMinValue();
                            posList = dto.getPosList();
                            initDialog();
                        }
                    }
                    break;
                // Start-SN reply: a non-empty default fills the field, otherwise the field is
                // emptied; a non-zero retCode shows the server message and leaves the field as it
                // was.
                case 1://起始sn号
                    if (result != null && !"".equals(result)) {
                        StartSnDTO dto = (StartSnDTO) MyGson.fromJson(getActivity(), result,
                                StartSnDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                if (dto.getDefaultStartSN() != null && !"".equals(dto.getDefaultStartSN())) {
                                    start_sn.setText(dto.getDefaultStartSN());
                                } else {
                                    start_sn.setText("");
                                }
                            } else {
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The popup must be built by showPopwindow before it can be shown. The window is dimmed to
     * half opacity while the popup is open.
     */
    private void initDialog() {
        showPopwindow();
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Inflates a new popup view on every call and fills isChecked with one false flag per posList
     * entry, so the adapter starts with nothing selected.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout, null);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_belong);
        // 设置默认是false
        for (int i = 0; i < posList.size(); i++) {
            isChecked.add(false);
        }
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        final BelongToAdapter belongToAdapter = new BelongToAdapter(getActivity(), posList, isChecked);
        // 点击每一项的adapter
        belongToAdapter.setOnItemClickListener(new BelongToAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Reads the row's radio button. Only a row that is not yet checked changes the
                // selection: all flags are reset, this row is set, its value is recorded and the
                // list is redrawn. Clicking the checked row again does nothing.
                RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);

                boolean checked = radioButton.isChecked();

                if (!checked) {
                    // 先将所有的置为false
                    for (int i = 0; i < isChecked.size(); i++) {
                        isChecked.set(i, false);
                    }
                    // 再将当前的置为true
                    isChecked.set(pos, true);
                    checkBelongValue = posList.get(pos).getValue();
                    belongToAdapter.notifyDataSetChanged();
                }
            }
        });
        rv.setAdapter(belongToAdapter);
        // 找到布局与属性
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        // 设置此参数,去除Android带有的黑色的边框
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击popupWindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 消失时，背景透明度变为1f
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                isChecked.clear();

            }
        });
        // 设置服务费输入提示
        final EditText priceInput = (EditText) contentView.findViewById(R.id.tv_price);
        // The hint shows the allowed range, e.g. "10 - 50" for bounds 10 and 50.
        priceInput.setHint(minServiceMoney + " - " + maxServiceMoney);
        // 设置点击确定按钮
        contentView.findViewById(R.id.tv_pop_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the fee against the bounds as integers. With min 10 and max 50, input
                // "30" passes and "60" is rejected and cleared. Non-numeric text or a decimal
                // makes Integer.parseInt throw. After the range check, an option must also be
                // chosen.
                tvPrice = (EditText) contentView.findViewById(R.id.tv_price);
                String inputPrice = tvPrice.getText().toString();
                if (!TextUtils.equals("", inputPrice)) {
                    if (Integer.parseInt(inputPrice) >= Integer.parseInt(minServiceMoney)
                            && Integer.parseInt(inputPrice) <= Integer.parseInt(maxServiceMoney)) {
                        setBackgroundAlpha(1f);
                        boolean hasChecked = false;
                        for (int i = 0; i < isChecked.size(); i++) {
                            if (isChecked.get(i)) {
                                hasChecked = true;
                                break;
                            }
                        }
                        if (hasChecked) {
                            // 请求配机接口,发布终端
                            request();
                            popupWindow.dismiss();
                            isChecked.clear();
                        } else {
                            AppToast.showShortText(getActivity(), "请选择服务费归属");
                        }

                    } else {
                        AppToast.showShortText(getActivity(), "请输入正确的服务费");
                        tvPrice.setText("");
                    }
                } else {
                    AppToast.showShortText(getActivity(), "请输入服务费");
                }
            }
        });
        // 设置点击取消按钮
        contentView.findViewById(R.id.tv_pop_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup without sending; alpha and flags are reset here as well as by
                // the dismiss listener.
                popupWindow.dismiss();
                setBackgroundAlpha(1f);
                isChecked.clear();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha: 0.5 dims the screen behind the popup and 1 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

}
