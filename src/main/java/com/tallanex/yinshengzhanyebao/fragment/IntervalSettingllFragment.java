/*
 * Lets the user set a per-terminal fee for a range of terminal serial numbers (SNs), picked either
 * as a start SN plus a batch count or as a start SN and an end SN. When the view is created,
 * requestStartSN fetches a default start SN and init wires focus and keyboard-visibility listeners
 * that keep the count choice and end SN from both standing. showServiceMoney checks the input and
 * calls getServiceMoney, whose response opens an options picker; choosing an entry stores its
 * value in serviceMoney and calls request, which posts the whole range update. The shared fields
 * choiceNumber, serviceMoney, posType, terminalModeName and type carry state between these steps,
 * and all network replies come back through NetContent or NetContent2.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.StartSnDTO;
import com.tallanex.yinshengzhanyebao.jsondto.TerminalServiceMoneyDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntervalSettingllFragment extends Fragment {
    private View view;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.start_sn)
    EditText start_sn;
    @BindView(R.id.end_sn)
    EditText end_sn;
    @BindView(R.id.ten_text)
    TextView ten_text;
    @BindView(R.id.fifty_text)
    TextView fifty_text;
    @BindView(R.id.one_hundred_text)
    TextView one_hundred_text;
    @BindView(R.id.two_hundred_text)
    TextView two_hundred_text;
    /**
     * Batch size sent as numberOperation. "0" or empty means no count is chosen, which
     * showServiceMoney then treats as requiring an end SN. The preset buttons set it to 10, 50,
     * 100 or 200, and text typed in edit_number replaces it at submit time.
     */
    private String choiceNumber = "0";
    /**
     * These defaults are what the first requestStartSN call sends from onCreateView. setPosType
     * replaces both and fetches the start SN again.
     */
    private String posType = "2";
    /**
     * Records which input last gained focus: 1 is the count box, 2 is the end SN and 3 is the
     * start SN. Each layout listener acts only when this matches its own field, so keyboard
     * changes caused by another field are ignored.
     */
    private int type = 0;
    /**
     * Sent as dataFee by request. It stays "0" until a picker selection copies the chosen entry's
     * value into it.
     */
    private String serviceMoney = "0";
    private String terminalModeName = "ET1";

    /**
     * Built anew on every initDialog call, so each fee-list response produces a fresh picker.
     */
    private OptionsPickerView pickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_interval_setting_ll_fragment, container, false);
        // Binding must come before init, because init registers listeners on the bound EditTexts
        // and would fail on null views otherwise.
        ButterKnife.bind(this, view);
        // The reply arrives later through NetContent2 type 1, which writes the default start SN
        // into start_sn.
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
        // Global layout callbacks fire on every relayout, including the resize when the soft
        // keyboard opens or closes. The root view height minus the visible frame bottom estimates
        // the keyboard height.
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        edit_number.getWindowVisibleDisplayFrame(r);
                        int screenHeight = edit_number.getRootView().getHeight();
                        int heightDifference = screenHeight - (r.bottom);
                        // For example, with a root height of 1920 and a visible bottom of 1100 the
                        // difference is 820, so the keyboard counts as open and the count box is
                        // highlighted as the active choice.
                        if (heightDifference > 200) { //大于200显示键盘
                            if (type == 1) {
                                edit_number.setHint("");
                                changeNumberBg(R.id.edit_number);
                            }
                        } else {
                            // When the keyboard closes after typing a count with a start SN
                            // present, the end SN is cleared, so a count and an end SN are not
                            // both filled.
                            if (type == 1 && !"".equals(start_sn.getText().toString())) {
                                end_sn.setText("");
                            }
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
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        end_sn.getWindowVisibleDisplayFrame(r);
                        int screenHeight = end_sn.getRootView().getHeight();
                        int heightDifference = screenHeight - (r.bottom);
                        if (heightDifference <= 200) { //键盘已收起
                            // The reverse rule: when the keyboard closes after editing the end SN
                            // with both SNs present, the preset and count highlight is dropped and
                            // choiceNumber resets to "0", leaving the range defined by the two
                            // SNs.
                            if (type == 2 && !"".equals(start_sn.getText().toString()) && !"".equals(end_sn.getText().toString())) {
                                cleanChoice();
                            }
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
        // The difference is computed and then dropped. Start SN edits change no other field.
        start_sn.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // 只测量键盘状态，起始SN输入框不做处理
                        Rect r = new Rect();
                        start_sn.getWindowVisibleDisplayFrame(r);
                        int screenHeight = start_sn.getRootView().getHeight();
                        int heightDifference = screenHeight - (r.bottom);
                    }
                });
    }

    /**
     * Puts all four presets and the count box back to the unselected look and restores the hint.
     * Unlike changeNumberBg, it also resets choiceNumber, so it is the path that actually clears a
     * count choice.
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

    /**
     * The scan result goes to the host activity's onActivityResult under request code 11002, not
     * to this fragment. setStartSn is the fragment's entry point for writing a value into the
     * start field.
     */
    @OnClick(R.id.scan_1)
    public void getStartScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        this.getActivity().startActivityForResult(intent, 11002);
    }

    /**
     * Same as the start scan, but with request code 11003, paired with setEndSn.
     */
    @OnClick(R.id.scan_2)
    public void getEndScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        this.getActivity().startActivityForResult(intent, 11003);
    }

    /**
     * Each preset button highlights itself, empties the custom count so it cannot override
     * choiceNumber at submit, and clears the end SN so the range comes from start plus count.
     */
    @OnClick(R.id.ten_text)
    public void tenChange() {
        changeNumberBg(R.id.ten_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "10";
        end_sn.setText("");
    }

    @OnClick(R.id.fifty_text)
    public void fiftyChange() {
        changeNumberBg(R.id.fifty_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "50";
        end_sn.setText("");
    }

    @OnClick(R.id.one_hundred_text)
    public void oneHundredChange() {
        changeNumberBg(R.id.one_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "100";
        end_sn.setText("");
    }

    @OnClick(R.id.two_hundred_text)
    public void twoHundredChange() {
        changeNumberBg(R.id.two_hundred_text);
        edit_number.setText("");
        edit_number.setHint("自定义");
        choiceNumber = "200";
        end_sn.setText("");
    }

    /**
     * Only changes the highlight. choiceNumber is picked up from the typed text later, in
     * showServiceMoney.
     */
    @OnClick(R.id.edit_number)
    public void editChange() {
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }

    /**
     * Restyles all five count controls so that exactly the one matching id looks selected and the
     * rest look unselected. It changes no state, and an unknown id leaves every control as it was.
     */
    public void changeNumberBg(int id) {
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

    /**
     * Validates the form before any fee request is made. A non-empty count box overrides a preset,
     * so typing "30" after tapping 50 sends 30.
     */
    public void showServiceMoney() {
        String et_2 = end_sn.getText().toString();
        if (!"".equals(edit_number.getText().toString())) {
            choiceNumber = edit_number.getText().toString();
        }
        // The start SN is mandatory. Either a count or an end SN must then be present, otherwise a
        // toast is shown and nothing is sent.
        if ("".equals(start_sn.getText().toString())) {
            AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
            return;
        }
        if ("".equals(et_2) && ("0".equals(choiceNumber) || "".equals(choiceNumber))) {
            AppToast.showLongText(getActivity(), "请选择数量或输入终端结束SN号");
            return;
        }
        // Sends nothing about the range yet. It only fetches the fee list, and the range update
        // happens after a picker selection.
        getServiceMoney();
    }

    /**
     * Plain setters that write into the SN fields, for callers outside the fragment.
     */
    public void setStartSn(String s) {
        start_sn.setText(s);
    }

    public void setEndSn(String s) {
        type = 2;
        end_sn.setText(s);
    }

    /**
     * Treats the last 14 characters of start as a decimal number and adds number − 1, giving the
     * inclusive last SN of a batch. The prefix is kept. For example, start "AB00000000000001" with
     * number "10" gives 1 + 10 − 1 = 10, padded to "AB00000000000010".
     */
    private String getEndSn(String start, String number) {
        // Start must be at least 14 characters long, otherwise substring throws. A non-digit tail
        // or a non-numeric number makes parseLong throw NumberFormatException.
        String small = start.substring(0, start.length() - 14);
        String big = start.substring(start.length() - 14);
        String result = Long.parseLong(big) + Long.parseLong(number) - 1 + "";
        // Left-pads back to 14 digits. A sum longer than 14 digits is not trimmed, so the result
        // grows longer than the input.
        if (result.length() < 14) {
            for (int i = result.length(); i < 14; i++)
                result = "0" + result;
        }
        return small + result;

    }


    /**
     * Inclusive count of SNs between start and end, from their numeric 14-character tails. Both
     * strings are cut at the offset taken from start's length, so they are expected to be the same
     * length.
     */
    private long getNumber(String start, String end) {
        String startString = start.substring(start.length() - 14);
        String endString = end.substring(start.length() - 14);
        long startLong = Long.parseLong(startString);
        long endLong = Long.parseLong(endString);
        long count = 0;
        // For example, tails 5 and 14 give 10. An end below the start gives 0, not a negative
        // value.
        if (endLong >= startLong) {
            count = endLong - startLong + 1;
        }
        return count;
    }

    /**
     * Changing the terminal type or model invalidates the current default start SN, so it is
     * requested again with the new pair.
     */
    public void setPosType(String type, String name) {
        posType = type;
        terminalModeName = name;
        requestStartSN();
    }

    /**
     * Final range update. It sends the current field text together with the fee chosen in the
     * picker and the count, and the reply is handled by NetContent.handleResult.
     */
    public void request() {
        Map<String, String> jsonOptionsObjMap = new HashMap<String, String>();
        jsonOptionsObjMap.put("agentNumber", InitApplication.userNumber);
        jsonOptionsObjMap.put("startSN", start_sn.getText().toString());
        jsonOptionsObjMap.put("endSN", end_sn.getText().toString());
        jsonOptionsObjMap.put("terminalModeName", terminalModeName);
        jsonOptionsObjMap.put("dataFee", serviceMoney);
        jsonOptionsObjMap.put("queryPosType", posType);
        // choiceNumber may still be "0" when the range is defined by the end SN alone.
        jsonOptionsObjMap.put("numberOperation", choiceNumber);
        String jsonOptionsString = MyGson.toJson(jsonOptionsObjMap);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", jsonOptionsString);
        new NetContent(mHandler, params).execute(new String[]{"CloudTerminalServiceAction/updateDataRateBySection.action"});
    }

    /**
     * Asks the server for a default start SN for the current agent, posType and terminalModeName.
     * NetContent2 type 1 writes the reply into start_sn.
     */
    public void requestStartSN() {
        Map<String, String> jsonOptionsObjMap = new HashMap<String, String>();
        jsonOptionsObjMap.put("agentNumber", InitApplication.userNumber);
        jsonOptionsObjMap.put("queryPosType", posType);
        jsonOptionsObjMap.put("terminalModeName", terminalModeName);
        String jsonOptionsString = MyGson.toJson(jsonOptionsObjMap);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", jsonOptionsString);
        new NetContent2(mHandler, 1, params).execute(new String[]{"CloudTerminalServiceAction/selectStartSN.action"});
    }

    /**
     * Fee options from the last fee-list reply. Each entry's key is the picker label and its value
     * is sent as dataFee. It stays null until a reply arrives.
     */
    private List<TerminalServiceMoneyDTO.PosListBean> serviceList;

    /**
     * Type 0 routes the reply to the fee-list branch of NetContent2, which opens the picker only
     * when the list is non-empty.
     */
    private void getServiceMoney() {
        Map<String, String> jsonOptionsObjMap = new HashMap<String, String>();
        jsonOptionsObjMap.put("agentNumber", InitApplication.userNumber);
        jsonOptionsObjMap.put("type", "16");
        String jsonOptionsString = MyGson.toJson(jsonOptionsObjMap);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", jsonOptionsString);
        new NetContent2(mHandler, 0, params).execute(new String[]{"cloudFirstPageDetailAction/selectMenu.action"});
    }

    /**
     * 初始化Picker
     */
    private void initDialog() {
        //条件选择器
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            // options1 indexes serviceList in the same order as the labels built below, so the
            // selected label maps straight to its value.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (serviceList.size() > 0) {
                    // A selection both records the fee and immediately submits the range, so there
                    // is no separate confirm step after picking.
                    serviceMoney = serviceList.get(options1).getValue();
                    request();
                }
            }
        })
                .setTitleText("设置流量费")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();
        // Labels are taken from the same list in index order. Without entries, the picker is shown
        // with no data set.
        if (serviceList != null && serviceList.size() > 0) {
            List<String> num = new ArrayList<>();
            for (int i = 0; i < serviceList.size(); i++) {
                num.add(serviceList.get(i).getKey());
            }
            pickerView.setPicker(num);
        }
        pickerView.show();
    }

    /**
     * 在主线程(UI线程)中处理界面更新消息
     */
    private Handler mHandler = new Handler() {
        // Receives the progress and toast messages identified by these ids. For a text message
        // arg1 is handed to AppToast as is. The dialog is shown only while the fragment is still
        // attached to an activity.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() != null)
                        HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }
        }
    };

    /**
     * netAsyncTask 封装AsyncTask进行网络请求
     */
    public class NetContent extends NetAsyncTask {
        /**
         * Response body saved by handleNetworkProcess and read afterwards by handleResult. It
         * stays null when the POST returned nothing.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute, posted to the shared base URL with
            // the requestData map.
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], this.mParams);
            // Returns "0" when any body came back and "1" when none did. handleResult checks the
            // body again itself.
            if (result != null)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handleResult() {
            // An empty or unparseable body shows nothing. A retCode of 0 reports success, and any
            // other value shows the server's message.
            if (result != null && !"".equals(result)) {
                BaseDTO baseDTO = (BaseDTO) MyGson.fromJson(getActivity(), result,
                        BaseDTO.class);
                if (baseDTO != null) {
                    if (baseDTO.getRetCode() == 0) {
                        AppToast.showShortText(getActivity(), "配置成功");
                    } else {
                        AppToast.showLongText(getActivity(), baseDTO.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * netAsyncTask 封装AsyncTask进行网络请求
     */
    public class NetContent2 extends NetAsyncTask {
        /**
         * Same request flow as NetContent, but with one parser per request kind, chosen by type.
         */
        private String result;
        private Map<String, String> mParams;
        private int type;//0 查询流量费列表 1 查询起始SN

        public NetContent2(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            this.type = type;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0], this.mParams);
            if (result != null)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handleResult() {
            // Choosing the wrong type for a request would parse the body into the wrong DTO.
            switch (type) {
                case 0:
                    if (result != null && !"".equals(result)) {
                        TerminalServiceMoneyDTO moneyDTO = (TerminalServiceMoneyDTO) MyGson.fromJson(getActivity(), result,
                                TerminalServiceMoneyDTO.class);
                        if (moneyDTO != null) {
                            // The list is replaced only when a DTO was parsed, so an empty or
                            // unparsed reply leaves the previous list.
                            serviceList = moneyDTO.getPosList();
                            if (serviceList != null && serviceList.size() > 0 && getActivity() != null)
                                initDialog();
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        StartSnDTO snDTO = (StartSnDTO) MyGson.fromJson(getActivity(), result,
                                StartSnDTO.class);
                        if (snDTO != null) {
                            if (snDTO.getRetCode() == 0) {
                                // A successful reply with no default start SN clears the field
                                // rather than keeping a stale one. A failed reply leaves the field
                                // untouched and shows the message.
                                if (snDTO.getDefaultStartSN() != null && !"".equals(snDTO.getDefaultStartSN())) {
                                    start_sn.setText(snDTO.getDefaultStartSN());
                                } else {
                                    start_sn.setText("");
                                }
                            } else {
                                AppToast.showLongText(getActivity(), snDTO.getRetMessage());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
