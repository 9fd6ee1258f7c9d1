/*
 * Drives the customer list and customer detail screens for the top agent against the test server.
 * openList logs in and waits for the four customers of the first load; names keeps the first
 * space-separated word of each row, so rows are compared by shop name. openDetail taps the row
 * with a given name and returns the detail screen the app starts. changeRate waits until a rate
 * row is bound, taps its change button, and hands picker positions to pick, one per column from
 * left to right. The tests cover the category bar, filters, paging, rate changes, the trade tab
 * and an unknown merchant id.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyCustomerTest extends ListScreens {

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (String row : rows(list)) {
            // Only the part before the first space is kept, so a shop name that contained a space
            // would be cut short.
            names.add(row.split(" ")[0]);
        }
        return names;
    }

    private static void waitForNames(final ListView list, final String... names) throws Exception {
        waitFor(Arrays.toString(names), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares ordered lists, so both the order and the number of rows must match.
                return names(list).equals(Arrays.asList(names));
            }
        });
    }

    private static MyCustomerActivity openList() throws Exception {
        logInAsTopAgent();
        MyCustomerActivity list = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        // These four names are the first, unfiltered load; waiting for them means every test
        // starts from a loaded list.
        waitForNames(list.listView, "鑫源便利店", "好味早餐铺", "晨光文具店", "四季花店");
        return list;
    }

    /** Opens the detail of the list's row with this name. */
    private static MyCustomerDetailActivity openDetail(MyCustomerActivity list, String name) throws Exception {
        // The name must be among the shown rows; otherwise indexOf gives -1 and the lookup below
        // fails.
        int row = names(list.listView).indexOf(name);
        // Passes the row's view with its position as both position and id, as a tap on that row
        // would.
        list.listView.performItemClick(list.listView.getAdapter().getView(row, null, list.listView), row, row);
        return (MyCustomerDetailActivity) next(MyCustomerDetailActivity.class);
    }

    private static RecyclerView view(MyCustomerDetailActivity detail, int id) {
        return (RecyclerView) detail.findViewById(id);
    }

    private static void waitForRow(final RecyclerView list, final String row) throws Exception {
        waitFor(row, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).contains(row);
            }
        });
    }

    /** Taps "修改" on a rate row and picks a rate and, where the card type has them, an add-on fee. */
    private static void changeRate(final RecyclerView rates, final int row, int... positions) throws Exception {
        waitFor("rate row " + row, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll advances the main looper by 20 ms so the RecyclerView can lay out and
                // bind; until the row is laid out findViewHolderForAdapterPosition gives null.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return rates.findViewHolderForAdapterPosition(row) != null;
            }
        });
        click(rates.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_change));
        pick(positions);
    }

    @Test
    public void theListFollowsItsCategoryBarPosTypeSlidingFilterAndLoadsMore() throws Exception {
        MyCustomerActivity list = openList();
        assertEquals("4", list.number.getText().toString());
        // The count label shows the four customers, and the date label starts at today's date.
        assertEquals(LocalDate.now().toString(), list.time.getText().toString());

        tapMenu(list.recyclerView, "未激活");
        waitForNames(list.listView, "晨光文具店");
        assertEquals("1", list.number.getText().toString());
        tapMenu(list.recyclerView, "全部");
        // With the category back at its first entry, tv_trade_month narrows the list to one
        // customer and tv_all restores all four.
        click(list.tv_trade_month);
        waitForNames(list.listView, "好味早餐铺");
        click(list.tv_all);
        waitForNames(list.listView, "鑫源便利店", "好味早餐铺", "晨光文具店", "四季花店");

        click(list.findViewById(R.id.choice));
        click(list.total);
        click(list.close_menu);
        // Choosing total in the side menu and closing it applies the filter: the count becomes 13
        // while the first page shows only 10 rows.
        waitForText(list.number, "13");
        assertEquals(10, rows(list.listView).size());
        assertEquals("全部", list.time.getText().toString());
        loadMore(list.smart_refresh_layout);
        // Loading more fetches the other 3, so 10 + 3 = 13 rows and index 12 is the last customer.
        waitForRows(list.listView, 13);
        assertEquals("甜心烘焙坊", names(list.listView).get(12));

        click(list.findViewById(R.id.choice));
        click(list.total);
        // Only part of a name is typed, and the list comes back with the one shop whose name
        // contains it.
        list.customer_name.setText("花店");
        click(list.close_menu);
        waitForNames(list.listView, "四季花店");
    }

    @Test
    public void aRateChosenInThePickerIsKeptAndTheListShowsIt() throws Exception {
        MyCustomerActivity list = openList();
        assertTrue(rows(list.listView).get(0).contains("借记卡 0.60%  贷记卡 0.63%+3元  扫码 0.38%"));
        MyCustomerDetailActivity detail = openDetail(list, "鑫源便利店");
        assertEquals("商户详情", ((TextView) detail.findViewById(R.id.tv_top_title)).getText().toString());
        waitForRow(view(detail, R.id.top_list), "商户名称 鑫源便利店");
        assertTrue(rows(view(detail, R.id.top_list)).contains("所属代理 张伟"));
        RecyclerView basic = view(detail, R.id.basic_top_layout);
        waitForRow(basic, "法人姓名 李明");
        assertTrue(rows(basic).contains("终端SN EP00000000003001"));

        RecyclerView rates = view(detail, R.id.basic_bottom_layout);
        waitForRow(rates, "借记卡 0.60% 修改");
        // Row 0 is the debit card; position 1 in each of the picker's two columns gives the rate
        // and add-on fee asserted below.
        changeRate(rates, 0, 1, 1);
        assertEquals("设置成功", toast());
        waitForRow(view(detail, R.id.basic_bottom_layout), "借记卡 0.55% + 3元 修改");
        detail.finish();

        // The detail screen is closed and the list refreshed, so its first row must come back from
        // the server with the new rate, written without the spaces the detail row uses.
        refresh(list.smart_refresh_layout);
        waitFor("the new rate in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list.listView).get(0).contains("借记卡 0.55%+3元");
            }
        });
    }

    @Test
    public void aCardTypeWithoutAddOnFeesIsSetFromOneColumn() throws Exception {
        MyCustomerDetailActivity detail = openDetail(openList(), "鑫源便利店");
        RecyclerView rates = view(detail, R.id.basic_bottom_layout);
        waitForRow(rates, "扫码 0.38% 修改");
        // Row 2 is the scan rate; its card type has no add-on fees, so one position is given and
        // pick taps only the first column, where index 2 gives 0.45%.
        changeRate(rates, 2, 2);
        assertEquals("设置成功", toast());
        waitForRow(view(detail, R.id.basic_bottom_layout), "扫码 0.45% 修改");
    }

    @Test
    public void theTradeTabShowsTotalsAndLoadsMoreTrades() throws Exception {
        MyCustomerDetailActivity detail = openDetail(openList(), "鑫源便利店");
        // Tapping trade_layout switches the detail screen to its trade view, which is asserted
        // visible next.
        click(detail.findViewById(R.id.trade_layout));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.trade_view).getVisibility());
        RecyclerView totals = view(detail, R.id.trade_top_list);
        waitForRow(totals, "交易笔数 25笔");
        assertTrue(rows(totals).contains("今日交易额 1638.00元"));
        final RecyclerView trades = view(detail, R.id.trade_bottom_list);
        // The first page holds 20 trades; loading more brings the other 5, matching the 25 trades
        // in the totals.
        waitFor("a page of trades", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(trades).size() == 20;
            }
        });
        assertTrue(rows(trades).get(0).startsWith("鑫源便利店 88.00 EPOS  EP00000000003001 扫码"));
        loadMore((SmartRefreshLayout) detail.findViewById(R.id.smart_refresh_layout));
        waitFor("the last trades", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(trades).size() == 25;
            }
        });
        assertTrue(rows(trades).get(24).contains("5000.00"));
    }

    @Test
    public void anUnknownMerchantIsToldByTheServer() throws Exception {
        logInAsTopAgent();
        // An id the test server does not know; the detail screen opens directly with it and shows
        // the server's reply as a toast.
        Intent intent = new Intent().putExtra("id", "M49999");
        Robolectric.buildActivity(MyCustomerDetailActivity.class, intent).setup();
        assertEquals("商户不存在", toast());
    }
}
