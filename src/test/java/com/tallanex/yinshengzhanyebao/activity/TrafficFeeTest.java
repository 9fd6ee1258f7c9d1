/*
 * Checks TrafficFeeActivity as the top agent through the helpers of TerminalScreens. A fee chosen
 * from a picker is written as dataFee onto the ranged or ticked in-stock rows and shown in the
 * list rows. In the picks used here, position 1 stores 36, position 2 stores 48 and position 3
 * stores 60.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.IntervalSettingllFragment;
import com.tallanex.yinshengzhanyebao.fragment.SelectSettingllFragment;
import com.tallanex.yinshengzhanyebao.fragment.TerminalSearchllFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The yearly data fee: set on a range of SNs, on ticked SNs, and looked up by SN. */
public class TrafficFeeTest extends TerminalScreens {


    @Test
    public void aDataFeeIsSetOnTheCountOfTerminalsFromTheStartSn() throws Exception {
        View range = rangeTab(open(TrafficFeeActivity.class), IntervalSettingllFragment.class);
        // Ten from the start 1007 covers 1007 to 1016; only its ME31 SNs take the fee, and 1017
        // past the end stays unset.
        click(range.findViewById(R.id.ten_text));
        click(range.findViewById(R.id.change_text));
        choose(2);
        assertEquals("配置成功", toast());
        assertField("dataFee", "48", ME31_OF_TEN);
        assertField("dataFee", "", ME50_OF_TEN);
        assertField("dataFee", "", batch(1017, 1017));
    }

    @Test
    public void aDataFeeIsSetFromTheStartSnToTheEndSnWhenAllAreInStock() throws Exception {
        View range = rangeTab(open(TrafficFeeActivity.class), IntervalSettingllFragment.class);
        edit(range, R.id.start_sn).setText("EP00000000001005");
        edit(range, R.id.end_sn).setText("EP00000000001009");
        click(range.findViewById(R.id.change_text));
        choose(1);
        // 1005 and 1006 are not in stock, so the whole range is refused and none of its rows
        // change.
        assertEquals("区间内有2台终端不在您的库存中", toast());
        assertField("dataFee", "", batch(1005, 1009));

        edit(range, R.id.start_sn).setText("EP00000000001009");
        edit(range, R.id.end_sn).setText("EP00000000001011");
        click(range.findViewById(R.id.change_text));
        choose(1);
        assertEquals("配置成功", toast());
        assertField("dataFee", "36", batch(1009, 1011));
        assertField("dataFee", "", batch(1012, 1012));
    }

    @Test
    public void aDataFeeIsSetOnTheTickedSns() throws Exception {
        TrafficFeeActivity fee = open(TrafficFeeActivity.class);
        View ticks = tickAllButFirst(fee, SelectSettingllFragment.class);
        // The picker opens after the tick tab's submit; the twelve ticked SNs take 60, and the
        // unticked 1007 stays unset.
        choose(3);
        assertEquals("配置成功", toast());
        assertField("dataFee", "", Arrays.asList("EP00000000001007"));
        assertField("dataFee", "60", TICKED);
        waitForRow(list(ticks), "EP00000000001023 流量费：60元/年");
    }

    @Test
    public void anSnIsLookedUpWithItsDataFee() throws Exception {
        TrafficFeeActivity fee = open(TrafficFeeActivity.class);
        // The fee is written straight onto the server's row, so the lookup shows a value that the
        // screen never set.
        terminal("EP00000000001013").addProperty("dataFee", "36");
        RecyclerView found = lookUp(fee, TerminalSearchllFragment.class, "1013");
        waitForSns(found, "EP00000000001013");
        assertEquals("EP00000000001013 流量费：36元/年", rows(found).get(0));
    }
}
