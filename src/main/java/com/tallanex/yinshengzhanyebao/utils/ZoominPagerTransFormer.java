/*
 * Scales each ViewPager page on both axes to 1 − 0.1 × |position|, so pages shrink by ten percent
 * per page of distance from the centre.
 */
package com.tallanex.yinshengzhanyebao.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoominPagerTransFormer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        // For example, position −0.5 gives 0.95 and position 2 gives 0.8. The outer ranges keep
        // the same formula with no bound, reaching 0 at ±10.
        if (position < -1) {    // [-Infinity,-1)
            // 左侧屏幕外的条目，按偏移缩小
            page.setScaleX((float) (1 + 0.1 * position));
            page.setScaleY((float) (1 + 0.1 * position));
        } else if (position <= 0) {    // [-1,0]
            page.setScaleX((float) (1 + 0.1 * position));
            page.setScaleY((float) (1 + 0.1 * position));
        } else if (position <= 1) { // (0,1]
            page.setScaleX((float) (1 - 0.1 * position));
            page.setScaleY((float) (1 - 0.1 * position));
        } else if (position > 1) { // (1,+Infinity]
            // 右侧屏幕外的条目，按偏移缩小
            page.setScaleX((float) (1 - 0.1 * position));
            page.setScaleY((float) (1 - 0.1 * position));
        }
    }

}
