/*
 * Builds today's date texts from the calendar in the default time zone.
 */
package com.tallanex.yinshengzhanyebao.utils;

import java.util.Calendar;

/**
 * 首页显示的今天：几月几日、星期几.
 */
public class TimeUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getDayAndMonth() {
        Calendar now = Calendar.getInstance();
        // MONTH counts from 0, so January needs +1.
        return (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH) + "日";
    }

    public static String getWeekend() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEK starting at 星期日.
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
