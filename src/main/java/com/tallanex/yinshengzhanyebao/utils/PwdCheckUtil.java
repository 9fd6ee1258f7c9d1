/*
 * One password rule: only ASCII letters and digits, with at least one of each; empty input fails,
 * and null throws.
 */
package com.tallanex.yinshengzhanyebao.utils;

/**
 * 密码规则.
 */
public class PwdCheckUtil {

    /**
     * 只由字母和数字组成，并且两者都有.
     */
    public static boolean isContainAll(String password) {
        return password.matches("[0-9A-Za-z]*") && password.matches(".*[0-9].*") && password.matches(".*[A-Za-z].*");
    }
}
