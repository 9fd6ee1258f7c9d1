/*
 * Hosts a single SuperiorDeductionFragment under a top bar titled for deducting payment for goods.
 * onCreate sets the layout, binds the top bar, registers the activity with both CloseActivity and
 * the application, and then calls init. init attaches the fragment if one is not already present
 * and makes the top bar's right-hand text open CreateDeductionActivity.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.SuperiorDeductionFragment;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 业代代扣货款
 */
public class WithholdActivity extends BaseActivity {

    private Context context = this;
    private FragmentManager fragmentManager;
    private SuperiorDeductionFragment superiorDeductionFragment;
    TopBarView topBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withhold);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("代扣货款");
        init();
    }


    public void init() {

        fragmentManager = getFragmentManager();
        // Looks up the fragment by tag first, so a fragment the system restored after recreation
        // is reused instead of a second copy being added.
        superiorDeductionFragment = (SuperiorDeductionFragment) fragmentManager.findFragmentByTag("deduction");
        if (superiorDeductionFragment == null) {
            superiorDeductionFragment = new SuperiorDeductionFragment();
            // The tag given here must match the one searched for above, or each recreation would
            // stack another fragment into the container.
            fragmentManager.beginTransaction().add(R.id.fragment_layout, superiorDeductionFragment, "deduction").commit();
        }
        topBarView.setRightText("确认创建");
        // Inside the lambda, this is the activity, so the intent is built with the activity as its
        // context.
        topBarView.getmTvRight().setOnClickListener(v -> startActivity(new Intent(this, CreateDeductionActivity.class)));
    }
}
