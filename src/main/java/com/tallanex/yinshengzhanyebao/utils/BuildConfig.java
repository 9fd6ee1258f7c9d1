package com.tallanex.yinshengzhanyebao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.jsondto.MerchantLoginResponseDTO;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;

import java.util.List;

/**
 * 登录后的代理商信息，以及保存在本地的登录信息.
 */
public class BuildConfig {
    private static final String PREFERENCES = "yinshengzhanyebao";

    public static String AGENT_TYPE;
    public static String BACK_MASSAGE;
    public static String USER_NAME;
    public static String SHORT_NAME;
    public static String CREATE_NAME;
    public static String AGENT_NUNBER;
    public static String MERC_ID;
    public static String RCR_ID;
    public static String BANK_NAME;
    public static String AGENT_TELEPHONE;
    public static String SHAREURL;
    /** 分享中心的背景图. */
    public static final String SHAREIMAGE = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "files/share/background.png");
    public static List<MerchantLoginResponseDTO.PmsListBean> homeTopFunction;
    public static List<MerchantLoginResponseDTO.PmsListBean> homeMiddleFunction;
    /** 实名认证状态：0 未认证，1 已认证，2 审核中，3 认证失败. */
    public static String AUTHENTICATION_STATE;

    private static SharedPreferences preferences() {
        return InitApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferences(String key) {
        return preferences().getString(key, "");
    }

    public static void setSharedPreferences(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static boolean isBooleanPreferences(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void setBooleanPreferences(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
