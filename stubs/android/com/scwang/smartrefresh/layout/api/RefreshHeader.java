/*
 * Small replacement for the SmartRefreshLayout 1.x library, which no registry serves: the view
 * shown above the content while it is pulled down and while it refreshes.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_REFRESHING = 2;

    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(int state);
}
