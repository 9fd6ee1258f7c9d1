/*
 * Order list screen with four tabs above a CustomViewPager that holds four fragment pages.
 * setScanScroll(false) is applied to the pager, and each tab's click handler selects its page with
 * setCurrentItem. Every handler shows its own underline and hides the other three. Pages are
 * created by FragmentFactory from the page position offset by 9.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.fragment.FragmentFactory;
import com.tallanex.yinshengzhanyebao.widget.CustomViewPager;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * 我的订单页面
 */
public class MyOrderListActivity extends BaseFragmentActivity {

  TopBarView mTopBar;
  @BindView(R.id.id_super_notice_ll)
  LinearLayout id_super_notice_ll;

  @BindView(R.id.id_os_notice_ll)
  LinearLayout id_os_notice_ll;

  @BindView(R.id.id_order_message_ll)
  LinearLayout id_order_message_ll;

  @BindView(R.id.id_active_merchant_ll)
  LinearLayout id_active_merchant_ll;

  /**
   * One underline per tab. The hidden ones are set to INVISIBLE, not GONE, so they keep their
   * space and the tab row does not shift.
   */
  @BindView(R.id.id_tab_line_1)
  ImageView id_tab_line_1;

  @BindView(R.id.id_tab_line_2)
  ImageView id_tab_line_2;

  @BindView(R.id.id_tab_line_3)
  ImageView id_tab_line_3;

  @BindView(R.id.id_tab_line_4)
  ImageView id_tab_line_4;

  /**
   * Page container; its pages come from MyFragmentAdapter.
   */
  @BindView(R.id.mPageVp)
  CustomViewPager mPageVp;

  @BindView(R.id.mTabSuperTv)
  TextView mTabSuperTv;
  @BindView(R.id.mTabOSTv)
  TextView mTabOSTv;
  @BindView(R.id.mTabOrderTv)
  TextView mTabOrderTv;
  @BindView(R.id.mTabActiveTv)
  TextView mTabActiveTv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_list);
    ButterKnife.bind(this);
    CloseActivity.add(MyOrderListActivity.this);
    mTopBar.setActivity(MyOrderListActivity.this);
    InitApplication.getInstance().addActivity(this);
    mTopBar.setTitle("我的订单");
    initView();
    init();
  }

  private void initView() {
    // These texts are set in code. Tab clicks map by layout, not by text: active goes to page 0,
    // order to 1, super to 2 and os to 3.
    mTabActiveTv.setText("全部");
    mTabOrderTv.setText("待付款");
    mTabSuperTv.setText("待发货");
    mTabOSTv.setText("待收货");
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * 初始化控件
   */
  private void init() {
    // setScanScroll(false) is set on the pager, so the page changes through the tab handlers'
    // setCurrentItem calls.
    mPageVp.setScanScroll(false);
    mPageVp.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
  }


  @OnClick(R.id.id_active_merchant_ll)
  public void ranking_1() {
    id_tab_line_1.setVisibility(View.VISIBLE);
    id_tab_line_2.setVisibility(View.INVISIBLE);
    id_tab_line_3.setVisibility(View.INVISIBLE);
    id_tab_line_4.setVisibility(View.INVISIBLE);
    mPageVp.setCurrentItem(0);
  }

  @OnClick(R.id.id_order_message_ll)
  public void ranking_2() {
    id_tab_line_1.setVisibility(View.INVISIBLE);
    id_tab_line_2.setVisibility(View.VISIBLE);
    id_tab_line_3.setVisibility(View.INVISIBLE);
    id_tab_line_4.setVisibility(View.INVISIBLE);
    mPageVp.setCurrentItem(1);
  }

  @OnClick(R.id.id_super_notice_ll)
  public void ranking_3() {
    id_tab_line_1.setVisibility(View.INVISIBLE);
    id_tab_line_2.setVisibility(View.INVISIBLE);
    id_tab_line_3.setVisibility(View.VISIBLE);
    id_tab_line_4.setVisibility(View.INVISIBLE);
    mPageVp.setCurrentItem(2);
  }

  @OnClick(R.id.id_os_notice_ll)
  public void ranking_4() {
    id_tab_line_1.setVisibility(View.INVISIBLE);
    id_tab_line_2.setVisibility(View.INVISIBLE);
    id_tab_line_3.setVisibility(View.INVISIBLE);
    id_tab_line_4.setVisibility(View.VISIBLE);
    mPageVp.setCurrentItem(3);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * FragmentPagerAdapter keeps the fragments it creates in the manager, so getItem is called only
   * for a page that does not exist yet.
   */
  private class MyFragmentAdapter extends FragmentPagerAdapter {

    public MyFragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int i) {
      // Positions 0 to 3 become FragmentFactory ids 9 to 12; page 2, for example, asks for id 11.
      return FragmentFactory.createFragment(i + 9);
    }

    @Override
    public int getCount() {
      // Must stay at 4 so it matches the four tabs and their setCurrentItem indexes 0 to 3.
      return 4;
    }
  }

}
