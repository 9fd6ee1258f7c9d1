/*
 * Tests the service-provider screens of a logged-in top agent: the provider list and its filters,
 * a provider's detail, giving a provider an EPOS template, and the profit-rule and earnings
 * screens. Screens are built directly with Robolectric or taken from `next` after a tap. Lists are
 * matched with `ProfitScreens.rows`, which reads the first text of each laid-out row, so the tall
 * screen configuration keeps every row laid out and comparable. Submissions are checked through
 * the toast, through which screens finish, and through the server store.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.tallanex.yinshengzhanyebao.activity.ProfitScreens.rows;
import static com.tallanex.yinshengzhanyebao.activity.ProfitScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that every row of the lists shows. */
@Config(qualifiers = "w480dp-h1400dp")
public class ServiceCustomerTest extends AppTestCase {

    /**
     * Runs before each test. The login clears `userNumber` and then clears the started activities,
     * so `next` only sees screens that the test itself opens.
     */
    @Before
    public void logInFirst() throws Exception {
        ProfitScreens.logInAsTopAgent();
    }

    private static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        waitFor(what, condition);
    }

    /**
     * Compares the whole list, order included, and only while the list is visible. For example,
     * rows showing the two level-1 providers do not match a wait for all four.
     */
    private static void waitForRows(final android.widget.ListView list, final String... names) throws Exception {
        waitUntil("rows " + Arrays.toString(names), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE && rows(list).equals(Arrays.asList(names));
            }
        });
    }

    private static void waitForRows(final android.support.v7.widget.RecyclerView list, final String... names) throws Exception {
        waitUntil("rows " + Arrays.toString(names), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.VISIBLE && rows(list).equals(Arrays.asList(names));
            }
        });
    }

    /**
     * Waits for an exact match of the whole text, with no trimming.
     */
    private static void waitForText(final android.widget.TextView view, final String text) throws Exception {
        waitUntil("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** Picks a day in the date dialog that a date field opens. */
    private static void pickDate(View field, LocalDate date) {
        // The click opens the date dialog, and `ProfitScreens.dialog()` returns the most recently
        // shown dialog. Wheel indexes count from 1950 and from 1, so a year of 1960, month 3 and
        // day 7 set items 10, 2 and 6.
        click(field);
        Dialog dialog = ProfitScreens.dialog();
        ((WheelDataView) dialog.findViewById(R.id.year)).setCurrentItem(date.getYear() - 1950);
        ((WheelDataView) dialog.findViewById(R.id.month)).setCurrentItem(date.getMonthValue() - 1);
        ((WheelDataView) dialog.findViewById(R.id.day)).setCurrentItem(date.getDayOfMonth() - 1);
        click(dialog.findViewById(R.id.set));
    }

    /**
     * Opens a provider's detail without going through the list, passing the provider number as
     * `id` along with the display name.
     */
    private static ServiceCustomerDetailActivity openDetail(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceCustomerDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        return Robolectric.buildActivity(ServiceCustomerDetailActivity.class, intent).setup().get();
    }

    @Test
    public void theProviderListFollowsTheLevelTabsAndTheTimeDrawer() throws Exception {
        // At first the list holds all 4 providers, and the time label shows the cumulative label.
        ServiceCustomerManageActivity screen = Robolectric.buildActivity(ServiceCustomerManageActivity.class).setup().get();
        waitForRows(screen.listView, "李娜", "未实名", "赵磊", "孙悦");
        assertEquals("4", screen.number.getText().toString());
        assertEquals("累计", screen.time.getText().toString());

        // Each level tab is taken as a laid-out child of the tab strip. Tab 1 narrows the list to
        // the first two providers and tab 2 to the other two.
        click(screen.recyclerView.getChildAt(1));
        waitForRows(screen.listView, "李娜", "未实名");
        assertEquals("2", screen.number.getText().toString());
        click(screen.recyclerView.getChildAt(2));
        waitForRows(screen.listView, "赵磊", "孙悦");

        click(screen.findViewById(R.id.choice_text));
        click(screen.findViewById(R.id.change));
        // The begin field shows the date with dots, while the summary label uses dashes plus a
        // separator with nothing after it, because no end date is chosen.
        pickDate(screen.findViewById(R.id.time_begin), LocalDate.of(2026, 11, 5));
        assertEquals("2026.11.05", ((android.widget.TextView) screen.findViewById(R.id.time_begin)).getText().toString());
        click(screen.findViewById(R.id.sure));
        waitForRows(screen.listView, "孙悦");
        assertEquals("2026-11-05 至 ", screen.time.getText().toString());
        assertEquals("1", screen.number.getText().toString());

        click(screen.findViewById(R.id.choice_text));
        // Choosing today sets the label to today's ISO date. No provider matches that day, so the
        // empty placeholder shows.
        click(screen.findViewById(R.id.today));
        click(screen.findViewById(R.id.sure));
        waitForText(screen.time, LocalDate.now().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void aProvidersDetailShowsItsStateAndTemplates() throws Exception {
        ServiceCustomerManageActivity screen = Robolectric.buildActivity(ServiceCustomerManageActivity.class).setup().get();
        waitForRows(screen.listView, "李娜", "未实名", "赵磊", "孙悦");
        // Taps the first laid-out row; with the tall screen it is already a child of the list.
        screen.listView.performItemClick(screen.listView.getChildAt(0), 0, 0);
        ServiceCustomerDetailActivity detail = (ServiceCustomerDetailActivity) next(ServiceCustomerDetailActivity.class);
        waitForText(detail.phone_number, "15987654321");
        assertEquals("李娜", detail.name.getText().toString());
        assertEquals("A10002", detail.serviceId.getText().toString());
        assertEquals("已实名", detail.state.getText().toString());
        assertEquals("创建时间:2026-03-15", detail.time.getText().toString());
        assertEquals("已配置", detail.epos_state.getText().toString());
        assertEquals("点击查看", detail.set_epos_income_rule.getText().toString());
        assertEquals("未配置", detail.pos_state.getText().toString());

        ServiceCustomerDetailActivity unnamed = openDetail("A10003", "未实名");
        waitForText(unnamed.state, "未实名");
        assertEquals("点击设置", unnamed.set_epos_income_rule.getText().toString());
    }

    /** Opens a provider's EPOS templates from its detail and taps the given template. */
    private SetModelDetailActivity chooseEposTemplate(ServiceCustomerDetailActivity detail, int row, String name) throws Exception {
        // Only a provider without an EPOS template can be given one. The template screen hides its
        // top-right button when it is opened from the detail.
        waitForText(detail.epos_state, "未配置");
        click(detail.set_epos_income_rule);
        final ProfitModelActivity templates = (ProfitModelActivity) next(ProfitModelActivity.class);
        waitForRows(templates.listView, "标准模板A", "返现模板B");
        assertEquals(View.GONE, templates.top_right_btn.getVisibility());
        // `row` is a child index, and child 0 is the header row that `rows` skips. So row 1 is the
        // first template and row 2 the second.
        templates.listView.performItemClick(templates.listView.getChildAt(row), row, 0);
        SetModelDetailActivity set = (SetModelDetailActivity) next(SetModelDetailActivity.class);
        assertEquals(name, set.model_name.getText().toString());
        return set;
    }

    @Test
    public void aProviderIsGivenATemplateInTheSetUpScreen() throws Exception {
        ServiceCustomerDetailActivity detail = openDetail("A10003", "未实名");
        final SetModelDetailActivity set = chooseEposTemplate(detail, 2, "返现模板B");
        waitForText(set.data_text, "2026-02-01");
        assertEquals("激活返现活动", set.active_name.getText().toString());
        List<String> shown = texts(set.listView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("交易分润", "贷记卡费率", "0.60%", "激活返现", "150元")));

        // A successful submit finishes both the set-up screen and the detail that opened it, then
        // starts a new detail which must load as configured. The store must also hold the chosen
        // template name.
        click(set.submit_button);
        assertEquals("设置成功", toast());
        assertTrue(set.isFinishing());
        assertTrue(detail.isFinishing());
        ServiceCustomerDetailActivity again = (ServiceCustomerDetailActivity) next(ServiceCustomerDetailActivity.class);
        waitForText(again.epos_state, "已配置");
        JsonObject model = server.store().find("providers", "agentNumber", "A10003").getAsJsonObject("eposModel");
        assertEquals("返现模板B", model.get("modelName").getAsString());
    }

    @Test
    public void onlyADirectProviderIsGivenATemplate() throws Exception {
        // This provider is not a direct provider of the logged-in agent. The submit is refused
        // with a toast, and no `eposModel` is stored.
        SetModelDetailActivity set = chooseEposTemplate(openDetail("A20001", "赵磊"), 1, "标准模板A");
        waitForText(set.data_text, "2026-01-01");
        click(set.submit_button);
        assertEquals("只能为直属服务商设置模板", toast());
        assertTrue(!server.store().find("providers", "agentNumber", "A20001").has("eposModel"));
    }

    @Test
    public void theProfitRulesFollowThePosTypeAndActivity() throws Exception {
        ServiceCustomerManageActivity providers = Robolectric.buildActivity(ServiceCustomerManageActivity.class).setup().get();
        click(providers.findViewById(R.id.profit_rule));
        ProfitRuleActivity rule = (ProfitRuleActivity) next(ProfitRuleActivity.class);
        waitForText(rule.time, "2026-01-01");
        // `texts` lists every visible non-empty label in order and skips `EditText`s, so the rates
        // and rewards are compared as flat label sequences.
        assertEquals(Arrays.asList("交易分润", "贷记卡费率", "0.50%", "云闪付费率", "0.30%", "激活返现", "激活返现", "99元"),
                texts(rule.expandListView));

        // The second entry of the type strip switches POS type. The trade-month control switches
        // activity, and each switch changes both the effective date and the rule list.
        click(rule.recyclerView.getChildAt(1));
        waitForText(rule.time, "2026-02-01");
        assertEquals(Arrays.asList("交易分润", "贷记卡费率", "0.52%", "激活返现", "激活返现", "199元"), texts(rule.expandListView));

        click(rule.tv_trade_month);
        waitForText(rule.time, "2026-03-01");
        assertEquals(Arrays.asList("交易分润", "贷记卡费率", "0.50%", "借记卡费率", "0.50%"), texts(rule.expandListView));
    }

    @Test
    public void aConfiguredProvidersRuleIsTheTemplateItWasGiven() throws Exception {
        ServiceCustomerDetailActivity detail = openDetail("A10002", "李娜");
        waitForText(detail.epos_state, "已配置");
        click(detail.set_epos_income_rule);
        ProfitRuleActivity rule = (ProfitRuleActivity) next(ProfitRuleActivity.class);
        waitForText(rule.time, "2026-04-01");
        // For a configured provider the detail button opens its rule screen instead of the
        // template list, and offers the option to change the model.
        assertEquals(View.VISIBLE, rule.change_model.getVisibility());
        assertEquals(Arrays.asList("交易分润", "贷记卡费率", "0.55%", "云闪付费率", "0.35%", "激活返现", "激活返现", "60元"),
                texts(rule.expandListView));
    }

    @Test
    public void theProviderEarningsFollowTheTabsTheCategoryAndTheDrawer() throws Exception {
        ServiceCustomerProfitActivity screen = Robolectric.buildActivity(ServiceCustomerProfitActivity.class).setup().get();
        // The first label of two earnings rows is the same name, so the repeated entry is
        // expected. The total is the sum of the listed rows.
        waitForRows(screen.listView, "李娜", "李娜", "A10003");
        assertEquals("283.70", screen.add_number.getText().toString());
        assertEquals(LocalDate.now().toString(), screen.time.getText().toString());

        click(screen.recyclerView.getChildAt(1));
        waitForRows(screen.listView, "李娜", "A10003");
        assertEquals("184.70", screen.add_number.getText().toString());
        click(screen.tv_middle);
        waitForRows(screen.listView, "李娜");
        assertEquals("128.50", screen.add_number.getText().toString());
        click(screen.tv_all);
        waitForRows(screen.listView, "李娜", "A10003");

        click(screen.findViewById(R.id.choice_icon));
        click(screen.findViewById(R.id.total));
        // The name typed while the drawer is open, with the total range chosen, narrows the list
        // to one provider and sets the label back to cumulative.
        screen.user_name.setText("赵");
        click(screen.findViewById(R.id.sure));
        waitForRows(screen.listView, "赵磊");
        assertEquals("12.80", screen.add_number.getText().toString());
        assertEquals("累计", screen.time.getText().toString());
    }
}
