package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 单独打开一个页面（Fragment）的窗口：物料查询、机具申领.
 */
public class FragmentHostActivity extends BaseActivity {

    public static Intent intent(Context context, Class<? extends Fragment> page, String title) {
        return new Intent(context, FragmentHostActivity.class).putExtra("page", page.getName()).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        InitApplication.getInstance().addActivity(this);
        TopBarView topBar = (TopBarView) findViewById(R.id.topBarView);
        topBar.setActivity(this);
        topBar.setTitle(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            Fragment page = Fragment.instantiate(this, getIntent().getStringExtra("page"));
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commitNow();
        }
    }
}
