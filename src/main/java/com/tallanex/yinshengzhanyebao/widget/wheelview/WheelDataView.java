/*
 * Draws the adapter's items as centred rows, with currentItem in the middle row between two lines,
 * and changes currentItem by drag or tap. A drag adds pixels to offset through scrollBy, which
 * moves currentItem one step each time offset passes half a row and keeps offset within half a
 * row, so the text follows the finger; on release offset drops to zero. A tap moves by the number
 * of rows between the tap and the centre. Every move goes through moveTo and normalize, which wrap
 * the index when cyclic and reject it outside the range otherwise.
 */
package com.tallanex.yinshengzhanyebao.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tallanex.yinshengzhanyebao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择用的滚轮：中间一行是当前项，上下拖动换项，点上下的行把它转到中间.
 */
public class WheelDataView extends View {
    private NumericWheelDateAdapter adapter;
    /**
     * Index into the adapter, not the shown value; kept in range by moveTo and setViewAdapter.
     */
    private int currentItem;
    /**
     * Rows the view asks height for; itemHeight divides the real height by it.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelDateScrollListener> scrollingListeners = new ArrayList<OnWheelDateScrollListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the text size; used to ask for height, and as the row height before layout.
     */
    private final float rowHeight;
    private final int touchSlop;
    private float downY;
    private float lastY;
    // 拖动中不满一行的距离
    private float offset;
    private boolean scrolling;

    public WheelDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // 18sp at density 2 with default text scale is 36px text and 72px rows, so five rows ask
        // for 360px.
        rowHeight = textSize * 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(NumericWheelDateAdapter adapter) {
        this.adapter = adapter;
        int count = adapter.getItemsCount();
        // Only pulls currentItem back into a smaller range; an empty adapter sets it to 0.
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        invalidate();
    }

    public void setCurrentItem(int index) {
        // On a non-cyclic wheel an out-of-range index is ignored; a cyclic wheel wraps it, so 14
        // with 12 items becomes 2. No listener is notified either way.
        if (moveTo(index)) {
            offset = 0;
            invalidate();
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void addScrollingListener(OnWheelDateScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // resolveSize lets an exact or smaller parent size override the requested height.
        int height = resolveSize((int) (rowHeight * visibleItems), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        // After layout the row height comes from the real height, so the lines and rows fit the
        // view.
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        // One extra row above and below the visible ones, so a row sliding in with offset is
        // already drawn; with 5 visible rows i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = normalize(currentItem + i);
            // On a non-cyclic wheel the rows before the first item and after the last stay blank.
            if (index < 0) {
                continue;
            }
            paint.setColor(getResources().getColor(i == 0 ? R.color.text_dark : R.color.text_gray));
            // ascent is negative, so subtracting (descent + ascent) / 2 centres the glyphs
            // vertically on the row; offset shifts every row with the finger.
            float baseline = centerY + i * h + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return super.onTouchEvent(event);
        }
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                // Stops a scrolling parent from taking the drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within touchSlop may still be a tap, so no scroll callback fires until
                // it is exceeded.
                if (!scrolling && Math.abs(y - downY) > touchSlop) {
                    scrolling = true;
                    notifyStarted();
                }
                if (scrolling) {
                    // Uses the change since the last move, not since the down, so each pixel
                    // counts once.
                    scrollBy(y - lastY);
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // No fling or animation: the partial offset is dropped and currentItem shows
                    // centred at once.
                    offset = 0;
                    invalidate();
                    notifyFinished();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Rows from the centre: a 300px view with 5 rows has 60px rows, and a tap at
                    // y=250 gives round(100 / 60) = 2, moving two items on.
                    int rows = Math.round((y - getHeight() / 2f) / itemHeight());
                    // A tap on the middle row, or past either end of a non-cyclic wheel, changes
                    // nothing and notifies no one.
                    if (rows != 0 && moveTo(currentItem + rows)) {
                        invalidate();
                        notifyStarted();
                        notifyFinished();
                    }
                }
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        float h = itemHeight();
        offset += dy;
        // Dragging down brings earlier items to the centre. With h=60 and offset 40, 40 > 30 moves
        // to the previous item and offset becomes -20.
        while (offset > h / 2 && moveTo(currentItem - 1)) {
            offset -= h;
        }
        while (offset < -h / 2 && moveTo(currentItem + 1)) {
            offset += h;
        }
        // At a non-cyclic end moveTo fails and the loops stop; this clamp keeps the end item at
        // most half a row off centre.
        offset = Math.max(-h / 2, Math.min(h / 2, offset));
        invalidate();
    }

    private boolean moveTo(int index) {
        int i = normalize(index);
        if (i < 0) {
            return false;
        }
        currentItem = i;
        return true;
    }

    // 循环时折回范围内，不循环时超出范围返回 -1
    private int normalize(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count <= 0) {
            return -1;
        }
        if (cyclic) {
            // Adding count lets negatives wrap: -1 with 12 items gives (-1 + 12) % 12 = 11.
            return (index % count + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private float itemHeight() {
        // Before layout getHeight() is 0, so rowHeight stands in for the row height.
        return getHeight() > 0 ? getHeight() / (float) visibleItems : rowHeight;
    }

    private void notifyStarted() {
        // Called in the order added; a listener added twice is called twice.
        for (OnWheelDateScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    private void notifyFinished() {
        for (OnWheelDateScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
