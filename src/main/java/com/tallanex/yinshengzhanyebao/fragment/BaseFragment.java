/*
 * Tracks whether the fragment is visible by combining the ViewPager hint with the hidden flag, and
 * reports only real changes, and only once a view exists. onViewCreated stores the root view and
 * evaluates visibility, because setUserVisibleHint can arrive before any view is created.
 * onDestroyView resets the state.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 页面的基类：在视图建好之后，每当页面对用户显示或隐藏时回调 onFragmentVisibleChange，
 * 第一次显示时先回调 onFragmentFirstVisible。ViewPager 里的切换（setUserVisibleHint）
 * 和 show/hide 切换（onHiddenChanged）都算.
 */
public class BaseFragment extends Fragment {
    private View rootView;
    private boolean isFragmentVisible;
    private boolean isFirstVisible = true;
    // 视图重建时是否沿用原来的状态；为 false 时重建后的第一次显示又算作第一次
    private boolean isReuseView = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden && getUserVisibleHint());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        changeVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Marking invisible here lets the first showing of the next view count as a change.
        isFragmentVisible = false;
        if (!isReuseView) {
            isFirstVisible = true;
        }
    }

    private void changeVisible(boolean visible) {
        // Before the view exists, or when nothing changed, nothing is reported; e.g.
        // setUserVisibleHint(true) before onCreateView is ignored here and evaluated again by
        // onViewCreated.
        if (rootView == null || visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        // The first-visible callback runs before the change callback for the same transition.
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
