/*
 * Callback pair that WheelDataView calls, started then finished, for each drag and for each tap
 * that moves the wheel, but not for setCurrentItem.
 */
package com.tallanex.yinshengzhanyebao.widget.wheelview;

/**
 * 滚轮开始和停止滚动时的回调.
 */
public interface OnWheelDateScrollListener {
    void onScrollingStarted(WheelDataView wheel);

    void onScrollingFinished(WheelDataView wheel);
}
