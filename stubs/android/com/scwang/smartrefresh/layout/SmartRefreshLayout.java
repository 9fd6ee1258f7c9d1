/*
 * Small replacement for the SmartRefreshLayout 1.x library, which no registry serves: a layout
 * around one content view. Pulling the content down from its top refreshes (autoRefresh()),
 * pulling it up from its end loads more (autoLoadMore()); each calls its listener once and keeps
 * its header or footer showing until finishRefresh() or finishLoadMore().
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;

    private final int touchSlop;
    private final int triggerDistance;
    private final TextView footer;
    private RefreshHeader header;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        footer = new TextView(context);
        footer.setText("正在加载...");
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, triggerDistance / 4, 0, triggerDistance / 4);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (primaryColors.length > 1) {
            footer.setBackgroundColor(primaryColors[0]);
            footer.setTextColor(primaryColors[1]);
        }
        return this;
    }

    /** Starts a refresh as a finished pull-down does; false if one is running or none is wanted. */
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        // The header appears at once and the listener runs synchronously inside this call.
        // SmartRefreshLayout instead animates the header open first and calls onRefresh when that
        // animation ends.
        showHeader(RefreshHeader.STATE_REFRESHING);
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts loading more as a finished pull-up does; false if busy or no listener is set. */
    public boolean autoLoadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
        if (header != null) {
            // The header disappears at once here, while SmartRefreshLayout animates it back out of
            // sight.
            header.getView().setVisibility(GONE);
        }
    }

    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    private void ensureHeader() {
        if (header != null) {
            return;
        }
        header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this)
                : new ClassicsHeader(getContext());
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
        }
        header.getView().setVisibility(GONE);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private void showHeader(int state) {
        ensureHeader();
        header.onStateChanged(state);
        header.getView().setVisibility(VISIBLE);
        header.getView().bringToFront();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != footer && (header == null || child != header.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || loading) {
            return false;
        }
        float dy = event.getY() - downY;
        View content = content();
        return (dy > touchSlop && refreshListener != null && (content == null || !content.canScrollVertically(-1)))
                || (dy < -touchSlop && loadMoreListener != null && (content == null || !content.canScrollVertically(1)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dy > touchSlop && !refreshing && !loading && refreshListener != null) {
                    // Only the header's text and visibility change while pulling. The content
                    // stays where it is, unlike in SmartRefreshLayout, which drags the content and
                    // header along with the finger.
                    showHeader(dy >= triggerDistance ? RefreshHeader.STATE_RELEASE : RefreshHeader.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!refreshing && header != null) {
                    header.getView().setVisibility(GONE);
                }
                if (dy >= triggerDistance) {
                    autoRefresh();
                } else if (dy <= -triggerDistance) {
                    autoLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && header != null) {
                    header.getView().setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
