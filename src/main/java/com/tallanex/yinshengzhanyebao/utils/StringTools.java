/*
 * Removes every whitespace character, including spaces, tabs and line breaks, and turns null into
 * "".
 */
package com.tallanex.yinshengzhanyebao.utils;

/**
 * 字符串处理.
 */
public class StringTools {

    /**
     * 去掉输入中的空白，如分组输入的银行卡号 "6222 0210 0111" 变为 "622202100111".
     */
    public static String subString(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }
}
