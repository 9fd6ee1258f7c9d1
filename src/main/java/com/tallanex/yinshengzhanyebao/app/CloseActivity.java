package com.tallanex.yinshengzhanyebao.app;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 一组业务页面，流程结束时一起关闭.
 */
public class CloseActivity {
    private static List<Activity> activityList = new LinkedList<>();

    public static void add(Activity activity) {
        activityList.add(activity);
    }
}
