/*
 * Drives the home tab. It shows today's, this month's and all-time totals from a summary request,
 * rotates profit messages in a text switcher, lists up to four promoted notices, sends taps on a
 * function grid to other screens, and checks for a newer app version when the view is created.
 * Click handlers and lifecycle callbacks call request methods; each one wraps a JSON map under the
 * key requestData and runs one of the inner NetAsyncTask subclasses, whose handleResult parses the
 * reply and updates shared fields and views. The sign-status flow chains a status query, then
 * either a signing request or an address upload, and ends on the reward cash screen; it carries
 * contractId and the address fields that the one-shot location listener fills in. mHandler shows
 * toasts and progress dialogs, and it also runs the three-second rotation loop that initView
 * starts once and onDestroy stops.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.AuthenticationBeforeActivity;
import com.tallanex.yinshengzhanyebao.activity.DailyPrintActivity;
import com.tallanex.yinshengzhanyebao.activity.DailyPrintDetailActivity;
import com.tallanex.yinshengzhanyebao.activity.HomePicActivity;
import com.tallanex.yinshengzhanyebao.activity.IncomeDetailsActivity;
import com.tallanex.yinshengzhanyebao.activity.IntroduceCardActivity;
import com.tallanex.yinshengzhanyebao.activity.MyCustomerActivity;
import com.tallanex.yinshengzhanyebao.activity.NewMessageListActivity;
import com.tallanex.yinshengzhanyebao.activity.PublicAuthenticatingActivity;
import com.tallanex.yinshengzhanyebao.activity.RewardCashActivity;
import com.tallanex.yinshengzhanyebao.activity.ServiceCustomerManageActivity;
import com.tallanex.yinshengzhanyebao.activity.ServiceCustomerProfitActivity;
import com.tallanex.yinshengzhanyebao.activity.ShareCenterActivity;
import com.tallanex.yinshengzhanyebao.activity.SomeDayAllIncomeActivity;
import com.tallanex.yinshengzhanyebao.activity.TerminalInventoryActivity;
import com.tallanex.yinshengzhanyebao.activity.TradeSearchActivity;
import com.tallanex.yinshengzhanyebao.activity.WithholdActivity;
import com.tallanex.yinshengzhanyebao.adapter.DailyPrintAdapter;
import com.tallanex.yinshengzhanyebao.adapter.HomeMiddleAdapter;
import com.tallanex.yinshengzhanyebao.adapter.HomePicAdapter;
import com.tallanex.yinshengzhanyebao.adapter.HomeTopAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.DailyPrintDTO;
import com.tallanex.yinshengzhanyebao.jsondto.HomeFragmentDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.PmsVersionUpgradeRequest;
import com.tallanex.yinshengzhanyebao.jsondto.PmsVersionUpgradeResponse;
import com.tallanex.yinshengzhanyebao.jsondto.SignDTO;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.DownloadInstall;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.services.LocationService;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.ConfigManager;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeFragment extends BaseFragment{

    /**
     * These view fields are read directly by init, the visibility callbacks and the result
     * handlers, so they must be set before init runs; within this class only trade, profit and
     * active are ever assigned.
     */
    RecyclerView home_pic;
    GridView gridView;
    TextSwitcher text_switcher;
    ImageView eye;
    /**
     * trade, profit and active are reassigned by initPopWindow to the TextViews inside the popup,
     * so after the first summary reply they point at the popup's all-time totals rather than any
     * view in the fragment layout.
     */
    TextView trade;
    TextView profit;
    TextView active;
    TextView profit_money;
    TextView active_number;
    TextView trade_money;
    TextView month_trade;
    TextView month_active;
    TextView time;
    TextView weekend;
    RelativeLayout crash_layout;
    LinearLayout choice_layout;
    TextView choice_type;
    ImageView choice_icon;

    private Unbinder mUnbinder;
    private HomePicAdapter picAdapter;
    private HomeTopAdapter homeTopAdapter;
    private HomeMiddleAdapter adapter;
    private DailyPrintAdapter dailyPrintAdapter;
    /**
     * Profit messages from the summary reply, shown one at a time by the message-100 loop; null or
     * empty means the switcher keeps its current text.
     */
    private List<String> mAdvertisements;
    /**
     * Rebuilt on every initAuthenticatingDialog call; the click listeners dismiss whichever dialog
     * this field holds at that moment.
     */
    private Dialog authenticatingDialog;
    /**
     * Stays null until the first successful summary reply, so showChoice does nothing before then;
     * each later reply replaces it with a new window.
     */
    private PopupWindow popupWindow;
    /**
     * Backs the notice grid adapter; initClick indexes into it by the clicked position, so it must
     * be the same list that was handed to DailyPrintAdapter.
     */
    private List<DailyPrintDTO.ListnoticeBean> listnoticeBeans;

    /**
     * Set by the sign status and sign replies and sent back in requestSaveAddress; stays an empty
     * string until one of those replies arrives.
     */
    private String contractId = "";
    /**
     * cityCode, address, cityString and provinceString are filled by the first usable location fix
     * and sent by requestSaveAddress; if no fix has arrived they are sent as empty strings.
     */
    private String cityCode = "";
    private String address = "";
    private String cityString = "";
    private String provinceString = "";
    /**
     * Static, so the shown or masked state of the figures outlives this fragment instance and is
     * shared by all instances; false means masked.
     */
    public static boolean isEyeOpen = false;
    /**
     * Tracks whether showChoice last opened the popup, so the next call can close it; it is reset
     * whenever the tab is hidden or paused.
     */
    private boolean isPopWindowShow = false;
    private int currentIndex = 1;
    /**
     * Grows by one on each rotation and is taken modulo the list size, so it stays valid even when
     * a new reply changes the list length.
     */
    private int mSwitcherCount = 0;
    /**
     * True until the first non-empty profit list calls initView, which keeps the switcher factory
     * and the message-100 loop from being set up twice; a second initView would start a second
     * loop running alongside the first.
     */
    private boolean isFirst = true;
    /**
     * Makes the first onResume skip the refresh; only later resumes call request("0").
     */
    private boolean isFirst2 = true;

    /**
     * Latest figures from the summary reply, kept as strings so changeEye can show them again
     * without a new request; null or empty values are shown as zeros.
     */
    private String profitString = "";
    private String activeNumber = "";
    private String transNumber = "";
    private String monthActive = "";
    private String monthTrans = "";
    private String totalTransString = "";
    private String totalProfitString = "";
    private String totalActiveString = "";

    private LocationService locationService;

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view must be assigned before init runs, because init looks up the withhold, notice and
        // card layouts through view.findViewById.
        view = inflater.inflate(R.layout.layout_new_home_fragment,container,false);
        mUnbinder = ButterKnife.bind(this,view);
        init();
        // The listener is registered and options are set before the permission check, because
        // myRequestPermission starts locating at once when the permission is already granted.
        locationService = new LocationService(getActivity().getApplicationContext());
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        myRequestPermission();
        // The version check and the notice request run once per view creation, while the summary
        // request waits for the visibility and resume callbacks.
        versionRequest(mHandler);
        requestDailyPrint();
        time.setText(TimeUtils.getDayAndMonth());
        weekend.setText(TimeUtils.getWeekend());
        return view;
    }

    /**
     * Visibility callback from BaseFragment: showing the tab refreshes the summary and makes the
     * status bar transparent, and hiding it closes the totals popup.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            request("0");
            // The status bar colour and system bar drawing flags need API 21 or higher, so older
            // devices keep their default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }else{
            // Same reset as onPause: the popup state flag goes back to closed and the arrow icon
            // to the up image, so the next showChoice opens the popup instead of closing it.
            isPopWindowShow = false;
            choice_icon.setBackgroundResource(0);
            choice_icon.setBackgroundResource(R.mipmap.home_choice_up);
            if(popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPopWindowShow = false;
        choice_icon.setBackgroundResource(0);
        choice_icon.setBackgroundResource(R.mipmap.home_choice_up);
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows view creation, so it is skipped; each later return to this
        // screen refreshes the summary.
        if(isFirst2){
            isFirst2 = false;
        }else{
            request("0");
        }
    }

    /**
     * Starts the location service with the listener and options set in onCreateView; results
     * arrive in mListener.
     */
    public void startLocation(){
        locationService.start();
    }

    /**
     * Starts locating at once if fine location is already granted; otherwise it asks for the
     * permission with request code 1, which onRequestPermissionsResult checks.
     */
    private void myRequestPermission() {
        int check = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION);
        if(check != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);// 自定义常量,任意整型
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1){
            // Walks the parallel permission and result arrays and starts locating for each granted
            // entry; with the single permission requested here that is at most one start.
            for(int i = 0 ; i < permissions.length ; i++){
                if(grantResults[i] == PackageManager.PERMISSION_GRANTED){ // 判断用户是同意还是拒绝------0
                    startLocation();
                }
            }
        }
    }

    /**
     * Shows a confirm dialog with the given message. type 0 sends the sign request on confirm; any
     * other type opens url in a viewer app through ACTION_VIEW, so url must parse as a URI in that
     * case.
     */
    private void initAuthenticatingDialog(final String url, final int type, String content){
        authenticatingDialog = new Dialog(getActivity(),R.style.MyDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_reward_cash_authenticating_dialog,null);
        authenticatingDialog.setContentView(view);

        TextView tips = (TextView) view.findViewById(R.id.content);
        tips.setText(content);

        TextView cancel = (TextView) view.findViewById(R.id.cancel_text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authenticatingDialog.dismiss();
            }
        });

        TextView sure = (TextView) view.findViewById(R.id.sure_text);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type 0 comes from sign status "0", where no URL exists yet; requestSign obtains
                // the URL and NetContent5 opens it.
                if(type == 0){
                    requestSign();
                }else{
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                // Dismissed after the action starts, so the dialog does not stay on top of the
                // launched screen.
                authenticatingDialog.dismiss();
            }
        });
        authenticatingDialog.show();
    }

    /**
     * Wires the click handlers and the function grid. It needs the view fields and view set, and
     * it runs before any network reply, so the notice grid gets its layout manager here and its
     * adapter later in NetContent6.
     */
    public void init(){
        /**
         * 四宫格
         */
        home_pic.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        // The cash entry starts the sign-status flow rather than opening a screen directly;
        // NetContent type 1 decides where to go.
        crash_layout.setOnClickListener(v -> requestSignState());
        // Calls the no-argument request, which checks the withhold detail and opens
        // WithholdActivity only on a success code.
        view.findViewById(R.id.withhold_layout).setOnClickListener(v -> request());
        view.findViewById(R.id.home_notice).setOnClickListener(v -> startActivity(new Intent(getActivity(), HomePicActivity.class)));
        view.findViewById(R.id.home_card).setOnClickListener(v -> startActivity(new Intent(getActivity(), IntroduceCardActivity.class)));
        profit_money.setOnClickListener(v -> startActivity(new Intent(getActivity(), SomeDayAllIncomeActivity.class)));
        // The grid gets an adapter only when the configured function list has items; with an empty
        // or null list it stays empty and the click guard below never passes.
        if(BuildConfig.homeMiddleFunction != null && BuildConfig.homeMiddleFunction.size() > 0){
            adapter = new HomeMiddleAdapter(getActivity(),BuildConfig.homeMiddleFunction);
            gridView.setAdapter(adapter);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Items are read from BuildConfig.homeMiddleFunction by the clicked index, so the
                // list must not change between setting the adapter and a click; a null status
                // ignores the click.
                if(BuildConfig.homeMiddleFunction != null && BuildConfig.homeMiddleFunction.size() > 0 && BuildConfig.homeMiddleFunction.get(i).getStatus() != null){
                    if(BuildConfig.homeMiddleFunction.get(i).getStatus().equals("1")){
                        AppToast.showShortText(getActivity(),BuildConfig.homeMiddleFunction.get(i).getExtends1()+"");
                    }else{
                        // Authentication states "0" and "3" send the user to authentication before
                        // any function opens; status "1" is checked first, so a disabled item
                        // shows its extends1 text even for unauthenticated users.
                        if(BuildConfig.AUTHENTICATION_STATE.equals("0") || BuildConfig.AUTHENTICATION_STATE.equals("3")){
                            toAuthenticationBefore();
                        }else{
                            if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode() != null){
                                // Business codes map to screens; A092 and A094 both open
                                // IncomeDetailsActivity, and any code not listed does nothing.
                                if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A092")){
                                    intent.setClass(getActivity(),IncomeDetailsActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A096")){
                                    intent.setClass(getActivity(),TradeSearchActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A090")){
                                    intent.setClass(getActivity(),MyCustomerActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A091")){
                                    intent.setClass(getActivity(),TerminalInventoryActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A097")){
                                    intent.setClass(getActivity(),ShareCenterActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A098")){
                                    intent.setClass(getActivity(),ServiceCustomerManageActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A093")){
                                    intent.setClass(getActivity(),RewardCashActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A094")){
                                    intent.setClass(getActivity(),IncomeDetailsActivity.class);
                                    startActivity(intent);
                                }else if(BuildConfig.homeMiddleFunction.get(i).getBusinesscode().equals("A095")){
                                    intent.setClass(getActivity(),ServiceCustomerProfitActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up the profit switcher: the factory builds multi-line TextViews, the animations move
     * text up from the bottom, and the first message 100 starts the rotation loop.
     */
    private void initView(){
        text_switcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getActivity());
                textView.setSingleLine(false);
                // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
                // scaling the sp dimension a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimens_4_5_sp));
                return textView;
            }
        });

        text_switcher.setInAnimation(getActivity(), R.anim.enter_bottom);
        text_switcher.setOutAnimation(getActivity(), R.anim.leave_top);

        // Sent without delay so the first message shows at once; mHandler then re-sends 100 every
        // 3000 ms.
        mHandler.sendEmptyMessage(100);
    }

    /**
     * BuildConfig.ISPUBLIC chooses between the public authentication screen and the default one.
     */
    public void toAuthenticationBefore(){
        if(BuildConfig.ISPUBLIC){
            Intent intent = new Intent(getActivity(),PublicAuthenticatingActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(),AuthenticationBeforeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sizes a four-column GridView to its content: it measures one item per row and sets the
     * height to the sum, so the grid shows in full without scrolling.
     */
    public void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Steps by 4 to sample the first item of each row; for example 9 items give i = 0, 4, 8,
        // which is three rows, and assumes every row is as tall as its first item.
        for (int i = 0, len = listAdapter.getCount(); i < len; i+=4) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        // The cast needs the grid's parent to give MarginLayoutParams, otherwise it throws
        // ClassCastException; the margins are 10 pixels on every side.
        ViewGroup.MarginLayoutParams paramsLayout = (ViewGroup.MarginLayoutParams)params;
        paramsLayout.setMargins(10,10,10,10);
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Toggles isEyeOpen and redraws today's and this month's figures: closed shows fixed masks,
     * open shows the cached strings with zero text for missing values.
     */
    public void changeEye(){
        // The branch reads the old state, so a true flag means the user is closing the eye and the
        // figures get masked.
        if(isEyeOpen){
            isEyeOpen = false;
            eye.setBackgroundResource(0);
            eye.setBackgroundResource(R.drawable.home_close_eye);
            profit_money.setText("****");
            active_number.setText("激活**台，");
            trade_money.setText("交易量****");
            month_active.setText("****");
            month_trade.setText("****");

        }else{
            isEyeOpen = true;
            eye.setBackgroundResource(0);
            eye.setBackgroundResource(R.drawable.home_open_eye);

            // Same fallbacks as the open-eye branch in NetContent2, so both paths show the same
            // text for a null or empty value.
            if(profitString != null && !"".equals(profitString)){
                profit_money.setText(profitString);
            }else{
                profit_money.setText("0.00");
            }

            if(activeNumber != null && !"".equals(activeNumber)){
                active_number.setText("激活" + activeNumber + "台，");
            }else{
                active_number.setText("激活0台，");
            }

            if(transNumber != null && !"".equals(transNumber)){
                trade_money.setText("交易量" + transNumber);
            }else{
                trade_money.setText("交易量0.00");
            }

            if(monthTrans != null && !"".equals(monthTrans)){
                month_trade.setText(monthTrans);
            }else{
                month_trade.setText("0.00");
            }

            if(monthActive != null && !"".equals(monthActive)){
                month_active.setText(monthActive);
            }else{
                month_active.setText("0");
            }
        }
    }

    /**
     * Opens or closes the all-time totals popup under choice_layout, flips the arrow icon, and
     * keeps isPopWindowShow in step with the window.
     */
    public void showChoice(){
        if(popupWindow != null){
            if(isPopWindowShow){
                isPopWindowShow = false;
                popupWindow.dismiss();
                choice_icon.setBackgroundResource(0);
                choice_icon.setBackgroundResource(R.mipmap.home_choice_up);
            }else{
                isPopWindowShow = true;
                // The popup is shifted 200 pixels left of the anchor's left edge.
                popupWindow.showAsDropDown(choice_layout,-200,0);
                choice_icon.setBackgroundResource(0);
                choice_icon.setBackgroundResource(R.mipmap.home_choice_down);
            }
        }
    }

    /**
     * Same authentication gate as the function grid: states "0" and "3" lead to authentication
     * instead of the share center.
     */
    public void toShareCenter(){
        if(BuildConfig.AUTHENTICATION_STATE.equals("0") || BuildConfig.AUTHENTICATION_STATE.equals("3")){
            toAuthenticationBefore();
        }else{
            Intent intent = new Intent(getActivity(),ShareCenterActivity.class);
            startActivity(intent);
        }
    }

    public void toServiceCustomer(){
        if(BuildConfig.AUTHENTICATION_STATE.equals("0") || BuildConfig.AUTHENTICATION_STATE.equals("3")){
            toAuthenticationBefore();
        }else{
            Intent intent = new Intent(getActivity(),ServiceCustomerManageActivity.class);
            startActivity(intent);
        }
    }

    public void toMessage(){
        Intent intent = new Intent(getActivity(),NewMessageListActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the full notice list; the home grid shows only the first page of four.
     */
    public void toBusiness(){
        Intent intent = new Intent(getActivity(),DailyPrintActivity.class);
        startActivity(intent);
    }

    /**
     * Sends the version check with fixed merchant and version types; NetContent4 parses the reply
     * and passes it to update when the code is 0.
     */
    public void versionRequest(Handler handler) {
        PmsVersionUpgradeRequest pmsVersionUpgradeRequest = new PmsVersionUpgradeRequest();
        pmsVersionUpgradeRequest.setMerchantType("1");
        pmsVersionUpgradeRequest.setVersionType("100969");
        String str = MyGson.toJson(pmsVersionUpgradeRequest);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", str);
        // The handler given by the caller goes to NetContent4; onCreateView passes mHandler.
        new NetContent4(handler, params).execute(new String[]{"PmsVersionUpgradeAction/queryviewKyMerchantinfo.action"});
    }

    /**
     * Shows an update dialog when the server's versionId is greater than the installed version
     * code and returns true; otherwise it returns false. NetContent4 ignores the returned value.
     */
    private boolean update(PmsVersionUpgradeResponse pmsVersionUpgradeResponse) {
        final String downUrl = pmsVersionUpgradeResponse.getDownUrl();
        int apkVersion;
        String version = pmsVersionUpgradeResponse.getVersionId();
        if (version != null && !"".equals(version)) {
            // A versionId that is not an integer throws NumberFormatException here; NetContent4
            // catches and prints it, so no dialog appears.
            apkVersion =  Integer.parseInt(version);
        } else {
            apkVersion = 0;
        }
        String updateFlag = pmsVersionUpgradeResponse.getUpdateFlag();
        String updatInfo =  pmsVersionUpgradeResponse.getUpdatInfo();
        String versionNo =  pmsVersionUpgradeResponse.getVersionNo();
        final int currentVersionCode  = new ConfigManager(getActivity()).getVersionCode();
        String versionName = ConfigManager.getVersionName();
        // For example, server "12" against installed code 11 shows the dialog, while "11" or an
        // empty versionId, which becomes 0, does not.
        if (apkVersion > currentVersionCode) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(getActivity());
            localBuilder.setTitle("更新提示");
            // The dialog cannot be cancelled with back or an outside tap, so one of its buttons
            // must be used.
            localBuilder.setCancelable(false);
            localBuilder.setMessage("版本"+versionName+"升级为"+versionNo+"\n" + updatInfo);
            localBuilder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    dialogInterface.cancel();
                    new DownloadInstall(getActivity()).execute(new String[]{downUrl});
                }
            });
            // Flag "0" adds a later button that just closes the dialog, flag "1" adds an exit
            // button that quits the app, and any other flag leaves only the update button.
            if (updateFlag.equals("0")) {
                localBuilder.setNegativeButton("稍候再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        dialogInterface.cancel();
                    }
                });
            } else if (updateFlag.equals("1")) {
                localBuilder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        dialogInterface.cancel();
                        AppToast.quitApp(getActivity());
                    }
                });
            }
            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
            // Returns right after showing; the download starts only from the positive button
            // through DownloadInstall.
            return true;
        }
        return false;

    }

    /**
     * Fetches the dashboard summary for the logged-in user number; every caller in this class
     * passes "0". NetContent2 fills the fields, popup and switcher list from the reply.
     */
    public void request(String type){
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("type",type);

        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        new NetContent2(mHandler, params).execute(new String[]{"cloudFirstPageDetailAction/searchPageDetail.action"});
    }

    /**
     * Asks for the sign status using the user number, with BuildConfig.CREATE_NAME as mobilePhone
     * and SHORT_NAME as agentName; NetContent type 1 branches on the returned status.
     */
    public void requestSignState(){
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("mobilePhone",BuildConfig.CREATE_NAME);
        map.put("agentName",BuildConfig.SHORT_NAME);

        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        // Type 1 picks the sign-status branch in NetContent.handleResult; requestSaveAddress uses
        // type 3 of the same class.
        new NetContent(mHandler, 1, params).execute(new String[]{"pmsSignInfoAction/querySignStatus.action"});
    }

    /**
     * Starts signing with the same three fields as the status query; NetContent5 stores contractId
     * and opens the returned URL.
     */
    public void requestSign(){
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("mobilePhone",BuildConfig.CREATE_NAME);
        map.put("agentName",BuildConfig.SHORT_NAME);

        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        new NetContent5(mHandler, params).execute(new String[]{"pmsSignInfoAction/sign.action"});
    }

    /**
     * Sends the location fields and contractId; a success reply in NetContent type 3 opens the
     * reward cash screen. The values are whatever the listener and the status reply last stored.
     */
    public void requestSaveAddress(){
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", InitApplication.userNumber);
        map.put("areaCode",cityCode);
        map.put("province",provinceString);
        map.put("city",cityString);
        map.put("area",address);
        map.put("contractId",contractId);

        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        new NetContent(mHandler, 3, params).execute(new String[]{"pmsSignInfoAction/positionInfo.action"});
    }

    /**
     * Fetches promoted notices of type "21" for the home grid; NetContent6 type 1 binds them or
     * hides the grid.
     */
    public void requestDailyPrint(){
        Map<String, String> map = new HashMap<>();
        map.put("agentNo", BuildConfig.AGENT_NUNBER);
        map.put("agentPhone",BuildConfig.CREATE_NAME);
        map.put("noticeType","21");
        map.put("pageNum","1");
        // Page 1 with size 4 matches the four columns of home_pic, so the notices fill at most one
        // row.
        map.put("pageSize","4");

        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        new NetContent6(mHandler, 1, params).execute(new String[]{"pmsMerchantInfoAction/popularActivities.action"});
    }

    /**
     * Unlike request(String), this uses BuildConfig.AGENT_NUNBER as agentNumber; NetContent3 type
     * 0 opens WithholdActivity on a success code.
     */
    public void request(){
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);

        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        new NetContent3(mHandler, 0, params).execute(new String[]{"cloudInstallment/installmentUpDetail.action"});
    }

    /**
     * Sends the profit info query through NetContent3 with type 1.
     */
    public void requestNotice(){
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);

        String json = MyGson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", json);
        new NetContent3(mHandler, 1, params).execute(new String[]{"cloudFirstPageDetailAction/selectProfitInfo.action"});
    }


    /**
     * Runs on the thread that creates the fragment, which is the main thread for fragment
     * creation, so the cases below may touch views directly.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // The toast text comes from arg1, which AppToast.showLongText takes; the
                // getActivity check skips toasts after the fragment has detached.
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    };
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                // Rotation loop: with 3 messages and mSwitcherCount at 4 it shows index 4 % 3 = 1
                // and then moves to 5.
                case 100:
                    // 轮播收益信息，列表为空时只保持轮询
                    if (mAdvertisements != null && mAdvertisements.size() > 0) {
                        text_switcher.setText(mAdvertisements.get(mSwitcherCount % mAdvertisements.size()));
                        mSwitcherCount++;
                    }
                    // Re-posted in every case, so the loop keeps running through empty lists until
                    // onDestroy removes message 100.
                    mHandler.sendEmptyMessageDelayed(100,3000);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Takes the first usable fix, stores its area fields for requestSaveAddress, and then stops
     * and unregisters itself, so later fixes are not recorded.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Server errors and null results are dropped, which leaves the service running for
            // another attempt.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                // Double.MIN_VALUE is the smallest positive double, so this accepts only a
                // strictly positive latitude; a zero latitude from a failed fix leaves the service
                // running.
                if (location.getLatitude() > Double.MIN_VALUE) {
                    Log.e("hhy",location.getLatitude() + " " + location.getLongitude() + " " + location.getAddress().address);
                    // Stopped before the fields are copied; the location object already passed in
                    // is still read after the stop.
                    locationService.stop();
                    locationService.unregisterListener(mListener);
                    // These four values are sent by requestSaveAddress as areaCode, province, city
                    // and area.
                    cityCode = location.getCityCode();
                    provinceString = location.getProvince();
                    cityString = location.getCity();
                    address = location.getAddrStr();
                }
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
            }
        }
    };


    /**
     * Summary request task: it keeps the raw reply in result during the network step and then, on
     * success code 0, updates the switcher list, the cached figures, the popup and the visible
     * texts.
     */
    public class NetContent2 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent2(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // Sends mParams to the path in urls[0] under the shared base URL; result is then read
            // in handleResult, so the two steps share state through this field.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            // Returns "0" when any reply came back, even an empty one, and "1" for none;
            // handleResult still checks for null and empty itself.
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A missing or empty reply leaves every field and view unchanged.
            if(result != null && !"".equals(result)){
                HomeFragmentDTO homeFragmentDTO = (HomeFragmentDTO) MyGson.fromJson(getActivity(), result, HomeFragmentDTO.class);
                if(homeFragmentDTO != null){
                    if(homeFragmentDTO.getRetCode() == 0){
                        // The list is replaced on each reply; the running rotation loop picks up
                        // the new list on its next tick.
                        mAdvertisements = homeFragmentDTO.getProfitInfo();
                        if(mAdvertisements != null && mAdvertisements.size() > 0){
                            crash_layout.setVisibility(View.VISIBLE);
                            // The switcher is set up only for the first non-empty list after
                            // creation or destroy; later replies just swap the list.
                            if(isFirst){
                                initView();
                                isFirst = false;
                            }

                        }else{
                            crash_layout.setVisibility(View.GONE);
                        }


                        // Each block updates its cached strings only when that section is present,
                        // so a missing section keeps the values from the previous reply.
                        if(homeFragmentDTO.getToday() != null){
                            profitString = homeFragmentDTO.getToday().getProfitSum();
                            activeNumber = homeFragmentDTO.getToday().getPosActiveNew();
                            transNumber = homeFragmentDTO.getToday().getTransAmount();
                        }

                        if(homeFragmentDTO.getCurMonth() != null){
                            monthTrans = homeFragmentDTO.getCurMonth().getTransAmount();
                            monthActive = homeFragmentDTO.getCurMonth().getPosActiveNew();
                        }

                        if(homeFragmentDTO.getAll() != null){
                            totalTransString = homeFragmentDTO.getAll().getTransAmount();
                            totalActiveString = homeFragmentDTO.getAll().getPosActiveNew();
                            totalProfitString = homeFragmentDTO.getAll().getProfitSum();
                        }

                        // Estimates the popup width from text length: each length plus 4 for the
                        // surrounding label, defaulting to 8 when the value is missing.
                        int transCount = 8;
                        int profitCount = 8;
                        boolean isBig = false;
                        if(totalTransString != null && !"".equals(totalTransString)){
                            transCount = totalTransString.length() + 4;
                        }

                        if(totalProfitString != null && !"".equals(totalProfitString)){
                            profitCount = totalProfitString.length() + 4;
                        }

                        // For example, a total of "12345678.90" has 11 characters, giving 15,
                        // which is at least 12, so the popup wraps its content instead of using
                        // 360 pixels.
                        if(transCount >= 12 || profitCount >= 12){
                            isBig = true;
                        }
                        // Runs before the texts below so that trade, profit and active already
                        // point at the new popup's TextViews when they are filled.
                        initPopWindow(isBig);

                        if(totalTransString != null && !"".equals(totalTransString)){
                            trade.setText("交易 " + totalTransString + "元");
                        }else{
                            trade.setText("交易 0.00元");
                        }

                        if(totalActiveString != null && !"".equals(totalActiveString)){
                            active.setText("激活 " + totalActiveString + "台");
                        }else{
                            active.setText("激活 0台");
                        }

                        if(totalProfitString != null && !"".equals(totalProfitString)){
                            profit.setText("收益 " + totalProfitString + "元");
                        }else{
                            profit.setText("收益 0.00元");
                        }

                        // With the eye closed the today and month views keep their masks, and
                        // changeEye later shows the cached values stored above.
                        if(isEyeOpen){
                            if(profitString != null && !"".equals(profitString)){
                                profit_money.setText(profitString);
                            }else{
                                profit_money.setText("0.00");
                            }

                            if(activeNumber != null && !"".equals(activeNumber)){
                                active_number.setText("激活" + activeNumber + "台，");
                            }else{
                                active_number.setText("激活0台，");
                            }

                            if(transNumber != null && !"".equals(transNumber)){
                                trade_money.setText("交易量" + transNumber);
                            }else{
                                trade_money.setText("交易量0.00");
                            }

                            if(monthTrans != null && !"".equals(monthTrans)){
                                month_trade.setText(monthTrans);
                            }else{
                                month_trade.setText("0.00");
                            }

                            if(monthActive != null && !"".equals(monthActive)){
                                month_active.setText(monthActive);
                            }else{
                                month_active.setText("0");
                            }
                        }

                    }else{
                        // A non-zero code shows the server message; the cached figures and views
                        // keep their previous values.
                        AppToast.showLongText(getActivity(),homeFragmentDTO.getRetMessage());
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }

    }

    /**
     * Withhold check task: only mType 0 is acted on, opening WithholdActivity on success code 0
     * and toasting the server message otherwise.
     */
    public class NetContent3 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int mType = 1;
        public NetContent3(Handler handler, int type,Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            if(result != null && !"".equals(result)){
                // The type comes from the constructor: request() uses 0 and requestNotice uses 1.
                if(mType == 0){
                    WithholdDTO withholdDTO = (WithholdDTO) MyGson.fromJson(getActivity(), result, WithholdDTO.class);
                    if(withholdDTO != null){
                        if(withholdDTO.getRetCode() == 0){
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), WithholdActivity.class);
                            startActivity(intent);
                        }else{
                            AppToast.showLongText(getActivity(),withholdDTO.getRetMessage());
                        }
                    }
                }

            }
        }

        @Override
        protected void handlePreExecute() {
        }

    }

    /**
     * Shared task for the sign-status reply (type 1) and the address upload reply (type 3); the
     * type given to the constructor chooses how handleResult reads result.
     */
    public class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type = 0;

        public NetContent(Handler handler, int type,Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // Each case checks for a null or empty reply on its own, and any other type ignores
            // the reply.
            switch(type){
                case 1:{
                    if(result != null && !"".equals(result)){
                        SignDTO signDTO = (SignDTO) MyGson.fromJson(getActivity(), result, SignDTO.class);
                        if(signDTO != null){
                            if(signDTO.getRetCode() == 0){
                                if(signDTO.getSignStatus() != null){
                                    // Status "0" asks to sign, "1" offers the agreement URL, "2"
                                    // and "5" upload the address, "3" opens reward cash, and "4"
                                    // does nothing; a null status is ignored as well.
                                    if(signDTO.getSignStatus().equals("0")){
                                        //去签约
                                        initAuthenticatingDialog("",0,signDTO.getTip());
                                    }else if(signDTO.getSignStatus().equals("1")){
                                        //查看协议
                                        contractId = signDTO.getContractId();
                                        initAuthenticatingDialog(signDTO.getUrl(),1,signDTO.getTip());
                                    }else if(signDTO.getSignStatus().equals("2")){
                                        //上传地址
                                        contractId = signDTO.getContractId();
                                        // contractId is stored just before this call because
                                        // requestSaveAddress reads it from the field.
                                        requestSaveAddress();
                                    }else if(signDTO.getSignStatus().equals("3")){
                                        //已签约
                                        Intent intent = new Intent(getActivity(), RewardCashActivity.class);
                                        // Already signed, so the address step is skipped.
                                        startActivity(intent);
                                    }else if(signDTO.getSignStatus().equals("4")){
                                    }else if(signDTO.getSignStatus().equals("5")){
                                        //重新上传地址
                                        contractId = signDTO.getContractId();
                                        requestSaveAddress();
                                    }
                                }
                            }else{
                                AppToast.showLongText(getActivity(),signDTO.getRetMessage());
                            }
                        }

                    }
                }
                    break;
                // Address upload reply: success opens the reward cash screen, and failure shows
                // the server message without retrying.
                case 3:{
                    if(result != null && !"".equals(result)){
                        BaseDTO baseDTO = (BaseDTO) MyGson.fromJson(getActivity(), result, BaseDTO.class);
                        if(baseDTO != null){
                            if(baseDTO.getRetCode() == 0){
                                //地址上传成功
                                Intent intent = new Intent(getActivity(),RewardCashActivity.class);
                                startActivity(intent);
                            }else{
                                AppToast.showLongText(getActivity(),baseDTO.getRetMessage());
                            }
                        }

                    }
                }
                break;
                default:
                    break;
            }

        }

        @Override
        protected void handlePreExecute() {
        }

    }

    /**
     * Version check task: on code 0 it passes the parsed reply to update.
     */
    public class NetContent4 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent4(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            if(result != null && !"".equals(result)){
                PmsVersionUpgradeResponse pmsVersionUpgradeResponse = (PmsVersionUpgradeResponse) MyGson.fromJson(getActivity(), result, PmsVersionUpgradeResponse.class);
                if(pmsVersionUpgradeResponse != null){
                    if(pmsVersionUpgradeResponse.getRetCode() == 0){
                        // Catches parse and null errors from update, such as a non-numeric
                        // versionId, so a bad reply prints a stack trace instead of crashing the
                        // fragment.
                        try {
                            update(pmsVersionUpgradeResponse);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

            }
        }

        @Override
        protected void handlePreExecute() {
        }

    }


    /**
     * Sign request task: on success it saves the returned contractId and opens the returned URL
     * with ACTION_VIEW.
     */
    public class NetContent5 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int mType = 1;

        public NetContent5(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            if(result != null && !"".equals(result)){

                SignDTO signDTO = (SignDTO) MyGson.fromJson(getActivity(), result, SignDTO.class);
                if(signDTO != null){
                    if(signDTO.getRetCode() == 0){
                        // Stored so that a later requestSaveAddress, after the status query
                        // returns "2" or "5", sends the contract made here.
                        contractId = signDTO.getContractId();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(signDTO.getUrl()));
                        startActivity(intent);
                    }else{
                        AppToast.showLongText(getActivity(),signDTO.getRetMessage());
                    }
                }

            }
        }

        @Override
        protected void handlePreExecute() {
        }

    }


    /**
     * Notice list task: type 1 binds up to one page of notices to home_pic or hides the grid when
     * none come back.
     */
    public class NetContent6 extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;
        private int type;

        public NetContent6(Handler handler, int type,Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL,
                    urls[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            switch(type){
                case 1:{
                    if(result != null && !"".equals(result)){
                        DailyPrintDTO dailyPrintDTO = (DailyPrintDTO) MyGson.fromJson(getActivity(), result, DailyPrintDTO.class);
                        if(dailyPrintDTO != null){
                            if(dailyPrintDTO.getRetCode() == 0){
                                listnoticeBeans = dailyPrintDTO.getListnotice();
                                // A null list becomes an empty one so the size check below cannot
                                // throw and the grid is hidden.
                                if(listnoticeBeans == null){
                                    listnoticeBeans = new ArrayList<>();
                                }
                                // A new adapter is made on each reply, and initClick must run
                                // after it because it sets the listener on dailyPrintAdapter.
                                if(listnoticeBeans.size() > 0){
                                    dailyPrintAdapter = new DailyPrintAdapter(getActivity(),listnoticeBeans);
                                    home_pic.setAdapter(dailyPrintAdapter);
                                    initClick();
                                }else{
                                    // Once hidden, the grid is not made visible again by a later
                                    // reply within this view.
                                    home_pic.setVisibility(View.GONE);
                                }
                            }else{
                                AppToast.showLongText(getActivity(),dailyPrintDTO.getRetMessage());
                            }
                        }

                    }
                }
                break;
                default:
                    break;
            }

        }

        @Override
        protected void handlePreExecute() {
        }

    }

    /**
     * Builds a new totals popup each time it is called and points trade, profit and active at its
     * TextViews; the old window is dropped from the field without being dismissed here.
     */
    private void initPopWindow(boolean isBig){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_pop_window,null);
        if(isBig){
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            // 360 pixels fits totals up to the isBig threshold in NetContent2; longer ones use
            // WRAP_CONTENT.
            popupWindow = new PopupWindow(view,360, ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        // These assignments replace the fragment fields, so every later setText on trade, profit
        // or active writes into the popup.
        trade = (TextView) view.findViewById(R.id.trade);
        profit = (TextView) view.findViewById(R.id.profit);
        active = (TextView) view.findViewById(R.id.active);
    }

    /**
     * Opens the notice detail with the clicked item's picture URL; the adapter passes the
     * position, which indexes listnoticeBeans.
     */
    private void initClick(){
        dailyPrintAdapter.setOnPicClickListener(new DailyPrintAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(int position, View view) {

                Intent intent = new Intent(getActivity(),DailyPrintDetailActivity.class);
                // position must be within listnoticeBeans, which holds as long as this list is the
                // one given to the adapter.
                intent.putExtra("url",listnoticeBeans.get(position).getPicUrl());
                startActivity(intent);
            }
        });
    }

    /**
     * Tears down what onCreateView started: the view bindings, the rotation loop and the location
     * service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that the next view creation sets up the switcher and starts a fresh rotation
        // loop.
        isFirst = true;
        mUnbinder.unbind();
        // Removes the pending rotation message, which ends the loop; without this it would keep
        // re-posting and touching a destroyed view.
        mHandler.removeMessages(100);
        if (locationService != null) {
            locationService.stop();
            locationService.unregisterListener(mListener);
        }
    }
}
