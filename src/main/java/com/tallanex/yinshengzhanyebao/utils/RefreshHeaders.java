package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 下拉刷新的经典 Header. SmartRefreshLayout keeps the default creator in a static field, so it is
 * made here, where it holds no screen.
 */
public class RefreshHeaders {

    /** A classic header on white and the given primary color (a color resource id). */
    public static DefaultRefreshHeaderCreator classic(final int primaryColorId) {
        return new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.white, primaryColorId);
                return new ClassicsHeader(context);
            }
        };
    }
}
