/*
 * Walks the new-deduction flow end to end on Robolectric screens: open it from the me page, pick a
 * sub-agent, count, date and way, then submit. Results are checked on the sub-agent's withhold
 * screens and in the server's installments store. Screens started for a result are built
 * separately, so each helper passes the result back by hand with receiveResult. The custom way has
 * its own screen, where each period's amount is typed into a scrolling list. The tests also cover
 * the validation order and an agent with no sub-agents.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.FragmentFactory;
import com.tallanex.yinshengzhanyebao.jsondto.CustomDeductionDTO;
import com.tallanex.yinshengzhanyebao.fragment.SubordinateDeductionFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateDeductionTest extends DeductionSteps {

    /** Each test starts as a fresh process would: FragmentFactory's pages are made anew. */
    @Before
    public void freshPages() throws Exception {
        HomeTest.freshFactoryPages();
    }

    /** Opens the new-deduction screen from the me page's 下级代扣 entry. */
    private static SubordinateDeductionActivity openNewDeduction(HomeActivity home) throws Exception {
        click(home.findViewById(R.id.rb_person));
        // The entry is looked up in the page that createFragment(2) returns. That page must be the
        // one the person tab shows for the click to reach the host screen.
        click(FragmentFactory.createFragment(2).getView().findViewById(R.id.ll_subordinate_deduction));
        FragmentHostActivity host = (FragmentHostActivity) next(FragmentHostActivity.class);
        assertTrue(host.getFragmentManager().findFragmentById(R.id.fl_content) instanceof SubordinateDeductionFragment);
        click(host.findViewById(R.id.create_deduction));
        return (SubordinateDeductionActivity) next(SubordinateDeductionActivity.class);
    }

    /** Chooses a sub-agent on the screen that the new-deduction screen opens for it. */
    private static SubordinateServiceProviderActivity chooseSubAgent(SubordinateDeductionActivity create, int position) throws Exception {
        click(create.findViewById(R.id.choice_layout));
        // Waits until the new-deduction screen has started the chooser for a result.
        ShadowActivity.IntentForResult started = startedForResult(create);
        SubordinateServiceProviderActivity choice = Robolectric.buildActivity(SubordinateServiceProviderActivity.class, started.intent).setup().get();
        loaded(choice.listView).performItemClick(null, position, 0);
        // The chooser was built on its own, so its result code and intent are delivered back to
        // the new-deduction screen by hand.
        shadowOf(create).receiveResult(started.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        return choice;
    }

    /** Picks an option in the picker that the screen shows. */
    private static void pick(String option) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View view = withText(root, option);
        // Options that sit in a list need performItemClick with their position and id. A plain
        // click does not fire the list's item listener.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Some pickers need the 确定 button before the choice takes effect. Others apply on
        // selection, so the button is pressed only when it exists and is shown.
        View sure = withText(root, "确定");
        if (sure != null && sure.isShown()) {
            sure.performClick();
        }
        // Runs the work the picker posted to the main looper, so the screen's fields are updated
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first in child order and returns the first TextView, including subclasses
     * such as buttons, whose text equals the given text. It returns null if none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the effect date in the date dialog, which starts at today. */
    private static String setDateToToday(SubordinateDeductionActivity create) {
        click(create.findViewById(R.id.date_layout));
        // The date dialog opens at today, so pressing set without changing it picks today. The
        // formatted date lets callers compare against the screen.
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.set));
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date());
    }

    private static String monthsLater(String date, int months) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(date));
        // Calendar.add clamps the day to the target month's length, so a 31st moved into a 30-day
        // month becomes the 30th. The expected period dates follow that rule.
        calendar.add(Calendar.MONTH, months);
        return format.format(calendar.getTime());
    }

    /** Picks the custom way, which opens the screen for each period's amount. */
    private static CustomDeductionActivity customPeriods(SubordinateDeductionActivity create) throws Exception {
        click(create.findViewById(R.id.deduction_way));
        pick("自定义");
        // The custom way opens its period screen for a result. The test builds that screen from
        // the same intent.
        ShadowActivity.IntentForResult started = startedForResult(create);
        return Robolectric.buildActivity(CustomDeductionActivity.class, started.intent).setup().get();
    }

    /** Scrolls the list until the row at this position is laid out. */
    private static void scrollTo(ListView list, int position) {
        list.setSelection(position);
        // Idling the looper for a moment lets the list lay out the rows around the new selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls the period's row into view and types its amount. */
    private static void amount(CustomDeductionActivity custom, int period, String money) {
        scrollTo(custom.listView, period);
        // A ListView keeps only visible rows as children, so the child index is the position minus
        // the first visible position. For example, period 8 with row 3 first visible is child 5.
        View row = custom.listView.getChildAt(period - custom.listView.getFirstVisiblePosition());
        ((EditText) row.findViewById(R.id.change_money)).setText(money);
    }

    /** Confirms the periods and hands them back to the new-deduction screen. */
    private static void returnPeriods(SubordinateDeductionActivity create, CustomDeductionActivity custom) {
        click(custom.findViewById(R.id.submit_button));
        // Confirms that the submit closed the period screen before its result is handed back.
        assertTrue(custom.isFinishing());
        shadowOf(create).receiveResult(custom.getIntent(),
                shadowOf(custom).getResultCode(), shadowOf(custom).getResultIntent());
    }

    @Test
    public void createAnEqualDeductionAgainstASubAgentWhichThenSeesIt() throws Exception {
        SubordinateDeductionActivity create = openNewDeduction(logInAs("13812345678"));
        chooseSubAgent(create, 0);
        create.money.setText("3000");
        click(create.findViewById(R.id.deduction_layout));
        // 3000 over three equal periods gives 1000.00 per period. The first is due on the effect
        // date, the third two months later.
        pick("3期");
        assertEquals("3期", create.number.getText().toString());
        String today = setDateToToday(create);
        assertEquals(today, create.time.getText().toString());
        click(create.findViewById(R.id.deduction_way));
        pick("等额");
        assertEquals("等额", create.fangshi.getText().toString());
        create.text.setText("机具货款");
        click(create.findViewById(R.id.submit_button));
        assertEquals("创建成功", toast());

        logInAs("15987654321");
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        // The sub-agent's list holds three plans, and the new one is at position 2.
        ListView plans = loaded((ListView) withhold.findViewById(R.id.listView));
        assertEquals(3, plans.getAdapter().getCount());
        assertEquals("上级代理：张伟 3000.00元 3期，" + today + "起扣 机具货款", row(plans, 2));
        plans.performItemClick(null, 2, 0);
        WithholdDetailActivity detail = (WithholdDetailActivity) next(WithholdDetailActivity.class);
        loaded(detail.listView);
        assertEquals("第1期 " + today + " 1000.00元 待扣款", row(detail.listView, 0));
        assertEquals("第3期 " + monthsLater(today, 2) + " 1000.00元 待扣款", row(detail.listView, 2));
    }

    @Test
    public void theCustomWayNeedsCountDateAndAmountThenPeriodsThatAddUpToTheAmount() throws Exception {
        SubordinateDeductionActivity create = openNewDeduction(logInAs("13812345678"));
        // The custom way checks count, then effect date, then amount, each refused with its own
        // toast until filled in. No sub-agent is needed for these checks.
        click(create.findViewById(R.id.deduction_way));
        pick("自定义");
        assertEquals("请选择代扣期数", toast());
        click(create.findViewById(R.id.deduction_layout));
        pick("2期");
        click(create.findViewById(R.id.deduction_way));
        pick("自定义");
        assertEquals("请选择生效日期", toast());
        String today = setDateToToday(create);
        click(create.findViewById(R.id.deduction_way));
        pick("自定义");
        assertEquals("请填写代扣金额", toast());
        chooseSubAgent(create, 1);
        create.money.setText("1000");

        CustomDeductionActivity custom = customPeriods(create);
        assertEquals("1000元", custom.deduction_money.getText().toString());
        assertEquals("第2期 " + monthsLater(today, 1), row(custom.listView, 1));
        // Only the first period has an amount, so submit is refused and the screen stays open.
        amount(custom, 0, "600");
        click(custom.findViewById(R.id.submit_button));
        assertEquals("填写数据不能为空", toast());
        assertFalse(custom.isFinishing());
        // 600 plus 500 makes 1100, not the 1000 total. The period screen accepts this, and the
        // new-deduction submit refuses it.
        amount(custom, 1, "500");
        returnPeriods(create, custom);
        click(create.findViewById(R.id.submit_button));
        assertEquals("每期金额之和须等于代扣金额", toast());

        custom = customPeriods(create);
        amount(custom, 0, "600");
        // 600 plus 400 equals the 1000 total, so this plan is created.
        amount(custom, 1, "400");
        returnPeriods(create, custom);
        click(create.findViewById(R.id.submit_button));
        assertEquals("创建成功", toast());
        // Index 3 is the plan just created, following the three plans already stored.
        JsonObject plan = server.store().list("installments").get(3).getAsJsonObject();
        // Chooser position 1 is 王强, whose agent number is A10003.
        assertEquals("A10003", plan.get("subAgentNumber").getAsString());
        // Custom plans are stored with installment type "1", and each period's money has two
        // decimals.
        assertEquals("1", plan.get("installmentType").getAsString());
        JsonObject second = plan.getAsJsonArray("periods").get(1).getAsJsonObject();
        assertEquals("400.00", second.get("money").getAsString());
        assertEquals(monthsLater(today, 1), second.get("time").getAsString());

        // A schedule longer than the screen: each period keeps its own amount as the rows scroll.
        click(create.findViewById(R.id.deduction_layout));
        View firstCount = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1期");
        // The count list is scrolled so the 9期 row is laid out before pick searches the views for
        // it.
        scrollTo((ListView) firstCount.getParent(), 8);
        pick("9期");
        custom = customPeriods(create);
        // Fewer than nine rows are laid out, so rows are reused while scrolling. Each period must
        // still keep the amount typed for it.
        assertTrue(custom.listView.getChildCount() < 9);
        for (int i = 0; i < 9; i++) {
            // Eight periods of 100 plus one of 200 make 1000, the plan's total.
            amount(custom, i, i < 8 ? "100" : "200");
        }
        click(custom.findViewById(R.id.submit_button));
        // The period screen returns its periods as a serialized list under the "data" extra.
        List<CustomDeductionDTO> periods = (List<CustomDeductionDTO>) shadowOf(custom).getResultIntent().getSerializableExtra("data");
        assertEquals(9, periods.size());
        assertEquals("100", periods.get(0).getMoney());
        assertEquals("第9期", periods.get(8).getNumber());
        assertEquals("200", periods.get(8).getMoney());
    }

    @Test
    public void aDeductionIsRefusedUntilItNamesTheSubAgentTheAmountAndTheCount() throws Exception {
        SubordinateDeductionActivity create = openNewDeduction(logInAs("13812345678"));
        // Submit checks the sub-agent first, then the amount, then the count, and shows one toast
        // per missing field.
        click(create.findViewById(R.id.submit_button));
        assertEquals("请选择下级代理", toast());

        SubordinateServiceProviderActivity choice = chooseSubAgent(create, 0);
        assertEquals(2, choice.listView.getAdapter().getCount());
        assertEquals("李娜 A10002", row(choice.listView, 0));
        assertEquals("王强 A10003", row(choice.listView, 1));
        assertTrue(choice.isFinishing());
        assertEquals("李娜", create.service_provider.getText().toString());
        click(create.findViewById(R.id.submit_button));
        assertEquals("请填写代扣金额", toast());

        create.money.setText("100");
        click(create.findViewById(R.id.submit_button));
        assertEquals("请选择代扣期数", toast());
        // The store still holds only its three earlier plans, so none of the refused submits
        // created one.
        assertEquals(3, server.store().list("installments").size());
    }

    @Test
    public void anAgentWithoutSubAgentsHasNoneToChoose() throws Exception {
        logInAs("15987654321");
        final SubordinateServiceProviderActivity choice = Robolectric.buildActivity(SubordinateServiceProviderActivity.class).setup().get();
        // With no sub-agents, the chooser shows its empty view and never sets an adapter on the
        // list.
        waitFor("the empty view", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return choice.rl_empty.getVisibility() == View.VISIBLE;
            }
        });
        assertNull(choice.listView.getAdapter());
    }
}
