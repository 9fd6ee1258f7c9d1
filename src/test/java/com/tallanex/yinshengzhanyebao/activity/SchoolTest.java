/*
 * Tests the business-school screens by hosting each page fragment or school activity and reading
 * its list straight from the adapter. The static helpers build rows on demand, tap them and read
 * titles. Each tap is checked through `next`, which returns the screen the tap started, and the
 * URL, HTML or extra that screen was given is compared against paths under `FILES`. Two tests wait
 * with `waitFor` until the server's rows arrive. One test first empties parts of the server store,
 * so the pages load nothing and show their placeholders.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.AppTestCase;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.BaseKnowledgeFragment;
import com.tallanex.yinshengzhanyebao.fragment.BusinessSchoolFragment;
import com.tallanex.yinshengzhanyebao.fragment.MaterielFragment;
import com.tallanex.yinshengzhanyebao.fragment.PartnerOperateFragment;
import com.tallanex.yinshengzhanyebao.fragment.PartnerSkillFragment;
import com.tallanex.yinshengzhanyebao.fragment.WinFragment;
import com.tallanex.yinshengzhanyebao.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolTest extends AppTestCase {
    /**
     * Every expected address is a path under `files/` of the server's base URL, so the assertions
     * keep working if the base URL changes.
     */
    private static final String FILES = StandInServer.BASE_URL + "files/";

    /** Shows a page the way its tab host does: alone in a plain window. */
    static View attach(Fragment fragment) {
        // `setup()` takes the host through create, start and resume. `commitNow` adds the fragment
        // synchronously, so `getView()` on the next line already returns its inflated view.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * The count must equal `rows` exactly, and the adapter must not be null. A list that is still
     * empty, or one holding more rows, keeps the condition false.
     */
    static void waitForRows(final ListView list, final int rows) throws Exception {
        waitFor(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    /**
     * The row is built fresh from the adapter with no view to recycle, so this works for positions
     * that are not laid out on screen. It is a new view, not the one the list shows.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Passes the position as both position and id to the list's item-click listener, along with a
     * freshly built row.
     */
    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /**
     * Fails with a cast or null error if `id` is missing from `view` or is not a `TextView`.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the title bar through the window's decor view, so it works for any screen whose layout
     * contains `tv_top_title`.
     */
    static String title(android.app.Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.tv_top_title);
    }

    /** Waits until the picture screen has its picture. */
    static void waitForPicture(final NewBusinessSchoolPicActivity pic) throws Exception {
        waitFor("picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pic.pic_image.getVisibility() == View.VISIBLE && pic.pic_image.getDrawable() != null;
            }
        });
        // The progress bar is checked only once the picture has arrived. Checking it earlier could
        // see the bar still showing while loading.
        assertEquals(View.GONE, pic.progressbar.getVisibility());
    }

    @Test
    public void theSchoolListOpensEachRowAsItsGroupSays() throws Exception {
        ListView list = (ListView) attach(new BusinessSchoolFragment()).findViewById(R.id.msg_list);
        waitForRows(list, 3);
        assertEquals("新手入门：如何开展POS业务", text(row(list, 0), R.id.tv_title));
        assertEquals("图文", text(row(list, 0), R.id.tv_kind));
        assertEquals("视频", text(row(list, 2), R.id.tv_kind));

        // The three rows take three different paths. Row 0 opens the picture web screen with
        // generated HTML. Row 1 opens the same screen with a URL. Row 2 opens the video screen.
        tapRow(list, 0);
        PicWebViewActivity pictures = (PicWebViewActivity) next(PicWebViewActivity.class);
        assertEquals("新手入门：如何开展POS业务", title(pictures));
        // `data` is the HTML string handed to the WebView by `loadDataWithBaseURL`. It must embed
        // both picture URLs of the first article.
        String html = shadowOf((WebView) pictures.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains(FILES + "school/article1-1.png") && html.contains(FILES + "school/article1-2.png"));

        tapRow(list, 1);
        PicWebViewActivity page = (PicWebViewActivity) next(PicWebViewActivity.class);
        // Here the page is loaded by URL, so the last loaded URL is checked instead of the HTML
        // data.
        assertEquals(FILES + "school/company.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        tapRow(list, 2);
        VideoActivity video = (VideoActivity) next(VideoActivity.class);
        assertEquals("终端激活操作演示", title(video));
        assertEquals(FILES + "school/video1.html", shadowOf(video.webView).getLastLoadedUrl());
    }

    @Test
    public void brandAndProductTabsListTheirNotesAndOpenThem() throws Exception {
        NewBusinessSchoolActivity school = Robolectric.buildActivity(NewBusinessSchoolActivity.class).setup().get();
        waitForRows(school.listView, 3);
        assertEquals("品牌故事", text(row(school.listView, 0), R.id.tv_title));
        tapRow(school.listView, 0);
        NewBusinessSchoolPicActivity pic = (NewBusinessSchoolPicActivity) next(NewBusinessSchoolPicActivity.class);
        assertEquals("品牌故事", title(pic));
        waitForPicture(pic);

        // Both tabs hold three notes, so waiting for a row count would pass at once. The wait
        // instead polls until row 0 shows the first product title.
        TabLayout.Tab product = school.tabLayout.getTabAt(1);
        product.select();
        waitFor("product notes", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "传统POS机".equals(text(row(school.listView, 0), R.id.tv_title));
            }
        });
        tapRow(school.listView, 2);
        AssistActivity page = (AssistActivity) next(AssistActivity.class);
        assertEquals("手机POS（MPOS）使用说明", title(page));
        assertEquals(FILES + "school/product.html", shadowOf(page.mWebView).getLastLoadedUrl());
    }

    @Test
    public void theFixedSchoolListsOpenTheirPicturesAndTheVideo() throws Exception {
        // No wait is used before reading these fixed lists, because their rows are already in the
        // adapter right after attaching.
        ListView knowledge = (ListView) attach(new BaseKnowledgeFragment()).findViewById(R.id.common_listview_show);
        assertEquals("POS机基础知识", text(row(knowledge, 0), R.id.tv_name));
        // The click goes to `ll_change_bank` inside the row, not to the list's item-click
        // listener. Row 4 of this list opens the video screen rather than a picture.
        row(knowledge, 0).findViewById(R.id.ll_change_bank).performClick();
        BusinessSchoolPicActivity pic = (BusinessSchoolPicActivity) next(BusinessSchoolPicActivity.class);
        assertEquals("POS机基础知识", title(pic));
        waitForPicture(pic);

        row(knowledge, 4).findViewById(R.id.ll_change_bank).performClick();
        VideoActivity video = (VideoActivity) next(VideoActivity.class);
        assertEquals("视频教程", title(video));
        assertEquals(FILES + "school/1-5.html", shadowOf(video.webView).getLastLoadedUrl());

        ListView win = (ListView) attach(new WinFragment()).findViewById(R.id.common_listview_show);
        assertEquals(4, win.getAdapter().getCount());
        row(win, 3).findViewById(R.id.ll_change_bank).performClick();
        assertEquals("培训视频", title(next(BusinessSchoolPicActivity.class)));

        // Each entry pairs an expected title with a file stem. Index `i` lines up `pages` with
        // `fragments`, for example `i = 1` expects the team page with stem `3-1`.
        String[][] pages = {{"拓展商户技巧", "2-1"}, {"团队管理", "3-1"}};
        Fragment[] fragments = {new PartnerSkillFragment(), new PartnerOperateFragment()};
        for (int i = 0; i < 2; i++) {
            ListView list = (ListView) attach(fragments[i]).findViewById(R.id.common_listview_show);
            tapRow(list, 0);
            BusinessSchoolPicActivity partner = (BusinessSchoolPicActivity) next(BusinessSchoolPicActivity.class);
            assertEquals(pages[i][0], title(partner));
            // The picture URL is read from the intent extra `url`; this loop does not wait for the
            // picture itself.
            assertEquals(FILES + "school/" + pages[i][1] + ".png", partner.getIntent().getStringExtra("url"));
        }
    }

    @Test
    public void aListWithNothingPublishedShowsItsEmptyPlaceholder() throws Exception {
        // The store's arrays are changed in place before any screen is attached, so the first
        // request already finds them emptied.
        JsonArray articles = server.store().list("schoolArticles");
        JsonArray notices = server.store().list("schoolNotices");
        // The loop walks backwards, so removing index `i` never shifts an entry that has not been
        // visited yet.
        for (int i = articles.size() - 1; i >= 0; i--) {
            articles.remove(i);
        }
        for (int i = notices.size() - 1; i >= 0; i--) {
            // Only notices of kind `brand` are removed. The product notices stay, which is why the
            // product tab later lists 3.
            if ("brand".equals(notices.get(i).getAsJsonObject().get("kind").getAsString())) {
                notices.remove(i);
            }
        }
        View page = attach(new BusinessSchoolFragment());
        waitFor("empty school", () -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.msg_list).getVisibility());

        NewBusinessSchoolActivity school = Robolectric.buildActivity(NewBusinessSchoolActivity.class).setup().get();
        waitFor("empty brand tab", () -> school.rl_empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, school.listView.getVisibility());
        school.tabLayout.getTabAt(1).select();
        // Switching to the product tab must both show the list again and fill it with all 3
        // product notes.
        waitFor("product notes", () -> school.listView.getVisibility() == View.VISIBLE);
        assertEquals(3, school.listView.getAdapter().getCount());
        assertEquals(View.GONE, school.rl_empty.getVisibility());
    }

    @Test
    public void materialsComeTenAtATimeAndLoadMoreAddsTheRest() throws Exception {
        // The materials page is loaded only after logging in as the top agent.
        ShareTest.logInAsTopAgent();
        View page = attach(new MaterielFragment());
        ListView list = (ListView) page.findViewById(R.id.listView);
        // The first page holds 10 materials. One load-more fetches the remaining 2, giving 12, and
        // the last of them is checked by name.
        waitForRows(list, 10);
        assertEquals("传统POS机", text(row(list, 0), R.id.tv_goods_name));
        assertEquals("￥199.00", text(row(list, 0), R.id.tv_goods_price));
        SmartRefreshLayout refresh = (SmartRefreshLayout) page.findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        waitForRows(list, 12);
        assertEquals("商户入网资料袋", text(row(list, 11), R.id.tv_goods_name));
        // The second load-more is issued only after the first load has finished.
        waitFor("load more to end", () -> !refresh.isLoading());
        refresh.autoLoadMore();
        // There is no third page, so the count stays at 12.
        waitFor("an empty page", () -> !refresh.isLoading());
        assertEquals(12, list.getAdapter().getCount());
        // A refresh reloads from the first page and replaces the rows, so the count drops back to
        // 10.
        refresh.autoRefresh();
        waitFor("refresh", () -> !refresh.isRefreshing());
        assertEquals(10, list.getAdapter().getCount());
    }
}
