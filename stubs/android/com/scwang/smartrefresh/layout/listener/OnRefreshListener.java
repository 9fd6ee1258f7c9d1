/*
 * Small replacement for the SmartRefreshLayout 1.x library, which no registry serves: called
 * when the content is pulled down far enough (or autoRefresh() runs).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
