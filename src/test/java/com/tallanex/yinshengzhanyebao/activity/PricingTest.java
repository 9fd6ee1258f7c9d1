/*
 * Sets card and scan rates on terminals through the pricing screen's three tabs: a start-SN range,
 * ticked rows, and an SN search. After each change it checks the fields stored on each terminal,
 * using the helpers and the SN lists ME31_OF_TEN, ME50_OF_TEN, TICKED and batch from
 * TerminalScreens.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.IntervalSettingDjFragment;
import com.tallanex.yinshengzhanyebao.fragment.SelectSettingDjFragment;
import com.tallanex.yinshengzhanyebao.fragment.TerminalSearchDjFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The card and scan rates: set on a range of SNs, on ticked SNs, and looked up by SN. */
public class PricingTest extends TerminalScreens {


    @Test
    public void aCardRateAndThenAScanRateAreSetOnTheCountOfTerminalsFromTheStartSn() throws Exception {
        PricingActivity pricing = open(PricingActivity.class);
        View range = rangeTab(pricing, IntervalSettingDjFragment.class);
        click(range.findViewById(R.id.ten_text));
        click(range.findViewById(R.id.change_text));
        // After the rate is set, only the SNs in ME31_OF_TEN carry creditRate 0.60 and addFee 1;
        // those in ME50_OF_TEN and every scan rate stay empty.
        choose(1, 1);
        assertEquals("配置成功", toast());
        assertField("creditRate", "0.60", ME31_OF_TEN);
        assertField("addFee", "1", ME31_OF_TEN);
        assertField("creditRate", "", ME50_OF_TEN);
        assertField("scanRate", "", batch(1007, 1016));

        // Switching to the scan rate adds scanRate 0.45 to the same terminals and keeps the card
        // rate already set, while SN 1017 stays untouched.
        click(pricing.scan_rate);
        click(range.findViewById(R.id.change_text));
        choose(1, 0);
        assertEquals("配置成功", toast());
        assertField("scanRate", "0.45", ME31_OF_TEN);
        assertField("scanaddfee", "0", ME31_OF_TEN);
        assertField("creditRate", "0.60", ME31_OF_TEN);
        assertField("creditRate", "", batch(1017, 1017));
    }

    @Test
    public void aCardRateIsSetFromTheStartSnToTheEndSn() throws Exception {
        View range = rangeTab(open(PricingActivity.class), IntervalSettingDjFragment.class);
        // Both ends of the range are included: 1009, 1010 and 1011 get the rate and 1012 does not.
        edit(range, R.id.start_sn).setText("EP00000000001009");
        edit(range, R.id.end_sn).setText("EP00000000001011");
        click(range.findViewById(R.id.change_text));
        choose(2, 3);
        assertEquals("配置成功", toast());
        assertField("creditRate", "0.63", batch(1009, 1011));
        assertField("addFee", "3", batch(1009, 1011));
        assertField("creditRate", "", batch(1012, 1012));
    }

    @Test
    public void aCardRateIsSetOnTheTickedSns() throws Exception {
        PricingActivity pricing = open(PricingActivity.class);
        // The first SN, 1007, is left unticked and keeps an empty rate.
        View ticks = tickAllButFirst(pricing, SelectSettingDjFragment.class);
        choose(0, 2);
        assertEquals("配置成功", toast());
        assertField("creditRate", "", Arrays.asList("EP00000000001007"));
        assertField("creditRate", "0.55", TICKED);
        assertField("addFee", "2", TICKED);
        // The ticked row is expected to show the new rate as a percent plus a fee.
        waitForRow(list(ticks), "EP00000000001023 刷卡费率：0.55% +2元");
    }

    @Test
    public void anSnIsLookedUpWithItsCardOrScanRate() throws Exception {
        PricingActivity pricing = open(PricingActivity.class);
        // Rates written straight into the store are what the search shows.
        terminal("EP00000000001013").addProperty("creditRate", "0.63");
        terminal("EP00000000001013").addProperty("addFee", "2");
        RecyclerView found = lookUp(pricing, TerminalSearchDjFragment.class, "1013");
        waitForRow(found, "EP00000000001013 刷卡费率：0.63% +2元");

        click(pricing.scan_rate);
        // With no scan rate stored, the search row is expected to read as not set.
        waitForRow(found, "EP00000000001013 扫码费率：未设置");
    }
}
