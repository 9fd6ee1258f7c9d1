/*
 * Replacement for the SwipeMenuListView library, which no registry serves: one row of a
 * SwipeMenuListView, the adapter's view with the row's menu waiting beyond its right edge. Sliding
 * the view left brings the menu in; a tap on a menu button goes to the list.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends FrameLayout {
    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private final int menuWidth;
    private View content;
    private int position;
    private float offset;

    SwipeMenuLayout(Context context, SwipeMenu menu, final SwipeMenuListView list) {
        super(context);
        this.menu = menu;
        menuView = new LinearLayout(context);
        int width = 0;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setBackground(item.getBackground());
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setGravity(Gravity.CENTER);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.onMenuClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT));
            width += item.getWidth();
        }
        menuWidth = width;
        addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        setOffset(0);
    }

    View getContent() {
        return content;
    }

    void setContent(View view) {
        if (view != content) {
            if (content != null) {
                removeView(content);
            }
            content = view;
            addView(view, 0);
            setOffset(offset);
        }
    }

    SwipeMenu getMenu() {
        return menu;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    boolean hasMenu() {
        return menuWidth > 0;
    }

    float getOffset() {
        return offset;
    }

    /** Slides the view left by -offset pixels (0 closed, -menu width open); the menu follows it. */
    void setOffset(float offset) {
        this.offset = Math.max(-menuWidth, Math.min(0, offset));
        if (content != null) {
            content.setTranslationX(this.offset);
        }
        menuView.setTranslationX(menuWidth + this.offset);
    }

    /** Where a swipe ends: open when more than half the menu shows, else closed. Returns open. */
    boolean settle() {
        boolean open = offset < -menuWidth / 2f;
        setOffset(open ? -menuWidth : 0);
        return open;
    }

    void close() {
        setOffset(0);
    }

    boolean isOnMenu(float x) {
        return x >= getWidth() + offset;
    }
}
