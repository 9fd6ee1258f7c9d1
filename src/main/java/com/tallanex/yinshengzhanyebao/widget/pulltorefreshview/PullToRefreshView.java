/*
 * Puts the one content view declared in XML between two hint TextViews it adds itself, and turns
 * vertical drags into refresh callbacks. onInterceptTouchEvent watches each gesture and takes it
 * over once it moves past the touch slop in a direction the content cannot scroll further.
 * onTouchEvent then updates the hint and, on release past mTrigger, calls headerRefreshing or
 * footerRefreshing. mDownY and mPull are the state shared by the two methods and are reset on
 * every ACTION_DOWN.
 */
package com.tallanex.yinshengzhanyebao.widget.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 包着一个列表的下拉刷新、上拉加载容器：列表在顶部时下拉、在底部时上拉，拉过一段距离松开，
 * 显示“正在刷新/正在加载”并回调监听；数据回来后调用 onHeaderRefreshComplete /
 * onFooterRefreshComplete 收起.
 */
public class PullToRefreshView extends LinearLayout {
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    /**
     * Created in the constructor but added only in onFinishInflate, so the XML content ends up
     * between them at index 1.
     */
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mTrigger;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    /**
     * Gates only the pull-up in onInterceptTouchEvent; footerRefreshing can still be called
     * directly.
     */
    private boolean mFooterRefresh = true;
    private float mDownY;
    /**
     * Which hint the current gesture drives; set in onInterceptTouchEvent, read and cleared in
     * onTouchEvent.
     */
    private int mPull = PULL_NONE;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels; at density 2.0 a drag of 120px arms the refresh.
        mTrigger = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = hint(context);
        mFooter = hint(context);
    }

    private static TextView hint(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    /**
     * 为 false 时不能上拉加载.
     */
    public void setFooterRefresh(boolean enable) {
        mFooterRefresh = enable;
    }

    public void setFooterInvisible() {
        mFooter.setVisibility(GONE);
    }

    /**
     * 进入刷新状态并回调下拉刷新的监听.
     */
    public void headerRefreshing() {
        // Can be called directly to show the refreshing state and start loading without any drag.
        mHeader.setText("正在刷新...");
        mHeader.setVisibility(VISIBLE);
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    public void footerRefreshing() {
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    public void onHeaderRefreshComplete() {
        mHeader.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        mFooter.setVisibility(GONE);
    }

    private View content() {
        // Child 0 is the header and the last child the footer, so the content is child 1; with no
        // XML child there are only the two hints and no content.
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    private boolean atTop() {
        View content = content();
        if (content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            // An empty list counts as at top; otherwise the first adapter item must be showing
            // with its top not above the top padding.
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        // Content that is not a list is at top only when it has not scrolled; with no content a
        // pull-down is always allowed.
        return content == null || content.getScrollY() == 0;
    }

    private boolean atBottom() {
        View content = content();
        if (content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            int count = list.getChildCount();
            // At bottom when the last adapter item is showing and its bottom lies within the
            // bottom padding; an empty list also counts.
            return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                    && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
        }
        // Content that is not a list, or no content at all, always counts as at bottom, so pull-up
        // then depends only on mFooterRefresh.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts idle, and this y is also the point onTouchEvent measures dy
                // from.
                mDownY = e.getY();
                mPull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                // Once mPull is set this returns true and later events go to onTouchEvent, so
                // reversing direction mid-gesture keeps the first pull.
                if (dy > mTouchSlop && atTop()) {
                    mPull = PULL_DOWN;
                } else if (dy < -mTouchSlop && mFooterRefresh && atBottom()) {
                    mPull = PULL_UP;
                }
                break;
        }
        // Returning true takes the rest of the gesture from the content: the content gets
        // ACTION_CANCEL and later events come to onTouchEvent.
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // dy is measured from the down point, so it includes the slop already dragged before
        // interception.
        float dy = e.getY() - mDownY;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps the gesture coming here when no child takes the touch;
                // mDownY was already set by onInterceptTouchEvent.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == PULL_DOWN) {
                    mHeader.setText(dy >= mTrigger ? "松开刷新" : "下拉刷新");
                    mHeader.setVisibility(VISIBLE);
                } else if (mPull == PULL_UP) {
                    mFooter.setText(-dy >= mTrigger ? "松开加载" : "上拉加载更多");
                    mFooter.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared before any callback so the state is idle whatever the listener does.
                int pull = mPull;
                mPull = PULL_NONE;
                // Only a real release past mTrigger refreshes; with a 120px trigger, releasing at
                // dy 90 or a cancel falls to the else branch.
                if (pull == PULL_DOWN && dy >= mTrigger && e.getAction() == MotionEvent.ACTION_UP) {
                    headerRefreshing();
                } else if (pull == PULL_UP && -dy >= mTrigger && e.getAction() == MotionEvent.ACTION_UP) {
                    footerRefreshing();
                } else {
                    // Hides both hints, including one still shown from an unfinished refresh.
                    onHeaderRefreshComplete();
                    onFooterRefreshComplete();
                }
                return true;
        }
        // Only actions other than down, move, up and cancel reach here.
        return super.onTouchEvent(e);
    }
}
