package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;

/**
 * 主窗口：首页、商学院、我的三个页面，由底部的标签切换.
 */
public class HomeActivity extends BaseActivity {
    RadioGroup rg_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        InitApplication.getInstance().addActivity(this);
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rg_tab.check(R.id.rb_home);
    }
}
