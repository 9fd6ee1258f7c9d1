/*
 * Checks the profit-template screens on a tall screen so every list row is laid out. It covers the
 * template list with its tabs and search, deleting through a swipe menu, creating templates,
 * editing one in its detail screen, and picking start dates. Every test logs in first.
 * openTemplates reaches the list the way a user does, from the profit-rule screen, and openCreate
 * and openDetail start from there. Outcomes are read from toasts, dialogs and the server store, so
 * the expected names and rates depend on the templates the store starts with.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.tallanex.yinshengzhanyebao.activity.ProfitScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that every row of the lists shows. */
@Config(qualifiers = "w480dp-h1400dp")
public class ProfitModelTest extends AppTestCase {

    @Before
    public void logInFirst() throws Exception {
        // Every test needs a logged-in agent before its first screen opens.
        ProfitScreens.logInAsTopAgent();
    }

    /** The agent's own templates, as the profit-rule screen opens them. */
    private ProfitModelActivity openTemplates() throws Exception {
        // The rule screen is opened with the agent id and type 0 as extras; its top-right button
        // then opens the templates.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitRuleActivity.class);
        intent.putExtra("id", "A10001");
        intent.putExtra("type", "0");
        ProfitRuleActivity rule = Robolectric.buildActivity(ProfitRuleActivity.class, intent).setup().get();
        click(rule.top_right_btn);
        return (ProfitModelActivity) next(ProfitModelActivity.class);
    }

    private static void waitForRows(final ProfitModelActivity screen, final String... names) throws Exception {
        // Polls until the list's row names equal the given names in that order, so a partial or
        // reordered load keeps waiting.
        waitFor("rows " + Arrays.toString(names), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(screen.listView).equals(Arrays.asList(names));
            }
        });
    }

    @Test
    public void theTemplateListShowsEveryTypeAndTabsAndSearchNarrowIt() throws Exception {
        ProfitModelActivity screen = openTemplates();
        waitForRows(screen, "标准模板A", "返现模板B", "大POS模板C", "MPOS模板D");
        // The top-right button is shown on the list, and openCreate relies on it.
        assertEquals(View.VISIBLE, screen.top_right_btn.getVisibility());

        // The tv_trade_month tab keeps only the big-POS template and tv_middle keeps only A and B;
        // a search narrows within the current tab and empties the search box.
        click(screen.tv_trade_month);
        waitForRows(screen, "大POS模板C");
        click(screen.tv_middle);
        waitForRows(screen, "标准模板A", "返现模板B");
        screen.search_key.setText("返现");
        click(screen.findViewById(R.id.search_text));
        waitForRows(screen, "返现模板B");
        assertEquals("", screen.search_key.getText().toString());
    }

    @Test
    public void aTemplateIsDeletedThroughItsSwipeMenu() throws Exception {
        ProfitModelActivity screen = openTemplates();
        waitForRows(screen, "标准模板A", "返现模板B", "大POS模板C", "MPOS模板D");

        // List children run one ahead of the names, so child 2 is the second template, the one
        // that disappears after deleting.
        ViewGroup row = (ViewGroup) screen.listView.getChildAt(2);
        ProfitScreens.swipeLeft(screen.listView, row);
        // The swipe menu is the row's second child, with the delete button as its first child.
        TextView delete = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        TextView message = (TextView) ProfitScreens.dialog().findViewById(R.id.tv_message);
        assertEquals("确定删除该模板吗？", message.getText().toString());
        // Deleting asks for confirmation in a dialog, and ok sends the request.
        click(ProfitScreens.dialog().findViewById(R.id.ok));

        assertEquals("删除成功", toast());
        waitForRows(screen, "标准模板A", "大POS模板C", "MPOS模板D");
    }

    @Test
    public void aTemplateAProviderUsesIsNotDeleted() throws Exception {
        ProfitModelActivity screen = openTemplates();
        waitForRows(screen, "标准模板A", "返现模板B", "大POS模板C", "MPOS模板D");

        // Child 1 is the first template, which a provider uses, so deletion is refused and it
        // stays in the store.
        ViewGroup row = (ViewGroup) screen.listView.getChildAt(1);
        ProfitScreens.swipeLeft(screen.listView, row);
        click(((ViewGroup) row.getChildAt(1)).getChildAt(0));
        click(ProfitScreens.dialog().findViewById(R.id.ok));

        assertEquals("该模板正在被服务商使用，不能删除", toast());
        assertTrue(server.store().find("profitTemplates", "modelName", "标准模板A") != null);
    }

    private static java.util.List<android.widget.EditText> waitForBoxes(final View list, final int count) throws Exception {
        waitFor(count + " rate boxes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts the rate boxes on each poll; the list is read again for the return value
                // so callers get the boxes that showed up.
                return ProfitScreens.rateBoxes(list).size() == count;
            }
        });
        return ProfitScreens.rateBoxes(list);
    }

    private CreateEPOSProfitModelActivity openCreate() throws Exception {
        ProfitModelActivity templates = openTemplates();
        click(templates.top_right_btn);
        return (CreateEPOSProfitModelActivity) next(CreateEPOSProfitModelActivity.class);
    }

    @Test
    public void anEposTemplateIsCreatedAndThenListed() throws Exception {
        // The create screen starts with three rate boxes holding defaults.
        CreateEPOSProfitModelActivity create = openCreate();
        java.util.List<android.widget.EditText> boxes = waitForBoxes(create.listView, 3);
        assertEquals(Arrays.asList("0.50", "0.30", "0"), Arrays.asList(boxes.get(0).getText().toString(),
                boxes.get(1).getText().toString(), boxes.get(2).getText().toString()));

        create.model_name.setText("新EPOS模板");
        boxes.get(0).setText("0.58");
        click(create.submit_button);
        assertEquals("创建成功", toast());
        assertTrue(create.isFinishing());
        com.google.gson.JsonObject made = server.store().find("profitTemplates", "modelName", "新EPOS模板");
        // A template made from the default tab is stored with posType 2, the regular activity and
        // today as its start date.
        assertEquals("2", made.get("posType").getAsString());
        assertEquals("常规活动", made.get("activityType").getAsString());
        assertEquals(java.time.LocalDate.now().toString(), made.get("beginTime").getAsString());
        // The rate is checked inside the stored JSON text, wherever it sits.
        assertTrue(made.toString().contains("\"tariffRate\":\"0.58\""));

        ProfitModelActivity templates = openTemplates();
        click(templates.tv_middle);
        // The new template is listed under the tv_middle tab beside A and B.
        waitForRows(templates, "标准模板A", "返现模板B", "新EPOS模板");
    }

    @Test
    public void aBigPosTemplateIsCreatedForTheChosenActivityAndThenListed() throws Exception {
        // Opening create from the big-POS tab and then picking that tab on the create screen gives
        // two rate boxes; the template stores posType 3 and the standard activity.
        ProfitModelActivity onBigPos = openTemplates();
        click(onBigPos.tv_trade_month);
        click(onBigPos.top_right_btn);
        CreateEPOSProfitModelActivity create = (CreateEPOSProfitModelActivity) next(CreateEPOSProfitModelActivity.class);
        waitForBoxes(create.listView, 3);
        click(create.tv_trade_month);
        java.util.List<android.widget.EditText> boxes = waitForBoxes(create.listView, 2);
        assertEquals("0.50", boxes.get(1).getText().toString());

        create.model_name.setText("新大POS模板");
        boxes.get(1).setText("0.55");
        click(create.submit_button);
        assertEquals("创建成功", toast());
        com.google.gson.JsonObject made = server.store().find("profitTemplates", "modelName", "新大POS模板");
        assertEquals("3", made.get("posType").getAsString());
        assertEquals("标准活动", made.get("activityType").getAsString());

        ProfitModelActivity templates = openTemplates();
        click(templates.tv_trade_month);
        waitForRows(templates, "大POS模板C", "新大POS模板");
    }

    @Test
    public void creatingIsRefusedForAnOutOfBoundRateAMissingNameOrATakenName() throws Exception {
        CreateEPOSProfitModelActivity create = openCreate();
        waitForBoxes(create.listView, 3);
        // The second activity choice swaps in two boxes, the first defaulting to 0.52.
        click(create.recyclerView.getChildAt(1));
        java.util.List<android.widget.EditText> boxes = waitForBoxes(create.listView, 2);
        assertEquals("0.52", boxes.get(0).getText().toString());

        // The checks run in order: an empty or blank name is refused, then 200 is outside the
        // allowed range, then 12.345 has a bad format; none of these posts the insert request.
        click(create.submit_button);
        assertEquals("模板名称不能为空", toast());
        create.model_name.setText("   ");
        click(create.submit_button);
        assertEquals("模板名称不能为空", toast());
        create.model_name.setText("返现模板E");
        boxes.get(1).setText("200");
        click(create.submit_button);
        assertEquals("激活返现填写的数据不能在可设置区间外", toast());
        boxes.get(1).setText("12.345");
        click(create.submit_button);
        assertEquals("激活返现填写数据格式不正确", toast());
        assertTrue(!server.posted().contains("cloudAgentProfitDetail/insertAgentProfitDetail.action"));

        // 199 is accepted as a value, so the next refusal comes from the name A already uses; a
        // new name then saves under the cash-back activity.
        boxes.get(1).setText("199");
        create.model_name.setText("标准模板A");
        click(create.submit_button);
        assertEquals("模板名称已存在", toast());
        create.model_name.setText("返现模板E");
        click(create.submit_button);
        assertEquals("创建成功", toast());
        assertEquals("激活返现活动", server.store().find("profitTemplates", "modelName", "返现模板E").get("activityType").getAsString());
    }

    @Test
    public void theCreateScreensNoticeShowsTheServersTips() throws Exception {
        CreateEPOSProfitModelActivity create = openCreate();
        waitForBoxes(create.listView, 3);
        // The notice button shows the server's tips in a dialog, which close dismisses.
        click(create.findViewById(R.id.notice));
        assertEquals("模板说明", ((TextView) ProfitScreens.dialog().findViewById(R.id.title)).getText().toString());
        click(ProfitScreens.dialog().findViewById(R.id.close));
        assertTrue(!ProfitScreens.dialog().isShowing());
    }

    private ModelDetailActivity openDetail(int row) throws Exception {
        ProfitModelActivity templates = openTemplates();
        waitForRows(templates, "标准模板A", "返现模板B", "大POS模板C", "MPOS模板D");
        // Clicks with the child view at that index, so the index runs one ahead of the name list,
        // as in the delete tests.
        templates.listView.performItemClick(templates.listView.getChildAt(row), row, 0);
        return (ModelDetailActivity) next(ModelDetailActivity.class);
    }

    /**
     * Opens the date picker and confirms it without turning any wheel, which leaves today
     * selected.
     */
    private static void pickToday(ModelDetailActivity detail) {
        click(detail.findViewById(R.id.iv_data_picker));
        click(ProfitScreens.dialog().findViewById(R.id.set));
    }

    @Test
    public void aTemplatesRatesAreChangedInItsDetailAndSaved() throws Exception {
        // Row 1 is the first template, A, with three boxes and its stored start date.
        ModelDetailActivity detail = openDetail(1);
        java.util.List<android.widget.EditText> boxes = waitForBoxes(detail.listView, 3);
        assertEquals("标准模板A", detail.model_name.getText().toString());
        assertEquals("常规活动", detail.active_name.getText().toString());
        assertEquals("2026-01-01", detail.data_text.getText().toString());
        assertEquals("0.55", boxes.get(0).getText().toString());

        // Changing a rate and the date saves both to the store and closes the screen.
        boxes.get(0).setText("0.57");
        pickToday(detail);
        assertEquals(java.time.LocalDate.now().toString(), detail.data_text.getText().toString());
        click(detail.submit_button);
        assertEquals("修改成功", toast());
        assertTrue(detail.isFinishing());
        com.google.gson.JsonObject template = server.store().find("profitTemplates", "modelName", "标准模板A");
        assertTrue(template.toString().contains("\"tariffRate\":\"0.57\""));
        assertEquals(java.time.LocalDate.now().toString(), template.get("beginTime").getAsString());
    }

    @Test
    public void anOutOfBoundRateOrAPastStartDateIsNotSaved() throws Exception {
        // Row 3 is the big-POS template, which has two boxes.
        ModelDetailActivity detail = openDetail(3);
        java.util.List<android.widget.EditText> boxes = waitForBoxes(detail.listView, 2);
        String before = server.store().find("profitTemplates", "modelName", "大POS模板C").toString();

        // 0.60 is outside the allowed range for the debit rate, so nothing is saved.
        boxes.get(1).setText("0.60");
        pickToday(detail);
        click(detail.submit_button);
        assertEquals("借记卡费率填写的数据不能在可设置区间外", toast());

        // A past date typed straight into the field, bypassing the picker, is refused at submit;
        // the stored template stays as it was and the screen stays open.
        boxes.get(1).setText("0.56");
        detail.data_text.setText("2026-03-01");
        click(detail.submit_button);
        assertEquals("生效日期不能早于当天", toast());
        assertEquals(before, server.store().find("profitTemplates", "modelName", "大POS模板C").toString());
        assertTrue(!detail.isFinishing());
    }

    /**
     * The wheels are indexed from zero: a year Y sits at index Y − 1950, and a month or day at its
     * number minus 1, so the 15th is index 14.
     */
    private static void pickDate(View field, java.time.LocalDate date) {
        click(field);
        android.app.Dialog dialog = ProfitScreens.dialog();
        ((com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView) dialog.findViewById(R.id.year)).setCurrentItem(date.getYear() - 1950);
        ((com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView) dialog.findViewById(R.id.month)).setCurrentItem(date.getMonthValue() - 1);
        ((com.tallanex.yinshengzhanyebao.widget.wheelview.WheelDataView) dialog.findViewById(R.id.day)).setCurrentItem(date.getDayOfMonth() - 1);
        click(dialog.findViewById(R.id.set));
    }

    @Test
    public void aStartDateIsPickedFromTodayOn() throws Exception {
        java.time.LocalDate today = java.time.LocalDate.now();
        ModelDetailActivity detail = openDetail(1);
        waitForBoxes(detail.listView, 3);
        // A date before today comes back as today, while a later date is kept.
        pickDate(detail.findViewById(R.id.iv_data_picker), today.minusDays(3));
        assertEquals(today.toString(), detail.data_text.getText().toString());
        pickDate(detail.findViewById(R.id.iv_data_picker), today.plusDays(40));
        assertEquals(today.plusDays(40).toString(), detail.data_text.getText().toString());

        // The MPOS create screen starts on today and applies the same rule to its picker.
        CreateMPOSProfitModelActivity mpos = Robolectric.buildActivity(CreateMPOSProfitModelActivity.class).setup().get();
        assertEquals(today.toString(), mpos.data_text.getText().toString());
        pickDate(mpos.findViewById(R.id.iv_data_picker), today.minusMonths(2));
        assertEquals(today.toString(), mpos.data_text.getText().toString());
        pickDate(mpos.findViewById(R.id.iv_data_picker), today.plusDays(9));
        assertEquals(today.plusDays(9).toString(), mpos.data_text.getText().toString());
    }
}
