/*
 * Small replacement for the SmartRefreshLayout 1.x library, which no registry serves: the layout
 * as its listeners and header creator see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: the first is the header's background, the second its text. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
