/*
 * Loads the agent's delivery addresses from the server into a pull-to-refresh list and lets the
 * user add, edit, delete or toggle the default address, while tapping a row publishes that address
 * into static fields on InitApplication and closes the screen. Every server call builds a form map
 * and runs a NetContent task that posts it with an action path, and handleResult then branches on
 * the request type it was created with. The rows in mDates, the deleted index in delPosition and
 * the name, phone and address captured before a set-default request are shared between the request
 * builders and handleResult, so each must be set before its task runs. A set-default reply and a
 * delete of the default row both end in a fresh list load.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.Address;
import com.tallanex.yinshengzhanyebao.jsondto.AddressDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.CustomDialog;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyAddressActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener, AdapterView.OnItemClickListener {
    /**
     * Request type codes given to NetContent and switched on in handleResult; the literal 1 used
     * for reloads elsewhere equals ADD_LIST.
     */
    public static final int ADD_LIST = 1;
    public static final int SET_DEFAULT = 2;
    public static final int ADD_DELETE = 3;
    private Context mContext = this;
    ListView commonListViewShow;
    PullToRefreshView commonPullRefreshViewShow;
    /**
     * Rows shown by the adapter; handleResult reassigns this list and then hands the new list to
     * adapter.setDates.
     */
    ArrayList<Address> mDates = new ArrayList<Address>();
    TopBarView mTopBar;
    private CommonAdapter<Address> adapter;
    /**
     * Makes onResume load the list only on the first resume; later reloads come from pull-down,
     * onActivityResult or server replies.
     */
    private Boolean isFirst = true;
    /**
     * Captured by setDefaultAddress and copied into InitApplication only when the SET_DEFAULT
     * reply reports retCode 0.
     */
    private String name,phone,userAddress;
    /**
     * Index of the row whose delete request is in flight; the ADD_DELETE branch reads it to remove
     * the same row locally.
     */
    private int delPosition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        // Fills mTopBar, commonListViewShow and commonPullRefreshViewShow through
        // MyAddressActivity_ViewBinding, so it has to run before the top bar is used below.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("收货地址");
        mTopBar.setRightVisible(true);
        // The right icon opens the editor in "add" mode with request code 100.
        mTopBar.getmIvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAddressActivity.this,EditMyAddressActivity.class);
                intent.putExtra("type","add");
                startActivityForResult(intent,100);
            }
        });
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirst){
            requestInfo(ADD_LIST);
        }
        isFirst = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a return from either the add screen (request 100) or
        // the edit screen (request 1000) reloads the list when the editor reports 100.
        if(resultCode == 100){
            requestInfo(ADD_LIST);
        }
}
    /**
     * Only ADD_LIST fills in a URL and body: the agent number read from shared preferences under
     * "agent_name" is sent as JSON in the single form field "requestData".
     */
    private void requestInfo(int type){
        Map<String, String> map = new HashMap<>();
        String url = "";
        Map<String, String> mMapvalues = null;
        if (ADD_LIST == type) {
            url = "pmsMerchantAddressAction/selectAddress.action";
            mMapvalues = new HashMap<>();
            mMapvalues.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
            map.put("requestData", MyGson.toJson(mMapvalues));
        }
        NetContent mTask = new NetContent(mHandler, type, map);
        mTask.execute(url);
    }
    /**
     * The index is saved in the field before sending so the reply can remove that row; the server
     * receives only that row's id.
     */
    private void deleteRequest(int type,int delPosition){
        this.delPosition = delPosition;
        Map<String, String> map = new HashMap<>();
        String url = "";
        Map<String, String> mMapvalues = null;
        if (ADD_DELETE == type) {
            url = "pmsMerchantAddressAction/deleteAddress.action";
            mMapvalues = new HashMap<>();
            mMapvalues.put("id", mDates.get(delPosition).getId());
            map.put("requestData", MyGson.toJson(mMapvalues));
        }
        NetContent mTask = new NetContent(mHandler, type, map);
        mTask.execute(url);
    }
    /**
     * 界面初始化第一步
     */
    private void initData() {

        // Each row shows name, phone and city joined to address, and wires its default, edit and
        // delete buttons to the row's Address and position.
        adapter = new CommonAdapter<Address>(this, mDates, R.layout.adapter_my_address) {
            @Override
            public void convert(final ViewHolder holder, final Address item, final int position) {
                holder.setText(R.id.tvew_personal_show, "收货人：" + item.getName());
                holder.setText(R.id.tvew_phone_show, item.getMobile());
                holder.setText(R.id.tvew_address_show, "收货地址：" + item.getCity() +item.getAddress());
                // Status "0" marks a non-default address and gets the unselected icon; any other
                // value shows the default icon.
                if (item.getStatus().equals("0")) {
                    holder.getView(R.id.tv_moren).setBackgroundResource(R.mipmap.icon_un_moren);
                } else {
                    holder.getView(R.id.tv_moren).setBackgroundResource(R.mipmap.icon_moren);
                }
                holder.getView(R.id.tv_moren).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDefaultAddress(item);
                    }
                });
                holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyAddressActivity.this,EditMyAddressActivity.class);
                        intent.putExtra("type","edit");
                        Bundle bundle = new Bundle();
                        // The row's Address travels to the editor as a Serializable extra under
                        // "address".
                        bundle.putSerializable("address",mDates.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent,1000);
                    }
                });
                holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The delete request is sent only from the dialog's confirm button; cancel
                        // just closes the dialog.
                        final CustomDialog dialog = new CustomDialog(MyAddressActivity.this, R.style.customDialog, R.layout.dialog);
                        dialog.show();
                        TextView tv_cancel = (TextView) dialog.findViewById(R.id.cancel);
                        TextView tv_ok = (TextView) dialog.findViewById(R.id.ok);
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteRequest(ADD_DELETE,position);
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        };
        commonListViewShow.setAdapter(adapter);


        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        commonPullRefreshViewShow.headerRefreshing();

        commonListViewShow.setOnItemClickListener(this);
        // Paging is turned off because one request returns every address; onFooterRefresh only
        // ends the footer animation.
        commonPullRefreshViewShow.setFooterRefresh(false);
        commonPullRefreshViewShow.setFooterInvisible();
        // 先隐藏
        commonPullRefreshViewShow.onHeaderRefreshComplete();
        commonPullRefreshViewShow.onFooterRefreshComplete();
    }
    private void setDefaultAddress(Address item){
        phone = item.getMobile();
        name = item.getName();
        userAddress = item.getCity() +item.getAddress();
        // the address fields are sent both as plain parameters and as JSON in "requestData"
        Map<String, String> map = new HashMap<>();
        map.put("id",item.getId());
        map.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        map.put("name",item.getName());
        map.put("type","0");
        map.put("mobile",item.getMobile());
        map.put("city",item.getCity());
        map.put("address",item.getAddress());
        // Flips the row's status: "0" becomes "1", any other value becomes "0", so tapping the
        // current default turns it off.
        map.put("status",item.getStatus().equals("0")?"1":"0");
        // The JSON is built from the eight entries present at this point, so "requestData" does
        // not contain itself.
        map.put("requestData", MyGson.toJson(map));
        // The SET_DEFAULT branch of handleResult reads the name, phone and userAddress fields set
        // above.
        NetContent mTask = new NetContent(mHandler, SET_DEFAULT, map);
        mTask.execute("pmsMerchantAddressAction/updateAddress.action");
    }
    /**
     * 点击条目回调
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The stored address is city followed by address with no separator, the same string the
        // row displays after its label.
        InitApplication.tgAddress = mDates.get(position).getCity()+mDates.get(position).getAddress();
        InitApplication.tgMobile = mDates.get(position).getMobile();
        InitApplication.tgName =  mDates.get(position).getName();
        finish();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        // Nothing loads here; the footer is disabled and this only stops its animation.
        commonPullRefreshViewShow.onFooterRefreshComplete();

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The literal 1 is ADD_LIST, so pulling down refetches the whole list.
        requestInfo(1);
    }
    /**
     * Moves each status "1" address to the front and appends the rest in order; for A(0), B(1),
     * C(0), D(1) the steps give [A], [B,A], [B,A,C], then [D,B,A,C]. Null or empty input also
     * clears the published address fields.
     */
    private ArrayList<Address> getList(ArrayList<Address> data){
        ArrayList<Address> arrayList = new ArrayList<>();
        if(data!=null&&data.size()>0){
            for(Address address:data){
                if(address.getStatus().equals("1")){
                    arrayList.add(0,address);
                }else{
                    arrayList.add(address);
                }
            }

        }else{
            InitApplication.tgMobile = null;
            InitApplication.tgName = null;
            InitApplication.tgAddress = null;
        }
        return arrayList;
    }
    /**
     * One task per request: mType picks the branch in handleResult and mParams are the POST form
     * fields.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mType = type;
            mParams = params;
            setDialogId(1);
        }


        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            // Posts to the shared base URL with the action path given to execute; the raw body is
            // kept in result for handleResult, and "0" or "1" reports whether any body came back.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body skips every branch, so no list, default or delete change
            // happens.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case ADD_LIST:
                        // Refresh indicators are stopped before parsing so they end even when the
                        // body does not parse.
                        commonPullRefreshViewShow.onHeaderRefreshComplete();
                        commonPullRefreshViewShow.onFooterRefreshComplete();
                        AddressDTO dto = MyGson.fromJson(mContext, result, AddressDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                if(dto.getMerchantAddress()!=null&&dto.getMerchantAddress().size()>0){
                                    mDates = dto.getMerchantAddress();
                                    // Server order is replaced by the default-first order from
                                    // getList before rebinding.
                                    mDates = getList(mDates);
                                    adapter.setDates(mDates);
                                    commonListViewShow.setAdapter(adapter);
                                }else{
                                    // An empty server list also clears the published address
                                    // fields so no stale selection remains.
                                    InitApplication.tgAddress = null;
                                    InitApplication.tgName = null;
                                    InitApplication.tgMobile = null;
                                    mDates.clear();
                                    adapter.setDates(mDates);
                                    commonListViewShow.setVisibility(View.VISIBLE);
                                    AppToast.makeToast(mContext,"暂无数据");
                                }

                            } else {
                                AppToast.showLongText(mContext, dto.getRetMessage());
                            }
                        }
                        break;
                    case SET_DEFAULT:
                        dto = MyGson.fromJson(mContext, result, AddressDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                // On success the captured address becomes the published selection,
                                // even when the toggle turned the default off, and the list is
                                // reloaded to show the server's statuses.
                                InitApplication.tgName = name;
                                InitApplication.tgMobile = phone;
                                InitApplication.tgAddress = userAddress;
                                requestInfo(1);

                            } else {
                                AppToast.showLongText(mContext, dto.getRetMessage());
                            }
                        }
                        break;
                    case ADD_DELETE:
                        dto = MyGson.fromJson(mContext, result, AddressDTO.class);
                        if (dto != null) {
                            if (dto.getRetCode() == 0) {
                                // Whether the removed row was the default is read before removing
                                // it; if rows remain, the first one goes through
                                // setDefaultAddress, whose flip sets it to "1" only when its
                                // status is "0", and that reply then reloads the list.
                                boolean isDefault = mDates.get(delPosition).getStatus().equals("1");
                                mDates.remove(delPosition);
                                if(isDefault&&mDates.size()>0){
                                   adapter.setDates(mDates);
                                   setDefaultAddress(mDates.get(0));
                                }else{
                                    // When no new default is needed, the remaining rows are only
                                    // reordered locally without another request.
                                    mDates = getList(mDates);
                                    adapter.setDates(mDates);
                                }

                            } else {
                                AppToast.showLongText(mContext, dto.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }
    }
    /**
     * Receives progress and status messages by their what id; every case except showing the
     * progress dialog also stops the header refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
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
                    commonPullRefreshViewShow.onHeaderRefreshComplete();

                    break;

                case R.id.ui_update_ui:
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    break;
            }

        }


    };
}
