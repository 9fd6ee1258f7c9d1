/*
 * Supplies the wheel's items as consecutive integers from minValue to maxValue; an index becomes
 * text by adding it to minValue, formatting it and appending the label.
 */
package com.tallanex.yinshengzhanyebao.widget.wheelview;

import android.content.Context;

/**
 * 滚轮的数字数据：从 minValue 到 maxValue，可带格式（如 "%02d"）和单位（如 " 年"）.
 */
public class NumericWheelDateAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label;

    public NumericWheelDateAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelDateAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getItemsCount() {
        // Inclusive on both ends: 1 to 12 gives 12 items. maxValue below minValue gives zero or
        // less, which the wheel treats as empty.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        // With minValue 1 and format "%02d", index 3 gives "04"; the label is appended after
        // formatting.
        String text = format != null ? String.format(format, value) : Integer.toString(value);
        return label != null ? text + label : text;
    }
}
