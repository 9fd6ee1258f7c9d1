/*
 * Shows a fixed menu from items() in a ListView and opens BusinessSchoolPicActivity for the tapped
 * entry. onCreateView calls items() once and uses that one list for both the adapter and the click
 * handler. Because of this, a subclass only needs to override items() to change the menu.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.BusinessSchoolPicActivity;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.jsondto.IconItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院：合伙人技巧，固定的几项，点一项打开它的图片.
 */
public class PartnerSkillFragment extends BaseFragment {

    /**
     * Four entries keyed "2-1" to "2-4". A subclass replaces the whole list by overriding this
     * method.
     */
    protected List<IconItem> items() {
        List<IconItem> items = new ArrayList<>();
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_2_1, "2-1"));
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_2_2, "2-2"));
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_2_3, "2-3"));
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_2_4, "2-4"));
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_knowlege, container, false);
        // Final and shared, so a tap at position n passes exactly the IconItem that row n
        // displays.
        final List<IconItem> items = items();
        ListView listView = (ListView) view.findViewById(R.id.common_listview_show);
        listView.setAdapter(new CommonAdapter<IconItem>(getActivity(), items, R.layout.adapter_bussiness_school) {
            @Override
            public void convert(ViewHolder holder, IconItem item, int position) {
                holder.setImageResource(R.id.iv_icon, item.getIamgeId());
                // nameId is a string resource, resolved each time a row is drawn.
                holder.setText(R.id.tv_name, getResources().getString(item.getNameId()));
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), BusinessSchoolPicActivity.class);
                // The whole IconItem goes into the intent under "data", so IconItem has to be a
                // type that putExtra accepts.
                intent.putExtra("data", items.get(position));
                startActivity(intent);
            }
        });
        return view;
    }
}
