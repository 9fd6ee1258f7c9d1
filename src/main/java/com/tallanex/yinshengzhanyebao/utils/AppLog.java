/*
 * Thin wrappers over android.util.Log: info lines go under the caller's tag, and error lines go
 * under a fixed tag with the context unused.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * 错误统计服务的替身：只写入日志.
     */
    public static void umeng(Context context, String message) {
        Log.e("umeng", message);
    }
}
