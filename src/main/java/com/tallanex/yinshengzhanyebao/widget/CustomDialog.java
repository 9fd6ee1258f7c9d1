/*
 * Dialog whose theme and content layout are set in the constructor; callers find and wire its
 * views themselves.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 用给定样式和布局的对话框，按钮由调用处找出来设置.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
