/*
 * An EditText whose input filter cuts typed or pasted text to MAX_LENGTH, 50, characters.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 限制字数的输入框（备注、留言），最多 MAX_LENGTH 个字.
 */
public class MaxLengthEditText extends EditText {
    public static final int MAX_LENGTH = 50;

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set from XML, maxLength included, with this one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }
}
