/*
 * Checks that TerminalPricingActivity's two tabs, tv_all and tv_trade_month, swap colours on each
 * tap: the chosen tab's text turns white and the other takes the app_title colour, and tv_all is
 * the chosen tab when the screen opens.
 */
package com.tallanex.yinshengzhanyebao.activity;


import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The two tabs of the pricing choice: the tapped one is painted as chosen. */
public class TerminalPricingTest extends AppTestCase {

    @Test
    public void theTappedTabIsTheChosenOne() {
        TerminalPricingActivity pricing = Robolectric.buildActivity(TerminalPricingActivity.class).setup().get();
        // Both colours are read from the app's resources, so the asserts follow whatever values
        // R.color holds.
        int white = pricing.getResources().getColor(R.color.white);
        int blue = pricing.getResources().getColor(R.color.app_title);
        assertEquals(white, pricing.tv_all.getCurrentTextColor());

        click(pricing.tv_trade_month);
        assertEquals(white, pricing.tv_trade_month.getCurrentTextColor());
        assertEquals(blue, pricing.tv_all.getCurrentTextColor());

        click(pricing.tv_all);
        assertEquals(white, pricing.tv_all.getCurrentTextColor());
        assertEquals(blue, pricing.tv_trade_month.getCurrentTextColor());
    }
}
