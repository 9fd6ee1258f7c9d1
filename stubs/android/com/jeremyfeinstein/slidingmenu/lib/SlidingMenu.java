/*
 * Small replacement for the SlidingMenu library, which no registry serves: a menu panel that
 * attachToActivity() lays over the activity's content at its left or right side. showMenu()
 * shows it and dims the content, toggle() shows or hides it; while sliding is enabled a
 * horizontal swipe across the content (full-screen touch mode) or a tap on the dimmed content
 * does the same.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /** attachToActivity: the menu covers the activity's content view (below its window decor). */
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private final FrameLayout above;
    private final View shade;
    private final LinearLayout behind;
    private final View shadow;
    private final FrameLayout menuHolder;
    private final int touchSlop;
    private View menu;
    private int mode = LEFT;
    private int touchModeAbove;
    private boolean slidingEnabled = true;
    private float fadeDegree;
    private int behindOffset;
    private int behindWidth = -1;
    private float downX;
    private float downY;
    private OnClosedListener closedListener;

    /** Told each time the menu is hidden. */
    public interface OnClosedListener {
        void onClosed();
    }

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        above = new FrameLayout(context);
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shade = new View(context);
        shade.setBackgroundColor(Color.BLACK);
        shade.setVisibility(GONE);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingEnabled) {
                    showContent();
                }
            }
        });
        addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        behind = new LinearLayout(context);
        behind.setVisibility(GONE);
        shadow = new View(context);
        menuHolder = new FrameLayout(context);
        menuHolder.setBackgroundColor(Color.WHITE);
        addView(behind);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public void setShadowWidthRes(int resId) {
        shadow.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(resId),
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    /** The width of content left showing beside the open menu. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        behindWidth = -1;
    }

    public void setBehindWidthRes(int resId) {
        behindWidth = getResources().getDimensionPixelSize(resId);
    }

    /** How far the menu moves as the content slides: this panel shows at once, so nothing. */
    public void setBehindScrollScale(float scale) {
    }

    public void setMenu(int layoutResId) {
        menuHolder.removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, menuHolder, false);
        menuHolder.addView(menu);
    }

    public View getMenu() {
        return menu;
    }

    /** Marks a view of the menu as chosen; this panel draws no marker for it. */
    public void setSelectedView(View view) {
    }

    /** Moves the activity's content into this layout and puts the menu beside it. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            above.addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layoutBehind();
    }

    private void layoutBehind() {
        behind.removeAllViews();
        boolean right = mode == RIGHT;
        GradientDrawable fade = new GradientDrawable(right ? GradientDrawable.Orientation.RIGHT_LEFT
                : GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66000000, 0x00000000});
        shadow.setBackground(fade);
        if (right) {
            behind.addView(shadow);
        }
        behind.addView(menuHolder, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (!right) {
            behind.addView(shadow);
        }
        LayoutParams params = new LayoutParams(behindWidth > 0 ? behindWidth : LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, right ? Gravity.RIGHT : Gravity.LEFT);
        if (behindWidth <= 0) {
            if (right) {
                params.leftMargin = behindOffset;
            } else {
                params.rightMargin = behindOffset;
            }
        }
        behind.setLayoutParams(params);
    }

    public boolean isMenuShowing() {
        return behind.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        shade.setAlpha(fadeDegree);
        shade.setVisibility(VISIBLE);
        behind.setVisibility(VISIBLE);
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    private void showContent() {
        shade.setVisibility(GONE);
        behind.setVisibility(GONE);
        if (closedListener != null) {
            closedListener.onClosed();
        }
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!slidingEnabled || touchModeAbove != TOUCHMODE_FULLSCREEN) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = event.getX() - downX;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(event.getY() - downY) && opensOrCloses(dx);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) > touchSlop && opensOrCloses(event.getX() - downX)) {
            toggle();
        }
        return true;
    }

    /** A swipe toward the menu's side closes it; away from that side opens it. */
    private boolean opensOrCloses(float dx) {
        boolean towardMenuSide = mode == RIGHT ? dx > 0 : dx < 0;
        return towardMenuSide == isMenuShowing();
    }
}
