/*
 * Drives terminal allocation, moving SN ranges or ticked SNs from one agent to another and
 * checking the results against the server's terminal records. Each test logs in, opens a screen
 * and waits for its first load before acting. A provider is picked in a separate chooser whose
 * result is handed back with returnResult. Ownership is read straight from the server store by SN,
 * so each success toast is checked against which agent now holds which terminal.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.SelectiveTransferFragment;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.activity.Screens.returnResult;
import static com.tallanex.yinshengzhanyebao.activity.Screens.rows;
import static com.tallanex.yinshengzhanyebao.activity.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TerminalAllocationTest extends AppTestCase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks up the terminal record by SN in the server store and gives its agentNumber as it
     * stands now.
     */
    private String owner(String sn) {
        return server.store().find("terminals", "sn", sn).get("agentNumber").getAsString();
    }

    /**
     * Logs in by phone number, then builds the allocation screen through its full lifecycle.
     */
    private TerminalAllocationActivity openAllocation(String phone) throws Exception {
        Screens.logInAs(phone);
        return Robolectric.buildActivity(TerminalAllocationActivity.class).setup().get();
    }

    /** Taps the service-provider row of a tab, picks the row-th provider offered, and comes back. */
    private List<String> chooseProvider(TerminalAllocationActivity screen, View tab, int row) throws Exception {
        // choice_layout is looked up inside the given tab, so the same helper serves both the
        // range tab and the selective tab.
        click(tab.findViewById(R.id.choice_layout));
        final ChoiceServiceProviderActivity choice = (ChoiceServiceProviderActivity) next(ChoiceServiceProviderActivity.class);
        waitFor("providers", () -> !rows(choice.listView).isEmpty());
        // Rows are read before the tap, because the chooser finishes as soon as one is picked.
        List<String> offered = rows(choice.listView);
        tapRow(choice.listView, row);
        assertTrue(choice.isFinishing());
        // Hands the chooser's result back to the allocation screen, which then shows the chosen
        // provider's name.
        returnResult(screen, choice);
        return offered;
    }

    private static View selectiveTab(Activity screen) {
        // Returns the view of the first SelectiveTransferFragment among the activity's fragments;
        // if there is none, the test fails with an AssertionError.
        for (Fragment fragment : screen.getFragmentManager().getFragments()) {
            if (fragment instanceof SelectiveTransferFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no selective transfer tab");
    }

    @Test
    public void allocateARangeOfSnsToAChosenSubAgent() throws Exception {
        final TerminalAllocationActivity screen = openAllocation("13812345678");
        // The whole window serves as the tab, so ids resolve against the range form shown first.
        final View tab = screen.getWindow().getDecorView();
        // Waits until the first SN in stock, 1007, has been loaded into start_sn.
        waitFor("the first SN in stock", () -> "EP00000000001007".equals(text(tab, R.id.start_sn)));

        List<String> offered = chooseProvider(screen, tab, 0);
        assertEquals(2, offered.size());
        // Two sub-agents are offered; row 0 picks the first, who holds agent number A10002 as the
        // ownership checks below show.
        assertTrue(offered.toString(), offered.get(0).contains("李娜") && offered.get(1).contains("王强"));
        assertEquals("李娜", text(tab, R.id.provider_name));

        ((EditText) tab.findViewById(R.id.end_sn)).setText("EP00000000001005");
        click(tab.findViewById(R.id.submit_button));
        // An end SN below the start is refused on the screen, and no terminal changes hands: the
        // start SN is still owned by A10001.
        assertEquals("终端结束SN号不能小于起始SN号", toast());
        assertEquals("A10001", owner("EP00000000001007"));

        ((EditText) tab.findViewById(R.id.end_sn)).setText("EP00000000001010");
        click(tab.findViewById(R.id.submit_button));
        assertEquals("下拨成功", toast());
        // The range 1007 to 1010 moves to A10002, and start_sn advances to the next SN still in
        // stock, 1011.
        waitFor("the next SN in stock", () -> "EP00000000001011".equals(text(tab, R.id.start_sn)));
        for (String sn : new String[]{"EP00000000001007", "EP00000000001010"}) {
            assertEquals("A10002", owner(sn));
            // Each moved terminal also gets today's date as its indate.
            assertEquals(LocalDate.now().toString(), server.store().find("terminals", "sn", sn).get("indate").getAsString());
        }
        assertEquals("A10001", owner("EP00000000001011"));

        // The scanner's code is typed into its manual field; confirming finishes the scanner, and
        // returnResult puts the code into start_sn.
        click(tab.findViewById(R.id.scan_start));
        CaptureActivity scanner = (CaptureActivity) next(CaptureActivity.class);
        ((EditText) scanner.findViewById(R.id.capture_code)).setText("EP00000000001020");
        click(scanner.findViewById(R.id.capture_confirm));
        returnResult(screen, scanner);
        assertEquals("EP00000000001020", text(tab, R.id.start_sn));
    }

    @Test
    public void aPresetQuantityAllocatesThatManyAndARangeOutOfStockIsRefused() throws Exception {
        final TerminalAllocationActivity screen = openAllocation("13812345678");
        final View tab = screen.getWindow().getDecorView();
        waitFor("the first SN in stock", () -> "EP00000000001007".equals(text(tab, R.id.start_sn)));
        // Row 1 picks the second sub-agent, A10003.
        chooseProvider(screen, tab, 1);

        // The preset quantity of ten counts from start_sn, so 1007 through 1016 are moved and 1017
        // becomes the new start.
        click(tab.findViewById(R.id.ten_text));
        click(tab.findViewById(R.id.submit_button));
        assertEquals("下拨成功", toast());
        waitFor("the next SN in stock", () -> "EP00000000001017".equals(text(tab, R.id.start_sn)));
        assertEquals("A10003", owner("EP00000000001016"));
        assertEquals("A10001", owner("EP00000000001017"));

        ((EditText) tab.findViewById(R.id.start_sn)).setText("EP00000000001001");
        ((EditText) tab.findViewById(R.id.end_sn)).setText("EP00000000001010");
        // None of 1001 to 1010 is left in this agent's stock, since 1007 to 1010 have just gone,
        // and the refusal toast counts all ten.
        click(tab.findViewById(R.id.submit_button));
        assertEquals("区间内有10台终端不在您的库存中", toast());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsPosted() throws Exception {
        final TerminalAllocationActivity screen = openAllocation("13812345678");
        final View tab = screen.getWindow().getDecorView();
        waitFor("the first SN in stock", () -> "EP00000000001007".equals(text(tab, R.id.start_sn)));
        // With no provider the form refuses first; once a provider is chosen it still refuses
        // while both the end SN and the quantity are empty.
        click(tab.findViewById(R.id.submit_button));
        assertEquals("请选择服务商", toast());
        chooseProvider(screen, tab, 0);
        click(tab.findViewById(R.id.submit_button));
        assertEquals("终端结束SN号和划拨数量不能同时为空", toast());

        // tv_trade_month switches to the selective tab, whose own submit also asks for a provider
        // first.
        click(screen.tv_trade_month);
        View selective = selectiveTab(screen);
        click(selective.findViewById(R.id.submit));
        assertEquals("请选择服务商", toast());
        // Gives any stray request time to reach the server before checking that no posted path
        // contains Distribute.
        Thread.sleep(200);
        assertFalse(server.posted().toString(), server.posted().toString().contains("Distribute"));
    }

    @Test
    public void anUpwardAllocationCanOnlyGoToTheSuperior() throws Exception {
        // Logs in as the sub-agent A10002, whose stock starts at 1104.
        final TerminalAllocationActivity screen = openAllocation("15987654321");
        final View tab = screen.getWindow().getDecorView();
        waitFor("the first SN in stock", () -> "EP00000000001104".equals(text(tab, R.id.start_sn)));
        // radio_button2 switches to an upward move, for which the chooser offers only the one
        // superior.
        click(tab.findViewById(R.id.radio_button2));
        List<String> offered = chooseProvider(screen, tab, 0);
        assertEquals(1, offered.size());
        assertTrue(offered.get(0), offered.get(0).contains("张伟"));

        ((EditText) tab.findViewById(R.id.end_sn)).setText("EP00000000001105");
        click(tab.findViewById(R.id.submit_button));
        assertEquals("上拨成功", toast());
        assertEquals("A10001", owner("EP00000000001105"));
        // 1104 and 1105 go up to A10001, while 1106 stays with A10002.
        assertEquals("A10002", owner("EP00000000001106"));
    }

    @Test
    public void theProviderSearchNarrowsTheChoice() throws Exception {
        final TerminalAllocationActivity screen = openAllocation("13812345678");
        click(screen.getWindow().getDecorView().findViewById(R.id.choice_layout));
        final ChoiceServiceProviderActivity choice = (ChoiceServiceProviderActivity) next(ChoiceServiceProviderActivity.class);
        // The full list of two sub-agents loads first; a search by phone number then leaves only
        // A10003, and a name that matches nobody shows the empty view.
        waitFor("providers", () -> rows(choice.listView).size() == 2);
        choice.search_key.setText("18611112222");
        click(choice.findViewById(R.id.search_text));
        waitFor("王强", () -> rows(choice.listView).size() == 1);
        assertTrue(rows(choice.listView).get(0).contains("A10003"));
        choice.search_key.setText("赵");
        click(choice.findViewById(R.id.search_text));
        waitFor("nobody", () -> choice.rl_empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void allocateTickedSns() throws Exception {
        final TerminalAllocationActivity screen = openAllocation("13812345678");
        click(screen.tv_trade_month);
        final View tab = selectiveTab(screen);
        final ListView list = (ListView) tab.findViewById(R.id.listView);
        // The selective tab lists all 18 SNs in stock on one page, and the total label says so.
        waitFor("the SNs in stock", () -> rows(list).size() == 18);
        assertEquals("当前页共18台", text(tab, R.id.total_number));
        settle();

        tapRow(list, 0);
        tapRow(list, 1);
        // Each tapped row ticks its SN, and the label counts the two ticked.
        assertEquals(",已选2台", text(tab, R.id.choice_text));
        chooseProvider(screen, tab, 1);
        assertEquals("王强", text(tab, R.id.provider_name));

        click(tab.findViewById(R.id.submit));
        assertEquals("划拨成功，共2台", toast());
        // After two are moved the list reloads with 16 SNs and the tick count goes back to zero;
        // the first two SNs now belong to A10003, and the third stays with A10001.
        waitFor("the SNs left", () -> rows(list).size() == 16);
        assertEquals("A10003", owner("EP00000000001007"));
        assertEquals("A10003", owner("EP00000000001008"));
        assertEquals("A10001", owner("EP00000000001009"));
        assertEquals(",已选0台", text(tab, R.id.choice_text));
    }

    @Test
    public void allocationRecordsAndOneRecordsDetail() throws Exception {
        Screens.logInAs("13812345678");
        final AllocationRecordActivity screen = Robolectric.buildActivity(AllocationRecordActivity.class).setup().get();
        // Waits for the three downward records to load.
        waitFor("the records", () -> rows(screen.listView).size() == 3);
        assertTrue(rows(screen.listView).get(0).contains("2026-12-02 09:00:00"));

        // tv_trade_month switches to upward records, of which this agent has none; tv_trade_day
        // switches back to the three downward ones.
        click(screen.tv_trade_month);
        waitFor("no upward records", () -> screen.rl_empty.getVisibility() == View.VISIBLE);
        click(screen.tv_trade_day);
        waitFor("the records", () -> rows(screen.listView).size() == 3);

        // The search bar is opened first; a name search then narrows the records to two, the first
        // of which covers three big POS terminals.
        click(screen.findViewById(R.id.search_icon));
        screen.search_key.setText("李娜");
        click(screen.findViewById(R.id.search_button));
        waitFor("李娜's", () -> rows(screen.listView).size() == 2);
        List<String> rows = rows(screen.listView);
        assertTrue(rows.toString(), rows.get(0).contains("3台") && rows.get(0).contains("大POS"));

        tapRow(screen.listView, 0);
        // Tapping the first record opens its detail, which shows the same count, the type, the
        // downward direction, the time and its three SNs.
        final TerminalRecordActivity detail = (TerminalRecordActivity) next(TerminalRecordActivity.class);
        waitFor("the detail", () -> "3台".equals(detail.terminal_number.getText().toString()));
        assertEquals("大POS", detail.terminal_type.getText().toString());
        assertEquals("下拨", detail.way.getText().toString());
        assertEquals("2026-11-20 10:35:00", detail.time.getText().toString());
        assertEquals("[BP00000000002101, BP00000000002102, BP00000000002103]", rows(detail.listView).toString());
    }
}
