/*
 * Shows a fixed list of five entries, each with an icon and a text resource, and opens another
 * screen when a row is tapped. onCreateView inflates the layout, binds views with ButterKnife so
 * that commonListViewShow is assigned, then calls initData, which builds the items and sets the
 * adapter. Binding must happen before initData, because the list view is null until then. Tapping
 * the fifth row opens VideoActivity. Any other row opens BusinessSchoolPicActivity with the tapped
 * item as the "data" extra. onDestroy releases the binding.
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
import com.tallanex.yinshengzhanyebao.activity.VideoActivity;
import com.tallanex.yinshengzhanyebao.adapter.CommonAdapter;
import com.tallanex.yinshengzhanyebao.adapter.ViewHolder;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.IconItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * @描述 基础知识Fragment
 */

public class BaseKnowledgeFragment extends BaseFragment {
    /**
     * Assigned by the view binding in onCreateView. It is null before that call and is set back to
     * null by unbind in onDestroy.
     */
    ListView commonListViewShow;
    private ArrayList<IconItem> mDatas = new ArrayList<>();
    private CommonAdapter<IconItem> adapter;
    private InitApplication initApp;
    // 返回的View
    private View orderView;
    // ButterKnife 解绑
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        orderView = inflater.inflate(R.layout.fragment_base_knowlege, container, false);
        initApp = InitApplication.getInstance();
        // ButterKnife 绑定
        mUnbinder = ButterKnife.bind(this, orderView);
        // Must follow ButterKnife.bind, because initData calls setAdapter on commonListViewShow.
        initData();

        return orderView;
    }

    /**
     * Releases the view binding, which clears commonListViewShow. Calling unbind a second time on
     * the same binder throws IllegalStateException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // ButterKnife 解绑
        mUnbinder.unbind();
    }

    /**
     * This override and the lifecycle overrides below only delegate to BaseFragment and add no
     * behaviour of their own.
     */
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
        // Replaces the list built at the field declaration, so every call starts from exactly
        // these five items in this order.
        mDatas = new ArrayList<>();
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_1, "1-1"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_2, "1-2"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_3, "1-3"));
        mDatas.add(new IconItem(R.drawable.icon_left, R.string.bs_1_4, "1-4"));
        // The fifth item, at position 4, has its own icon and is the row that the click handler
        // sends to VideoActivity. Reordering these adds changes which screen each row opens.
        mDatas.add(new IconItem(R.drawable.icon_carma, R.string.bs_1_5, "1-5"));
        adapter = new CommonAdapter<IconItem>(getActivity(), mDatas, R.layout.adapter_bussiness_school) {
            @Override
            public void convert(ViewHolder holder, IconItem item, final int position) {
                holder.setImageResource(R.id.iv_icon, item.getIamgeId());
                holder.setText(R.id.tv_name, getResources().getString(item.getNameId()));
                // The listener is set on the row's inner layout rather than through the list's
                // item click. The row position is captured in the final parameter.
                LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_change_bank);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Position 4 is hard-coded to match the fifth added item. Rows 0 to 3 go
                        // to the picture screen.
                        if (position == 4) {
                            intent.setClass(getActivity(), VideoActivity.class);
                            intent.putExtra("title", getResources().getString(BaseKnowledgeFragment.this.mDatas.get(position).getNameId()));
                            intent.putExtra("list", new ArrayList<String>(Arrays.asList(BusinessSchoolPicActivity.schoolFile(BaseKnowledgeFragment.this.mDatas.get(position).getCode() + ".html"))));
                        } else {
                            intent.setClass(getActivity(), BusinessSchoolPicActivity.class);
                            // Reads mDatas when the row is clicked, so it sends the item at that
                            // index at that moment. The cast throws ClassCastException if IconItem
                            // is not Serializable.
                            intent.putExtra("data", (Serializable) BaseKnowledgeFragment.this.mDatas.get(position));
                        }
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
    protected void reuseView(boolean isReuse) {
        super.reuseView(isReuse);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
