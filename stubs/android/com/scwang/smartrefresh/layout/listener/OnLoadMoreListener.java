/*
 * Small replacement for the SmartRefreshLayout 1.x library, which no registry serves: called
 * when the content's end is pulled up far enough (or autoLoadMore() runs).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
