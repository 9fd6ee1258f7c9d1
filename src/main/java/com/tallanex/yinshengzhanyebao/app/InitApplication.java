/*
 * Stores the running Application in a static field when it is created and exposes session values
 * as static strings that pages read and write directly. It also collects activities passed to
 * addActivity so that exit can finish them together.
 */
package com.tallanex.yinshengzhanyebao.app;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用：登录后的会话信息，以及打开的页面，退出时一起关闭.
 */
public class InitApplication extends Application {
    private static InitApplication instance;
    private List<Activity> activityList = new LinkedList<>();

    public static String userNumber;
    public static String cardUrl;
    public static String isCollege;
    public static String isCard;
    public static String homePicUrl;
    public static String crashMoney;
    /** 结算卡：银行名称(尾号后四位). */
    public static String bankInfo;
    /** 下单用的收货人、电话、地址，在收货地址页选出. */
    public static String tgName;
    public static String tgMobile;
    public static String tgAddress;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so getInstance returns this
        // object from then on.
        instance = this;
    }

    public static InitApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 关闭所有页面.
     */
    public void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after finishing drops the references; activities added later form a new set.
        activityList.clear();
    }
}
