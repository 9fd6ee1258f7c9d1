/*
 * Checks the terminal lists and their filters against the server's records: the agent's own
 * terminals, activations, inactive terminals, activation details and the sub-agents' terminals.
 * Each test logs in as the top agent and waits for the first load. It then changes one filter at a
 * time and waits for the total label to show the new count before reading rows through
 * Screens.rows. Some tests also open one terminal's detail and compare its fields.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;

import static com.tallanex.yinshengzhanyebao.activity.Screens.pickDate;
import static com.tallanex.yinshengzhanyebao.activity.Screens.rows;
import static com.tallanex.yinshengzhanyebao.activity.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TerminalListTest extends AppTestCase {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myTerminalsFilterLoadMoreAndOpenOne() throws Exception {
        Screens.logInAs("13812345678");
        final MyTerminalActivity screen = Robolectric.buildActivity(MyTerminalActivity.class).setup().get();
        // The total covers all 36 terminals, while the list shows only the first page of 20.
        waitFor("all terminals", () -> "36".equals(screen.number.getText().toString()));
        assertEquals("累计", screen.time.getText().toString());
        assertEquals(20, rows(screen.listView).size());

        click(screen.tv_middle);
        waitFor("e+POS", () -> "24".equals(screen.number.getText().toString()));
        List<String> rows = rows(screen.listView);
        // After the POS type filter the total is 24, but the page still holds 20 rows, each of
        // that type.
        assertEquals(20, rows.size());
        for (String row : rows) {
            assertTrue(row, row.contains("e+POS"));
        }
        // Loading more appends the other four rows, so row 23 is the last SN of the 24.
        screen.smart_refresh_layout.autoLoadMore();
        waitFor("the second page", () -> rows(screen.listView).size() == 24);
        assertTrue(rows(screen.listView).get(23).contains("EP00000000001024"));

        // Row 1 of the status menu narrows the list to activated terminals of this type: six, all
        // on one page.
        tapRow(screen.recyclerView, 1);
        waitFor("activated e+POS", () -> "6".equals(screen.number.getText().toString()));
        assertEquals(6, rows(screen.listView).size());

        tapRow(screen.listView, 0);
        final TerminalDetailActivity detail = (TerminalDetailActivity) next(TerminalDetailActivity.class);
        // The detail loads the tapped terminal and shows its SN, state, owning agent, type, model,
        // activation date and shop.
        waitFor("the detail", () -> "EP00000000001001".equals(detail.terminal_posnum.getText().toString()));
        assertEquals("已激活", detail.active_state.getText().toString());
        assertEquals("张伟", detail.terminal_provider.getText().toString());
        assertEquals("e+POS", detail.pos_type.getText().toString());
        assertEquals("ME31", detail.pos_model.getText().toString());
        assertEquals("2026-12-15", detail.terminal_time.getText().toString());
        assertEquals("浦东便利店", detail.user_model.getText().toString());
    }

    @Test
    public void myTerminalsByTimeOptionCustomRangeSnAndServiceFee() throws Exception {
        // One terminal's activation date is set to today in the store first, so the today option
        // has exactly one match.
        JsonObject first = server.store().find("terminals", "sn", "EP00000000001001");
        first.addProperty("activeDate", LocalDate.now().toString());
        Screens.logInAs("13812345678");
        final MyTerminalActivity screen = Robolectric.buildActivity(MyTerminalActivity.class).setup().get();
        waitFor("all terminals", () -> "36".equals(screen.number.getText().toString()));
        // The filter menu's views are looked up from the window root that holds the SN field.
        View menu = screen.findViewById(R.id.terminal_sn).getRootView();

        click(screen.findViewById(R.id.choice_text));
        click(menu.findViewById(R.id.today));
        click(menu.findViewById(R.id.sure));
        // The today option leaves one terminal, and the time label shows today's date.
        waitFor("today", () -> "1".equals(screen.number.getText().toString()));
        assertEquals(LocalDate.now().toString(), screen.time.getText().toString());

        click(screen.findViewById(R.id.choice_text));
        // change opens the custom range; picking a begin and an end date gives 17 terminals and a
        // label that joins both dates.
        click(menu.findViewById(R.id.change));
        click(menu.findViewById(R.id.time_begin));
        pickDate(2026, 11, 1);
        click(menu.findViewById(R.id.time_end));
        pickDate(2026, 11, 30);
        click(menu.findViewById(R.id.sure));
        waitFor("November", () -> "17".equals(screen.number.getText().toString()));
        assertEquals("2026-11-01 至 2026-11-30", screen.time.getText().toString());

        // A partial SN is accepted, here leaving the one terminal whose SN contains 2011.
        click(screen.findViewById(R.id.choice_text));
        ((EditText) menu.findViewById(R.id.terminal_sn)).setText("2011");
        click(menu.findViewById(R.id.sure));
        waitFor("one SN", () -> "1".equals(screen.number.getText().toString()));
        assertTrue(rows(screen.listView).get(0).contains("BP00000000002011"));

        click(screen.findViewById(R.id.choice_text));
        click(menu.findViewById(R.id.open_state));
        // Option 1 of the service fee state picks the collected state, which the menu shows before
        // it is applied; six terminals match, and every row shows that state.
        Screens.pickOption(1);
        assertEquals("已收取", text(menu, R.id.open_state));
        click(menu.findViewById(R.id.sure));
        waitFor("fee collected", () -> "6".equals(screen.number.getText().toString()));
        for (String row : rows(screen.listView)) {
            assertTrue(row, row.contains("已收取"));
        }
    }

    @Test
    public void activationsByDayByMonthAndByKeyword() throws Exception {
        Screens.logInAs("13812345678");
        final ActivationActivity screen = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        final View root = screen.getWindow().getDecorView();
        // Waits for the first load to fill the sum label before a date is picked.
        waitFor("today's activations", () -> text(root, R.id.tv_trade_sum).startsWith("累计激活量"));

        click(screen.findViewById(R.id.iv_datapiker));
        pickDate(2026, 12, 15);
        // Picking a day shows that day's activations; the six rows equal the sum in the label.
        waitFor("15 December", () -> "累计激活量：6台".equals(text(root, R.id.tv_trade_sum)));
        assertEquals("2026年12月15日", text(root, R.id.tv_trade_date));
        List<String> rows = rows(screen.commonListViewShow);
        assertEquals(6, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("2026-12-15"));

        // tv_trade_month switches to month mode, where the picker is given a day of 0 and the date
        // label shows only the year and month.
        click(screen.tv_trade_month);
        click(screen.findViewById(R.id.iv_datapiker));
        pickDate(2026, 11, 0);
        waitFor("November", () -> "累计激活量：4台".equals(text(root, R.id.tv_trade_sum)));
        assertEquals("2026年11月", text(root, R.id.tv_trade_date));

        // top_right_btn reveals the search bar; the search runs on the IME search action and
        // narrows the month to one activation.
        click(screen.top_right_btn);
        assertEquals(View.VISIBLE, screen.title_bar_common_rv_viewGroup.getVisibility());
        screen.title_bar_common_et_search.setText("李娜");
        screen.title_bar_common_et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("李娜's", () -> "累计激活量：1台".equals(text(root, R.id.tv_trade_sum)));
        rows = rows(screen.commonListViewShow);
        assertTrue(rows.toString(), rows.get(0).contains("EP00000000001103") && rows.get(0).contains("李娜"));
    }

    @Test
    public void inactiveTerminalsByDayAndByMonth() throws Exception {
        Screens.logInAs("13812345678");
        final NotActiveActivity screen = Robolectric.buildActivity(NotActiveActivity.class).setup().get();
        final View root = screen.getWindow().getDecorView();
        waitFor("today's", () -> text(root, R.id.tv_trade_sum).startsWith("未激活台数"));

        click(screen.findViewById(R.id.iv_datapiker));
        pickDate(2026, 12, 2);
        // The day's inactive terminals number 15 and all appear as rows; the month gives 19.
        waitFor("2 December", () -> "未激活台数：15台".equals(text(root, R.id.tv_trade_sum)));
        List<String> rows = rows(screen.commonListViewShow);
        assertEquals(15, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("2026-12-02"));

        click(screen.tv_trade_month);
        click(screen.findViewById(R.id.iv_datapiker));
        pickDate(2026, 11, 0);
        waitFor("November", () -> "未激活台数：19台".equals(text(root, R.id.tv_trade_sum)));
        assertEquals(19, rows(screen.commonListViewShow).size());
    }

    @Test
    public void activationDetailsThroughTheSlidingFilterThenOneTerminal() throws Exception {
        Screens.logInAs("13812345678");
        final TerminalActiveDetailActivity screen = Robolectric.buildActivity(TerminalActiveDetailActivity.class).setup().get();
        // The screen opens on activated big POS terminals, five in all.
        waitFor("activated big POS", () -> "5".equals(screen.sum.getText().toString()));
        assertEquals(5, rows(screen.listView).size());

        // The sliding filter opens from search_image and applies when close_menu is tapped; a name
        // with no terminals gives 0 and shows the empty view, and a matching name sets it back to
        // GONE.
        click(screen.search_image);
        ((EditText) screen.findViewById(R.id.customer_name)).setText("赵敏");
        click(screen.findViewById(R.id.close_menu));
        waitFor("nobody's", () -> "0".equals(screen.sum.getText().toString()));
        assertEquals(View.VISIBLE, screen.rl_empty.getVisibility());

        click(screen.search_image);
        ((EditText) screen.findViewById(R.id.customer_name)).setText("李娜");
        click(screen.findViewById(R.id.close_menu));
        waitFor("李娜's", () -> "1".equals(screen.sum.getText().toString()));
        assertEquals(View.GONE, screen.rl_empty.getVisibility());

        click(screen.search_image);
        // Option 1 of the model picker selects A8, which the filter shows before it applies; three
        // terminals match.
        click(screen.findViewById(R.id.pos_type));
        Screens.pickOption(1);
        assertEquals("A8", text(screen.getWindow().getDecorView(), R.id.pos_type));
        click(screen.findViewById(R.id.close_menu));
        waitFor("model A8", () -> "3".equals(screen.sum.getText().toString()));
        List<String> rows = rows(screen.listView);
        assertTrue(rows.toString(), rows.get(2).contains("BP00000000002101") && rows.get(2).contains("李娜"));

        // The third row opens that terminal's detail, which shows its SN, owner and type.
        tapRow(screen.listView, 2);
        final TerminalDetailActivity detail = (TerminalDetailActivity) next(TerminalDetailActivity.class);
        waitFor("the detail", () -> "BP00000000002101".equals(detail.terminal_posnum.getText().toString()));
        assertEquals("李娜", detail.terminal_provider.getText().toString());
        assertEquals("大POS", detail.pos_type.getText().toString());
    }

    @Test
    public void serviceTerminalsWithMenuAndFilter() throws Exception {
        Screens.logInAs("13812345678");
        final ServiceTerminalActivity screen = Robolectric.buildActivity(ServiceTerminalActivity.class).setup().get();
        // The sub-agents' 13 terminals load on one page; row 1 of the status menu then narrows
        // them to the 5 activated.
        waitFor("the sub-agents' terminals", () -> "13".equals(screen.terminal_number.getText().toString()));
        assertEquals(13, rows(screen.listView).size());

        tapRow(screen.recyclerView, 1);
        waitFor("activated", () -> "5".equals(screen.terminal_number.getText().toString()));

        // The choice menu filters by sub-agent name, leaving one terminal.
        click(screen.findViewById(R.id.choice));
        ((EditText) screen.findViewById(R.id.name)).setText("王强");
        click(screen.findViewById(R.id.sure));
        waitFor("王强's", () -> "1".equals(screen.terminal_number.getText().toString()));
        List<String> rows = rows(screen.listView);
        assertTrue(rows.toString(), rows.get(0).contains("EP00000000001201") && rows.get(0).contains("王强"));
    }
}
