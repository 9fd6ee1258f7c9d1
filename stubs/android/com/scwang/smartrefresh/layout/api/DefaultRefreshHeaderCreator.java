/*
 * Small replacement for the SmartRefreshLayout 1.x library, which no registry serves: makes the
 * header of each refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
