/*
 * Checks the terminal inventory's twelve counts under each POS type filter, and the screens its
 * entries open, for a top agent and for a sub-agent without rights. Each test logs in and forces
 * the verified level into BuildConfig before opening the screen. The @After hook puts back the
 * value the test object saw when it was built.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The terminal inventory: its counts for each POS type, and the screens its entries open. */
public class TerminalInventoryTest extends TerminalScreens {
    /**
     * Read in this order: all terminals, the agent's own, then its sub-agents'; each group gives
     * total, bound, unbound and active. In the first test 49 = 36 own + 13 sub-agents', and 49 =
     * 15 bound + 34 unbound.
     */
    private static final int[] COUNTS = {R.id.terminal_total_number, R.id.bing_number, R.id.not_bing_number,
            R.id.active_number, R.id.my_terminal_total, R.id.my_bing_number, R.id.my_not_bing_number,
            R.id.my_active_number, R.id.service_terminal_number, R.id.service_bing_number,
            R.id.service_not_bing_number, R.id.service_active_number};

    /**
     * Captured when the test object is built, before openAs changes this static field, so
     * restoreState can undo the change for later tests.
     */
    private final String state = BuildConfig.AUTHENTICATION_STATE;

    @After
    public void restoreState() {
        BuildConfig.AUTHENTICATION_STATE = state;
    }

    /** Logs in, as the home page leaves a verified agent, and opens the inventory. */
    private static TerminalInventoryActivity openAs(String phone) throws Exception {
        logIn(phone, "abc123");
        // Waits until login has reached the home page before the level is set.
        next(HomeActivity.class);
        // The person page keeps the agent's level (1: verified) where the inventory reads it.
        BuildConfig.AUTHENTICATION_STATE = "1";
        return Robolectric.buildActivity(TerminalInventoryActivity.class).setup().get();
    }

    private static List<String> counts(Activity inventory) {
        String[] shown = new String[COUNTS.length];
        for (int i = 0; i < COUNTS.length; i++) {
            shown[i] = ((TextView) inventory.findViewById(COUNTS[i])).getText().toString();
        }
        return Arrays.asList(shown);
    }

    private static void waitForCounts(final Activity inventory, String... counts) throws Exception {
        final List<String> expected = Arrays.asList(counts);
        // The expected list doubles as the wait's description, so a timeout names the counts it
        // was waiting for.
        waitFor(expected.toString(), () -> counts(inventory).equals(expected));
    }

    @Test
    public void theCountsFollowThePosTypeFilter() throws Exception {
        TerminalInventoryActivity inventory = openAs("13812345678");
        waitForCounts(inventory, "49", "15", "34", "15", "36", "10", "26", "10", "13", "5", "8", "5");
        // tv_middle narrows the counts to one POS type (34 in all) and tv_trade_month to the other
        // (15); together they make the 49 shown under all.
        click(inventory.tv_middle);
        waitForCounts(inventory, "34", "10", "24", "10", "24", "6", "18", "6", "10", "4", "6", "4");
        click(inventory.tv_trade_month);
        waitForCounts(inventory, "15", "5", "10", "5", "12", "4", "8", "4", "3", "1", "2", "1");
        click(inventory.tv_all);
        waitForCounts(inventory, "49", "15", "34", "15", "36", "10", "26", "10", "13", "5", "8", "5");
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        TerminalInventoryActivity inventory = openAs("13812345678");
        // The pricing entry turns visible only after loading, so the clicks wait for it.
        waitFor("the pricing entry", () -> inventory.tv_pricing.getVisibility() == View.VISIBLE);
        // Each click is followed by next, which expects that screen to be the one started.
        click(inventory.findViewById(R.id.my_terminal_detail));
        next(MyTerminalActivity.class);
        click(inventory.findViewById(R.id.allocation));
        next(TerminalAllocationActivity.class);
        click(inventory.findViewById(R.id.service_terminal_detail));
        next(ServiceTerminalActivity.class);
        click(inventory.tv_pricing);
        next(PricingActivity.class);
        assertEquals(View.VISIBLE, inventory.terminal_rule.getVisibility());
        click(inventory.terminal_rule);
        TerminalRuleActivity rule = (TerminalRuleActivity) next(TerminalRuleActivity.class);
        assertEquals(View.VISIBLE, rule.traffic_fee.getVisibility());
        click(rule.traffic_fee);
        next(TrafficFeeActivity.class);
    }

    @Test
    public void aSubAgentWithoutRightsSeesNeitherPricingNorTheDataFee() throws Exception {
        TerminalInventoryActivity inventory = openAs("15987654321");
        // This sub-agent has no sub-agents of its own, so every service count is zero; it sees
        // neither the pricing entry nor the data fee entry on the rule screen.
        waitForCounts(inventory, "9", "4", "5", "4", "9", "4", "5", "4", "0", "0", "0", "0");
        assertEquals(View.GONE, inventory.tv_pricing.getVisibility());
        click(inventory.terminal_rule);
        TerminalRuleActivity rule = (TerminalRuleActivity) next(TerminalRuleActivity.class);
        assertEquals(View.GONE, rule.traffic_fee.getVisibility());
    }
}
