/*
 * Loads the agent's machines and materials in one request, keeps the chosen ids in an
 * insertion-ordered set, and recomputes the total and the free-shipping line after every change.
 * Item taps and checkAll edit the set and then call showSelection; go_to_pay turns the set back
 * into Goods and opens the next page. Both lists share one tap listener, so a tap on any row adds
 * or removes its id. A successful reply replaces both lists and clears the selection.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.OrderEnsureActivity;
import com.tallanex.yinshengzhanyebao.activity.SettlementActivity;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.jsondto.EnsureOrderDTO;
import com.tallanex.yinshengzhanyebao.jsondto.Goods;
import com.tallanex.yinshengzhanyebao.jsondto.MyGson;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;
import com.tallanex.yinshengzhanyebao.net.NetAsyncTask;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 机具申请：选机具（宫格）和物料（列表），可全选，显示合计与包邮，去付款：
 * 只选了一种机具时去确认订单（可改数量、用购机券），否则去结算.
 */
public class MachineApplyFragment extends BaseFragment {
    /**
     * Views for the two lists, their section containers, the select-all box and the footer texts.
     */
    GridView grid_pos;
    LinearLayout ll_machine;
    LinearLayout ll_metrail_layout;
    ListView lv_metrail;
    CheckBox cb_check_all;
    TextView tv_total_price;
    TextView tv_free_delver;
    TextView tv_go_to_pay;

    /**
     * The hosting activity, taken in onCreateView and used as context for the adapters, toasts and
     * intents.
     */
    private Context mContext;
    /**
     * Last successful reply; it supplies freight, the free-freight threshold and the voucher
     * values, and stays null until a reply arrives.
     */
    private EnsureOrderDTO info;
    /**
     * Both lists are given to their adapters by reference, so clearing and refilling them followed
     * by notifyDataSetChanged updates the views.
     */
    private ArrayList<Goods> machines = new ArrayList<>();
    private ArrayList<Goods> materials = new ArrayList<>();
    /**
     * 选中的机具、物料的 id，按选中的先后
     */
    private Set<String> selected = new LinkedHashSet<>();
    private CommonAdapter<Goods> machineAdapter;
    private CommonAdapter<Goods> materialAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_machine_apply, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Grid cells mark selection with their background, checked against the set at bind time,
        // so notifyDataSetChanged is enough to refresh it.
        machineAdapter = new CommonAdapter<Goods>(mContext, machines, R.layout.item_machine_grid) {
            @Override
            public void convert(ViewHolder holder, Goods item, int position) {
                holder.setText(R.id.tv_machine_name, item.getName());
                holder.setText(R.id.tv_machine_price, "¥" + item.getPrice());
                // Glide loads the image into the cell's ImageView asynchronously.
                Glide.with(mContext).load(item.getImage()).into((ImageView) holder.getView(R.id.iv_machine));
                holder.getConvertView().setBackgroundResource(selected.contains(item.getId())
                        ? R.drawable.goods_selected : R.drawable.goods_unselected);
            }
        };
        grid_pos.setAdapter(machineAdapter);
        // Material rows mark selection with their checkbox, also read from the set at bind time.
        materialAdapter = new CommonAdapter<Goods>(mContext, materials, R.layout.item_material) {
            @Override
            public void convert(ViewHolder holder, Goods item, int position) {
                holder.setText(R.id.tv_material_name, item.getName());
                holder.setText(R.id.tv_material_price, "¥" + item.getPrice());
                ((CheckBox) holder.getView(R.id.cb_material)).setChecked(selected.contains(item.getId()));
            }
        };
        lv_metrail.setAdapter(materialAdapter);
        // parent.getItemAtPosition returns the Goods of whichever list was tapped; Set.remove
        // returns false when the id was absent, so a tap selects an unselected item and deselects
        // a selected one.
        AdapterView.OnItemClickListener toggle = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Goods goods = (Goods) parent.getItemAtPosition(position);
                if (!selected.remove(goods.getId())) {
                    selected.add(goods.getId());
                }
                showSelection();
            }
        };
        grid_pos.setOnItemClickListener(toggle);
        lv_metrail.setOnItemClickListener(toggle);
        // The request starts as soon as the view is built; its reply is handled in
        // NetContent.handleResult.
        request();
        return view;
    }

    private void request() {
        Map<String, String> values = new HashMap<>();
        // Sends the value stored under "agent_name" as agent_no; the values are wrapped as JSON in
        // the single requestData parameter.
        values.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        Map<String, String> map = new HashMap<>();
        map.put("requestData", MyGson.toJson(values));
        // The action path goes to execute, and NetContent posts it with map to POST_URL.
        new NetContent(mHandler, map).execute("pmsOrderMainAction/machineApplication.action");
    }

    /**
     * Maps selected ids back to Goods in selection order, searching machines and then materials
     * for each id; e.g. selecting material B and then machine A yields [B, A].
     */
    private ArrayList<Goods> chosen() {
        ArrayList<Goods> list = new ArrayList<>();
        for (String id : selected) {
            for (Goods g : machines) {
                if (g.getId().equals(id)) {
                    list.add(g);
                }
            }
            for (Goods g : materials) {
                if (g.getId().equals(id)) {
                    list.add(g);
                }
            }
        }
        for (Goods g : list) {
            // Every call resets the count to 1 on the same Goods objects held in the lists, so a
            // count set anywhere else is overwritten.
            g.setCount(1);
        }
        return list;
    }

    private void showSelection() {
        machineAdapter.notifyDataSetChanged();
        materialAdapter.notifyDataSetChanged();
        // Select-all shows checked only when every item is selected, e.g. 2 machines and 3
        // materials need 5 ids; with no items at all it stays unchecked.
        cb_check_all.setChecked(selected.size() > 0 && selected.size() == machines.size() + materials.size());
        // Prices are summed with BigDecimal and shown with two decimals rounded half up, e.g. 99.5
        // plus 0.125 gives 99.625, shown as 99.63.
        BigDecimal total = BigDecimal.ZERO;
        for (Goods g : chosen()) {
            total = total.add(new BigDecimal(g.getPrice()));
        }
        tv_total_price.setText("合计：¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // The free-shipping text needs the reply's threshold, so it is skipped until info is set;
        // a total equal to the threshold counts as free, e.g. 200.00 against 200 shows 已免运费.
        if (info != null) {
            tv_free_delver.setText(total.compareTo(new BigDecimal(info.getFreeFreight())) >= 0
                    ? "已免运费" : "满" + info.getFreeFreight() + "元免运费（运费" + info.getFreight() + "元）");
        }
    }

    /**
     * Rebuilds the set from the checkbox's state: checked selects every machine and then every
     * material, unchecked leaves the set empty.
     */
    public void checkAll() {
        selected.clear();
        if (cb_check_all.isChecked()) {
            for (Goods g : machines) {
                selected.add(g.getId());
            }
            for (Goods g : materials) {
                selected.add(g.getId());
            }
        }
        showSelection();
    }

    /**
     * Needs at least one item; it reads freight and voucher values from info, so it expects a
     * successful reply to have been loaded.
     */
    public void go_to_pay() {
        ArrayList<Goods> list = chosen();
        if (list.isEmpty()) {
            AppToast.showShortText(mContext, "请选择要申请的机具或物料");
            return;
        }
        Intent intent;
        // Only a single item of type "1" goes to OrderEnsureActivity along with the voucher
        // balance and price; a single item of another type, or several items, go to
        // SettlementActivity with the whole list.
        if (list.size() == 1 && "1".equals(list.get(0).getType())) {
            intent = new Intent(mContext, OrderEnsureActivity.class);
            intent.putExtra("goods", list.get(0));
            intent.putExtra("ticketBalance", info.getTicketBalance());
            intent.putExtra("ticketPrice", info.getTicketPrice());
        } else {
            intent = new Intent(mContext, SettlementActivity.class);
            // The whole list goes as one extra; ArrayList is Serializable, so each Goods in it
            // must serialize as well.
            intent.putExtra("goods", list);
        }
        // Freight and the free-freight threshold are added for both destinations.
        intent.putExtra("freight", info.getFreight());
        intent.putExtra("freeFreight", info.getFreeFreight());
        startActivity(intent);
    }

    /**
     * Network task for the application request: it posts mParams to the action path passed to
     * execute and applies the reply to the lists when done.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            // The raw reply is kept in result for handleResult to parse; the method returns "1"
            // when no reply came back and "0" otherwise.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // Stops when there is no reply or the fragment is no longer attached, since the steps
            // below update views and use the context.
            if (result == null || "".equals(result) || getActivity() == null) {
                return;
            }
            EnsureOrderDTO dto = MyGson.fromJson(mContext, result, EnsureOrderDTO.class);
            if (dto == null) {
                return;
            }
            // A non-zero retCode shows the server's message and leaves the previous lists and
            // selection unchanged.
            if (dto.getRetCode() != 0) {
                AppToast.showLongText(mContext, dto.getRetMessage());
                return;
            }
            info = dto;
            machines.clear();
            materials.clear();
            // A missing list counts as empty, which also hides its section below.
            if (dto.getMachineList() != null) {
                machines.addAll(dto.getMachineList());
            }
            if (dto.getMaterialList() != null) {
                materials.addAll(dto.getMaterialList());
            }
            ll_machine.setVisibility(machines.isEmpty() ? View.GONE : View.VISIBLE);
            ll_metrail_layout.setVisibility(materials.isEmpty() ? View.GONE : View.VISIBLE);
            // Clearing before showSelection keeps ids from the old lists out of the new total and
            // the select-all state.
            selected.clear();
            showSelection();
        }
    }

    /**
     * Handles the task's UI messages by what: shows or dismisses the progress dialog, or shows a
     * long toast built from msg.arg1; any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    HProgress.show(mContext, null);
                    break;
                case R.id.ui_show_text:
                    AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }
    };
}
