/*
 * Checks the trade search screen and its records screen against the top agent's trades. It covers
 * totals, the merchant names in the rows, filters by POS type, category, time and agent name,
 * paging, one trade's detail and a custom date range. openSearch and openRecords return only after
 * the shared default total has loaded, and waitForMerchants polls until the row names match in
 * order.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TradeSearchTest extends ListScreens {
    /**
     * Kept in LocalDate.toString form, yyyy-MM-dd, which both the default time label and the
     * detail's trade time use.
     */
    private static final String TODAY = LocalDate.now().toString();

    private static List<String> merchants(ListView list) {
        List<String> names = new ArrayList<>();
        for (String row : rows(list)) {
            // The merchant name is the first space-separated word of a row.
            names.add(row.split(" ")[0]);
        }
        return names;
    }

    private static void waitForMerchants(final ListView list, final String... names) throws Exception {
        waitFor(Arrays.toString(names), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The comparison keeps order and counts duplicates, so two rows for the same
                // merchant must both be listed.
                return merchants(list).equals(Arrays.asList(names));
            }
        });
    }

    private static TradeSearchActivity openSearch() throws Exception {
        logInAsTopAgent();
        TradeSearchActivity search = Robolectric.buildActivity(TradeSearchActivity.class).setup().get();
        // The first load has landed once the total reaches its default figure.
        waitForText(search.number, "19131.50");
        return search;
    }

    private static TradeSearchRecordActivity openRecords() throws Exception {
        click(openSearch().findViewById(R.id.top_right_btn));
        TradeSearchRecordActivity records = (TradeSearchRecordActivity) next(TradeSearchRecordActivity.class);
        waitForText(records.number, "19131.50");
        return records;
    }

    /** Picks a day in the date dialog that the tapped field opened. */
    private static void pickDate(View field, LocalDate date) {
        click(field);
        // The click has just opened the date dialog, so it is the latest one. The year wheel
        // starts at 1950, and month and day are zero-based: 2026-03-05 becomes items 76, 2 and 4.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelDataView) dialog.findViewById(R.id.year)).setCurrentItem(date.getYear() - 1950);
        ((WheelDataView) dialog.findViewById(R.id.month)).setCurrentItem(date.getMonthValue() - 1);
        ((WheelDataView) dialog.findViewById(R.id.day)).setCurrentItem(date.getDayOfMonth() - 1);
        click(dialog.findViewById(R.id.set));
    }

    @Test
    public void searchByPosTypeCategoryTimeAndAgentName() throws Exception {
        TradeSearchActivity search = openSearch();
        assertEquals(TODAY, search.time_text.getText().toString());
        assertEquals(10, rows(search.listView).size());
        assertTrue(rows(search.listView).get(0).startsWith("甜心烘焙坊 1350.00 EPOS  EP00000000003007 刷卡"));

        click(search.tv_trade_month);
        // The month tab replaces today's ten rows with five, and one merchant is listed twice.
        waitForMerchants(search.listView, "福满楼餐厅", "悦来茶馆", "宏达五金店", "好味早餐铺", "好味早餐铺");
        assertEquals("8680.50", search.number.getText().toString());
        tapMenu(search.recyclerView, "刷卡");
        // The category filter drops one row and 32.50 from the total.
        waitForMerchants(search.listView, "福满楼餐厅", "悦来茶馆", "宏达五金店", "好味早餐铺");
        assertEquals("8648.00", search.number.getText().toString());

        click(search.findViewById(R.id.choice_text));
        click(search.total);
        search.user_id.setText("王强");
        click(search.sure);
        // The agent-name filter, combined with the whole-time choice, leaves one merchant at
        // 4200.00 and changes the time label to that choice.
        waitForMerchants(search.listView, "宏达五金店");
        assertEquals("4200.00", search.number.getText().toString());
        assertEquals("全部", search.time_text.getText().toString());
        assertTrue(rows(search.listView).get(0).endsWith("所属代理：王强"));
    }

    @Test
    public void theTradeRecordsByPosTypeAndOneRecordsDetail() throws Exception {
        TradeSearchRecordActivity records = openRecords();
        assertEquals(10, rows(records.listView).size());
        loadMore(records.smart_refresh_layout);
        // Loading more adds the remaining three rows to the first ten.
        waitForRows(records.listView, 13);

        click(records.tv_trade_day);
        waitForMerchants(records.listView, "晨光文具店");
        assertEquals("15.00", records.number.getText().toString());
        // The click goes through the list's item listener with the first row's view, as a tap
        // would.
        records.listView.performItemClick(records.listView.getAdapter().getView(0, null, records.listView), 0, 0);
        TradeSearchRecordDetailActivity detail = (TradeSearchRecordDetailActivity) next(TradeSearchRecordDetailActivity.class);
        List<String> shown = shownRows(detail.listView);
        // The settlement amount is the trade amount less the fee: 15.00 - 3.09 = 11.91.
        assertEquals(Arrays.asList("订单号 T2026000028", "商户名称 晨光文具店", "商户编号 M40003", "终端SN MP00000000005001",
                "机具类型 小POS", "交易类型 云闪付", "交易金额 15.00元", "交易时间 " + TODAY + " 10:02:11",
                "手续费 3.09元", "结算金额 11.91元"), shown);
    }

    @Test
    public void aCustomRangeFromTheDateDialogCoversBothEnds() throws Exception {
        TradeSearchRecordActivity records = openRecords();
        click(records.findViewById(R.id.choice_text));
        click(records.change);
        assertEquals(View.VISIBLE, records.time_layout.getVisibility());
        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(records.findViewById(R.id.time_begin), yesterday);
        pickDate(records.findViewById(R.id.time_end), LocalDate.now());
        click(records.findViewById(R.id.sure));
        // Both end dates count: yesterday through today totals 22793.50, which is 3662.00 above
        // today's 19131.50 alone.
        waitForText(records.number, "22793.50");
        assertEquals(yesterday + " 至 " + TODAY, records.time_text.getText().toString());
    }
}
