/*
 * Inflates the deduction layout and binds its views with ButterKnife, keeping the Unbinder that is
 * returned. It offers two navigation methods, each starting a separate activity with no extras.
 * The click listeners attached in SubordinateDeductionFragment_ViewBinding call these methods.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.activity.SubordinateDeductionActivity;
import com.tallanex.yinshengzhanyebao.activity.WithholdDetailActivity;

/**
 * 查看下级代理扣款
 */

public class SubordinateDeductionFragment extends Fragment {
    /**
     * Assigned by the binding class; the shown methods never read them.
     */
    ListView listView;
    TextView number;
    TextView real_name_text;
    TextView no_name_text;

    /**
     * The Unbinder returned by ButterKnife.bind, which is the handle that clears these view
     * bindings.
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_subordinate_deduction_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void toWithholdDetail() {
        // 扣款明细
        Intent intent = new Intent(getActivity(), WithholdDetailActivity.class);
        startActivity(intent);
    }

    /**
     * Opens SubordinateDeductionActivity; the create_deduction view's click listener calls this.
     */
    public void toCreateDeduction() {
        Intent intent = new Intent(getActivity(), SubordinateDeductionActivity.class);
        startActivity(intent);
    }
}
