/*
 * Shows the agent's profit templates for one POS type and lets the user filter them by name, open
 * a template and swipe to delete one. request and requestDelete send a JSON body through
 * NetContent, and handleResult either fills the list or shows the empty view. A successful delete
 * runs request again. The current type, the name filter and the last loaded list are shared by the
 * tab handlers, the search and the item and menu listeners. The list is loaded again on every
 * onResume.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.ProfitModelAdapter;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.BaseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.ProfitModelDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分润模板
 */

public class ProfitModelActivity extends BaseActivity {

    /**
     * Used as the Context for intents, dialogs, the adapter, JSON parsing and toasts, including
     * inside the handler and NetContent.
     */
    private Context context = this;

    /**
     * Set in onCreate and cleared in onDestroy while it still points at this instance.
     */
    public static ProfitModelActivity instance;

    //mpos 1  ePos 2  大pos 3

    /**
     * POS类型(1：MPOS，2：EPOS，3：大POS)
     */
    private int type = 2;

    /**
     * 为null或"0"时显示创建模板按钮；"1"时点击条目进入模板设置
     */
    private String modelType;

    /**
     * Name filter sent with every list request. It starts empty and only choiceByName replaces it,
     * so the last searched name also applies to later tab switches and to the reload in onResume.
     */
    private String modelNameString = "";

    SwipeMenuListView listView; //列表组件

    RelativeLayout rl_empty;

    TextView tv_trade_day;// mpos

    TextView tv_trade_month;//大pos

    TextView top_right_btn;//创建分润模板

    TextView tv_middle;// epos

    EditText search_key;

    /**
     * Read from the launching intent and passed on unchanged as the "id" extra when modelType is
     * "1".
     */
    private String id;

    /**
     * Replaced by each successful list response. The item click and swipe-delete listeners index
     * into it, so it has to match what the adapter is showing.
     */
    private List<ProfitModelDTO.CloudAgentProfitDetailBean> list;

    private PopupWindow popupWindow;

    private ProfitModelAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_modle);
        instance = this;
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);

        this.modelType = getIntent().getStringExtra("type");
        // Defaults to 0, not to the field's initial 2, when posType is absent. In that case the
        // first request sends "posType":"0" until a tab is tapped.
        this.type = getIntent().getIntExtra("posType", 0);
        // Any value other than "0" hides the create button, so "2" hides it just like "1". Only a
        // missing extra or "0" shows it.
        if(modelType!=null){
            if("0".equals(modelType)){
                top_right_btn.setVisibility(View.VISIBLE);
            }else{
                top_right_btn.setVisibility(View.GONE);
            }
        }else{
            top_right_btn.setVisibility(View.VISIBLE);
        }
        id = getIntent().getStringExtra("id");
        // init uses listView, which ButterKnife.bind has just assigned.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate also reloads the list after returning from the
        // create or detail screens.
        request();
    }

    public void finishThis(){
        finish();
    }

    @Override
    protected void onDestroy() {
        // If a newer instance was created before this one is destroyed, the check leaves the newer
        // reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 创建模板
     */
    public void profitModel(){
        Intent intent = new Intent(context, CreateEPOSProfitModelActivity.class);
        startActivity(intent);
    }

    public void choiceByName(){
        // The filter is stored before the box is cleared, so the request still uses the typed name
        // even though the box is empty afterwards.
        modelNameString = search_key.getText().toString();
        request();
        search_key.setText("");
    }

    /**
     * MPOS
     * @param v
     */
    public void setMPos(View v){
        this.type = 1;

        // type is set before request, so the request body carries the new value. With the
        // bindings, tv_trade_day calls this method.
        changeBg(v.getId());

        request();
    }

    /**
     * ePOS
     * @param v
     */
    public void setEPos(View v){
        this.type = 2;

        changeBg(v.getId());

        request();
    }

    /**
     * 大pos
     * @param v
     */
    public void setBigPos(View v){
        this.type = 3;

        changeBg(v.getId());

        request();
    }

    /**
     * The tab whose id matches gets a white background and app_title text, and the other two get
     * blue backgrounds and white text. Each view keeps its own left, right or centre drawable
     * shape. Any other id changes nothing.
     */
    private void changeBg(int id){
        switch (id){
            case R.id.tv_trade_month:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_trade_day.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_white));
                tv_trade_month.setTextColor(getResources().getColor(R.color.app_title));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(Color.parseColor("#ffffff"));

                break;
            case R.id.tv_trade_day:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_white));
                tv_trade_day.setTextColor(getResources().getColor(R.color.app_title));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_blue));
                tv_middle.setTextColor(Color.parseColor("#ffffff"));

                break;
            case R.id.tv_middle:
                tv_trade_day.setBackground(getResources().getDrawable(R.drawable.rect_right_circle_blue));
                tv_trade_day.setTextColor(Color.parseColor("#ffffff"));
                tv_trade_month.setBackground(getResources().getDrawable(R.drawable.rect_left_circle_blue));
                tv_trade_month.setTextColor(Color.parseColor("#ffffff"));
                tv_middle.setBackground(getResources().getDrawable(R.drawable.rect_center_white));
                tv_middle.setTextColor(getResources().getColor(R.color.app_title));
                break;
        }
    }

    /**
     * Sets up list behaviour once: a swipe menu with a single delete item, navigation when an item
     * is tapped, and a delete confirmation. The data arrives later through request and NetContent.
     */
    public void init(){

        //listview 不要下拉刷新
        listView.setPullRefreshEnable(false);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // 90 dp is converted to pixels so the button has the same physical width at any
                // screen density.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(16);
                menu.addMenuItem(deleteItem);
            }
        };

        // 列表带头部，条目位置需减一
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View itemView,
                                                                    int position, long rowId) {
                                                // Only the exact string "1" opens
                                                // SetModelDetailActivity, with posType taken from
                                                // the current tab as a string. Every other
                                                // modelType, including null, opens
                                                // ModelDetailActivity with the row's own posType.
                                                if("1".equals(modelType)){
                                                    Intent intent = new Intent(context,
                                                            SetModelDetailActivity.class);
                                                    // For example, tapping the first data row gives
                                                    // position 1, which reads list index 0.
                                                    intent.putExtra("modelName", list.get((int) position - 1).getModelName());
                                                    intent.putExtra("beginTime", list.get((int) position - 1).getBeginTime());
                                                    intent.putExtra("id",id);
                                                    intent.putExtra("type","0");
                                                    //pos  1 ePOS 2 bigpos 3
                                                    intent.putExtra("posType",""+type);
                                                    intent.putExtra("activeName",list.get((int) position - 1).getActivityType());
                                                    startActivity(intent);
                                                }else{
                                                    Intent intent = new Intent(context,
                                                            ModelDetailActivity.class);
                                                    intent.putExtra("modelName", list.get((int) position - 1).getModelName());
                                                    intent.putExtra("beginTime", list.get((int) position - 1).getBeginTime());
                                                    intent.putExtra("posType", list.get((int) position - 1).getPosType());
                                                    intent.putExtra("activeName", list.get((int) position - 1).getActivityType());
                                                    startActivity(intent);
                                                }

                                            }
                                        }
        );

        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, so the delete item is the only one
                // handled.
                switch (index) {
                    case 0:
                        final CustomDialog dialog = new CustomDialog(context, R.style.customDialog,
                                R.layout.dialog);

                        dialog.show();

                        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        TextView ok = (TextView) dialog.findViewById(R.id.ok);
                        TextView content = (TextView) dialog.findViewById(R.id.tv_message);
                        content.setText("确定删除该模板吗？");

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the model name, activity type and POS type of the row at
                                // position from list at the moment OK is tapped.
                                requestDelete(list.get(position).getModelName(),list.get(position).getActivityType(),list.get(position).getPosType());
                                dialog.dismiss();
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

    }

    /**
     * applyDimension multiplies by the display density and the cast truncates the result. At
     * density 2.75, 90 dp gives 247.5 and returns 247.
     */
    private int dp2px(int dp) {
       return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /*************************     网络     ***********************/
    private Handler mHandler = new Handler() {
        // The handler is created with the looper of the thread that builds the activity and is
        // passed to each NetContent. ui_show_dialog shows the progress overlay, ui_dismiss_dialog
        // hides it, and ui_show_text passes msg.arg1 to the long toast.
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

    public void request() {

        // The filter map is serialised to JSON and sent as the single requestData form field.
        // Request kind 0 makes handleResult parse a template list.
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNo", InitApplication.userNumber);
        //1 mpos 2 epos 3大pos
        map.put("posType", "" + type);
        map.put("modelName", modelNameString);

        String requestData = MyGson.toJson(map);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestData);
        new NetContent(mHandler, 0, params).execute("cloudAgentProfitDetail/selectAgentProfitDetail.action");

    }

    public void requestDelete(String name,String activeName,String posType) {

        // Sends the row's own posType rather than the current tab, together with the model name
        // and activity type. Kind 1 makes handleResult read the reply as a plain status.
        Map<String, String> map = new HashMap<String, String>();
        map.put("agentNo", InitApplication.userNumber);
        //1 mpos 2 epos 3大pos
        map.put("posType", posType+"");
        map.put("modelName", name);
        map.put("activityType", activeName);

        String requestData = MyGson.toJson(map);

        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", requestData);
        new NetContent(mHandler, 1, params).execute("cloudAgentProfitDetail/deleteTemplate.action");

    }

    public class NetContent extends NetAsyncTask {
        /**
         * Shadows the activity's POS type. Here 0 means a list request and 1 means a delete.
         */
        private int type;// 请求类型
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {

            // urls[0] is the action path given to execute. result keeps the raw reply for
            // handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urls[0], mParams);

            // Returns "0" when any reply came back and "1" when none did. handleResult checks
            // result itself.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected void handleResult() {
            // A missing or empty reply shows the empty view for both request kinds, including a
            // delete.
            if (result == null || "".equals(result)) {
                rl_empty.setVisibility(View.VISIBLE);
            } else {
                switch (type) {
                    //选择分润模板  0
                    case 0:
                        ProfitModelDTO dto = MyGson.fromJson(context, result, ProfitModelDTO.class);

                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                list = dto.getCloudAgentProfitDetail();

                                // A null list becomes empty, so the size check below sends it to
                                // the empty view.
                                if(list==null){
                                    list = new ArrayList<ProfitModelDTO.CloudAgentProfitDetailBean>();
                                }

                                if(list.size() > 0){

                                    rl_empty.setVisibility(View.GONE);

                                    // A new adapter is built for every response instead of
                                    // updating the old one.
                                    adapter = new ProfitModelAdapter(context,list);

                                    listView.setAdapter(adapter);

                                    listView.setVisibility(View.VISIBLE);

                                }else{
                                    listView.setVisibility(View.GONE);
                                    rl_empty.setVisibility(View.VISIBLE);
                                }


                            } else {
                                // The empty view is shown and the server message toasted, but
                                // listView's visibility stays as it was.
                                rl_empty.setVisibility(View.VISIBLE);

                                AppToast.showLongText(context, dto.getRetMessage());
                            }
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        // If the reply cannot be parsed, nothing is shown to the user.
                        BaseDTO dtoSub = MyGson.fromJson(context, result, BaseDTO.class);
                        if (dtoSub != null) {
                            if (dtoSub.getRetCode() == 0) {
                                //刷新

                                AppToast.showShortText(context,"删除成功");

                                // The reload uses the current tab and name filter, so the deleted
                                // row disappears only when this second reply arrives.
                                request();
                            } else {
                                AppToast.showShortText(context,dtoSub.getRetMessage());
                            }
                        }
                        break;
                }

            }

        }

    }
}
