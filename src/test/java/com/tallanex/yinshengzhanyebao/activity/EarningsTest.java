/*
 * Drives three earnings screens under Robolectric after a top-agent login, and checks the sums and
 * rows they show. Each test builds its activity and changes a filter through the screen's tabs or
 * its side menu. It then polls with waitForRows or waitForText before reading anything, because
 * lists and sums fill in only after the server answers. The static helpers here read adapter rows,
 * turn date wheels and pick list options, and InvoiceTest imports column, texts and waitForText
 * from this class.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Income details, income and withdrawal details, the income of a day range. */
@Config(qualifiers = "w480dp-h1400dp")
public class EarningsTest extends AppTestCase {

    @Before
    public void logInFirst() throws Exception {
        // Every test here needs a session, so the login runs before each one.
        ProfitScreens.logInAsTopAgent();
    }

    /** The text of one view in every row of a list's adapter, as each row shows it. */
    static List<String> column(ListView list, int id) {
        // Rows are built with getView and no recycled view, so every row of the adapter is read,
        // not only those laid out on screen; a null adapter gives an empty list.
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row must hold a TextView with this id, or the cast fails.
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits until the list has answered the request just made: it shows that many rows, or its empty panel. */
    static void waitForRows(final View screen, final int listId, final int count) throws Exception {
        final ListView list = (ListView) screen.findViewById(listId);
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of zero waits for the empty panel. Any other count needs the panel
                // hidden and exactly that many rows, so a list still at 20 rows does not pass a
                // wait for 28 after a load-more.
                boolean empty = screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE;
                return count == 0 ? empty : !empty && list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * Polls until the text matches exactly, so a different number format such as 108.6 keeps it
     * waiting.
     */
    static void waitForText(final TextView view, final String text) throws Exception {
        waitFor("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Picks a day in the date dialog that a date field opens. */
    static void pickDate(View field, int year, int month, int day) {
        // The click must open the date dialog, which ProfitScreens.dialog then returns.
        click(field);
        // Wheel items are offsets: month 12 is item 11 and day 5 is item 4, and the year wheel's
        // item is the year less 1950.
        Dialog dialog = ProfitScreens.dialog();
        ((WheelDataView) dialog.findViewById(R.id.year)).setCurrentItem(year - 1950);
        ((WheelDataView) dialog.findViewById(R.id.month)).setCurrentItem(month - 1);
        ((WheelDataView) dialog.findViewById(R.id.day)).setCurrentItem(day - 1);
        click(dialog.findViewById(R.id.set));
    }

    /** Chooses an entry of the options picker that a field opens, and confirms it. */
    static void pick(View field, String option) {
        click(field);
        ViewGroup picker = (ViewGroup) ProfitScreens.dialog().getWindow().getDecorView();
        // The options are those of the first ListView found depth-first in the dialog's window,
        // each read with String.valueOf. The option must be among them, since its index is the
        // position clicked.
        ListView first = find(picker, ListView.class, null);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < first.getAdapter().getCount(); i++) {
            options.add(String.valueOf(first.getAdapter().getItem(i)));
        }
        int position = options.indexOf(option);
        first.performItemClick(first, position, position);
        // The button whose text is 确定 confirms the choice.
        click(find(picker, Button.class, "确定"));
    }

    /**
     * Searches depth-first, starting with view itself, and returns the first view of the type
     * whose text equals text, or of any text when text is null; it returns null when none is
     * found. A non-null text casts the match to TextView, so the type must be a TextView kind such
     * as Button.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the text of each id in the activity, in the order the ids are given.
     */
    static List<String> texts(android.app.Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) screen.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Searches from the top of the window's view tree, where the tests find the side menu's views
     * by id.
     */
    private static View menu(View screen, int id) {
        return screen.getRootView().findViewById(id);
    }

    @Test
    public void incomeDetailsByDeviceCategoryAndDates() throws Exception {
        IncomeDetailsActivity income = Robolectric.buildActivity(IncomeDetailsActivity.class).setup().get();
        View screen = income.getWindow().getDecorView();
        TextView sum = (TextView) income.findViewById(R.id.add_number);
        ListView list = (ListView) income.findViewById(R.id.listView);
        // the first list is today's
        waitForRows(screen, R.id.listView, 2);
        assertEquals("108.60", sum.getText().toString());

        // choice_icon opens the side menu, total picks the whole period and sure applies it. 20
        // rows is the first page, and autoLoadMore below adds 8 more, for 28.
        click(income.findViewById(R.id.choice_icon));
        click(menu(screen, R.id.total));
        click(menu(screen, R.id.sure));
        waitForRows(screen, R.id.listView, 20);
        assertEquals("全部", ((TextView) income.findViewById(R.id.time)).getText().toString());
        assertEquals("1755.50", sum.getText().toString());
        assertEquals("+99.00", column(list, R.id.row_amount).get(0));
        ((SmartRefreshLayout) income.findViewById(R.id.common_pull_refresh_view_show)).autoLoadMore();
        waitForRows(screen, R.id.listView, 28);
        assertEquals("2026-11-20 09:00:00", column(list, R.id.row_time).get(27));

        // The tv_trade_month tab narrows the list to one device kind: each of the 10 titles must
        // end in · 大POS.
        click(income.findViewById(R.id.tv_trade_month));
        waitForRows(screen, R.id.listView, 10);
        for (String title : column(list, R.id.row_title)) {
            assertTrue(title, title.endsWith("· 大POS"));
        }

        android.support.v7.widget.RecyclerView categories =
                (android.support.v7.widget.RecyclerView) income.findViewById(R.id.recyclerView);
        // The category list holds four entries. Child 2 is the third, 激活返现, which leaves 4 rows of
        // that category and device, summing to 396.00.
        assertEquals(Arrays.asList("全部", "分润收益", "激活返现", "奖励收益"), ProfitScreens.rows(categories));
        click(categories.getChildAt(2));
        waitForRows(screen, R.id.listView, 4);
        assertEquals(new HashSet<>(Arrays.asList("激活返现 · 大POS")), new HashSet<>(column(list, R.id.row_title)));
        assertEquals("396.00", sum.getText().toString());

        // tv_all lets every device back in while the category stays, so the custom range's 2 rows
        // are 激活返现 of two other devices. After sure, the time label shows both days joined by 至.
        click(income.findViewById(R.id.tv_all));
        click(income.findViewById(R.id.choice_icon));
        click(menu(screen, R.id.change));
        pickDate(menu(screen, R.id.time_begin), 2026, 12, 1);
        pickDate(menu(screen, R.id.time_end), 2026, 12, 5);
        click(menu(screen, R.id.sure));
        waitForText((TextView) income.findViewById(R.id.time), "2026-12-01 至 2026-12-05");
        waitForRows(screen, R.id.listView, 2);
        assertEquals(Arrays.asList("激活返现 · EPOS", "激活返现 · MPOS"), column(list, R.id.row_title));
    }

    @Test
    public void withdrawalDetailsAndOneWithdrawal() throws Exception {
        ProfitDetailsActivity details = Robolectric.buildActivity(ProfitDetailsActivity.class).setup().get();
        View screen = details.getWindow().getDecorView();
        ListView list = (ListView) details.findViewById(R.id.list_details);
        // All filters are set before the first wait. After the tab and the menu's total,
        // close_menu applies them, and 3 withdrawals arrive totalling 1000.00.
        click(details.findViewById(R.id.tv_trade_month));
        click(details.findViewById(R.id.choice));
        click(menu(screen, R.id.total));
        click(menu(screen, R.id.close_menu));
        waitForRows(screen, R.id.list_details, 3);
        assertEquals("1000.00", ((TextView) details.findViewById(R.id.money)).getText().toString());
        assertEquals(Arrays.asList("激活返现提现", "分润提现", "激活返现提现"), column(list, R.id.row_title));
        assertEquals(Arrays.asList("成功", "失败", "成功"), column(list, R.id.row_note));

        // Row 1 is the failed 分润提现. Its detail shows the state, amount, masked card, time, type,
        // order number, fee and the amount received: 300.00 less the 2.00 fee is 298.00.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        CrashDetailActivity one = (CrashDetailActivity) next(CrashDetailActivity.class);
        assertEquals(Arrays.asList("交易失败", "300.00元", "中国工商银行(尾号3334)", "2026-12-05 11:02:00", "分润提现",
                "TX202612050002", "2.00", "298.00元"), texts(one, R.id.trade_state, R.id.crash_money, R.id.bank_number,
                R.id.trade_time, R.id.trade_type, R.id.order_num, R.id.service_money, R.id.get_money));

        click(details.findViewById(R.id.choice));
        // Choosing only 激活返现提现 in the type picker leaves 2 of the 3 rows, and 1000.00 less the
        // 300.00 分润提现 gives the 700.00 sum.
        pick(menu(screen, R.id.profit_layout), "激活返现提现");
        click(menu(screen, R.id.total));
        click(menu(screen, R.id.close_menu));
        waitForRows(screen, R.id.list_details, 2);
        assertEquals("700.00", ((TextView) details.findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void incomeOfDaysByTypeAndDevice() throws Exception {
        SomeDayAllIncomeActivity income = Robolectric.buildActivity(SomeDayAllIncomeActivity.class).setup().get();
        View screen = income.getWindow().getDecorView();
        ListView list = (ListView) income.findViewById(R.id.listView);
        TextView sum = (TextView) income.findViewById(R.id.sum);
        // The screen opens on the whole period: 10 rows, the same 1755.50 as the income details
        // screen's 全部 sum, and its first two rows are of different types.
        waitForRows(screen, R.id.listView, 10);
        assertEquals("1755.50", sum.getText().toString());
        assertEquals(Arrays.asList("激活返现", "分润收益"), column(list, R.id.row_title).subList(0, 2));

        // The menu sets a range and a type together, and close_menu applies both. That leaves 5
        // days of 分润收益, listed newest first and totalling 220.00.
        click(income.findViewById(R.id.choice));
        pickDate(menu(screen, R.id.time_begin), 2026, 12, 1);
        pickDate(menu(screen, R.id.time_end), 2026, 12, 10);
        pick(menu(screen, R.id.profit_type), "分润收益");
        click(menu(screen, R.id.close_menu));
        waitForRows(screen, R.id.listView, 5);
        assertEquals("220.00", sum.getText().toString());
        assertEquals(Arrays.asList("2026-12-10", "2026-12-08", "2026-12-06", "2026-12-04", "2026-12-02"), column(list, R.id.row_time));
        assertEquals(new HashSet<>(Arrays.asList("分润收益")), new HashSet<>(column(list, R.id.row_title)));

        // the device tabs start again from every date and type
        click(income.findViewById(R.id.tv_trade_month));
        waitForRows(screen, R.id.listView, 10);
        assertEquals("709.80", sum.getText().toString());
    }
}
