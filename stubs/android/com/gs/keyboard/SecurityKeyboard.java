/*
 * Stand-in for the secure-keyboard library, which no registry serves: an in-app number keyboard
 * for the input fields inside one layout. When a field there gets focus, the keyboard pops up at
 * the bottom of the screen instead of the system keyboard; its keys type into that field, and
 * "完成" closes it.
 */
package com.gs.keyboard;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Builds a grid of four rows of three keys inside a popup, then walks the layout's view tree once,
 * at construction, so that each EditText found has the system keyboard suppressed and a focus
 * listener that makes it the target and shows the popup; keys insert or delete at the target's
 * selection end.
 */
public class SecurityKeyboard {
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "完成"};
    private final ViewGroup layout;
    private final PopupWindow popup;
    private EditText target;

    public SecurityKeyboard(ViewGroup layout, SecurityConfigure configure) {
        this.layout = layout;
        LinearLayout keys = new LinearLayout(layout.getContext());
        keys.setOrientation(LinearLayout.VERTICAL);
        keys.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
        for (int row = 0; row < KEYS.length / 3; row++) {
            LinearLayout line = new LinearLayout(layout.getContext());
            for (int i = row * 3; i < row * 3 + 3; i++) {
                Button key = new Button(layout.getContext());
                key.setText(KEYS[i]);
                key.setTag(KEYS[i]);
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        press((String) v.getTag());
                    }
                });
                line.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            keys.addView(line);
        }
        popup = new PopupWindow(keys, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        attach(layout);
    }

    private void attach(View view) {
        if (view instanceof EditText) {
            final EditText edit = (EditText) view;
            edit.setShowSoftInputOnFocus(false);
            edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && layout.getWindowToken() != null) {
                        target = edit;
                        popup.showAtLocation(layout.getRootView(), Gravity.BOTTOM, 0, 0);
                    } else if (target == edit) {
                        popup.dismiss();
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                attach(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void press(String key) {
        if ("完成".equals(key)) {
            popup.dismiss();
        } else if ("删除".equals(key)) {
            int end = target.getSelectionEnd();
            if (end > 0) {
                target.getText().delete(end - 1, end);
            }
        } else {
            target.getText().insert(target.getSelectionEnd(), key);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popup.setOnDismissListener(listener);
    }
}
