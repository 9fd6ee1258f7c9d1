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
        ProfitScreens.logInAsTopAgent();
    }

    /** The agent's own templates, as the profit-rule screen opens them. */
    private ProfitModelActivity openTemplates() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitRuleActivity.class);
        intent.putExtra("id", "A10001");
        intent.putExtra("type", "0");
        ProfitRuleActivity rule = Robolectric.buildActivity(ProfitRuleActivity.class, intent).setup().get();
        click(rule.top_right_btn);
        return (ProfitModelActivity) next(ProfitModelActivity.class);
    }

    private static void waitForRows(final ProfitModelActivity screen, final String... names) throws Exception {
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
        assertEquals(View.VISIBLE, screen.top_right_btn.getVisibility());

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

        ViewGroup row = (ViewGroup) screen.listView.getChildAt(2);
        ProfitScreens.swipeLeft(screen.listView, row);
        TextView delete = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        TextView message = (TextView) ProfitScreens.dialog().findViewById(R.id.tv_message);
        assertEquals("确定删除该模板吗？", message.getText().toString());
        click(ProfitScreens.dialog().findViewById(R.id.ok));

        assertEquals("删除成功", toast());
        waitForRows(screen, "标准模板A", "大POS模板C", "MPOS模板D");
    }

    @Test
    public void aTemplateAProviderUsesIsNotDeleted() throws Exception {
        ProfitModelActivity screen = openTemplates();
        waitForRows(screen, "标准模板A", "返现模板B", "大POS模板C", "MPOS模板D");

        ViewGroup row = (ViewGroup) screen.listView.getChildAt(1);
        ProfitScreens.swipeLeft(screen.listView, row);
        click(((ViewGroup) row.getChildAt(1)).getChildAt(0));
        click(ProfitScreens.dialog().findViewById(R.id.ok));

        assertEquals("该模板正在被服务商使用，不能删除", toast());
        assertTrue(server.store().find("profitTemplates", "modelName", "标准模板A") != null);
    }
}
