/*
 * Drives TerminalRuleActivity as the top agent and checks the serviceMoney and serviceOwner fields
 * it writes to the server's terminal rows. Each test opens the screen through open, which waits
 * for the ME31 stock to fill the tick list, and then works the range, tick or search tab. The
 * range and tick paths both end in the service-fee popup, which serviceFee fills in. Owner row 0
 * is stored as "1" and owner row 1 as "2".
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.IntervalSettingFragment;
import com.tallanex.yinshengzhanyebao.fragment.SelectSettingFragment;
import com.tallanex.yinshengzhanyebao.fragment.TerminalSearchFragment;

import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service fee: set on a range of SNs, on ticked SNs, and looked up by SN. */
public class TerminalRuleTest extends TerminalScreens {


    @Test
    public void theCountsAndTheTickListFollowThePosTypeAndTheModel() throws Exception {
        TerminalRuleActivity rule = open(TerminalRuleActivity.class);
        waitForText(rule.number, "24");
        assertEquals("6", rule.bind_number.getText().toString());
        assertEquals("18", rule.no_bind_number.getText().toString());
        assertEquals("ME31", rule.tv_model_name.getText().toString());
        assertEquals(View.GONE, rule.traffic_fee.getVisibility());
        // At start only the tick tab has a size; the search part has zero height until its tab is
        // tapped.
        assertTrue(list(rule).getHeight() > 0);
        assertEquals(0, part(rule, TerminalSearchFragment.class).getHeight());

        click(rule.ll_model_name);
        // Position 1 of the model picker switches the tick list to another model, whose in-stock
        // SNs here step by four from tail 1008 to tail 1024.
        choose(1);
        waitForSns(list(rule), "EP00000000001008", "EP00000000001012", "EP00000000001016", "EP00000000001020",
                "EP00000000001024");

        // Changing the POS type reloads the counts and the list: 12 terminals, 8 of them unbound,
        // BP SNs, and the model becomes A8.
        click(rule.tv_trade_month);
        waitForText(rule.number, "12");
        assertEquals("8", rule.no_bind_number.getText().toString());
        waitForSns(list(rule), "BP00000000002005", "BP00000000002006", "BP00000000002008", "BP00000000002009",
                "BP00000000002011", "BP00000000002012");
        assertEquals("A8", rule.tv_model_name.getText().toString());
    }

    @Test
    public void aServiceFeeIsSetOnTheCountOfTerminalsFromTheStartSn() throws Exception {
        TerminalRuleActivity rule = open(TerminalRuleActivity.class);
        View range = rangeTab(rule, IntervalSettingFragment.class);
        // Ten counts from the start 1007, so the range is 1007 to 1016. Only its seven ME31 stock
        // SNs take the fee; the ME50_OF_TEN SNs inside the range and 1017 and 1018 past its end
        // stay unset.
        click(range.findViewById(R.id.ten_text));
        click(range.findViewById(R.id.change_text));
        serviceFee("88", 0);
        assertEquals("配置成功", toast());
        assertField("serviceMoney", "88", ME31_OF_TEN);
        assertField("serviceOwner", "1", ME31_OF_TEN);
        assertField("serviceMoney", "", ME50_OF_TEN);
        assertField("serviceMoney", "", batch(1017, 1018));
    }

    @Test
    public void aServiceFeeIsSetFromTheStartSnToTheEndSn() throws Exception {
        TerminalRuleActivity rule = open(TerminalRuleActivity.class);
        View range = rangeTab(rule, IntervalSettingFragment.class);
        edit(range, R.id.start_sn).setText("EP00000000001017");
        edit(range, R.id.end_sn).setText("EP00000000001019");
        click(range.findViewById(R.id.change_text));
        // Owner row 1 is stored as "2". The neighbours 1016 and 1020 stay unset, so both end
        // points are inclusive and nothing spills past them.
        serviceFee("120", 1);
        assertEquals("配置成功", toast());
        assertField("serviceMoney", "120", batch(1017, 1019));
        assertField("serviceOwner", "2", batch(1017, 1019));
        assertField("serviceMoney", "", batch(1016, 1016));
        assertField("serviceMoney", "", batch(1020, 1020));
    }

    @Test
    public void aRangeIsRefusedWithoutStartOrSizeAndAFeeOutOfRangeOrWithoutOwner() throws Exception {
        TerminalRuleActivity rule = open(TerminalRuleActivity.class);
        View range = rangeTab(rule, IntervalSettingFragment.class);
        click(range.findViewById(R.id.change_text));
        assertEquals("请选择数量或输入终端结束SN号", toast());
        // Clearing the start SN that rangeTab prefilled lets the ten count pass, so the
        // empty-start check is reached.
        edit(range, R.id.start_sn).setText("");
        click(range.findViewById(R.id.ten_text));
        click(range.findViewById(R.id.change_text));
        assertEquals("终端起始SN号不能为空", toast());

        edit(range, R.id.start_sn).setText("EP00000000001001");
        click(range.findViewById(R.id.change_text));
        serviceFee("", -1);
        assertEquals("请输入服务费", toast());
        // A fee of 300 is refused and clears the price field, while 299 passes the fee check and
        // fails only because no owner is picked.
        serviceFee("300", -1);
        assertEquals("请输入正确的服务费", toast());
        assertEquals("", ((TextView) popup().findViewById(R.id.tv_price)).getText().toString());
        serviceFee("299", -1);
        assertEquals("请选择服务费归属", toast());
        // Of 1001 to 1010, only 1007 to 1010 appear in the tick lists, so the six from 1001 to
        // 1006 fail the stock check and no row in the range changes.
        serviceFee("299", 0);
        assertEquals("区间内有6台终端不在您的库存中", toast());
        assertField("serviceMoney", "", batch(1001, 1010));
    }

    @Test
    public void aServiceFeeIsSetOnTheTickedSns() throws Exception {
        TerminalRuleActivity rule = open(TerminalRuleActivity.class);
        View ticks = part(rule, SelectSettingFragment.class);
        click(ticks.findViewById(R.id.change_rule_text));
        assertEquals("请选择终端SN号", toast());

        // Twelve SNs are submitted: all of the ME31 stock except 1007.
        tickAllButFirst(rule, SelectSettingFragment.class);
        serviceFee("50", 1);
        assertEquals("配置成功", toast());

        assertField("serviceMoney", "", Arrays.asList("EP00000000001007"));
        assertField("serviceMoney", "50", TICKED);
        assertField("serviceOwner", "2", TICKED);
        assertField("serviceMoney", "", Arrays.asList("EP00000000001008"));
        // The reloaded list shows the new fee on a ticked row, while the unticked first row still
        // reads as unset.
        waitForRow(list(ticks), "EP00000000001009 服务费：50元");
        assertEquals("EP00000000001007 服务费：未设置", rows(list(ticks)).get(0));
    }

    @Test
    public void anSnIsLookedUpWithItsServiceFee() throws Exception {
        TerminalRuleActivity rule = open(TerminalRuleActivity.class);
        // The fee is written straight onto the server's row, so the lookup shows a value that the
        // screen never set.
        terminal("EP00000000001013").addProperty("serviceMoney", "66");
        click(rule.findViewById(R.id.search_layout));
        settle();
        View search = part(rule, TerminalSearchFragment.class);
        RecyclerView found = list(search);
        // Before any search the tab lists 18 rows, the same figure as the unbound count the screen
        // opened with.
        waitFor("all the ME31 terminals", () -> rows(found).size() == 18);

        edit(search, R.id.sn_edit).setText("1013");
        click(search.findViewById(R.id.search));
        waitForSns(found, "EP00000000001013");
        assertEquals("EP00000000001013 服务费：66元", rows(found).get(0));

        edit(search, R.id.sn_edit).setText("9999");
        click(search.findViewById(R.id.search));
        waitFor("the empty view", () -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void aScannedSnFillsTheStartOrTheEndOfTheRange() throws Exception {
        TerminalRuleActivity rule = open(TerminalRuleActivity.class);
        View range = rangeTab(rule, IntervalSettingFragment.class);
        // The scanned text carries a leading sn, which is gone from the text that fills the field.
        // 11002 and 11003 are the request codes of the start and end scan buttons.
        scan(rule, range.findViewById(R.id.start_scan), 11002, "snEP00000000001017");
        assertEquals("EP00000000001017", edit(range, R.id.start_sn).getText().toString());
        scan(rule, range.findViewById(R.id.end_scan), 11003, "EP00000000001019");
        assertEquals("EP00000000001019", edit(range, R.id.end_sn).getText().toString());
    }

    /** Taps a scan button and has the scanner read this code. */
    private static void scan(Activity screen, View button, int requestCode, String code) {
        click(button);
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, scan.requestCode);
        // The scanner is built from the very intent the screen sent, so it sees the same extras.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ((EditText) scanner.findViewById(R.id.capture_code)).setText(code);
        click(scanner.findViewById(R.id.capture_confirm));
        // receiveResult matches the result to its request through that same intent, then delivers
        // the scanner's result code and data to the screen.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void theDataFeeEntryShowsForOperationTypeOneAndOpensTheDataFeeScreen() throws Exception {
        logInAsTopAgent();
        // The type extra "1" is what makes the data-fee entry visible; tapping the entry must
        // start TrafficFeeActivity.
        TerminalRuleActivity rule = Robolectric.buildActivity(TerminalRuleActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        assertEquals(View.VISIBLE, rule.traffic_fee.getVisibility());
        click(rule.traffic_fee);
        next(TrafficFeeActivity.class);
    }
}
