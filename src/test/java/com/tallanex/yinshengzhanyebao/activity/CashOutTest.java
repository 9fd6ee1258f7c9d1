/*
 * Drives the cash-out screen through Robolectric after logging in as an agent whose loaded balance
 * is 1280.50, and checks the results against the test server's store. openCashOut builds a fresh
 * screen before each test. The smsCode, cashOut and balance helpers must run in that order within
 * a test: first request a code, then submit with it, then read the stored balance. The last test
 * switches to a second agent with no bank card and follows the bind-card round trip.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CashOutTest extends AppTestCase {
    private RewardCashActivity cash;

    @Before
    public void openCashOut() throws Exception {
        ProfitScreens.logInAsTopAgent();
        cash = Robolectric.buildActivity(RewardCashActivity.class).setup().get();
        // The balance arrives asynchronously, so nothing is touched until the shown amount matches
        // the stored one.
        EarningsTest.waitForText((TextView) cash.findViewById(R.id.crash_money), "1280.50");
    }

    private String smsCode() throws Exception {
        click(cash.findViewById(R.id.get_code));
        assertEquals("验证码已发送，请注意查收", toast());
        // The test never sees the SMS, so it reads the code the server stored for the logged-in
        // phone number.
        return server.store().find("captchas", "mobilePhone", "13812345678").get("code").getAsString();
    }

    /** Types the amount and the code, taps 提现 and confirms. */
    private void cashOut(String amount, String code) {
        ((EditText) cash.findViewById(R.id.cashout)).setText(amount);
        ((EditText) cash.findViewById(R.id.code)).setText(code);
        click(cash.findViewById(R.id.btn_cash));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's accepting action is wired to its negative button.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    private JsonObject balance() {
        return server.store().find("balances", "agentNumber", "A10001");
    }

    @Test
    public void cashOutWithSmsCode() throws Exception {
        assertEquals(Arrays.asList("中国工商银行(尾号3334)", "尾号5678"),
                EarningsTest.texts(cash, R.id.tv_bank_name, R.id.phone));
        cashOut("100", smsCode());
        RewardCrashSuccessfulActivity done = (RewardCrashSuccessfulActivity) next(RewardCrashSuccessfulActivity.class);
        assertEquals("¥100", ((TextView) done.findViewById(R.id.money_textView)).getText().toString());
        // 1280.50 minus the 100 withdrawn leaves 1180.50 in the stored activation balance.
        assertEquals("1180.50", balance().get("activationBalance").getAsString());

        ProfitDetailsActivity details = Robolectric.buildActivity(ProfitDetailsActivity.class).setup().get();
        click(details.findViewById(R.id.tv_trade_month));
        click(details.findViewById(R.id.choice));
        // The filter controls are looked up from the root of the window's view tree.
        click(details.getWindow().getDecorView().getRootView().findViewById(R.id.today));
        click(details.getWindow().getDecorView().getRootView().findViewById(R.id.close_menu));
        // Rows load asynchronously, so the test waits for exactly one row before reading the
        // amount column.
        EarningsTest.waitForRows(details.getWindow().getDecorView(), R.id.list_details, 1);
        assertEquals(Arrays.asList("100.00"), EarningsTest.column((android.widget.ListView) details.findViewById(R.id.list_details), R.id.row_amount));
    }

    @Test
    public void theCardRowOpensTheCardChange() throws Exception {
        click(cash.findViewById(R.id.ll_cash_bank));
        assertEquals("1", next(BindingCardActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void refusedWithoutEnoughBalanceOrTheRightCode() throws Exception {
        // One code serves all three attempts, so the wrong-code case differs only by the extra
        // digit.
        String code = smsCode();
        ((EditText) cash.findViewById(R.id.cashout)).setText("1280.51");
        ((EditText) cash.findViewById(R.id.code)).setText(code);
        click(cash.findViewById(R.id.btn_cash));
        assertEquals("余额不足", toast());

        cashOut("100", code + "0");
        assertEquals("验证码错误", toast());
        // After a wrong code, the code button's label changes to the re-request text.
        assertEquals("重新获取验证码", ((TextView) cash.findViewById(R.id.get_code)).getText().toString());

        // the balance went down since the page was loaded
        balance().addProperty("activationBalance", "50.00");
        cashOut("100", code);
        assertEquals("余额不足", toast());
        // Asserts how many withdrawal records the store now holds.
        assertEquals(4, server.store().list("withdrawals").size());
    }

    @Test
    public void withoutACardTheAgentIsSentToBindOne() throws Exception {
        logIn("15987654321", "abc123");
        // Login completes asynchronously; the wait ends once the application's user number has
        // switched to the second agent.
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "A10002".equals(InitApplication.userNumber);
            }
        });
        ActivityController<RewardCashActivity> controller = Robolectric.buildActivity(RewardCashActivity.class).setup();
        RewardCashActivity noCard = controller.get();
        EarningsTest.waitForText((TextView) noCard.findViewById(R.id.crash_money), "200.00");
        // For an agent with no card, the screen shows a prompt whose confirm opens card binding
        // with type "1".
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.sure_text));
        assertEquals("1", next(BindingCardActivity.class).getIntent().getStringExtra("type"));

        // The card is bound and the agent comes back: the card is read again and sent on cash-out.
        JsonObject card = new JsonObject();
        card.addProperty("agentNumber", "A10002");
        card.addProperty("bankName", "中国建设银行");
        card.addProperty("cardNumber", "6217000010002222");
        server.store().add("bankCards", card);
        // Pausing and resuming the same activity instance is what makes it read the newly added
        // card. A freshly built screen would not test that path.
        controller.pause().resume();
        EarningsTest.waitForText((TextView) noCard.findViewById(R.id.tv_bank_name), "中国建设银行(尾号2222)");
        assertFalse(prompt.isShowing());
    }
}
