/*
 * Lets an agent pick a starting terminal SN and either a count or an end SN, choose a rate from a
 * picker, and submit the range. onCreateView fetches a default start SN and installs focus and
 * layout listeners. The host then calls the public methods for scans, preset counts and
 * showServiceMoney. showServiceMoney checks the input and then fetches rate options; the picker
 * opens, and a selection stores the rate and fee and calls request(), which posts the whole range.
 * Network work runs through NetContent and NetContent2, which share the fragment's fields and its
 * mHandler.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.PriceRateDTO;
import com.tallanex.yinshengzhanyebao.jsondto.StartSnDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the form state in plain fields, which the view listeners, the host's calls and the network
 * callbacks all read and write on the UI thread.
 */
public class IntervalSettingDjFragment extends Fragment {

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
     * The inflated layout root, kept so onCreateView can return it after binding.
     */
    private View view;
    /**
     * Rebuilt on every initDialog call, so each rate query opens a fresh picker.
     */
    private OptionsPickerView pickerView;
    /**
     * Rate groups from the last selectSNforRate reply: index 0 holds the credit-card rates and
     * index 1 the scan rates, chosen by rateType.
     */
    private List<PriceRateDTO.DtoRateDTO> dtoRateList;
    /**
     * Set only by the picker callback for rateType "0"; it stays null until a credit-card rate is
     * first picked.
     */
    private String creditAddFee;
    private String creditRate;
    /**
     * Set only by the picker callback when rateType is not "0"; it stays null until a scan rate is
     * first picked.
     */
    private String scanAddFee;
    private String scanRate;
    /**
     * Terminal count to allocate; "0" means no preset is chosen. showServiceMoney overwrites it
     * with the custom text when that text is not empty.
     */
    private String choiceNumber = "0";
    private String posType = "2";
    /**
     * Records which input last gained focus (1 custom count, 2 end SN, 3 start SN). The shared
     * layout listeners use it to decide which one reacts.
     */
    private int type = 0;
    private String serviceMoney = "0";
    private String terminalModeName = "ET1";
    private String rateType = "0"; // 0 信用卡费率，其他为扫码费率

    /**
     * Receives the dialog and toast message ids. It is handed to every NetContent and NetContent2
     * task this fragment starts.
     */
    private Handler mHandler = new Handler()  {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // Skips the progress dialog when the fragment is detached, because there is
                    // then no activity to show it in.
                    if (getActivity() != null)
                        HProgress.show(getActivity(), null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text: {
                    // Passes arg1 straight to the long toast, so the sender decides what arg1
                    // holds.
                    AppToast.showLongText(getActivity(), msg.arg1);
                    break;
                }
            }
        }
    };

    /**
     * Binds the views before requestStartSN and init, because both touch the bound fields: the
     * start SN reply writes to start_sn and init attaches listeners to the inputs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_interval_setting_dj_fragment, container, false);
        ButterKnife.bind(this, view);

        requestStartSN();
        init();

        return view;
    }

    /**
     * Treats the soft keyboard as shown when the window's visible frame ends more than 200 px
     * above the root view's bottom. For example, a root 1920 px tall with a visible bottom of 1200
     * gives 720, which counts as shown. All three global layout listeners sit in one view tree, so
     * each fires on every layout pass, and the type field picks which one acts.
     */
    public void init() {
        edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus only sets type and never resets it, so the last input to gain focus stays
                // in charge until another one gains focus.
                if(hasFocus) {
                    type = 1;
                }
            }
        });
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                edit_number.getWindowVisibleDisplayFrame(r);
                int screenHeight = edit_number.getRootView()
                        .getHeight();
                // A difference of 200 px or less is read as the keyboard being hidden, which also
                // covers layout passes that have nothing to do with the keyboard.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 200) {
                    //软键盘已隐藏
                    if(type == 1) {
                        // While the custom count was the last input focused, every layout pass
                        // with the keyboard hidden clears end_sn as long as start_sn has text. A
                        // typed count therefore cannot sit alongside a typed end SN.
                        if(!"".equals(start_sn.getText().toString())) {
                            end_sn.setText("");
                        }
                    }

                } else {
                    //软键盘已显示
                    if(type == 1) {
                        // Highlights the custom count box while the keyboard is up, with the same
                        // effect as editChange.
                        edit_number.setHint("");
                        changeNumberBg(R.id.edit_number);
                    }
                }
            }
        });

        end_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    type = 2;
                }
            }
        });
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                end_sn.getWindowVisibleDisplayFrame(r);
                int screenHeight = end_sn.getRootView()
                        .getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 200) {
                    //软键盘已隐藏
                    if(type == 2) {
                        // After an end SN is typed and the keyboard closes, the preset highlight
                        // and choiceNumber are cleared, but only when both SN fields have text.
                        // The range then comes from the end SN and not from a count.
                        if(!"".equals(start_sn.getText().toString()) && !"".equals(end_sn.getText().toString())) {
                            cleanChoice();
                        }
                    }

                }
            }
        });

        start_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    type = 3;
                }
            }
        });
        start_sn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                start_sn.getWindowVisibleDisplayFrame(r);
                int screenHeight = start_sn.getRootView()
                        .getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 200) {
                    //软键盘已隐藏
                    if(type == 3) {

                    }
                }
            }
        });
    }

    /**
     * Returns every count option to its unselected style, resets choiceNumber to "0" and restores
     * the custom hint. The text typed in edit_number is cleared.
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
     * Starts the scanner through the host activity, so the result with request code 11002 arrives
     * in the activity's onActivityResult, not in this fragment's. setStartSn is the public way to
     * put a value into the field.
     */
    public void getStartScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11002);
    }

    /**
     * Same as getStartScan but with request code 11003; setEndSn fills the end field.
     */
    public void getEndScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, 11003);
    }

    /**
     * Choosing a preset clears both the custom count and the end SN, so that only the preset count
     * defines the range. The other three preset methods differ only in the value and the
     * highlighted view.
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
     * Selects the custom count box without changing choiceNumber. The typed text is read later, in
     * showServiceMoney.
     */
    public void editChange() {
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }
    
    /**
     * Applies the selected style to the view matching id and the unselected style to the other
     * four. Any other id falls through to default and changes nothing.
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
     * Checks the form before the rate query. A start SN is required, along with either an end SN
     * or a count that is neither "0" nor empty. For example, a start SN, an empty end SN and the
     * 50 preset pass the check, while a start SN with nothing else shows a toast and stops.
     */
    public void showServiceMoney() {
        String endSn = end_sn.getText().toString();
        // Copies a non-empty custom count into choiceNumber before the check, so typed text
        // overrides any preset chosen earlier.
        if(!"".equals(edit_number.getText().toString())) {
            choiceNumber = edit_number.getText().toString();
        }

        if("".equals(start_sn.getText().toString())) {
            AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
            return;
        }else {
            // An empty end SN is accepted only when a count is present, so one of the two must
            // define the range.
            if("".equals(endSn) && ("0".equals(choiceNumber) || "".equals(choiceNumber))) {
                AppToast.showLongText(getActivity(), "请选择数量或输入终端结束SN号");
                return;
            }else {
                getServiceMoney();
            }
        }
    }

    /**
     * Public setter, for example for a scan result delivered to the host activity.
     */
    public void setStartSn(String startSn) {
        start_sn.setText(startSn);
    }

    public void setEndSn(String endSn) {
        type = 2;
        end_sn.setText(endSn);
    }

    private String getEndSn(String startSn, String num) {
        String str = startSn.substring(0, startSn.length() - 14);
        String sn = startSn.substring(startSn.length() - 14);
        long l = Long.parseLong(sn) + Long.parseLong(num) - 1;
        sn = l + "";
        if(sn.length() < 14) {
            int a = sn.length();
            for(int i = a; i < 14; i++) {
                sn = "0" + sn;
            }
        }
        return str + sn;
    }

    private long getNumber(String startSn, String endSn) {
        String str = startSn.substring(startSn.length() - 14);
        String str1 = endSn.substring(startSn.length() - 14);
        long startSnL = Long.parseLong(str);
        long endSnL = Long.parseLong(str1);
        if(endSnL < startSnL) {
            return 0;
        }
        return endSnL - startSnL + 1;
    }

    /**
     * Changing the terminal type or model refreshes the suggested start SN straight away. rateType
     * is read later, when the picker is built and when a selection is made.
     */
    public void setPosType(String posType, String terminalModeName, String rateType) {
        this.posType = posType;
        this.terminalModeName = terminalModeName;
        this.rateType = rateType;
        requestStartSN();
    }

    /**
     * Sends the current form values and the rate picked last to updateStartSN. It is called only
     * from the picker selection, so the form should already have passed showServiceMoney.
     */
    public void request() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("startSN", start_sn.getText().toString());
        params.put("endSN", end_sn.getText().toString());
        params.put("numberOperation", choiceNumber);
        // Both rate pairs are always sent. The pair that was not picked keeps whatever it last
        // held, which is null before its first selection.
        params.put("creditRate", creditRate);
        params.put("addFee", creditAddFee);
        params.put("scanRate", scanRate);
        params.put("scanaddfee", scanAddFee);
        params.put("queryPosType", posType);
        params.put("terminalModeName", terminalModeName);
        // The parameters are serialized to JSON and sent as the single requestData field, the same
        // envelope used by requestStartSN and getServiceMoney.
        String content = MyGson.toJson(params);
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("requestData", content);
        NetContent task = new NetContent(mHandler, httpParams);
        task.execute("CloudTerminalServiceAction/updateStartSN.action");
    }

    /**
     * Posts the range update and reports the reply: retCode 0 shows a success toast and any other
     * code shows the server's message. An empty or unparseable reply shows nothing.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler h, Map<String, String> params) {
            super(h);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Keeps the raw reply in result for handleResult, and returns "0" when a reply string
            // came back and "1" when it did not.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            if (result != null && !"".equals(result)) {
                BaseDTO dto = MyGson.fromJson(getActivity(), result, BaseDTO.class);
                if (dto != null) {
                    if(dto.getRetCode() == 0) {
                        AppToast.showShortText(getActivity(), "配置成功");
                    }else {
                        AppToast.showLongText(getActivity(), dto.getRetMessage());
                    }
                }
            }
        }
    }

    public void requestStartSN() {
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", InitApplication.userNumber);
        params.put("queryPosType", posType);
        params.put("terminalModeName", terminalModeName);
        String content = MyGson.toJson(params);
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("requestData", content);
        NetContent2 task = new NetContent2(mHandler, 1, httpParams);
        task.execute("CloudTerminalServiceAction/selectStartSN.action");
    }

    /**
     * Shared task for two queries, chosen by its type: 0 parses rate options and opens the picker,
     * and 1 parses the default start SN.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        /**
         * This field hides the fragment's own type field inside the task, so the switch in
         * handleResult never sees the focus tracker.
         */
        private int type;
        private String result;

        public NetContent2(Handler h, int type, Map<String, String> params) {
            super(h);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            switch (type) {
                case 0:
                    if (result != null && !"".equals(result)) {
                        PriceRateDTO dto = MyGson.fromJson(getActivity(), result, PriceRateDTO.class);
                        if (dto != null) {
                            dtoRateList = dto.getDtoRate();
                            if(dtoRateList != null && dtoRateList.size() > 0) {
                                initDialog();
                            }
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        StartSnDTO dto = MyGson.fromJson(getActivity(), result, StartSnDTO.class);
                        if (dto != null) {
                            if(dto.getRetCode() == 0) {
                                // On success an empty or missing default SN clears start_sn, so a
                                // value from an earlier posType does not stay in the field.
                                if(dto.getDefaultStartSN() != null && !"".equals(dto.getDefaultStartSN())) {
                                    start_sn.setText(dto.getDefaultStartSN());
                                }else {
                                    start_sn.setText("");
                                }
                            }else {
                                // A non-zero retCode leaves start_sn as it was and shows the
                                // server's message.
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Asks for the rate options of the current terminal model; the type 0 reply goes on to
     * initDialog. Note that the model is sent under the key mercModel here, not terminalModeName.
     */
    private void getServiceMoney(){
        Map<String, String> commonParams = new HashMap<>();
        commonParams.put("agentNumber", InitApplication.userNumber);
        commonParams.put("mercModel", terminalModeName);
        String content = MyGson.toJson(commonParams);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", content);
        NetContent2 task = new NetContent2(mHandler, 0, params);
        task.execute("CloudTerminalServiceAction/selectSNforRate.action");
    }

    /**
     * Builds a two-column picker with rates in the first column and add-on fees in the second,
     * using the group that rateType selects.
     */
    private void initDialog() {
//构建
        pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (dtoRateList.size() > 0 ) {
                    // rateType "0" writes only the credit-card pair and any other value writes
                    // only the scan pair, so each submission updates one pair.
                    if(TextUtils.equals("0",rateType)){
                        List<String> listRate = dtoRateList.get(0).getListRate();
                        List<String> listAdd = dtoRateList.get(0).getListAdd();
                        creditRate = listRate.get(options1);
                        creditAddFee = listAdd.get(option2);
                    }else{
                        List<String> listRate1 = dtoRateList.get(1).getListRate();
                        List<String> listAdd1 = dtoRateList.get(1).getListAdd();
                        scanRate = listRate1.get(options1);
                        scanAddFee = listAdd1.get(option2);
                    }
                    // Every confirmed selection submits the range at once; there is no separate
                    // submit step after the picker.
                    request();
                }
            }
        })
                .setTitleText("设置费率")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.app_title))
                .setCancelColor(getResources().getColor(R.color.app_title))
                .build();

        if(dtoRateList!=null&&dtoRateList.size()>0) {
            List<List<String>> contentDTOList = new ArrayList<>();
            if(TextUtils.equals("0",rateType)){
                for (int i = 0; i < dtoRateList.get(0).listRate.size(); i++) {
                    // The second column gets the same fee list once for each rate. For example,
                    // three rates give three references to one listAdd, so the fee choices do not
                    // depend on the rate picked.
                    contentDTOList.add(dtoRateList.get(0).listAdd);
                }
                pickerView.setPicker(dtoRateList.get(0).listRate, contentDTOList);
            }else{
                for (int i = 0; i < dtoRateList.get(1).listRate.size(); i++) {
                    contentDTOList.add(dtoRateList.get(1).listAdd);
                }
                pickerView.setPicker(dtoRateList.get(1).listRate, contentDTOList);
            }
        }
        // The picker is shown even when it has no options set.
        pickerView.show();
    }

}
