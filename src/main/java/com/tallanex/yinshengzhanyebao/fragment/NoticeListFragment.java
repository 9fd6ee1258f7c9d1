/*
 * Shows one category of notices, chosen by the subclass through noticeType(), in a RecyclerView.
 * Each time the page becomes visible, request() posts a form field "requestData" to the notice
 * search action; it holds JSON built from the saved login values. NetContent keeps the raw reply
 * in result. handleResult then parses it and shows either the empty view or a fresh
 * MessageListAdapter, whose item clicks open MessageDetailActivity. mHandler receives the task's
 * UI messages for the toast and the progress dialog.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.MessageDetailActivity;
import com.tallanex.yinshengzhanyebao.adapter.MessageListAdapter;
import com.tallanex.yinshengzhanyebao.jsondto.MsgResponseDTO;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心的一页：一类消息的列表，没有消息时显示空白提示，点击一条打开消息详情.
 * 每次页面显示时重新查询.
 */
public abstract class NoticeListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private RelativeLayout rl_empty;
    /**
     * Rows from the last successful reply. The click listener reads from it, so it has to match
     * the adapter built in the same handleResult.
     */
    private List<MsgResponseDTO.ListnoticeBean> mDates;

    /**
     * @return 消息类型，与 MessageTypeActivity 传给消息列表的 type 相同
     */
    protected abstract String noticeType();

    /**
     * Only inflates the layout and binds the list and the empty view. No adapter is set here, so
     * the list stays blank until the first reply is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_message_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        rl_empty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    /**
     * Queries again every time the page is shown, so switching back to this tab refreshes it.
     * Hiding the page sends nothing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            request();
        }
    }

    /**
     * The inner JSON always sends status "0". agentPhone and agentNo come from the values saved
     * under "login_agentnum" and "agent_name".
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        map1.put("status", "0");
        map1.put("agentPhone", BuildConfig.getSharedPreferences("login_agentnum"));
        map1.put("noticeType", noticeType());
        map1.put("agentNo", BuildConfig.getSharedPreferences("agent_name"));
        map.put("requestData", MyGson.toJson(map1));
        new NetContent(mHandler, map).execute("pmsMerchantInfoAction/serarchMerchantNotice.action");
    }

    /**
     * Exactly one of the empty view and the list is visible after this call.
     */
    private void showEmpty(boolean empty) {
        rl_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The reply is stored in the field result so that handleResult can read it after
     * handleNetworkProcess has returned.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> map) {
            super(handler);
            mParams = map;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... requestUrl) throws Exception {
            // The return value only reports whether any body arrived: "0" for a non-null result,
            // "1" for null. Parsing is left to handleResult.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, requestUrl[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // 页面已离开时不再刷新
            if (getActivity() == null || getView() == null) {
                return;
            }
            // dto stays null for a null or empty body.
            MsgResponseDTO dto = null;
            if (result != null && !"".equals(result)) {
                dto = MyGson.fromJson(getActivity(), result, MsgResponseDTO.class);
            }
            // An error code is shown as a toast and then falls through to the empty view below.
            if (dto != null && dto.getRetCode() != 0) {
                AppToast.showLongText(getActivity(), dto.getRetMessage());
            }
            // Any one of these leads to the empty view: no parsed reply, a non-zero retCode, or a
            // missing or empty listnotice. For example, retCode 0 with an empty list shows the
            // placeholder without a toast.
            if (dto == null || dto.getRetCode() != 0 || dto.getListnotice() == null || dto.getListnotice().size() == 0) {
                showEmpty(true);
                return;
            }
            mDates = dto.getListnotice();
            showEmpty(false);
            // A new adapter is built for every reply instead of updating the old one, so the
            // previous rows are replaced entirely.
            MessageListAdapter adapter = new MessageListAdapter(getActivity(), mDates);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClick(new MessageListAdapter.OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                    // position indexes mDates, the same list handed to the adapter. The extras are
                    // the row's createTime, its content, its extends1 as the title, and the total
                    // row count.
                    intent.putExtra("msgDate", mDates.get(position).getCreateTime());
                    intent.putExtra("msgContent", mDates.get(position).getContent());
                    intent.putExtra("msgTitle", mDates.get(position).getExtends1());
                    intent.putExtra("size", mDates.size());
                    startActivity(intent);
                }
            });
        }

        @Override
        protected void handlePreExecute() {
        }
    }

    /**
     * ui_show_text passes msg.arg1 to AppToast, and the dialog cases show or hide the shared
     * progress dialog. The show steps are skipped once the fragment is detached, but dismiss runs
     * regardless so that a dialog is not left open.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (getActivity() != null) {
                        AppToast.showLongText(getActivity(), msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (getActivity() != null) {
                        HProgress.show(getActivity(), null);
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
