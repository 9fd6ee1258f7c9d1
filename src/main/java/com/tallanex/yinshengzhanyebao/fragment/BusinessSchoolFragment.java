/*
 * Loads a list from the server when the view is created and shows it, or shows an empty
 * placeholder when the list is empty. Tapping a row opens a web/picture screen or a video screen
 * and passes along that row's data list. onCreateView binds the views, init attaches the click
 * listener, and requestList starts a NetContent task. The task's handleResult stores the rows in
 * contentBean, and the click listener later reads from it. mHandler is passed to the task, and its
 * messages show or hide the progress dialog and show toasts.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.BusinessSchoolPicActivity;
import com.tallanex.yinshengzhanyebao.activity.FragmentHostActivity;
import com.tallanex.yinshengzhanyebao.activity.NewBusinessSchoolActivity;
import com.tallanex.yinshengzhanyebao.activity.PicWebViewActivity;
import com.tallanex.yinshengzhanyebao.activity.VideoWebViewActivity;
import com.tallanex.yinshengzhanyebao.activity.VideoActivity;
import com.tallanex.yinshengzhanyebao.adapter.BusinessSchoolAdapter;
import com.tallanex.yinshengzhanyebao.adapter.BusinessSchoolTopAdapter;
import com.tallanex.yinshengzhanyebao.adapter.FactoryPagerAdapter;
import com.tallanex.yinshengzhanyebao.jsondto.BusinessSchoolDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MenuDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.ZoominPagerTransFormer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSchoolFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView, together with rl_empty.
     */
    ListView msg_list;
    RelativeLayout rl_empty;

    private View view;
    private String code = "";
    private BusinessSchoolTopAdapter businessSchoolTopAdapter;
    private BusinessSchoolAdapter businessSchoolAdapter;
    private List<MenuDTO.PosListBean> menuList;
    private List<Boolean> isChoice;
    /**
     * Set only in handleResult after a successful response. The click listener indexes it by row
     * position, which works because rows are only shown once it is non-empty.
     */
    private List<BusinessSchoolDTO.ContentListBean> contentBean;

    /**
     * Handles dialog and toast messages on the thread that created the fragment. The getActivity
     * checks skip any message that arrives while the fragment is detached.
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
                    if (getActivity() != null) {
                        // Passes msg.arg1, an int, as the toast's text argument.
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_bussiness_school, container, false);
        // Must precede init, because init sets a listener on msg_list.
        ButterKnife.bind(this, view);
        init();
        ViewPager pages = (ViewPager) view.findViewById(R.id.school_pager);
        pages.setPageTransformer(true, new ZoominPagerTransFormer());
        pages.setAdapter(new FactoryPagerAdapter(getChildFragmentManager(), 13, 4));
        view.findViewById(R.id.school_brand).setOnClickListener(v -> startActivity(new Intent(getActivity(), NewBusinessSchoolActivity.class)));
        view.findViewById(R.id.school_materiel).setOnClickListener(v -> startActivity(FragmentHostActivity.intent(getActivity(), MaterielFragment.class, "物料查询")));
        view.findViewById(R.id.school_video).setOnClickListener(v -> startActivity(new Intent(getActivity(), VideoWebViewActivity.class)
                .putExtra("url", BusinessSchoolPicActivity.schoolFile("1-5.html")).putExtra("title", "视频课堂")));
        // Starts after init, so the click listener is already attached when rows appear.
        requestList();
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists from API 21. The flag is cleared each time
            // this fragment becomes visible, and getActivity is assumed non-null here.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getActivity().getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void init() {
        msg_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // A null group id or "1" opens PicWebViewActivity. Any other value, for example
                // "2", opens VideoActivity.
                if (contentBean.get(i).getGroupId() == null || "1".equals(contentBean.get(i).getGroupId())) {
                    intent.setClass(getActivity(), PicWebViewActivity.class);
                } else {
                    intent.setClass(getActivity(), VideoActivity.class);
                }
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException if the returned list is not Serializable. The
                // title extra is taken from the row's content.
                bundle.putSerializable("list", (Serializable) contentBean.get(i).getDataList());
                intent.putExtra("title", contentBean.get(i).getContent());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求商学院列表
     */
    private void requestList() {

        // The inner map is turned into a JSON string and sent as the single requestData form
        // field.
        Map<String, String> childMap = new HashMap<String, String>();
        childMap.put("type", "1");
        childMap.put("agentNumber ", BuildConfig.AGENT_NUNBER);

        String childBase = MyGson.toJson(childMap);
        // 请求参数转成json串
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("requestData", childBase);
        // Type 1 selects the only parsing branch in handleResult. Any other type would leave the
        // screen unchanged.
        NetContent netTask = new NetContent(mHandler, 1, paramMap);
        netTask.execute("cloudAppNoticeAction/business.action");
    }

    /**
     * Declared as an inner class so that handleResult can write the fragment's fields and views
     * directly.
     */
    public class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private int mType;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // Keeps the raw response in result, and handleResult reads that field. The returned
            // "0" or "1" only reports whether any response came back.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty response leaves the list and the placeholder as they were.
            if (result != null && !"".equals(result)) {
                if (mType == 1) {
                    BusinessSchoolDTO businessSchoolDTO = (BusinessSchoolDTO) MyGson.fromJson(getActivity(), result, BusinessSchoolDTO.class);
                    // A non-zero retCode, or a response that could not be parsed, changes nothing
                    // and shows no message here.
                    if (businessSchoolDTO != null && businessSchoolDTO.getRetCode() == 0) {
                        contentBean = businessSchoolDTO.getContentList();
                        // An empty or missing content list hides the list and shows rl_empty
                        // instead.
                        if (contentBean != null && contentBean.size() > 0) {
                            businessSchoolAdapter = new BusinessSchoolAdapter(getActivity(), contentBean);
                            msg_list.setAdapter(businessSchoolAdapter);
                            msg_list.setVisibility(View.VISIBLE);
                            rl_empty.setVisibility(View.GONE);
                        } else {
                            msg_list.setVisibility(View.GONE);
                            rl_empty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
