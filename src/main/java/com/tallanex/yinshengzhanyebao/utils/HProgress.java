/*
 * Keeps a single static ProgressDialog. show closes any open dialog before creating a new one, so
 * at most one is visible, and dismiss clears the reference.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的进度框，同一时间只有一个.
 */
public class HProgress {
    private static ProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new ProgressDialog(context);
        // A null message falls back to a default loading text.
        dialog.setMessage(message == null ? "加载中..." : message);
        dialog.show();
    }

    /**
     * 不能取消的进度提示.
     */
    public static void promptNoCancel(Context context, String message) {
        show(context, message);
        dialog.setCancelable(false);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        dialog = null;
    }
}
