/*
 * A TextView subclass that only forwards the layout constructor and adds no behavior.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字按钮用的 TextView.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
