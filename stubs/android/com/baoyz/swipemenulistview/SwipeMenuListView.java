/*
 * Replacement for the SwipeMenuListView library, which no registry serves: a ListView whose rows
 * each carry a menu made by a SwipeMenuCreator. Swiping a row left opens its menu (one row at a
 * time), swiping it right or touching anywhere else closes it, and a tap on a menu button reports
 * the row's adapter position, its menu and the button's index to the OnMenuItemClickListener.
 * Like the library, the list starts with a header row (the pull-to-refresh header), so item clicks
 * count it in their position; menu clicks report the adapter's position.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private SwipeMenuLayout touchRow;
    private SwipeMenuLayout openRow;
    private float downX;
    private float downY;
    private float startOffset;
    private boolean swiping;
    private boolean scrolling;
    private boolean swallowing;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addHeaderView(new View(context), null, false);
        setHeaderDividersEnabled(false);
    }

    /**
     * Pull-to-refresh reports to a refresh listener, which nothing here sets: a pull never
     * refreshes this list, so turning it off leaves nothing to do.
     */
    public void setPullRefreshEnable(boolean enable) {
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuRows(adapter));
    }

    void onMenuClick(SwipeMenuLayout row, int index) {
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        if (!keepOpen) {
            row.close();
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                scrolling = false;
                swallowing = false;
                touchRow = rowAt(downX, downY);
                if (openRow != null && !(openRow == touchRow && openRow.isOnMenu(downX - openRow.getLeft()))) {
                    // A touch away from the open menu only closes it.
                    openRow.close();
                    openRow = null;
                    swallowing = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (swallowing) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!swiping && !scrolling && Math.abs(dy) > touchSlop && Math.abs(dy) >= Math.abs(dx)) {
                    scrolling = true;
                }
                if (!swiping && !scrolling && touchRow != null && touchRow.hasMenu() && Math.abs(dx) > touchSlop) {
                    swiping = true;
                    startOffset = touchRow.getOffset();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    touchRow.setOffset(startOffset + dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swallowing) {
                    return true;
                }
                // At the end of a swipe the row jumps straight to open or closed through settle();
                // the library animates that slide with a scroller.
                if (swiping) {
                    swiping = false;
                    openRow = touchRow.settle() ? touchRow : null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Wraps each of the adapter's views in a row with its menu. */
    private class MenuRows implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuRows(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row;
            if (convertView instanceof SwipeMenuLayout) {
                row = (SwipeMenuLayout) convertView;
                row.close();
                if (openRow == row) {
                    openRow = null;
                }
            } else {
                SwipeMenu menu = new SwipeMenu();
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new SwipeMenuLayout(getContext(), menu, SwipeMenuListView.this);
            }
            row.setContent(adapter.getView(position, row.getContent(), parent));
            row.setPosition(position);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
