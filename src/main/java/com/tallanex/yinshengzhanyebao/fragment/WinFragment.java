/*
 * Shows a fixed list of four entries, each drawn with the same left icon and a name from string
 * resources; tapping an entry opens BusinessSchoolPicActivity with it. onCreateView inflates the
 * layout, binds commonListViewShow and then builds the data and adapter in initData, which needs
 * the binding done first. onDestroy releases the binding. The other lifecycle overrides only pass
 * through to BaseFragment.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.BusinessSchoolPicActivity;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.IconItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 赢
 */
public class WinFragment extends BaseFragment {

    private View orderView;
    private List<String> list;
    /**
     * Row data for the adapter. initData replaces it with a new list, and the click handler reads
     * from that list.
     */
    private ArrayList<IconItem> mDatas = new ArrayList<>();
    private CommonAdapter<IconItem> adapter;
    private InitApplication initApp;

    ListView commonListViewShow;

    /**
     * 用于解注解
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        orderView = inflater.inflate(R.layout.fragment_base_knowlege, container, false);
        initApp = InitApplication.getInstance();
        // Binding must come before initData, which sets the adapter on commonListViewShow.
        mUnbinder = ButterKnife.bind(this, orderView);
        initData();
        return orderView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears commonListViewShow; the binding allows only one unbind, and a second
        // throws.
        mUnbinder.unbind();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initData() {
        list = new ArrayList<String>();
        list.add("营业守则");
        list.add("股权配置");
        list.add("群英堂");
        list.add("培训视频");

        mDatas = new ArrayList<>();
        // Each entry carries an icon, a name resource and a code string such as "4-1"; all four
        // use icon_left.
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_1, "4-1"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_2, "4-2"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_3, "4-3"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_4_4, "4-4"));

        adapter = new CommonAdapter<IconItem>(getActivity(), mDatas, R.layout.adapter_bussiness_school) {
            @Override
            public void convert(ViewHolder holder, final IconItem icon, final int position) {
                holder.setImageResource(R.id.iv_icon, icon.getIamgeId());
                holder.setText(R.id.tv_name, getResources().getString(icon.getNameId()));
                LinearLayout llChangeBank = (LinearLayout) holder.getView(R.id.ll_change_bank);
                // Each time a row is drawn it gets a new listener in place of the recycled row's
                // old one, so a tap always opens the entry now shown.
                llChangeBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BusinessSchoolPicActivity.class);
                        // The whole entry is passed as a Serializable extra, so IconItem must
                        // implement Serializable or this cast throws.
                        intent.putExtra("data", (Serializable) mDatas.get(position));
                        getActivity().startActivity(intent);
                    }
                });
            }
        };
        commonListViewShow.setAdapter(adapter);
    }



    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

    }

    @Override
    protected void reuseView(boolean moreSetting) {
        super.reuseView(moreSetting);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
