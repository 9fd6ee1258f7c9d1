/*
 * Checks the invoice screens after a top-agent login: billing records, invoice management,
 * creating an invoice and changing a pending one. Rows are awaited with waitForCount and read with
 * EarningsTest's column and texts, and a row is opened by clicking the view its adapter builds.
 * Creating an invoice also goes through the scan screen, whose result is handed back by the test,
 * and through a photo upload. The server's store is read afterwards to check what was posted.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.server.StandInServer;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.tallanex.yinshengzhanyebao.activity.EarningsTest.column;
import static com.tallanex.yinshengzhanyebao.activity.EarningsTest.texts;
import static com.tallanex.yinshengzhanyebao.activity.EarningsTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceTest extends AppTestCase {

    @Before
    public void logInFirst() throws Exception {
        ProfitScreens.logInAsTopAgent();
    }

    /**
     * Unlike EarningsTest.waitForRows, this does not look at the empty panel, so a count of 0
     * passes as soon as an empty adapter is set.
     */
    private static void waitForCount(final ListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    private static void open(ListView list, int row) {
        // Passes the row's own view, with its position also as the id, as a tap on that row would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static void fill(CreateInvoiceActivity create, int id, String text) {
        ((EditText) create.findViewById(id)).setText(text);
    }

    @Test
    public void billingRecordsLeadToInvoiceManagement() throws Exception {
        RewardCashActivity cash = Robolectric.buildActivity(RewardCashActivity.class).setup().get();
        // The cash-out screen's invoice button leads to the billing records.
        click(cash.findViewById(R.id.invoice));
        InvoiceRecordActivity records = (InvoiceRecordActivity) next(InvoiceRecordActivity.class);
        ListView bills = (ListView) records.findViewById(R.id.listView);
        waitForCount(bills, 4);
        assertEquals(Arrays.asList("2026-11", "2026-10", "2026-10", "2026-09"), column(bills, R.id.row_time));
        assertEquals(Arrays.asList("3200.00", "2400.00", "594.00", "1800.00"), column(bills, R.id.row_amount));
        assertEquals(Arrays.asList("未开票", "已开票", "未开票", "已开票"), column(bills, R.id.row_note));

        // invoice_manager passes through AssistActivity before the management screen, so both
        // starts are taken in that order.
        click(records.findViewById(R.id.invoice_manager));
        next(AssistActivity.class);
        InvoiceManageActivity manage = (InvoiceManageActivity) next(InvoiceManageActivity.class);
        waitForText((TextView) manage.findViewById(R.id.number), "3200.00");
        // add_number is the sum of the other two: 594.00 + 4200.00 = 4794.00.
        assertEquals(Arrays.asList("4794.00", "594.00", "4200.00"),
                texts(manage, R.id.add_number, R.id.real_name_text, R.id.no_name_text));
        assertEquals(Arrays.asList("待审核", "已驳回", "已通过"), column((ListView) manage.findViewById(R.id.listView), R.id.row_note));
    }

    @Test
    public void createAnInvoiceThenSeeItsDetail() throws Exception {
        // The controller is kept so the screen can be paused and resumed later, which reloads its
        // list.
        ActivityController<InvoiceManageActivity> controller = Robolectric.buildActivity(InvoiceManageActivity.class).setup();
        InvoiceManageActivity manage = controller.get();
        ListView invoices = (ListView) manage.findViewById(R.id.listView);
        waitForCount(invoices, 3);

        click(((TopBarView) manage.findViewById(R.id.topBarView)).getmTvRight());
        CreateInvoiceActivity create = (CreateInvoiceActivity) next(CreateInvoiceActivity.class);
        // The company name and receive address are filled from the server before any input.
        waitForText((TextView) create.findViewById(R.id.company_name), "深圳市星河支付科技有限公司");
        assertEquals("深圳市南山区科技园南区1号 财务部 收", ((TextView) create.findViewById(R.id.receive_address)).getText().toString());
        fill(create, R.id.money, "1000");
        fill(create, R.id.send_name, "张伟");
        fill(create, R.id.send_phone, "13812345678");
        fill(create, R.id.send_company, "顺丰速运");
        click(create.findViewById(R.id.scan_number));
        CaptureActivity scan = (CaptureActivity) next(CaptureActivity.class);
        ((EditText) scan.findViewById(R.id.capture_code)).setText("SF9000100020");
        click(scan.findViewById(R.id.capture_confirm));
        // Robolectric does not pass a finished activity's result back on its own, so the scan's
        // result intent is delivered to create here; send_id then shows the scanned code.
        shadowOf(create).receiveResult(scan.getIntent(), Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("SF9000100020", ((TextView) create.findViewById(R.id.send_id)).getText().toString());
        AuthenticationTest.takePhoto(create, create.findViewById(R.id.take_photo_image));
        // The upload shows a dialog while it runs, and sure is clicked only after it closes so
        // that the post carries the photo's url.
        waitFor("the photo's upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(create.findViewById(R.id.sure));
        assertEquals("提交成功，等待审核", toast());
        assertTrue(create.isFinishing());
        // The new invoice is the fourth in the store, index 3, after the three the list showed;
        // its image url points into the server's uploads.
        JsonObject added = server.store().list("invoices").get(3).getAsJsonObject();
        assertEquals("SF9000100020", added.get("trackingNumber").getAsString());
        assertTrue(added.get("imageUrl").getAsString().startsWith(StandInServer.BASE_URL + "uploads/"));

        // Pausing and resuming reloads the list: 4 rows, with the new 1000.00 first, and number
        // drops from 3200.00 by 1000.00 to 2200.00.
        controller.pause().resume();
        waitForCount(invoices, 4);
        waitForText((TextView) manage.findViewById(R.id.number), "2200.00");
        assertEquals(Arrays.asList("1000.00", "594.00", "800.00", "4200.00"), column(invoices, R.id.row_amount));
        assertEquals("待审核", column(invoices, R.id.row_note).get(0));

        // Row 2 is the rejected invoice, whose reason line is shown with its reason; row 3 is an
        // approved one that hides the line.
        open(invoices, 2);
        InvoiceDetailActivity detail = (InvoiceDetailActivity) next(InvoiceDetailActivity.class);
        waitForText((TextView) detail.findViewById(R.id.money), "800.00");
        TextView reason = (TextView) detail.findViewById(R.id.reason);
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals("驳回原因：发票抬头与公司名称不符", reason.getText().toString());
        assertEquals(Arrays.asList("深圳市星河支付科技有限公司", "91440300MA5G000001", "YT2000300040", "圆通速递"),
                texts(detail, R.id.company_name, R.id.number, R.id.send_id, R.id.send_company));

        open(invoices, 3);
        detail = (InvoiceDetailActivity) next(InvoiceDetailActivity.class);
        waitForText((TextView) detail.findViewById(R.id.money), "4200.00");
        assertEquals(View.GONE, detail.findViewById(R.id.reason).getVisibility());
    }

    @Test
    public void aPendingInvoiceIsChangedWithinWhatMayBeInvoiced() throws Exception {
        InvoiceManageActivity manage = Robolectric.buildActivity(InvoiceManageActivity.class).setup().get();
        ListView invoices = (ListView) manage.findViewById(R.id.listView);
        waitForCount(invoices, 3);
        open(invoices, 0);
        CreateInvoiceActivity change = (CreateInvoiceActivity) next(CreateInvoiceActivity.class);
        // Row 0 is the pending 594.00 invoice, opened in the creation screen with its fields
        // filled so it can be changed.
        waitForText((TextView) change.findViewById(R.id.money), "594.00");
        assertEquals("ZT3000400050", ((TextView) change.findViewById(R.id.send_id)).getText().toString());

        // 3200.00 left, and this invoice's own 594.00
        fill(change, R.id.money, "3794.01");
        // 3200.00 + 594.00 = 3794.00, so 3794.01 is refused by one cent.
        click(change.findViewById(R.id.sure));
        assertEquals("开票金额超过可开票金额", toast());
        // With a valid amount but no courier, the express check refuses the submission instead.
        fill(change, R.id.send_company, "");
        fill(change, R.id.money, "3794");
        click(change.findViewById(R.id.sure));
        assertEquals("请填写完整的快递信息", toast());
        fill(change, R.id.send_company, "中通快递");
        click(change.findViewById(R.id.sure));
        assertEquals("提交成功，等待审核", toast());
        // The change updates the existing record: the store still holds 3 invoices, and the one
        // found by its creation time now bills 3794.00.
        assertEquals(3, server.store().list("invoices").size());
        assertEquals("3794.00", server.store().find("invoices", "creationDate", "2026-12-08 16:40:00").get("billAmount").getAsString());
    }
}
