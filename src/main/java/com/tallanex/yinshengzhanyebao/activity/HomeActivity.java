/*
 * Main window holding the three FragmentFactory pages in one container and switching them with
 * show and hide, never replace, so each page keeps its views and state. onCreate adds all three
 * with only page 0 visible. The RadioGroup listener then shows the page whose TABS entry matches
 * the checked id and hides the rest.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.FragmentFactory;

/**
 * 主窗口：首页、商学院、我的三个页面（FragmentFactory 的第 0、1、2 页），由底部的标签切换.
 * 三个页面一开始都加上（“我的”页由此取到实名认证状态，首页的菜单要用），只显示选中的一个.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Tab ids in page order: the entry at index i selects FragmentFactory page i.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_school, R.id.rb_person};
    RadioGroup rg_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are FragmentFactory's, so the window's own copies of them are not restored
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        InitApplication.getInstance().addActivity(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment page = FragmentFactory.createFragment(i);
            // FragmentFactory keeps one page per index for the process: take it off a window that
            // showed it before
            FragmentManager before = page.getFragmentManager();
            // A fragment still attached to another window's manager cannot be added here. State
            // loss is allowed because that window may already have saved its state.
            if (before != null && before != getSupportFragmentManager()) {
                before.beginTransaction().remove(page).commitNowAllowingStateLoss();
            }
            // All adds and hides share one transaction, committed at once, so the pages are
            // attached before the listener can run.
            transaction.add(R.id.fl_content, page);
            if (i > 0) {
                transaction.hide(page);
            }
        }
        transaction.commitNow();
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < TABS.length; i++) {
                    // Relies on createFragment returning, for each index, the very instance added
                    // in onCreate; a new instance would not be attached and show or hide would not
                    // reach the visible page.
                    Fragment page = FragmentFactory.createFragment(i);
                    if (TABS[i] == checkedId) {
                        transaction.show(page);
                    } else {
                        transaction.hide(page);
                    }
                }
                transaction.commitNow();
            }
        });
        // Checking rb_home fires the listener, which shows page 0 again; if it was already checked
        // nothing fires, and page 0 is visible anyway.
        rg_tab.check(R.id.rb_home);
    }
}
