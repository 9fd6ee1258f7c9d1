/*
 * A full-width popup from a layout: the quit button runs the caller's listener and the cancel
 * button dismisses the popup. The quit listener is set as is, so closing the popup after a quit
 * tap is up to the caller.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tallanex.yinshengzhanyebao.R;

/**
 * 底部弹出的退出登录选择框：退出登录（R.id.quitBtn）交给调用者处理，取消则关闭.
 */
public class SelectPopupWindow extends PopupWindow {

    public SelectPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_select_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = getContentView();
        view.findViewById(R.id.quitBtn).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Focusable lets the popup receive key events such as back.
        setFocusable(true);
        // 0xb0000000 is black with alpha 0xb0, about 69% opaque, behind the popup's content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
