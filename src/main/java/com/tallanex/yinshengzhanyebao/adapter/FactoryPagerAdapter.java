/*
 * ViewPager adapter that maps its pages onto a consecutive run of FragmentFactory indexes.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tallanex.yinshengzhanyebao.fragment.FragmentFactory;

/**
 * 一组相连的 FragmentFactory 页面：从第 first 页起共 count 页（商学院的第 13 到 16 页）.
 */
public class FactoryPagerAdapter extends FragmentPagerAdapter {
    private final int first;
    private final int count;

    public FactoryPagerAdapter(FragmentManager fm, int first, int count) {
        super(fm);
        this.first = first;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: first 13 and position 2 create fragment 15. FragmentPagerAdapter calls this
        // only when no fragment for that position exists yet.
        return FragmentFactory.createFragment(first + position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
