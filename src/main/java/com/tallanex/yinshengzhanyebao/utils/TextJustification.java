/*
 * Spreads a text view's characters so its text spans the given pixel width.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.widget.TextView;

/**
 * 两端对齐：拉开字距，使一行文字正好占满给定的宽度（像素）；宽度未知（0）时不变.
 */
public class TextJustification {

    public static void justify(TextView textView, float width) {
        String text = textView.getText().toString();
        float textWidth = textView.getPaint().measureText(text);
        // Text that already fills or overflows the width, or has fewer than two characters, is
        // left as it is.
        if (width <= 0 || text.length() < 2 || textWidth >= width) {
            return;
        }
        float gap = (width - textWidth) / text.length();
        // Letter spacing is in ems: width 300, text 240 px, 4 characters gives a 15 px gap, and 15
        // / 30 px text size gives 0.5.
        textView.setLetterSpacing(gap / textView.getTextSize());
    }
}
