package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginResponseDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的功能菜单：登录时下发的菜单（pmsList2），按业务编码显示名称；未开放的（status 为 1）显示为灰色.
 */
public class HomeMiddleAdapter extends BaseAdapter {
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("A090", "我的客户");
        NAMES.put("A091", "终端管理");
        NAMES.put("A092", "收益明细");
        NAMES.put("A093", "奖励提现");
        NAMES.put("A094", "我的收益");
        NAMES.put("A095", "服务商收益");
        NAMES.put("A096", "交易查询");
        NAMES.put("A097", "分享中心");
        NAMES.put("A098", "服务商管理");
    }

    private final Context context;
    private final List<MerchantLoginResponseDTO.PmsListBean> list;

    public HomeMiddleAdapter(Context context, List<MerchantLoginResponseDTO.PmsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_middle, parent, false);
        }
        MerchantLoginResponseDTO.PmsListBean item = list.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        String text = NAMES.get(item.getBusinesscode());
        name.setText(text == null ? item.getBusinesscode() : text);
        convertView.findViewById(R.id.iv_icon).setEnabled(!"1".equals(item.getStatus()));
        return convertView;
    }
}
