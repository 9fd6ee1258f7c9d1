/*
 * Logs in as one of two agents and checks the home window's three pages, the screens they start
 * and the data they show. The first agent is verified and has no referee; the second is unverified
 * and is referred by the first. Pages are read through FragmentFactory.createFragment, so
 * freshPages clears its pages and the static flags of the previous test before each test. Started
 * screens are taken in order from Robolectric's queue through started and startedScreen, and waits
 * poll until the server's answers show. Some tests change records in the server's store first, or
 * read them after posting.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.fragment.FragmentFactory;
import com.tallanex.yinshengzhanyebao.fragment.NewHomeFragment;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home window after login: the home page (earnings, menus, daily pictures, the cash-out
 * contract), the "me" page, logout, and the message and order pagers reached from the "me" page.
 */
public class HomeTest extends ListScreens {
    /**
     * Set by logInAs to the HomeActivity the login opens; tests click its bottom tabs rb_school
     * and rb_person.
     */
    private HomeActivity home;

    /** Each test starts as a fresh process would: FragmentFactory's pages are made anew. */
    @Before
    public void freshPages() throws Exception {
        // Clearing the factory's pages makes createFragment build new ones for this test's window.
        // The eye flag is reset so earnings start hidden as ****, and the verification state is
        // reset so waitForVerification sees only this login's answer.
        freshFactoryPages();
        BuildConfig.AUTHENTICATION_STATE = null;
        NewHomeFragment.isEyeOpen = false;
        // The signing test expects the sign record's province, city and area to come from this
        // pipe-separated setting.
        System.setProperty(LocationClient.SETTING, "浙江省|杭州市|179|浙江省杭州市西湖区文三路90号|30.2741|120.1551");
    }

    static void freshFactoryPages() throws Exception {
        // Reflection is needed because the field is private; get(null) reads it as a static field.
        Field pages = FragmentFactory.class.getDeclaredField("fragmentSparseArray");
        pages.setAccessible(true);
        ((SparseArray<?>) pages.get(null)).clear();
    }

    @After
    public void noPlace() {
        // The setting is a system property, so it is cleared before the next test or test class
        // can see it.
        System.clearProperty(LocationClient.SETTING);
    }

    private void logInAs(String phone) throws Exception {
        // Both agents use this password, and after the login the next started screen must be the
        // home window.
        logIn(phone, "abc123");
        home = (HomeActivity) next(HomeActivity.class);
    }

    /**
     * Index 0 is the home page, 1 the school page and 2 the me page, as the bottom tabs show them;
     * getView stays null until that fragment has made its view.
     */
    private static View page(int index) {
        return FragmentFactory.createFragment(index).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * AUTHENTICATION_STATE is null until the login's verification query answers; the tests expect
     * 1 for the verified agent and 0 for the other.
     */
    private static void waitForVerification(final String state) throws Exception {
        waitFor("the verification state", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return state.equals(BuildConfig.AUTHENTICATION_STATE);
            }
        });
    }

    private static Intent started() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen started, in order. A test must take every start it causes before asserting on the
        // next one. Polling covers starts that come only after a server answer.
        final Intent[] started = new Intent[1];
        waitFor("a screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    private static String startedScreen() throws Exception {
        // A component in the app's package has a short name such as .activity.LoginActivity, which
        // becomes LoginActivity.
        return started().getComponent().getShortClassName().replace(".activity.", "");
    }

    @Test
    public void afterLoginTheHomePageShowsEarningsMenusAndDailyPictures() throws Exception {
        logInAs("13812345678");
        View page = earningsShown();
        // Earnings start hidden because freshPages turned the eye off, and one click shows today's
        // figure.
        assertEquals("****", text(page, R.id.profit_money));
        click(page.findViewById(R.id.eye));
        // the agent's earnings of today; the trades and activations are its team's
        assertEquals("108.60", text(page, R.id.profit_money));
        assertEquals("激活3台，", text(page, R.id.active_number));
        assertEquals("交易量19131.50", text(page, R.id.trade_money));
        TextView switcher = (TextView) ((TextSwitcher) page.findViewById(R.id.text_switcher)).getCurrentView();
        assertEquals("16:16 甜心烘焙坊 交易1350.00元，收益8.10元", switcher.getText().toString());

        // Each grid entry is built by the adapter and its texts are joined, giving the nine menus
        // in grid order.
        List<String> menus = new ArrayList<>();
        GridView grid = (GridView) page.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            menus.add(texts(grid.getAdapter().getView(i, null, grid)));
        }
        assertEquals(Arrays.asList("我的客户", "终端管理", "收益明细", "奖励提现", "我的收益", "服务商收益",
                "交易查询", "分享中心", "服务商管理"), menus);
        // The daily pictures come from a later request, so the list's adapter is awaited before
        // its titles are read.
        waitFor("the daily pictures", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.home_pic)).getAdapter() != null;
            }
        });
        assertEquals(Arrays.asList("双十二活动海报", "激活返现喜报", "新品智能POS", "团队月度之星"),
                rows((android.support.v7.widget.RecyclerView) page.findViewById(R.id.home_pic)));
    }

    @Test
    public void theHomePagesEarningsAreThoseTheEarningsScreensList() throws Exception {
        // The second agent's figures must agree on three screens: 6.40 for today on the home page
        // and the income details screen, and 119.20 in the choice popup and on the day-by-day
        // screen that tapping the figure opens.
        logInAs("15987654321");
        View page = earningsShown();
        click(page.findViewById(R.id.eye));
        assertEquals("6.40", text(page, R.id.profit_money));
        click(page.findViewById(R.id.choice_layout));
        PopupWindow total = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("收益 119.20元", text(total.getContentView(), R.id.profit));
        // This activity is built directly rather than from a click; its header sum must match the
        // home page's figure for today.
        IncomeDetailsActivity today = org.robolectric.Robolectric.buildActivity(IncomeDetailsActivity.class).setup().get();
        waitForText((TextView) today.findViewById(R.id.add_number), "6.40");
        click(page.findViewById(R.id.profit_money));
        waitForText((TextView) next(SomeDayAllIncomeActivity.class).findViewById(R.id.sum), "119.20");
    }

    @Test
    public void eachHomeMenuOpensItsScreen() throws Exception {
        logInAs("13812345678");
        // The menus are clicked only after the verified state arrives, because an unverified agent
        // is sent to verification instead, as the next test shows.
        waitForVerification("1");
        GridView grid = (GridView) page(0).findViewById(R.id.gridView);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Positions 2 and 4 both start the income details screen.
            grid.performItemClick(null, i, i);
            opened.add(startedScreen());
        }
        assertEquals(Arrays.asList("MyCustomerActivity", "TerminalInventoryActivity", "IncomeDetailsActivity",
                "RewardCashActivity", "IncomeDetailsActivity", "ServiceCustomerProfitActivity", "TradeSearchActivity",
                "ShareCenterActivity", "ServiceCustomerManageActivity"), opened);
        click(page(0).findViewById(R.id.message));
        assertEquals("NewMessageListActivity", startedScreen());
        click(page(0).findViewById(R.id.business_layout));
        assertEquals("DailyPrintActivity", startedScreen());
    }

    @Test
    public void aClosedMenuSaysWhyAndAnUnverifiedAgentIsSentToVerify() throws Exception {
        // The store is changed before the login, so the menus loaded for this agent carry the
        // closed status and its reason. Position 6 then shows that reason as a toast and starts
        // nothing, while position 0 sends the unverified agent to verification.
        JsonObject closed = server.store().find("menus2", "businesscode", "A096");
        closed.addProperty("status", "1");
        closed.addProperty("extends1", "功能维护中");
        logInAs("15987654321");
        waitForVerification("0");
        GridView grid = (GridView) page(0).findViewById(R.id.gridView);
        grid.performItemClick(null, 6, 6);
        assertEquals("功能维护中", toast());
        grid.performItemClick(null, 0, 0);
        assertEquals("AuthenticationBeforeActivity", startedScreen());
    }

    @Test
    public void signTheCashOutContractOnceThenTheCashOutOpens() throws Exception {
        logInAs("13812345678");
        View page = earningsShown();
        // The first agent has not signed, so the cash-out bar asks for the contract in a dialog.
        // Confirming starts a view intent on the contract page, whose contractId must match the
        // sign record the server stored for agent A10001.
        click(page.findViewById(R.id.crash_layout));
        Dialog dialog = dialog("提现前需先签署代理合作协议，是否现在签约？");
        click(dialog.findViewById(R.id.sure_text));
        Intent contract = started();
        assertEquals(Intent.ACTION_VIEW, contract.getAction());
        JsonObject sign = server.store().find("signs", "agentNumber", "A10001");
        assertEquals("http://127.0.0.1:18686/files/contract.html?contractId=" + sign.get("contractId").getAsString(),
                contract.getDataString());

        // back from the contract: the place the phone reports is kept and the cash-out opens
        click(page.findViewById(R.id.crash_layout));
        assertEquals("RewardCashActivity", startedScreen());
        // The second click writes status 3 and the place fields into the same sign record, and a
        // third click also goes straight to the cash-out.
        assertEquals("3", sign.get("status").getAsString());
        assertEquals("浙江省", sign.get("province").getAsString());
        assertEquals("杭州市", sign.get("city").getAsString());
        assertEquals("浙江省杭州市西湖区文三路90号", sign.get("area").getAsString());
        click(page.findViewById(R.id.crash_layout));
        assertEquals("RewardCashActivity", startedScreen());
    }

    @Test
    public void aSecondSigningIsRefused() throws Exception {
        logInAs("13812345678");
        View page = earningsShown();
        click(page.findViewById(R.id.crash_layout));
        // Both dialogs are opened before either is confirmed; the first confirm signs, so the
        // second confirm is refused with a toast.
        Dialog first = dialog("提现前需先签署代理合作协议，是否现在签约？");
        click(page.findViewById(R.id.crash_layout));
        // Both dialogs have the same tip, so only the check against last keeps this wait from
        // returning the first dialog again.
        Dialog second = dialog("提现前需先签署代理合作协议，是否现在签约？");
        click(first.findViewById(R.id.sure_text));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        click(second.findViewById(R.id.sure_text));
        assertEquals("您已签约，请勿重复签约", toast());
    }

    /** Waits for the home page's earnings, with the bar that leads to the cash-out. */
    private static View earningsShown() throws Exception {
        final View page = page(0);
        waitFor("the earnings", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cash-out bar's visibility is taken as the sign that the earnings have been
                // shown.
                return page.findViewById(R.id.crash_layout).getVisibility() == View.VISIBLE;
            }
        });
        return page;
    }

    /** The dialog the last wait gave: each wait is for a new one. */
    private static Dialog last;

    /** Waits for a new dialog showing this tip. */
    private static Dialog dialog(final String tip) throws Exception {
        final Dialog[] shown = new Dialog[1];
        waitFor("the dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getLatestDialog can still be a dialog an earlier wait returned; a match must be
                // showing, carry the tip in its content view and differ from last.
                shown[0] = ShadowDialog.getLatestDialog();
                return shown[0] != null && shown[0].isShowing() && shown[0].findViewById(R.id.content) != null
                        && tip.equals(((TextView) shown[0].findViewById(R.id.content)).getText().toString())
                        && !shown[0].equals(last);
            }
        });
        // Remembered so that the next call waits for a different dialog.
        last = shown[0];
        return shown[0];
    }

    @Test
    public void theMePageShowsTheProfileVerificationAndItsEntries() throws Exception {
        logInAs("13812345678");
        click(home.findViewById(R.id.rb_person));
        final View page = page(2);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The verification label fills after its query answers, so it is awaited. The account
        // shows the phone with its middle four digits masked, and tv_tuijian shows A10001, the
        // agent number in the sign record of the contract test.
        waitForText((TextView) page.findViewById(R.id.tv_real_auth), "已认证");
        assertEquals("138****5678", text(page, R.id.tv_zhanghao));
        assertEquals("A10001", text(page, R.id.tv_tuijian));

        // Each row starts one screen, taken in the same order by startedScreen.
        int[] rows = {R.id.ll_change_bank, R.id.ll_real_auth, R.id.ll_change_password, R.id.give_advice,
                R.id.ll_about_us, R.id.ll_my_order, R.id.ll_message};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            click(page.findViewById(row));
            opened.add(startedScreen());
        }
        assertEquals(Arrays.asList("BindingCardActivity", "NewAuthenticatingResultActivity", "ForgetPasswordActivity",
                "GiveAdviceActivity", "AboutOursActivity", "MyOrderListActivity", "MessageListActivity"), opened);
        // the top agent has no referee to call
        click(page.findViewById(R.id.ll_referee));
        assertEquals("未获取到手机号", toast());
    }

    @Test
    public void anUnverifiedAgentIsSentToVerifyFromTheMePage() throws Exception {
        logInAs("15987654321");
        click(home.findViewById(R.id.rb_person));
        waitForText((TextView) page(2).findViewById(R.id.tv_real_auth), "未认证");
        assertEquals("159****4321", text(page(2), R.id.tv_zhanghao));
        // the referee's phone is shown, and a tap dials it
        assertEquals("13812345678", text(page(2), R.id.tv_rec_phone));
        click(page(2).findViewById(R.id.ll_referee));
        assertEquals("tel:13812345678", started().getDataString());
        click(page(2).findViewById(R.id.ll_real_auth));
        assertEquals("AuthenticationBeforeActivity", startedScreen());
    }

    @Test
    public void logOutEndsTheSessionAndGoesBackToLogin() throws Exception {
        logInAs("13812345678");
        // Before logout the session works, and the notice query answers 查询成功.
        assertTrue(bySession().contains("查询成功"));
        click(home.findViewById(R.id.rb_person));
        // quit opens a confirm popup; its quitBtn finishes the home window, starts the login
        // screen and posts clearSession.
        click(page(2).findViewById(R.id.quit));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.quitBtn));
        assertEquals("LoginActivity", startedScreen());
        assertTrue(home.isFinishing());
        // The clearSession post can come after the screen change, so its arrival at the server is
        // awaited before the session is tried again.
        waitFor("the logout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.posted().contains("sessionDealAction/clearSession.action");
            }
        });
        // the session is over: what goes by the session alone is refused
        assertTrue(bySession().contains("请先登录"));
    }

    /**
     * Posts the notice search with an empty requestData through the app's own HttpTask, so the
     * answer depends only on the session the request carries.
     */
    private static String bySession() throws Exception {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        params.put("requestData", "{}");
        return new com.tallanex.yinshengzhanyebao.net.HttpTask().getRequestByPOST(
                com.tallanex.yinshengzhanyebao.net.ActionOfUrl.JsonAction.POST_URL,
                "pmsMerchantInfoAction/serarchMerchantNotice.action", params);
    }

    @Test
    public void theFourOrderPagesShowOrdersByState() throws Exception {
        logInAs("13812345678");
        click(home.findViewById(R.id.rb_person));
        click(page(2).findViewById(R.id.ll_my_order));
        MyOrderListActivity orders = (MyOrderListActivity) next(MyOrderListActivity.class);
        int[] tabs = {R.id.id_active_merchant_ll, R.id.id_order_message_ll, R.id.id_super_notice_ll, R.id.id_os_notice_ll};
        List<String> titles = new ArrayList<>();
        List<List<String>> states = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            click(orders.findViewById(tabs[i]));
            titles.add(texts(orders.findViewById(tabs[i])));
            // The order pages are factory indexes 9 to 12, one for each tab. Each page is awaited
            // until its list shows order states.
            final Fragment shown = FragmentFactory.createFragment(9 + i);
            waitFor("order page " + i, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shown.getView() != null && !OrderSteps.column((ListView) shown.getView().findViewById(R.id.common_listview_show), R.id.tv_order_state).isEmpty();
                }
            });
            states.add(OrderSteps.column((ListView) shown.getView().findViewById(R.id.common_listview_show), R.id.tv_order_state));
        }
        assertEquals(Arrays.asList("全部", "待付款", "待发货", "待收货"), titles);
        // The 全部 tab lists six orders, and the other tabs hold 2 + 1 + 2 = 5 of them, all but the
        // 已完成 one. 待确认收款 is counted under the 待付款 tab.
        assertEquals(Arrays.asList(
                Arrays.asList("待收货", "待付款", "待确认收款", "待发货", "待收货", "已完成"),
                Arrays.asList("待付款", "待确认收款"),
                Arrays.asList("待发货"),
                Arrays.asList("待收货", "待收货")), states);
    }

    @Test
    public void theScreensNothingElseOpensAreReachedFromTheirPlaces() throws Exception {
        logInAs("15987654321");
        View home0 = page(0);
        List<String> opened = new ArrayList<>();
        // Each view here starts a screen that no menu entry opens.
        for (int id : new int[]{R.id.home_notice, R.id.home_card, R.id.withhold_layout, R.id.profit_money}) {
            click(home0.findViewById(id));
            opened.add(startedScreen());
        }
        click(home.findViewById(R.id.rb_school));
        for (int id : new int[]{R.id.school_brand, R.id.school_materiel, R.id.school_video}) {
            click(page(1).findViewById(id));
            opened.add(startedScreen());
        }
        click(home.findViewById(R.id.rb_person));
        for (int id : new int[]{R.id.ll_machine_apply, R.id.ll_discount, R.id.ll_bill}) {
            click(page(2).findViewById(id));
            opened.add(startedScreen());
        }
        assertEquals(Arrays.asList("HomePicActivity", "IntroduceCardActivity", "WithholdActivity", "SomeDayAllIncomeActivity",
                "NewBusinessSchoolActivity", "FragmentHostActivity", "VideoWebViewActivity",
                "FragmentHostActivity", "MyDiscountActivity", "NewMyBillActivity"), opened);

        // the school's four pages turn in a pager on the school page
        android.support.v4.view.ViewPager school = (android.support.v4.view.ViewPager) page(1).findViewById(R.id.school_pager);
        // The school pager holds four pages, and page 3 is a WinFragment.
        assertEquals(4, school.getAdapter().getCount());
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) school.getAdapter()).getItem(3)
                instanceof com.tallanex.yinshengzhanyebao.fragment.WinFragment);

        // the deductions set by the superior: the top bar confirms a creation
        click(home0.findViewById(R.id.withhold_layout));
        WithholdActivity withhold = (WithholdActivity) next(WithholdActivity.class);
        // getmTvRight is the top bar's right-hand text, which starts the creation screen.
        click(((com.tallanex.yinshengzhanyebao.widget.TopBarView) withhold.findViewById(R.id.topBarView)).getmTvRight());
        assertEquals("CreateDeductionActivity", startedScreen());

        // verification by ID recognition, the company's details, the message categories
        click(org.robolectric.Robolectric.buildActivity(AuthenticationBeforeActivity.class).setup().get().findViewById(R.id.auth_by_ocr));
        assertEquals("NewAuthenticatingActivity", startedScreen());
        PublicAuthenticatingResultActivity result = org.robolectric.Robolectric.buildActivity(PublicAuthenticatingResultActivity.class).setup().get();
        click(((com.tallanex.yinshengzhanyebao.widget.TopBarView) result.findViewById(R.id.topBarView)).getmTvRight());
        assertEquals("CompanyAuthenticatingResultActivity", startedScreen());
        // the terminals' activations and pricing, from terminal management
        TerminalInventoryActivity terminals = org.robolectric.Robolectric.buildActivity(TerminalInventoryActivity.class).setup().get();
        for (int id : new int[]{R.id.active_number, R.id.not_bing_number, R.id.my_active_number}) {
            click(terminals.findViewById(id));
            opened.add(startedScreen());
        }
        PricingActivity pricing = org.robolectric.Robolectric.buildActivity(PricingActivity.class).setup().get();
        click(pricing.findViewById(R.id.pricing_mode));
        opened.add(startedScreen());
        // Only the last four entries are checked, since the earlier ten were asserted above.
        assertEquals(Arrays.asList("ActivationActivity", "NotActiveActivity", "TerminalActiveDetailActivity",
                "TerminalPricingActivity"), opened.subList(opened.size() - 4, opened.size()));
        NewMessageListActivity messages = org.robolectric.Robolectric.buildActivity(NewMessageListActivity.class).setup().get();
        click(((com.tallanex.yinshengzhanyebao.widget.TopBarView) messages.findViewById(R.id.topBarView)).getmTvRight());
        assertEquals("MessageTypeActivity", startedScreen());
    }

    @Test
    public void theHostedPagesShowInTheirWindow() throws Exception {
        logInAs("13812345678");
        click(home.findViewById(R.id.rb_school));
        click(page(1).findViewById(R.id.school_materiel));
        FragmentHostActivity materials = (FragmentHostActivity) next(FragmentHostActivity.class);
        // The host window's top bar shows the hosted page's title, and fl_content holds the
        // MaterielFragment.
        assertEquals("物料查询", texts(materials.findViewById(R.id.topBarView)).trim());
        assertTrue(materials.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                instanceof com.tallanex.yinshengzhanyebao.fragment.MaterielFragment);
    }

    @Test
    public void aTurnedHomeWindowHoldsEachPageOnce() throws Exception {
        logInAs("13812345678");
        // A second HomeActivity is built from the login's intent and recreated as after a
        // rotation.
        ActivityController<HomeActivity> window = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        window.recreate();
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : window.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content) {
                pages.add(fragment);
            }
        }
        // fl_content must hold exactly three pages, and 3 less the 2 hidden leaves 1 shown, so
        // recreation adds no duplicate page.
        assertEquals(3, pages.size());
        assertEquals(1, pages.size() - pages.stream().filter(Fragment::isHidden).count());
    }
}
