/*
 * Converts objects to JSON and JSON text to typed objects with one shared Gson; a syntax error is
 * printed, passed to AppToast as a message, and turned into a null result.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tallanex.yinshengzhanyebao.utils.AppToast;

/**
 * 请求与应答的 JSON 转换.
 */
public class MyGson {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 应答无法解析时提示并返回 null.
     */
    public static <T> T fromJson(Context context, String json, Class<T> classOfT) {
        try {
            // Gson returns null for a null json, so callers must null-check the result on success
            // as well as on failure.
            return gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // A null context skips the message, but the result is still null.
            if (context != null) {
                AppToast.showLongText(context, "数据解析错误");
            }
            return null;
        }
    }
}
