package com.tallanex.yinshengzhanyebao.utils;

/**
 * 输入格式校验.
 */
public class FormatTools {

    /**
     * 11 位、以 1 开头的手机号.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
