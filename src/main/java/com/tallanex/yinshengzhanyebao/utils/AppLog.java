package com.tallanex.yinshengzhanyebao.utils;

import android.util.Log;

public class AppLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
