/*
 * Checks the deduction screens for an agent whose superior deducts from it. It covers the list of
 * plans, one plan's periods and deduction records, and the supplement flow that pays a period's
 * shortfall offline with a receipt photo. Most tests open a plan through openPlan, tap a period,
 * and reopen the plan to see the updated state. The supplement's stored fields and uploaded
 * voucher are read back from the server.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WithholdTest extends DeductionSteps {

    @Test
    public void theSuperiorsDeductionsThenOnePlansDetailAndItsDeductionRecords() throws Exception {
        logInAs("15987654321");
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        ListView plans = loaded((ListView) withhold.findViewById(R.id.listView));
        assertEquals(2, plans.getAdapter().getCount());
        assertEquals("上级代理：张伟 3000.00元 3期，2026.11.01起扣 POS机具货款", row(plans, 0));
        assertEquals("上级代理：张伟 800.00元 2期，2026.12.10起扣 物料费", row(plans, 1));

        plans.performItemClick(null, 0, 0);
        WithholdDetailActivity detail = (WithholdDetailActivity) next(WithholdDetailActivity.class);
        loaded(detail.listView);
        assertEquals("3000.00", detail.sum_money.getText().toString());
        assertEquals("3期", detail.number.getText().toString());
        assertEquals("2026.11.01", detail.date.getText().toString());
        // 1600.00 has been deducted so far: all 1000.00 of period 1 plus the 600.00 record of
        // period 2. Nothing has been supplemented yet.
        assertEquals("1600.00", detail.money_1.getText().toString());
        assertEquals("0.00", detail.money_2.getText().toString());
        assertEquals("张伟", detail.source.getText().toString());
        assertEquals("第1期 2026.11.01 1000.00元 已扣款", row(detail.listView, 0));
        // Period 2 got 600.00 of its 1000.00, so it waits for a 400.00 supplement; period 3 still
        // waits for its deduction.
        assertEquals("第2期 2026.12.01 1000.00元 待补款", row(detail.listView, 1));
        assertEquals("第3期 2027.01.01 1000.00元 待扣款", row(detail.listView, 2));

        click(detail.topBarView.getmTvRight());
        WithholdRecordActivity records = (WithholdRecordActivity) next(WithholdRecordActivity.class);
        loaded(records.listView);
        assertEquals(2, records.listView.getAdapter().getCount());
        assertEquals("第2期 2026-12-01 09:00:00 600.00元", row(records.listView, 1));
    }

    @Test
    public void anAgentWithoutDeductionsAgainstItIsToldSo() throws Exception {
        logInAs("13812345678");
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        // With no plan against this agent, the screen shows a toast and the empty view.
        assertEquals("暂无代扣货款", toast());
        assertEquals(View.VISIBLE, withhold.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void supplementAPeriodUpToWhatItOwesAndPayItOfflineWithAReceiptPhoto() throws Exception {
        logInAs("15987654321");
        WithholdDetailActivity detail = openPlan(0);
        SupplementEditActivity edit = supplementScreen(detail, 1);
        // The edit screen shows what period 2 owes: 1000.00 less the 600.00 deducted.
        assertEquals("400.00元", edit.money.getText().toString());

        click(edit.findViewById(R.id.next_text));
        // The amount is checked in this order: empty, not a number, then above what is owed.
        // 400.01 is one cent over.
        assertEquals("补款金额不能为空", toast());
        edit.money_edit.setText(".");
        click(edit.findViewById(R.id.next_text));
        assertEquals("请输入正确的补款金额", toast());
        edit.money_edit.setText("400.01");
        click(edit.findViewById(R.id.next_text));
        assertEquals("输入金额不能超过补款金额", toast());
        click(edit.findViewById(R.id.getAllMoney));
        assertEquals("400.00", edit.money_edit.getText().toString());
        // The alipay_button sets the pay way shown on the next screen and the stored payType
        // "alipay".
        click(edit.findViewById(R.id.alipay_button));
        click(edit.findViewById(R.id.next_text));

        SupplementLineDownActivity lineDown = (SupplementLineDownActivity) next(SupplementLineDownActivity.class);
        assertEquals("400.00元", lineDown.tv_money_amount.getText().toString());
        assertEquals("支付宝转账", lineDown.pay_way.getText().toString());
        assertEquals("DK2026102800001", lineDown.order_number.getText().toString());
        click(lineDown.findViewById(R.id.btn_confirm));
        // Confirming without a receipt photo is refused.
        assertEquals("请上传转账凭证", toast());

        File receipt = attachReceipt(lineDown);
        assertTrue(lineDown.iv_photo_brief.getDrawable() != null);
        click(lineDown.findViewById(R.id.btn_confirm));
        assertEquals("补款已提交，等待审核", toast());
        assertTrue(lineDown.isFinishing());
        // A successful submit finishes both the offline screen and the edit screen behind it.
        assertTrue(edit.isFinishing());

        JsonObject kept = null;
        // The supplement is found by its installment id, which is the order number with period 2
        // appended; the loop keeps the last match.
        for (JsonElement e : server.store().list("supplements")) {
            if ("DK2026102800001-2".equals(e.getAsJsonObject().get("installmentTeId").getAsString())) {
                kept = e.getAsJsonObject();
            }
        }
        assertEquals("400.00", kept.get("money").getAsString());
        assertEquals("alipay", kept.get("payType").getAsString());
        // The voucher URL serves the uploaded photo, with the same byte length as the file
        // written.
        HttpURLConnection voucher = (HttpURLConnection) new URL(kept.get("voucherUrl").getAsString()).openConnection();
        assertEquals(200, voucher.getResponseCode());
        assertEquals(receipt.length(), voucher.getContentLengthLong());

        detail = openPlan(0);
        // Reopening the plan shows the 400.00 as supplemented and period 2 as settled by
        // supplement.
        assertEquals("400.00", detail.money_2.getText().toString());
        assertEquals("第2期 2026.12.01 1000.00元 已补款", row(detail.listView, 1));
    }

    @Test
    public void aPartSupplementLeavesThePeriodOpenForTheRest() throws Exception {
        logInAs("15987654321");
        WithholdDetailActivity detail = openPlan(0);
        SupplementEditActivity edit = supplementScreen(detail, 1);
        edit.money_edit.setText("180.50");
        click(edit.findViewById(R.id.alipay_button));
        click(edit.findViewById(R.id.next_text));
        SupplementLineDownActivity lineDown = (SupplementLineDownActivity) next(SupplementLineDownActivity.class);
        attachReceipt(lineDown);
        click(lineDown.findViewById(R.id.btn_confirm));
        assertEquals("补款已提交，等待审核", toast());

        detail = openPlan(0);
        assertEquals("第2期 2026.12.01 1000.00元 待补款", row(detail.listView, 1));
        // A part payment of 180.50 leaves the period pending, still owing 400.00 - 180.50 =
        // 219.50.
        assertEquals("219.50元", supplementScreen(detail, 1).money.getText().toString());
    }

    @Test
    public void aPeriodDeductedInFullNeedsNoSupplement() throws Exception {
        logInAs("15987654321");
        WithholdDetailActivity detail = openPlan(0);
        detail.listView.performItemClick(null, 0, 0);
        assertEquals("本期已扣清，无需补款", toast());
        // No screen is started for a period deducted in full; the toast is the only response to
        // the tap.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aSupplementedPeriodOpensThePlansSupplementRecords() throws Exception {
        logInAs("15987654321");
        WithholdDetailActivity detail = openPlan(1);
        assertEquals("第1期 2026.12.10 400.00元 已补款", row(detail.listView, 0));
        detail.listView.performItemClick(null, 0, 0);
        SupplementRecordActivity records = (SupplementRecordActivity) next(SupplementRecordActivity.class);
        loaded(records.listView);
        assertEquals(1, records.listView.getAdapter().getCount());
        // The plan's first period lists one supplement record, still in review.
        assertEquals("第1期 300.00元 审核中 支付宝转账 2026-12-12 15:30:00", row(records.listView, 0));
    }

    /** Taps a period of the plan and waits for the screen that supplements it. */
    private static SupplementEditActivity supplementScreen(WithholdDetailActivity detail, int position) throws Exception {
        // The tap goes through the list's item listener, which chooses by the period's state what
        // happens: an edit screen, a toast or the records.
        detail.listView.performItemClick(null, position, 0);
        return (SupplementEditActivity) next(SupplementEditActivity.class);
    }

    /** Picks a receipt photo on the offline-payment screen, as the user does from the phone's pictures. */
    private static File attachReceipt(SupplementLineDownActivity lineDown) throws Exception {
        click(lineDown.findViewById(R.id.rl_photo));
        // The photo tap starts a content chooser for a result, which the test then answers
        // directly.
        ShadowActivity.IntentForResult choose = startedForResult(lineDown);
        assertEquals(Intent.ACTION_GET_CONTENT, choose.intent.getAction());
        File receipt = receiptPhoto();
        // The chooser is answered with RESULT_OK and the file's Uri as data, as a picked picture
        // would return.
        shadowOf(lineDown).receiveResult(choose.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        return receipt;
    }

    /** A small picture the test writes, standing for the photo of a transfer receipt. */
    private static File receiptPhoto() throws Exception {
        File file = File.createTempFile("receipt", ".png");
        // The temporary file is removed when the JVM exits, not at the end of the test.
        file.deleteOnExit();
        // An 8 by 8 bitmap of one solid colour keeps the upload small.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        // Try-with-resources closes the stream, so the file's length is final before it is
        // uploaded and compared. PNG is lossless, so quality 100 changes nothing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
