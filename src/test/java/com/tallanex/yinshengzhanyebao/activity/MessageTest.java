/*
 * Checks the message screens against the test server: each category opened from the category
 * screen, the default list the home page opens, the four pages of the message centre, and a list
 * opened with no login. loaded waits until a list either has an adapter or shows its empty panel,
 * then lays the RecyclerView out so its child views exist. rows reads one TextView from each
 * laid-out child, or gives null when the empty panel shows. openCategory and openFirst pair a
 * click with next() to reach the screen the app starts.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.FragmentFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTestCase {
    /**
     * The two system notice titles, expected from the category screen, from the list opened with
     * no type, and on the fourth message-centre page.
     */
    private static final List<String> SYSTEM = Arrays.asList("系统升级公告", "分润结算说明");

    private static void logInAs(String phone) throws Exception {
        logIn(phone, "abc123");
        next(HomeActivity.class);
    }

    /** Waits until a message list shows its rows or its empty panel. */
    private static View loaded(final View page) throws Exception {
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        waitFor("the messages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either state counts as loaded: an adapter means rows arrived, a visible empty
                // panel means none will, as with the top agent's superior notices or a list opened
                // without a login.
                return list.getAdapter() != null || page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE;
            }
        });
        // A RecyclerView only creates its child views during layout, so without this measure and
        // layout getChildCount stays at zero and rows() sees nothing; a 480 by 1600 area holds
        // every row these tests expect, while rows below its height would not become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return page;
    }

    /** The texts of one view in each row, or null when the empty panel shows instead. */
    private static List<String> rows(View page, int id) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        if (page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE) {
            // The empty panel and the list must switch together; returning null lets callers tell
            // the empty panel apart from a list with no rows.
            assertEquals(View.GONE, list.getVisibility());
            return null;
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is expected to hold a TextView with this id; a row without one throws
            // here.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static View openCategory(View row) throws Exception {
        click(row);
        return loaded(next(NewMessageListActivity.class).getWindow().getDecorView());
    }

    private static MessageDetailActivity openFirst(View page) throws Exception {
        // Taps child 0 of the laid-out list, so the page must already have gone through loaded.
        click(((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0));
        return (MessageDetailActivity) next(MessageDetailActivity.class);
    }

    private static String text(MessageDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void eachMessageCategoryListsItsOwnNotices() throws Exception {
        logInAs("13812345678");
        // setup() creates, starts and resumes the screen, so it sends its request just as when the
        // user opens it.
        MessageTypeActivity types = Robolectric.buildActivity(MessageTypeActivity.class).setup().get();

        View merchants = openCategory(types.message_layout);
        assertEquals(Arrays.asList("商户激活成功", "商户激活成功"), rows(merchants, R.id.tv_message_title));
        assertTrue(rows(merchants, R.id.tv_message_content).get(0).contains("鸿运餐馆"));
        assertEquals(Arrays.asList("订单待付款", "订单已发货"), rows(openCategory(types.order_layout), R.id.tv_message_title));
        // the top agent has no superior, so no superior's notices
        assertNull(rows(openCategory(types.notice_layout), R.id.tv_message_title));
        assertEquals(SYSTEM, rows(openCategory(types.systemNotice_layout), R.id.tv_message_title));
    }

    @Test
    public void openingANoticeShowsItsText() throws Exception {
        logInAs("13812345678");
        // as the home page opens it, with no type: the system notices
        View page = loaded(Robolectric.buildActivity(NewMessageListActivity.class).setup().get().getWindow().getDecorView());
        assertEquals(SYSTEM, rows(page, R.id.tv_message_title));

        MessageDetailActivity detail = openFirst(page);
        assertEquals("系统升级公告", text(detail, R.id.tv_msg_title));
        assertEquals("2026-12-16 09:00:00", text(detail, R.id.tv_msg_date));
        assertEquals("系统将于 12 月 20 日 0:00 至 6:00 升级，期间暂停提现，请提前安排。", text(detail, R.id.tv_msg_content));
    }

    @Test
    public void theFourMessagePagesEachListTheirCategoryWhenShown() throws Exception {
        // the message centre, reached from the "me" page: FragmentFactory's pages 5 to 8 in a pager
        HomeTest.freshFactoryPages();
        // Logs in with a different phone from the other tests, so the lists asserted below differ
        // from the top agent's.
        logIn("15987654321", "abc123");
        HomeActivity home = (HomeActivity) next(HomeActivity.class);
        click(home.findViewById(R.id.rb_person));
        click(FragmentFactory.createFragment(2).getView().findViewById(R.id.ll_message));
        MessageListActivity centre = (MessageListActivity) next(MessageListActivity.class);
        int[] tabs = {R.id.id_active_merchant_ll, R.id.id_order_message_ll, R.id.id_super_notice_ll, R.id.id_os_notice_ll};
        final Fragment[] pages = new Fragment[4];
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < pages.length; i++) {
            click(centre.findViewById(tabs[i]));
            // Reads the fragment FragmentFactory gives for 5 + i, taking it to be the one the
            // pager showed after the tab click; the wait covers the time until that fragment has a
            // view.
            pages[i] = FragmentFactory.createFragment(5 + i);
            final Fragment page = pages[i];
            waitFor("page " + i, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return page.getView() != null;
                }
            });
            // Each page is loaded and read before the next tab is clicked, so the pages are
            // checked one at a time.
            shown.add(rows(loaded(page.getView()), R.id.tv_message_title));
        }
        // The second page, the order messages, shows its empty panel, so its entry is null; the
        // third lists two notices and the fourth the system notices.
        assertEquals(Arrays.asList(Arrays.asList("商户激活成功"), null,
                Arrays.asList("物料申领时间", "本月激活冲刺"), SYSTEM), shown);

        // Opens the first notice from the third page, whose list was laid out by loaded in the
        // loop above.
        MessageDetailActivity detail = openFirst(pages[2].getView());
        assertEquals("物料申领时间", text(detail, R.id.tv_msg_title));
        assertEquals("本周五下午统一申领物料，请提前在群里报数量。", text(detail, R.id.tv_msg_content));
    }

    @Test
    public void withoutALoginTheListIsEmptyAndSaysWhy() throws Exception {
        // No login happens in this test, so the list's request gets an error the screen shows as a
        // toast, and the empty panel shows instead of rows.
        View page = loaded(Robolectric.buildActivity(NewMessageListActivity.class).setup().get().getWindow().getDecorView());
        assertEquals("请先登录", toast());
        assertNull(rows(page, R.id.tv_message_title));
    }
}
