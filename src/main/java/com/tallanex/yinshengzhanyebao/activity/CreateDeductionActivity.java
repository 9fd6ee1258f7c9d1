/*
 * Shows a screen titled "确认创建" with a top bar and a list view. onCreate sets the layout, binds the
 * views and registers the activity with both activity collections, the same setup the other create
 * screens use.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CreateDeductionActivity extends BaseActivity {

    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the bound views
        // in it.
        setContentView(R.layout.activity_create_deduction);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        //把Activity添加到Activity堆(栈）中
        CloseActivity.add(this);
        // 管理器集合
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("确认创建");
    }
}
