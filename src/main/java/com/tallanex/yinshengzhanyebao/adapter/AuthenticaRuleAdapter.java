/*
 * A plain BaseAdapter over the agreement list that reuses one row layout and sets only the
 * agreement name in it.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.AuthenticatingResultDTO;

import java.util.List;

/**
 * 认证结果页的服务协议列表：每行一个协议名称.
 */
public class AuthenticaRuleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so later changes to the list show after notifyDataSetChanged.
     */
    private List<AuthenticatingResultDTO.AgreementDTO> list;

    public AuthenticaRuleAdapter(Context context, List<AuthenticatingResultDTO.AgreementDTO> list) {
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
        // Position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its name text is replaced below.
        if (convertView == null) {
            // With attachToRoot false, the ListView adds the row itself while parent still
            // supplies the layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_authentica_rule, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.agreement_name)).setText(list.get(position).getAgreementName());
        return convertView;
    }
}
