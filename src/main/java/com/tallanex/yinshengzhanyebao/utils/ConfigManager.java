/*
 * Reads version data of the installed package: getVersionCode uses the context passed to the
 * constructor, and getVersionName works statically through the application instance. When the
 * package lookup throws NameNotFoundException, the code falls back to 0 and the name to "".
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tallanex.yinshengzhanyebao.app.InitApplication;

/**
 * 本地版本信息.
 */
public class ConfigManager {
    private Context mContext;

    public ConfigManager(Context context) {
        this.mContext = context;
    }

    public int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 is the fallback, and it is below any real version code.
            return 0;
        }
    }

    public static String getVersionName() {
        Context context = InitApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
