/*
 * Lists bills in four tabs that differ only in the payState filter sent to one shared
 * OrderListLoader: empty for all, "0" for unpaid, "1" for awaiting confirmation and "2" for paid.
 * Each ranking_ method moves the underline and reloads, and onCreate opens on the first tab.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.OrderListLoader;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;
import com.tallanex.yinshengzhanyebao.widget.pulltorefreshview.PullToRefreshView;

/**
 * 我的账单：四个标签页，全部、未支付、待确认、已支付.
 */
public class NewMyBillActivity extends BaseActivity {
    TopBarView mTopBar;
    ListView commonListViewShow;
    PullToRefreshView commonPullRefreshViewShow;
    RelativeLayout rl_empty;
    LinearLayout id_active_merchant_ll;
    LinearLayout id_order_message_ll;
    LinearLayout id_super_notice_ll;
    LinearLayout id_os_notice_ll;
    ImageView id_tab_line_1;
    ImageView id_tab_line_2;
    ImageView id_tab_line_3;
    ImageView id_tab_line_4;
    TextView mTabOSTv;
    TextView mTabSuperTv;
    TextView mTabOrderTv;
    TextView mTabActiveTv;

    private OrderListLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_bill);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("我的账单");
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        mTabActiveTv.setText("全部");
        mTabOrderTv.setText("未支付");
        mTabSuperTv.setText("待确认");
        mTabOSTv.setText("已支付");
        // One loader serves every tab, so switching tabs reloads the same list view and empty view
        // with a new filter.
        loader = new OrderListLoader(this, commonListViewShow, commonPullRefreshViewShow, rl_empty,
                "pmsOrderMainAction/selectBill.action", true);
        ranking_1();
    }

    /**
     * 显示第 tab 个标签的下划线，查询它的付款状态（空为全部）.
     */
    private void showTab(int tab, String payState) {
        // Array order is the tab index, so index 0 is the first underline.
        ImageView[] lines = {id_tab_line_1, id_tab_line_2, id_tab_line_3, id_tab_line_4};
        for (int i = 0; i < lines.length; i++) {
            // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not
            // shift. An index outside 0 to 3 hides all four.
            lines[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
        // ranking_3, for example, calls showTab(2, "1"): the third underline shows and bills with
        // payState "1" load.
        loader.load("payState", payState);
    }

    public void ranking_1() {
        showTab(0, "");
    }

    public void ranking_2() {
        showTab(1, "0");
    }

    public void ranking_3() {
        showTab(2, "1");
    }

    public void ranking_4() {
        showTab(3, "2");
    }
}
