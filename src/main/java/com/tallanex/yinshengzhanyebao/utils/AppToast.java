/*
 * Toast helpers that show text or a string resource for the long or short duration; makeToast is
 * the short-text form. quitApp ignores its context and calls exit() on the application singleton.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;
import android.widget.Toast;

import com.tallanex.yinshengzhanyebao.app.InitApplication;

/**
 * 提示信息.
 */
public class AppToast {

    public static void showLongText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongText(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(Context context, String text) {
        showShortText(context, text);
    }

    /**
     * 退出应用：关闭所有页面.
     */
    public static void quitApp(Context context) {
        InitApplication.getInstance().exit();
    }
}
