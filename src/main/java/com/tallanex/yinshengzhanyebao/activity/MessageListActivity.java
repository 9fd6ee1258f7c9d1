/*
 * Shows a message screen with a title bar and a four-page pager whose page is chosen through the
 * tab handlers ranking_1 to ranking_4. Each handler makes exactly one underline image visible and
 * moves the pager to the matching index. onCreate must bind views first, because mTopBar, mPageVp
 * and the tab lines stay null until ButterKnife.bind fills them. The pager adapter builds its
 * pages through FragmentFactory using shifted indices. An optional ReStartListener, set from
 * outside, is called each time the activity restarts after being stopped.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.FragmentFactory;
import com.tallanex.yinshengzhanyebao.listener.ReStartListener;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.widget.CustomViewPager;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class MessageListActivity extends BaseFragmentActivity {
    private final static String TAG = MessageListActivity.class.getSimpleName();
    private Context mContext = this;
    TextView mTabOSTv;
    TextView mTabSuperTv;
    TextView mTabOrderTv;
    TextView mTabActiveTv;
    LinearLayout id_active_merchant_ll;
    LinearLayout id_order_message_ll;
    LinearLayout id_os_notice_ll;
    LinearLayout id_super_notice_ll;
    ImageView id_tab_line_1;
    ImageView id_tab_line_2;
    ImageView id_tab_line_3;
    ImageView id_tab_line_4;


    /**
     * Pager indices 0 to 3 must stay in step with the adapter's count and with the four ranking
     * methods.
     */
    CustomViewPager mPageVp;
    TopBarView mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must come before every view use below, because the generated binding assigns all the
        // view fields and the tab click handlers here.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        initView();
        init();

    }

    /**
     * Holds a single listener: a later setReStartListener call replaces the earlier one, and null
     * turns the callback off.
     */
    private ReStartListener reStartListener;

    /**
     * Bound to the id_active_merchant_ll tab. It shows only the first underline and selects page
     * 0, so the underline and the page always change together.
     */
    public void ranking_1() {
        id_tab_line_1.setVisibility(View.VISIBLE);
        id_tab_line_2.setVisibility(View.INVISIBLE);
        id_tab_line_3.setVisibility(View.INVISIBLE);
        id_tab_line_4.setVisibility(View.INVISIBLE);
        mPageVp.setCurrentItem(0);
    }

    public void ranking_2() {
        id_tab_line_1.setVisibility(View.INVISIBLE);
        id_tab_line_2.setVisibility(View.VISIBLE);
        id_tab_line_3.setVisibility(View.INVISIBLE);
        id_tab_line_4.setVisibility(View.INVISIBLE);
        mPageVp.setCurrentItem(1);
    }

    public void ranking_3() {
        id_tab_line_1.setVisibility(View.INVISIBLE);
        id_tab_line_2.setVisibility(View.INVISIBLE);
        id_tab_line_3.setVisibility(View.VISIBLE);
        id_tab_line_4.setVisibility(View.INVISIBLE);
        mPageVp.setCurrentItem(2);
    }

    public void ranking_4() {
        id_tab_line_1.setVisibility(View.INVISIBLE);
        id_tab_line_2.setVisibility(View.INVISIBLE);
        id_tab_line_3.setVisibility(View.INVISIBLE);
        id_tab_line_4.setVisibility(View.VISIBLE);
        mPageVp.setCurrentItem(3);
    }

    private void init() {
        mPageVp.setScanScroll(false);
        // Passes the support fragment manager, so the adapter's pages are managed as fragments of
        // this activity.
        mPageVp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void setReStartListener(ReStartListener reStartListener) {
        this.reStartListener = reStartListener;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // onRestart runs when the activity comes back after onStop, not on first launch, so the
        // listener sees only returns to this screen. With no listener set, nothing happens.
        if (reStartListener != null) {
            reStartListener.reStart();
        }
    }

    private void initView() {
        mTopBar.setTitle("消息中心");
    }

    private class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {


            // Offsets the page index by five, so pages 0, 1, 2 and 3 request factory positions 5,
            // 6, 7 and 8.
            return FragmentFactory.createFragment(position + 5);
        }

        @Override
        public int getCount() {

            // Fixed at four, matching the four tab handlers and their pager indices 0 to 3.
            return 4;

        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:

                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
