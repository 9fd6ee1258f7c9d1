/*
 * Static validators for phone and card numbers, plus a masking helper that shows a number partly
 * hidden.
 */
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

    /**
     * 12 到 19 位数字，并通过 Luhn 校验.
     */
    public static boolean checkBankCard(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNumber.length(); i++) {
            // i counts from the rightmost digit. Each second digit from the right (odd i) is
            // doubled, and a doubled value over 9 has 9 taken off, so 7 becomes 14 and then 5.
            int digit = cardNumber.charAt(cardNumber.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        // The number is valid when the total is a multiple of 10; a single wrong digit always
        // changes the total.
        return sum % 10 == 0;
    }

    /**
     * 只显示前 head 位和后 tail 位，中间以 * 代替；不够长时原样返回.
     */
    public static String getHideStr(String text, int head, int tail) {
        if (text == null) {
            return "";
        }
        // "13812345678" with head 3 and tail 4: 11 > 7, so the loop adds 4 stars and gives
        // "138****5678".
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder hidden = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            hidden.append('*');
        }
        return hidden.append(text.substring(text.length() - tail)).toString();
    }
}
