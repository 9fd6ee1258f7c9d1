/*
 * Lists the deductions that superior agents have set for the agent number in
 * BuildConfig.AGENT_NUNBER; tapping one opens WithholdDetailActivity for its installment order. It
 * is a plain Fragment and requests once from onCreateView, not each time it is shown. request()
 * posts the agent number as JSON. NetContent keeps the raw reply, and handleResult replaces list,
 * toggles the empty text and sets a new adapter. The click listener and the adapter read the same
 * list field, so they match after each reply.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.WithholdDetailActivity;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.jsondto.WithholdDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看上级代理对我的代扣，点击一笔看扣款详情
 */
public class SuperiorDeductionFragment extends Fragment {

    private ListView listView;
    private TextView tv_empty;
    /**
     * Starts as an empty list, so the empty-text check works even when no reply has succeeded. On
     * success the list is replaced, not filled.
     */
    private List<WithholdDTO.ListBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_superior_deduction_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        // Reads list at tap time, so the index always refers to the rows from the latest reply.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WithholdDetailActivity.class);
                intent.putExtra("id", list.get(position).getInstallmentOrderNO());
                startActivity(intent);
            }
        });
        // Fetched once each time the view is created.
        request();
        return view;
    }

    /**
     * 请求上级代理设给我的代扣
     */
    public void request() {
        Map<String, String> map = new HashMap<>();
        // Only the agent number is sent; there is no paging.
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", MyGson.toJson(map));
        new NetContent(mHandler, params).execute("cloudInstallment/installmentUpDetail.action");
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // "0" means some body came back and "1" means none did. The body is parsed later.
            return (result != null) ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // Stops when the body is null or empty, or when the fragment is detached, since
            // getActivity() is needed for parsing and toasts.
            if (result == null || "".equals(result) || getActivity() == null) {
                return;
            }
            WithholdDTO dto = MyGson.fromJson(getActivity(), result, WithholdDTO.class);
            if (dto == null) {
                return;
            }
            // An error code shows a toast and keeps the previous list. A success with a null list
            // also keeps it; for example, a first reply with retCode 0 and no list shows the empty
            // text.
            if (dto.getRetCode() != 0) {
                AppToast.showLongText(getActivity(), dto.getRetMessage());
            } else if (dto.getList() != null) {
                list = dto.getList();
            }
            // Runs after both success and error, so the adapter is rebuilt even after an error
            // toast.
            tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            listView.setAdapter(new CommonAdapter<WithholdDTO.ListBean>(getActivity(), list, R.layout.item_superior_deduction) {
                @Override
                public void convert(ViewHolder holder, WithholdDTO.ListBean item, int position) {
                    holder.setText(R.id.tv_agent_name, "上级代理：" + item.getAgentName());
                    holder.setText(R.id.money, item.getAmount() + "元");
                    // Joins installmentNum and effectiveDate, for example "12期，" followed by the
                    // date and "起扣".
                    holder.setText(R.id.number, item.getInstallmentNum() + "期，" + item.getEffectiveDate() + "起扣");
                    holder.setText(R.id.remark, item.getRemark());
                }
            });
        }
    }

    /**
     * Show steps need an attached activity, but dismiss always runs, so the dialog can close even
     * after the fragment is detached.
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
}
