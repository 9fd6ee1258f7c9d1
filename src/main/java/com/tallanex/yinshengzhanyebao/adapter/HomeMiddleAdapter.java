/*
 * Fills the home menu grid from the login menu list, naming each entry by its business code
 * through a fixed table.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginResponseDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的功能菜单：登录时下发的菜单（pmsList2），按业务编码显示名称；未开放的（status 为 1）显示为灰色.
 */
public class HomeMiddleAdapter extends CommonAdapter<MerchantLoginResponseDTO.PmsListBean> {
    /**
     * Shared by all instances and only read after the static block.
     */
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

    public HomeMiddleAdapter(Context context, List<MerchantLoginResponseDTO.PmsListBean> list) {
        super(context, list, R.layout.item_home_middle);
    }

    @Override
    public void convert(ViewHolder holder, MerchantLoginResponseDTO.PmsListBean item, int position) {
        String name = NAMES.get(item.getBusinesscode());
        // Example: "A091" shows 终端管理, while an unknown "A099" shows A099.
        holder.setText(R.id.tv_name, name == null ? item.getBusinesscode() : name);
        // Only status "1" disables the icon; null or any other value keeps it enabled.
        holder.getView(R.id.iv_icon).setEnabled(!"1".equals(item.getStatus()));
    }
}
