/*
 * Business-school screen with two tabs, "brand introduction" and "product description", each
 * backed by its own server action. onCreate loads the first tab's action directly; selecting a tab
 * posts to that tab's action, and NetContent either shows the returned list or the empty view.
 * Tapping a row opens image URLs in NewBusinessSchoolPicActivity and other URLs in AssistActivity.
 * Dialog and toast messages from the task reach the UI through mHandler.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.adapter.NewBusinessSchoolAdapter;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.NewBusinessSchoolDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商学院界面
 */
public class NewBusinessSchoolActivity extends BaseActivity {
    TabLayout tabLayout;
    private List<String> tabList;
    private Context context = this;
    TopBarView mTopBar;   //自定义标题栏
    private List<NewBusinessSchoolDTO.ListBean> listBeans;
    private NewBusinessSchoolAdapter adapter;
    /**
     * Holds the action path of the last selected tab; it starts as the first tab's path, and
     * request receives the path as an argument rather than reading this field.
     */
    private String url = "cloudAppNoticeAction/cloudAppNotice.action";
    ListView listView;
    RelativeLayout rl_empty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bussiness_school);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(getResources().getString(R.string.bussiness_school));
        initTab();
        init();
        // Needed because the first tab added is selected without a callback: the listener is
        // attached after the tabs are added.
        request(url, 1);
    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row whose picUrl is null does nothing when tapped.
                if (listBeans.get(position).getPicUrl() != null) {
                    // 图片地址用图片界面显示，其他地址用网页打开
                    if (listBeans.get(position).getPicUrl().contains(".jpg") || listBeans.get(position).getPicUrl().contains(".png")) {
                        Intent intent = new Intent(context, NewBusinessSchoolPicActivity.class);
                        intent.putExtra("title", listBeans.get(position).getContent());
                        intent.putExtra("url", listBeans.get(position).getPicUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AssistActivity.class);
                        intent.putExtra("title", listBeans.get(position).getContent());
                        intent.putExtra("display", 100);
                        intent.putExtra("targetUrl", listBeans.get(position).getPicUrl());
                        startActivity(intent);
                    }
                }

            }
        });
    }

    public void initTab() {
        tabList = new ArrayList<>();
        tabList.add("品牌介绍");
        tabList.add("产品说明");
        // Tabs are added in list order, so positions 0 and 1 in onTabSelected map to the two
        // labels above.
        for (int i = 0; i < tabList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }
        // Only onTabSelected loads data; tapping the tab that is already selected does not reload
        // it.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        url = "cloudAppNoticeAction/cloudAppNotice.action";
                        request(url, 0);
                        break;
                    case 1:
                        url = "cloudAppNoticeAction/appExplain.action";
                        request(url, 1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns today's date in the device's default time zone as four-digit year, month and day
     * separated by hyphens.
     */
    public String getDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(date);
        return format;
    }

    // 商学院message请求方法
    public void request(String url, int flag) {
        // The body always carries "requestData" as an empty string; only the action path differs
        // between tabs.
        Map<String, String> requestMap = new HashMap<>();
        String requestData = "";
        requestMap.put("requestData", requestData);
        NetContent netContent = new NetContent(mHandler, requestMap);
        netContent.execute(new String[]{url});
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // Every failure path (empty body, unparsable JSON, non-zero retCode, empty list) hides
            // the list and shows rl_empty; only a non-zero retCode also shows a toast.
            if (result != null && !"".equals(result)) {
                NewBusinessSchoolDTO dto = (NewBusinessSchoolDTO) MyGson.fromJson(context, result, NewBusinessSchoolDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        // listBeans is replaced on each successful reply, and the row click
                        // handler reads from it by position.
                        listBeans = dto.getList();
                        if (listBeans != null && listBeans.size() > 0) {
                            adapter = new NewBusinessSchoolAdapter(context, listBeans);
                            listView.setAdapter(adapter);
                            listView.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }

                    } else {
                        listView.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void handlePreExecute() {

        }

    }


    /**
     * Created on the main thread with the activity, so toasts and the HProgress dialog are shown
     * there; arg1 is passed to AppToast.showLongText as the text argument.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
