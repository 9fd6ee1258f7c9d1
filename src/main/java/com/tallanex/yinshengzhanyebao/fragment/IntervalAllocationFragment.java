/*
 * Drives a form for moving a range of terminals to or from another agent. The user picks a
 * terminal type, a direction, a service provider, a start serial number, and either an end serial
 * number or a quantity, then submits. On creation it binds views, wires listeners in init and
 * requests the terminal type list. That reply fills the horizontal type selector and triggers a
 * query for the default start serial, which repeats whenever the type or direction changes and
 * after each successful submission. The fields choiceNumber, typeOperation, posType and id hold
 * the current selections, and request reads them; scan and provider results come back through
 * setScanResult and setProvider.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.ChoiceServiceProviderActivity;
import com.tallanex.yinshengzhanyebao.adapter.POSTypeGridViewAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.SelectiveTransferPosTypeDTO;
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

public class IntervalAllocationFragment extends Fragment {
    /**
     * Inflated root, kept so init can look up the views ButterKnife does not bind.
     */
    private View view;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.ten_text)
    TextView ten_text;
    @BindView(R.id.fifty_text)
    TextView fifty_text;
    @BindView(R.id.one_hundred_text)
    TextView one_hundred_text;
    @BindView(R.id.two_hundred_text)
    TextView two_hundred_text;
    @BindView(R.id.radio_group1)
    RadioGroup radio_group1;
    @BindView(R.id.end_sn)
    EditText end_sn;
    @BindView(R.id.start_sn)
    EditText start_sn;
    @BindView(R.id.provider_name)
    TextView provider_name;

    /**
     * Receiving agent identifier, set by setProvider and sent as receiveAgentnumber; it stays null
     * until a provider is chosen.
     */
    private String id;
    /**
     * Transfer quantity as text. "0" or empty means no quantity, so submission then needs an end
     * serial. The preset buttons set it, submit copies it from edit_number, and cleanChoice resets
     * it.
     */
    private String choiceNumber = "0";
    /**
     * Direction sent as typeOperation: "1" gives the downward-transfer toast and "2" the
     * upward-transfer toast. It is also passed to the provider chooser and the start serial query.
     */
    private String typeOperation = "1";

    /**
     * Which input last gained focus: 1 for the quantity field, 2 for the end serial, 3 for the
     * start serial, 0 before any. The keyboard-hidden listeners read it to decide what to reset.
     */
    private int type = 0;

    private String name;

    /**
     * Horizontal list of terminal types, found in init and filled by initRadioButton.
     */
    RecyclerView gridView;
    private POSTypeGridViewAdapter adapter;
    /**
     * Terminal types from the last type-list reply; their positions match isChecked and the
     * adapter rows.
     */
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> typeList;
    /**
     * Code of the selected terminal type, sent as queryPosType; it is empty until the type list
     * arrives.
     */
    private String posType = "";
    /**
     * Ensures that only the first initRadioButton call preselects position 0.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_interval_allocation_fragment, container, false);
        // Binding must come before init, which dereferences the bound fields, and before
        // requestPosType, whose reply updates them.
        ButterKnife.bind(this, view);
        init();
        requestPosType();
        return view;
    }

    public void init() {
        // Focusing the quantity field makes it the highlighted choice and clears the hint so
        // typing starts blank.
        edit_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    type = 1;
                    edit_number.setHint("");
                    changeNumberBg(R.id.edit_number);
                }

            }
        });

        // Runs on every layout pass of the window. The visible frame's bottom is subtracted from
        // the root height to estimate the keyboard's share; for example, a 1920-pixel root with a
        // frame bottom of 1920 gives 0.
        edit_number.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                edit_number.getWindowVisibleDisplayFrame(r);

                int screenHeight = edit_number.getRootView().getHeight();

                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference <= 200) { //当键盘高度小于200，视为隐藏

                    // When the keyboard closes after the quantity was edited and a start serial
                    // exists, the end serial is cleared, so the quantity rather than a stale end
                    // serial defines the range.
                    if (type == 1 && !"".equals(start_sn.getText().toString())) {
                        String startSn = start_sn.getText().toString();
                        String number = edit_number.getText().toString();
                        end_sn.setText("");
                    }
                }
            }

        });


        end_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    type = 2;
                }
            }
        });

        // Same keyboard estimate, this time for the end serial field.
        end_sn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();

                end_sn.getWindowVisibleDisplayFrame(r);

                int screenHeight = end_sn.getRootView().getHeight();

                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference <= 200) { //当键盘高度小于200，视为隐藏

                    // Once an end serial has been typed after a start serial, cleanChoice drops
                    // any preset or typed quantity and sets choiceNumber to "0", so the two
                    // serials define the range.
                    if (type == 2 && !"".equals(start_sn.getText().toString())) {
                        String startSn = start_sn.getText().toString();
                        String endSn = end_sn.getText().toString();
                        if (!"".equals(endSn)) {
                            cleanChoice();
                        }
                    }
                }

            }

        });


        // Only records focus; the start serial layout listener below acts on nothing.
        start_sn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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

                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference <= 200) { //当键盘高度小于200，视为隐藏
                }

            }
        });

        // Switching direction re-queries the default start serial with the new typeOperation.
        radio_group1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_button1:
                        typeOperation = "1";
                        requestStartSN();
                        break;
                    case R.id.radio_button2:
                        typeOperation = "2";
                        requestStartSN();
                        break;
                    default:
                        break;
                }
            }
        });

        // submit_button is not bound by ButterKnife, so it is looked up by hand from the inflated
        // view.
        submit_button = (TextView) view.findViewById(R.id.submit_button);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String endSn = end_sn.getText().toString();
                // A typed quantity overrides a preset, but an empty field leaves the last preset
                // in choiceNumber.
                if (!"".equals(edit_number.getText().toString())) {
                    choiceNumber = edit_number.getText().toString();
                }

                // Checks run in order: provider, then start serial, then end serial or quantity.
                // The first failure shows a toast and nothing is sent.
                if ("".equals(provider_name.getText().toString())) {
                    AppToast.showLongText(getActivity(), "请选择服务商");
                } else if ("".equals(start_sn.getText().toString())) {
                    AppToast.showLongText(getActivity(), "终端起始SN号不能为空");
                } else if ("".equals(endSn)) {
                    // Without an end serial, a quantity of "0" or empty cannot define a range.
                    if ("0".equals(choiceNumber) || "".equals(choiceNumber)) {
                        AppToast.showLongText(getActivity(), "终端结束SN号和划拨数量不能同时为空");
                    } else {
                        request();
                    }
                } else {
                    request();
                }
            }
        });


        gridView = (RecyclerView) view.findViewById(R.id.gridView);

    }

    public void scanStart() {
        // Request code 3 matches the start serial case of setScanResult. The scan is started from
        // the host activity, so its result arrives there rather than in this fragment.
        Intent i = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(i, 3);
    }

    public void scanEnd() {
        // Request code 4 matches the end serial case of setScanResult.
        Intent i = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(i, 4);
    }

    public void choiceLayout() {
        // Passes the current direction under the "type" extra; request code 1 identifies the reply
        // in the host activity.
        Intent i = new Intent(getActivity(), ChoiceServiceProviderActivity.class);
        i.putExtra("type", typeOperation);
        getActivity().startActivityForResult(i, 1);
    }

    public void tenChange() {
        // Choosing a preset quantity clears the custom field and the end serial, since the
        // quantity alone then sets the range length.
        changeNumberBg(R.id.ten_text);
        choiceNumber = "10";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");
    }

    public void fiftyChange() {
        // Same as tenChange, with 50.
        changeNumberBg(R.id.fifty_text);
        choiceNumber = "50";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");
    }

    public void oneHundredChange() {
        // Same as tenChange, with 100.
        changeNumberBg(R.id.one_hundred_text);
        choiceNumber = "100";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");

    }

    public void twoHundredChange() {
        // Same as tenChange, with 200.
        changeNumberBg(R.id.two_hundred_text);
        choiceNumber = "200";
        edit_number.setText("");
        edit_number.setHint("自定义");
        end_sn.setText("");
    }

    /**
     * Highlights the custom field without touching choiceNumber; the typed value is read only on
     * submit.
     */
    public void editChange() {
        edit_number.setHint("");
        changeNumberBg(R.id.edit_number);
    }

    /**
     * Exactly one of the five quantity controls gets white text and the choice background, and the
     * rest are greyed. An unknown id changes nothing.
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
                // The custom field also turns its hint white so it stays readable on the choice
                // background.
                edit_number.setTextColor(getResources().getColor(R.color.white));
                edit_number.setBackgroundResource(R.drawable.bg_corner_interval_allocation_choice);
                edit_number.setHintTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }


    TextView submit_button;

    /**
     * Derives an end serial from a start serial and a count. It parses the last 14 characters as a
     * number, adds count minus one, left-pads the sum with zeros to 14 digits and restores the
     * prefix. For example, "AB00000000000100" with "50" gives 100 + 50 - 1 = 149, so the result is
     * "AB00000000000149". Non-numeric parts make parseLong throw NumberFormatException.
     */
    private String getEndSn(String startSn, String number) {
        String endSn = "";
        if (startSn != null && startSn.length() > 14) {
            String firstPart = startSn.substring(0, startSn.length() - 14);
            String lastPart = startSn.substring(startSn.length() - 14);
            long end = Long.parseLong(lastPart) + Long.parseLong(number) - 1;
            String endString = "" + end;
            // Padding keeps the numeric part at a fixed width; a sum longer than 14 digits is kept
            // as is.
            if (endString.length() < 14) {
                for (int i = endString.length(); i < 14; i++) {
                    endString = "0".concat(endString);
                }
            }
            endSn = firstPart + endString;
            return endSn;
        } else {
            // Serials of 14 characters or fewer, and null, clear end_sn and yield an empty string.
            end_sn.setText("");
            return "";
        }
    }

    /**
     * Counts an inclusive range from the last 14 characters of both serials, ignoring prefixes:
     * ...100 to ...149 gives 50. An end below the start, a null serial, or one of 14 characters or
     * fewer gives 0.
     */
    private long getNumber(String startSn, String endSn) {
        String newStartSn;
        String newEndSn;
        if (startSn != null && startSn.length() > 14 && endSn != null && endSn.length() > 14) {
            newStartSn = startSn.substring(startSn.length() - 14);
            newEndSn = endSn.substring(endSn.length() - 14);
            long startNumber = Long.parseLong(newStartSn);
            long endNumber = Long.parseLong(newEndSn);
            long number = 0;
            if (endNumber >= startNumber) {
                number = endNumber - startNumber + 1;
            }
            return number;
        } else {
            return 0;
        }
    }

    /**
     * Deselects every preset, resets choiceNumber to "0" and restores the hint, so an end serial
     * rather than a quantity defines the range.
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
     * One flag per terminal type, passed to the adapter together with typeList; flag i belongs to
     * typeList entry i.
     */
    private List<Boolean> isChecked = new ArrayList<>();

    //初始化RadioButton
    private void initRadioButton() {
        // Entries are appended, so each call lengthens the list by the size of typeList. Callers
        // ensure typeList is non-empty, since set(0) would fail on an empty list.
        for (int i = 0; i < typeList.size(); i++) {
            isChecked.add(false);
        }
        // Only the first load preselects position 0. This matches posType, which the type-list
        // reply sets to the first code.
        if (isFirst) {
            isChecked.set(0, true);
            isFirst = false;
        }

        adapter = new POSTypeGridViewAdapter(typeList, isChecked, getActivity());
        gridView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Ignores taps on the type already selected. Otherwise it clears all flags, sets the tapped
     * one and redraws the list. posType is updated before the start serial is re-queried, because
     * requestStartSN reads posType.
     */
    private POSTypeGridViewAdapter.OnItemClickListener onItemClickListener = new POSTypeGridViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.radio_button);
            if (!radioButton.isChecked()) {
                for (int i = 0; i < isChecked.size(); i++) {
                    isChecked.set(i, false);
                }
                isChecked.set(position, true);
                adapter.notifyDataSetChanged();
                posType = typeList.get(position).getCode();
                requestStartSN();
            }
        }
    };

    /**
     * type is the request code the scan was started with. 3 fills the start serial; 4 fills the
     * end serial and clears the quantity choice; other codes are ignored.
     */
    public void setScanResult(String scanResult, int type) {
        switch (type) {
            case 3:
                start_sn.setText(scanResult);
                break;
            case 4:
                end_sn.setText(scanResult);
                cleanChoice();
                break;
        }

    }

    /**
     * Stores the provider id for the payload and shows its name; submission checks the name, not
     * the id.
     */
    public void setProvider(String providerId, String providerName) {
        id = providerId;
        provider_name.setText(providerName);
    }

    /**
     * Sends both the end serial and the quantity, either of which may be empty or "0", since
     * submit requires only one. The map is serialized to JSON and posted as the single requestData
     * parameter, and NetContent case 0 handles the reply.
     */
    public void request() {
        String retStr;
        Map<String, String> itemInfo = new HashMap<String, String>();

        itemInfo.put("agentNumber", InitApplication.userNumber);
        itemInfo.put("startSN", start_sn.getText().toString());
        itemInfo.put("endSN", end_sn.getText().toString());
        itemInfo.put("numberOperation", choiceNumber);
        itemInfo.put("receiveAgentnumber", id);
        itemInfo.put("typeOperation", typeOperation);
        itemInfo.put("remark", "");
        itemInfo.put("queryPosType", posType);

        retStr = MyGson.toJson(itemInfo);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", retStr);

        NetContent content = new NetContent(mHandler, 0, mParams);
        content.execute("cloudTerminalInventorAction/terminalDistribute.action");
    }

    /**
     * Fetches the terminal types for the current agent; NetContent case 1 fills the selector and
     * then asks for the start serial.
     */
    public void requestPosType() {
        String retStr;
        Map<String, String> itemInfo = new HashMap<String, String>();

        itemInfo.put("agentNumber", InitApplication.userNumber);

        retStr = MyGson.toJson(itemInfo);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", retStr);

        NetContent content = new NetContent(mHandler, 1, mParams);
        content.execute("cloudTerminalInventorAction/selectPosTypeList.action");

    }

    /**
     * Asks for the default start serial for the selected type and direction, and NetContent2
     * writes the reply into start_sn. It can run before the type list arrives, while posType is
     * still empty.
     */
    public void requestStartSN() {
        String retStr;
        Map<String, String> itemInfo = new HashMap<String, String>();

        itemInfo.put("agentNumber", InitApplication.userNumber);
        itemInfo.put("queryPosType", posType);
        itemInfo.put("typeOperation", typeOperation);

        retStr = MyGson.toJson(itemInfo);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", retStr);

        NetContent2 content = new NetContent2(mHandler, 1, mParams);
        content.execute("cloudTerminalInventorAction/selectStartSN.action");
    }

    /**
     * Handles the dialog and toast messages posted with this handler; the getActivity null checks
     * skip the dialog and toast once the fragment is detached.
     */
    private Handler mHandler = new Handler() {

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
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Posts a form request and handles only start serial replies.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private int type;

        private String result;

        public NetContent2(Handler hander, int type, Map<String, String> mParams) {
            super(hander);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);

            // Returns "0" when any response body came back and "1" when none did; handleResult
            // still checks for null and empty.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {

            if (result != null && !"".equals(result)) {
                StartSnDTO dto = MyGson.fromJson(getActivity(), result,
                        StartSnDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // A missing or empty default clears start_sn, so a serial from another
                        // type or direction is not kept.
                        if (dto.getDefaultStartSN() != null && !"".equals(dto.getDefaultStartSN())) {
                            start_sn.setText(dto.getDefaultStartSN());
                        } else {
                            start_sn.setText("");
                        }
                    } else {
                        // A nonzero retCode shows the server's message and leaves start_sn
                        // unchanged.
                        AppToast.showLongText(getActivity(), dto.getRetMessage());
                    }
                }
            }
        }

    }

    /**
     * Uses the same POST flow as NetContent2, but handleResult branches on type: 0 for the
     * transfer reply and 1 for the terminal type list.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private int type;

        private String result;

        public NetContent(Handler hander, int type, Map<String, String> mParams) {
            super(hander);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);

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
                        BaseDTO dto = MyGson.fromJson(getActivity(), result,
                                BaseDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                // After a successful transfer, the toast names the direction and
                                // the default start serial is fetched again.
                                if (typeOperation != null && !"".equals(typeOperation)) {
                                    if (typeOperation.equals("1")) {
                                        AppToast.showShortText(getActivity(), "下拨成功");
                                    } else if (typeOperation.equals("2")) {
                                        AppToast.showShortText(getActivity(), "上拨成功");
                                    }
                                    requestStartSN();
                                }
                            } else {
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        }
                    }
                    break;
                case 1:
                    if (result != null && !"".equals(result)) {
                        SelectiveTransferPosTypeDTO dto = MyGson.fromJson(getActivity(), result,
                                SelectiveTransferPosTypeDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                // A missing or empty list leaves the selector unbuilt and posType
                                // unchanged.
                                typeList = dto.getPosTypeList();
                                if (typeList != null && typeList.size() > 0) {
                                    // posType is set before initRadioButton and requestStartSN, so
                                    // the first type is both shown as selected and used for the
                                    // query.
                                    posType = typeList.get(0).getCode();
                                    initRadioButton();
                                    requestStartSN();
                                }
                            } else {
                                AppToast.showLongText(getActivity(), dto.getRetMessage());
                            }
                        }
                    }
            }
        }

    }
}
