/*
 * Regex checks for integer, decimal and amount strings, plus a runtime permission check and
 * request.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 数字格式校验和运行时权限.
 */
public class Utils {
    /**
     * The request code that the activity receives in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 1;

    public static boolean isInteger(String str) {
        // A sign is allowed but no decimal point; "+" alone fails.
        return str != null && str.matches("[-+]?\\d+");
    }

    public static boolean isDoubleOrFloat(String str) {
        return str != null && str.matches("[-+]?\\d+(\\.\\d+)?");
    }

    /**
     * 按单位检查小数位数：以元计的金额最多两位小数，其余（如 % 的费率）最多四位.
     */
    public static boolean isMoney(String str, String company) {
        int scale = company != null && company.contains("元") ? 2 : 4;
        // No sign is allowed: "12.345" fails with a unit containing 元 but passes with "%", which
        // allows four places; "12." fails either way.
        return str != null && str.matches("\\d+(\\.\\d{1," + scale + "})?");
    }

    public static boolean checkPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 还没有 permission 时向用户申请 permissions.
     */
    public static void getPermission(String permission, String[] permissions, Activity activity) {
        // Only the single permission is checked, but the whole permissions array is requested.
        if (!checkPermission(permission, activity)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION);
        }
    }
}
