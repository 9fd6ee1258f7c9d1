/*
 * Hosts one page class, named in the launch intent, under a title bar. intent builds that intent
 * and records whether the page is a platform or a support Fragment, so onCreate uses the matching
 * fragment manager.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 单独打开一个页面（Fragment）的窗口：物料查询、机具申领、下级代扣.
 */
public class FragmentHostActivity extends BaseActivity {

    /**
     * page must extend android.app.Fragment or the support Fragment and have a public no-argument
     * constructor, since both instantiate calls need one.
     */
    public static Intent intent(Context context, Class<?> page, String title) {
        return new Intent(context, FragmentHostActivity.class).putExtra("page", page.getName()).putExtra("title", title)
                .putExtra("framework", android.app.Fragment.class.isAssignableFrom(page));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        InitApplication.getInstance().addActivity(this);
        TopBarView topBar = (TopBarView) findViewById(R.id.topBarView);
        topBar.setActivity(this);
        topBar.setTitle(getIntent().getStringExtra("title"));
        // Only on first creation; after recreation the fragment manager restores the page itself,
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            String page = getIntent().getStringExtra("page");
            if (getIntent().getBooleanExtra("framework", false)) {
                getFragmentManager().beginTransaction().add(R.id.fl_content, android.app.Fragment.instantiate(this, page)).commit();
            } else {
                // commitNow runs the support transaction at once, while the platform branch's
                // commit runs later on the main thread.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, Fragment.instantiate(this, page)).commitNow();
            }
        }
    }
}
