/*
 * Keeps a static list of activities that belong to one flow; close finishes all of them plus the
 * current one.
 */
package com.tallanex.yinshengzhanyebao.app;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 一组业务页面，流程结束时一起关闭.
 */
public class CloseActivity {
    /**
     * Static, so entries stay referenced until close clears them.
     */
    private static List<Activity> activityList = new LinkedList<>();

    public static void add(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 流程结束：关闭登记过的页面，连同当前页面.
     */
    public static void close(Activity current) {
        for (Activity activity : activityList) {
            // Skips activities already finishing so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
        current.finish();
    }
}
