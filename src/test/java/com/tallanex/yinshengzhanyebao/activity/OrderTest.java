/*
 * Drives the machine-ordering screens end to end under Robolectric against the test server's
 * store. It covers applying for machines and materials, confirming an order, choosing tickets and
 * an address, paying online or offline with a receipt, and reading the order and bill lists. Each
 * test first logs in through logInAsTopAgent. The helpers application, applyForOne and pickAddress
 * chain the screens the way a user moves through them, and nextController or next picks up the
 * activity each click starts. Assertions check both what the screens show and what lands in the
 * store, so the expected counts and indexes depend on the orders and tickets the store starts
 * with.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.MachineApplyFragment;
import com.tallanex.yinshengzhanyebao.fragment.OrderAllFragment;
import com.tallanex.yinshengzhanyebao.fragment.WaitDeliverFragment;
import com.tallanex.yinshengzhanyebao.fragment.WaitPayFragment;
import com.tallanex.yinshengzhanyebao.fragment.WaitReceiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.attach;
import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.chooseInDialog;
import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.column;
import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.nextController;
import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.text;
import static com.tallanex.yinshengzhanyebao.activity.OrderSteps.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Machine-purchase tickets, applying for machines and materials, confirming and paying an order,
 * the pay-success page, the order pages and the bills.
 */
public class OrderTest extends AppTestCase {

    @Before
    public void logInAsTopAgent() throws Exception {
        // Every test acts as agent A10001, whose ticket balance and orders the assertions below
        // rely on.
        AuthenticationTest.logInAs("13812345678", "A10001");
        // These static fields are set back to null before each test, so no test starts with values
        // another test left in them.
        InitApplication.tgName = null;
        InitApplication.tgMobile = null;
        InitApplication.tgAddress = null;
    }

    /**
     * Attaches the machine-apply fragment and blocks until both of its lists have loaded three
     * rows, so later clicks by position hit real items; the three machines and three materials are
     * the six names the settlement screen lists.
     */
    private static MachineApplyFragment application() throws Exception {
        MachineApplyFragment apply = attach(new MachineApplyFragment());
        waitForRows(grid(apply), 3);
        waitForRows(materials(apply), 3);
        return apply;
    }

    private static GridView grid(MachineApplyFragment apply) {
        return (GridView) apply.getView().findViewById(R.id.grid_pos);
    }

    private static ListView materials(MachineApplyFragment apply) {
        return (ListView) apply.getView().findViewById(R.id.lv_metrail);
    }

    private static String fragmentText(MachineApplyFragment apply, int id) {
        return ((android.widget.TextView) apply.getView().findViewById(id)).getText().toString();
    }

    /** Applies for one machine and gives the confirmation screen. */
    private static ActivityController<OrderEnsureActivity> applyForOne(int machine) throws Exception {
        MachineApplyFragment apply = application();
        // The index is passed as both position and row id, with no row view.
        grid(apply).performItemClick(null, machine, machine);
        click(apply.getView().findViewById(R.id.tv_go_to_pay));
        // Returns the controller rather than the activity so callers can drive its lifecycle, as
        // pickAddress does.
        return nextController(OrderEnsureActivity.class);
    }

    /** Opens the address list from the order, picks a row and comes back to the order. */
    private static void pickAddress(ActivityController<? extends android.app.Activity> order, int row) throws Exception {
        click(order.get().findViewById(R.id.rl_address_info));
        MyAddressActivity addresses = (MyAddressActivity) next(MyAddressActivity.class);
        // The address list loads asynchronously, so the click would miss if it ran before the rows
        // are there.
        waitForRows(addresses.commonListViewShow, 3);
        addresses.commonListViewShow.performItemClick(null, row, row);
        // Choosing a row closes the address list rather than opening another screen.
        assertTrue(addresses.isFinishing());
        // Cycles the order screen through pause and resume, the way it returns to the front when
        // the address list closes, so it shows the chosen address.
        order.pause().resume();
    }

    private static ListView orderList(android.support.v4.app.Fragment page) {
        return (ListView) page.getView().findViewById(R.id.common_listview_show);
    }

    @Test
    public void theTicketBalanceIsShown() throws Exception {
        MyDiscountActivity tickets = Robolectric.buildActivity(MyDiscountActivity.class).setup().get();
        // The balance arrives asynchronously, so it is polled rather than read once; 300.00 is
        // three tickets of the 100.00 face value stated below.
        waitFor("balance", () -> "300.00元".equals(text(tickets, R.id.image_text)));
        assertEquals("本平台内按规则成功激活一台MPOS，赠送一张购机券（面额100.00元）", text(tickets, R.id.text_money));
    }

    @Test
    public void applyForMachinesAndMaterialsAndGoToPay() throws Exception {
        MachineApplyFragment apply = application();
        click(apply.getView().findViewById(R.id.tv_go_to_pay));
        // With nothing ticked, the fragment refuses to move on and only shows a toast.
        assertEquals("请选择要申请的机具或物料", toast());

        // The all checkbox ticks all six items; their 604.00 total is over the 500.00 threshold,
        // so freight is waived.
        click(apply.getView().findViewById(R.id.all_chekbox));
        assertEquals("合计：¥604.00", fragmentText(apply, R.id.tv_total_price));
        assertEquals("已免运费", fragmentText(apply, R.id.tv_free_delver));
        click(apply.getView().findViewById(R.id.tv_go_to_pay));
        // Several items go to the settlement screen, while a single machine goes to
        // OrderEnsureActivity further down.
        SettlementActivity settlement = (SettlementActivity) next(SettlementActivity.class);
        assertEquals(Arrays.asList("智能POS机", "MPOS", "电签POS", "打印纸（10卷）", "收款台卡", "宣传海报"),
                column(settlement.lv_settlement, R.id.tv_goods_name));
        assertEquals("免运费", settlement.tv_transport.getText().toString());
        assertEquals("¥604.00", settlement.tv_total_money_show.getText().toString());

        // Clicking the checkbox again unticks everything and brings the total back to zero.
        click(apply.getView().findViewById(R.id.all_chekbox));
        assertEquals("合计：¥0.00", fragmentText(apply, R.id.tv_total_price));
        // Picking only grid item 2 (159.00) stays below 500.00, so the 10.00 freight applies and
        // the confirmation screen totals 159.00 + 10.00 = 169.00.
        grid(apply).performItemClick(null, 2, 2);
        assertEquals("合计：¥159.00", fragmentText(apply, R.id.tv_total_price));
        assertEquals("满500.00元免运费（运费10.00元）", fragmentText(apply, R.id.tv_free_delver));
        click(apply.getView().findViewById(R.id.tv_go_to_pay));
        OrderEnsureActivity order = (OrderEnsureActivity) next(OrderEnsureActivity.class);
        assertEquals("电签POS", order.tv_pos_name.getText().toString());
        assertEquals("¥169.00", order.tv_total_money_show.getText().toString());
    }

    @Test
    public void confirmAnOrderWithAnAddressAndTicketsThenPayOfflineWithAReceipt() throws Exception {
        // Machine 0 shows 309.00, a 299.00 price plus 10.00 freight; two units make 598.00, which
        // is over 500.00, so freight drops away.
        ActivityController<OrderEnsureActivity> controller = applyForOne(0);
        OrderEnsureActivity order = controller.get();
        assertEquals("¥309.00", order.tv_total_money_show.getText().toString());
        click(order.plus);
        assertEquals("x2", order.tv_pos_num.getText().toString());
        assertEquals("¥598.00", order.tv_total_money_show.getText().toString());
        click(order.discount_layout);
        // Entry 2 of the ticket dialog takes off two tickets, 200.00, giving 598.00 − 200.00 =
        // 398.00; the expected total shows freight stays waived, so the threshold is judged on
        // goods before the ticket.
        chooseInDialog(2);
        assertEquals("-¥200.00", order.discount_money.getText().toString());
        assertEquals("¥398.00", order.tv_total_money_show.getText().toString());

        // Paying before an address is chosen is refused with a toast.
        click(order.findViewById(R.id.tv_pay_show));
        assertEquals("请选择收货地址", toast());
        pickAddress(controller, 1);
        assertEquals("张伟", order.tv_receiver_name.getText().toString());
        assertEquals("上海市徐汇区漕溪北路88号", order.tv_address.getText().toString());
        click(order.findViewById(R.id.tv_pay_show));
        // Entry 1 of the payment dialog leads to the offline transfer screen; entry 0, used in
        // later tests, ends with the unpaid toast instead.
        chooseInDialog(1);

        LineDownActivity lineDown = (LineDownActivity) next(LineDownActivity.class);
        assertEquals("398.00元", lineDown.tv_money_amount.getText().toString());
        click(lineDown.findViewById(R.id.btn_confirm));
        // Confirming needs an uploaded receipt first.
        assertEquals("请上传转账凭证", toast());
        // The Alipay row swaps the account label, and the order is stored with payWay alipay
        // below.
        click(lineDown.findViewById(R.id.rl_zfb));
        assertEquals("支付宝账号", lineDown.tv_bank_num.getText().toString());
        click(lineDown.findViewById(R.id.rl_photo));
        OrderSteps.pickReceipt(lineDown);
        click(lineDown.findViewById(R.id.btn_confirm));

        PaySuccessActivity success = (PaySuccessActivity) next(PaySuccessActivity.class);
        // The store holds seven orders before the test, so the order placed here is the eighth, at
        // index 7.
        JsonObject placed = server.store().list("orders").get(7).getAsJsonObject();
        assertEquals(placed.get("orderNumber").getAsString(), text(success, R.id.order_num));
        assertEquals("398.00元", text(success, R.id.pay_money));
        assertEquals(placed.get("payTime").getAsString(), text(success, R.id.deal_time));
        // Paying closes both the transfer screen and the order confirmation.
        assertTrue(lineDown.isFinishing());
        assertTrue(order.isFinishing());
        // The order is left with payState 1 and a voucherUrl, and the ticket balance falls from
        // 300.00 to 100.00 by the two tickets used.
        assertEquals("1", placed.get("payState").getAsString());
        assertEquals("alipay", placed.get("payWay").getAsString());
        assertTrue(placed.has("voucherUrl"));
        assertEquals("100.00", server.store().find("tickets", "agentNumber", "A10001").get("balance").getAsString());

        // The new order tops the unpaid list, in the awaiting-receipt state, with its count shown
        // as x2.
        WaitPayFragment waitPay = attach(new WaitPayFragment());
        waitForRows(orderList(waitPay), 3);
        assertEquals("待确认收款", OrderSteps.rowText(orderList(waitPay), 0, R.id.tv_order_state));
        assertEquals("智能POS机 x2", OrderSteps.rowText(orderList(waitPay), 0, R.id.tv_order_goods));
    }

    @Test
    public void settlementChargesFreightBelowTheFreeAmountAndAnOnlinePaymentStaysUnpaid() throws Exception {
        // Grid item 1 (99.00) and material 1 (5.00) make 104.00, which is under 500.00, so 10.00
        // freight brings the total to 114.00.
        MachineApplyFragment apply = application();
        grid(apply).performItemClick(null, 1, 1);
        materials(apply).performItemClick(null, 1, 1);
        click(apply.getView().findViewById(R.id.tv_go_to_pay));
        ActivityController<SettlementActivity> controller = nextController(SettlementActivity.class);
        SettlementActivity settlement = controller.get();
        assertEquals("¥10.00", settlement.tv_transport.getText().toString());
        assertEquals("¥114.00", settlement.tv_total_money_show.getText().toString());
        pickAddress(controller, 0);

        click(settlement.findViewById(R.id.tv_pay_show));
        // An online payment that does not complete still places the order at index 7, unpaid, with
        // the freight recorded.
        chooseInDialog(0);
        assertEquals("支付未完成，订单仍待付款", toast());
        JsonObject placed = server.store().list("orders").get(7).getAsJsonObject();
        assertEquals("114.00", placed.get("payAmount").getAsString());
        assertEquals("10.00", placed.get("freight").getAsString());
        assertEquals("0", placed.get("payState").getAsString());

        // Paying offline afterwards reuses that order: the amount is unchanged and the store still
        // holds eight orders.
        click(settlement.findViewById(R.id.tv_pay_show));
        chooseInDialog(1);
        LineDownActivity lineDown = (LineDownActivity) next(LineDownActivity.class);
        assertEquals("114.00元", lineDown.tv_money_amount.getText().toString());
        assertEquals(8, server.store().list("orders").size());
    }

    @Test
    public void aChangedOrderIsPlacedAgainSoWhatIsPaidIsWhatIsShown() throws Exception {
        // Machine 2 costs 159.00; after an unfinished online payment places one unit, plus makes 2
        // × 159.00 + 10.00 freight = 328.00, still under the free-freight amount.
        ActivityController<OrderEnsureActivity> controller = applyForOne(2);
        OrderEnsureActivity order = controller.get();
        pickAddress(controller, 0);
        click(order.findViewById(R.id.tv_pay_show));
        chooseInDialog(0);
        assertEquals("支付未完成，订单仍待付款", toast());

        click(order.plus);
        assertEquals("¥328.00", order.tv_total_money_show.getText().toString());
        // Paying the changed order places a new one, the ninth at index 8, whose number the
        // transfer screen carries and whose count is 2.
        click(order.findViewById(R.id.tv_pay_show));
        chooseInDialog(1);
        LineDownActivity lineDown = (LineDownActivity) next(LineDownActivity.class);
        assertEquals("328.00元", lineDown.tv_money_amount.getText().toString());
        JsonObject placed = server.store().list("orders").get(8).getAsJsonObject();
        assertEquals(placed.get("orderNumber").getAsString(), lineDown.getIntent().getStringExtra("orderNumber"));
        assertEquals(2, placed.getAsJsonArray("goods").get(0).getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void ticketsAreLimitedToOnePerMachineAndToTheBalance() throws Exception {
        // Machine 1 costs 99.00; the ticket dialog offers two entries with one machine and four
        // with five machines, so the choices grow with the machines but stop at the 300.00
        // balance.
        OrderEnsureActivity order = applyForOne(1).get();
        click(order.discount_layout);
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        chooseInDialog(0);
        for (int i = 0; i < 4; i++) {
            click(order.plus);
        }
        click(order.discount_layout);
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        // Entry 3 takes 300.00: 5 × 99.00 = 495.00 is under 500.00, so 495.00 + 10.00 − 300.00 =
        // 205.00.
        chooseInDialog(3);
        assertEquals("¥205.00", order.tv_total_money_show.getText().toString());
        // Going down to two machines cuts the ticket to two, 200.00, leaving 198.00 + 10.00 −
        // 200.00 = 8.00.
        click(order.minus);
        click(order.minus);
        click(order.minus);
        assertEquals("-¥200.00", order.discount_money.getText().toString());
        assertEquals("¥8.00", order.tv_total_money_show.getText().toString());
    }

    @Test
    public void theOrderPagesListOrdersByState() throws Exception {
        OrderAllFragment all = attach(new OrderAllFragment());
        // The all-orders page lists six orders with these states in this order; each state tab
        // below is then checked for its own rows.
        waitForRows(orderList(all), 6);
        assertEquals(Arrays.asList("待收货", "待付款", "待确认收款", "待发货", "待收货", "已完成"),
                column(orderList(all), R.id.tv_order_state));
        WaitDeliverFragment deliver = attach(new WaitDeliverFragment());
        waitForRows(orderList(deliver), 1);
        assertEquals("电签POS x5", OrderSteps.rowText(orderList(deliver), 0, R.id.tv_order_goods));
        WaitReceiveFragment receive = attach(new WaitReceiveFragment());
        waitForRows(orderList(receive), 2);
        assertEquals(Arrays.asList("¥121.00", "¥369.00"), column(orderList(receive), R.id.tv_order_amount));

        WaitPayFragment pay = attach(new WaitPayFragment());
        waitForRows(orderList(pay), 2);
        // Row 1 is clicked before row 0, and the transfer screen examined afterwards has to show
        // 598.00.
        orderList(pay).performItemClick(null, 1, 1);
        orderList(pay).performItemClick(null, 0, 0);
        LineDownActivity lineDown = (LineDownActivity) next(LineDownActivity.class);
        assertEquals("598.00元", lineDown.tv_money_amount.getText().toString());
    }

    @Test
    public void theBillsByTab() throws Exception {
        // The bills open on the all tab with six rows.
        NewMyBillActivity bills = Robolectric.buildActivity(NewMyBillActivity.class).setup().get();
        waitForRows(bills.commonListViewShow, 6);
        assertEquals("全部", bills.mTabActiveTv.getText().toString());
        // Each tab click reloads the list: this tab holds the one unpaid bill, the next holds one
        // Alipay transfer awaiting confirmation, and the fourth holds four paid bills.
        click(bills.id_order_message_ll);
        waitForRows(bills.commonListViewShow, 1);
        assertEquals("未支付", OrderSteps.rowText(bills.commonListViewShow, 0, R.id.tv_order_state));
        assertEquals("¥598.00", OrderSteps.rowText(bills.commonListViewShow, 0, R.id.tv_order_amount));
        click(bills.id_super_notice_ll);
        // The state text is polled because the row count stays at 1 across both tabs, so waiting
        // for one row would pass on the old list.
        waitFor("bills to confirm", () -> "待确认".equals(
                OrderSteps.rowText(bills.commonListViewShow, 0, R.id.tv_order_state)));
        assertEquals(1, bills.commonListViewShow.getAdapter().getCount());
        assertEquals("支付宝转账", OrderSteps.rowText(bills.commonListViewShow, 0, R.id.tv_order_goods));
        click(bills.id_os_notice_ll);
        waitForRows(bills.commonListViewShow, 4);
        // The underline moves to the fourth tab and leaves the first.
        assertEquals(View.VISIBLE, bills.id_tab_line_4.getVisibility());
        assertEquals(View.INVISIBLE, bills.id_tab_line_1.getVisibility());
        assertEquals(Arrays.asList("已支付", "已支付", "已支付", "已支付"),
                column(bills.commonListViewShow, R.id.tv_order_state));
    }

    /** Drags a finger over a view from one height to another. */
    private static void drag(View view, float fromY, float toY) {
        // Sends down, two moves through the midpoint, then up, 10 ms apart at x = 50, so the pull
        // view sees a full drag; a fromY above toY pulls up and one below it pulls down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void theBillsRefreshWhenPulledDownAndLoadMoreWhenPulledUp() throws Exception {
        // Adds twelve copies of an unpaid order to push the bills past one page. Suffixes 10 to 21
        // keep every order number 18 characters long and give each copy a different creation
        // second.
        JsonObject unpaid = server.store().find("orders", "orderNumber", "DD2024121511000505");
        for (int i = 10; i < 22; i++) {
            JsonObject order = unpaid.deepCopy();
            order.addProperty("orderNumber", "DD20241101000000" + i);
            order.addProperty("createTime", "2024-11-01 00:00:" + i);
            server.store().add("orders", order);
        }
        NewMyBillActivity bills = Robolectric.buildActivity(NewMyBillActivity.class).setup().get();
        // The first page holds 10 rows; pulling up loads the rest, 6 + 12 = 18.
        waitForRows(bills.commonListViewShow, 10);
        // Scrolls to the last row and lets the main looper settle, so the upward drag happens at
        // the end of the list.
        bills.commonListViewShow.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(bills.commonPullRefreshViewShow, 300, 50);
        waitForRows(bills.commonListViewShow, 18);

        click(bills.id_super_notice_ll);
        waitFor("bills to confirm", () -> bills.commonListViewShow.getAdapter().getCount() == 1);
        // Marking the one bill awaiting confirmation as paid in the store leaves this tab empty
        // once it refreshes.
        JsonObject toConfirm = server.store().find("orders", "orderNumber", "DD2024121216000404");
        toConfirm.addProperty("payState", "2");
        toConfirm.addProperty("status", "1");
        // Dragging downward refreshes the list, which then empties and shows the empty view.
        drag(bills.commonPullRefreshViewShow, 50, 350);
        waitFor("empty page", () -> bills.rl_empty.getVisibility() == View.VISIBLE);
        assertEquals(0, bills.commonListViewShow.getAdapter().getCount());
    }
}
