/*
 * Binds MyOrderListActivity's fields to views in its layout and sends clicks on four tab
 * containers to its ranking_1 through ranking_4 methods. The constructors look up each view in the
 * source hierarchy and store it on the activity. For the four clickable containers they also keep
 * the view in a private field, so unbind can later detach its listener. unbind must run at most
 * once, after construction: it clears every activity field and listener, then drops the target so
 * a second call throws.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.CustomViewPager;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private MyOrderListActivity target;

  /**
   * Held only so unbind can remove the click listener from the active-merchant container; the next
   * three view fields do the same for their containers.
   */
  private View activeMerchantLlView;

  private View orderMessageLlView;

  private View superNoticeLlView;

  private View osNoticeLlView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * required lookups fail.
   */
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type, so the layout and the activity fields must change together.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mTabOSTv = Utils.findRequiredViewAsType(source, R.id.id_os_tv, "field 'mTabOSTv'", TextView.class);
    target.mTabSuperTv = Utils.findRequiredViewAsType(source, R.id.id_super_tv, "field 'mTabSuperTv'", TextView.class);
    target.mTabOrderTv = Utils.findRequiredViewAsType(source, R.id.id_order_tv, "field 'mTabOrderTv'", TextView.class);
    target.mTabActiveTv = Utils.findRequiredViewAsType(source, R.id.id_active_tv, "field 'mTabActiveTv'", TextView.class);
    target.mPageVp = Utils.findRequiredViewAsType(source, R.id.id_page_vp, "field 'mPageVp'", CustomViewPager.class);
    // The description names both the field and the click method, so a failed lookup reports
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll' and method 'ranking_1'");
    target.id_active_merchant_ll = Utils.castView(view, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll'", LinearLayout.class);
    activeMerchantLlView = view;
    // Debouncing ignores a click that arrives before the main thread has re-enabled clicks after
    // the previous one, so a quick double tap calls ranking_1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_message_ll, "field 'id_order_message_ll' and method 'ranking_2'");
    target.id_order_message_ll = Utils.castView(view, R.id.id_order_message_ll, "field 'id_order_message_ll'", LinearLayout.class);
    orderMessageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_super_notice_ll, "field 'id_super_notice_ll' and method 'ranking_3'");
    target.id_super_notice_ll = Utils.castView(view, R.id.id_super_notice_ll, "field 'id_super_notice_ll'", LinearLayout.class);
    superNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_os_notice_ll, "field 'id_os_notice_ll' and method 'ranking_4'");
    target.id_os_notice_ll = Utils.castView(view, R.id.id_os_notice_ll, "field 'id_os_notice_ll'", LinearLayout.class);
    osNoticeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking_4();
      }
    });
    // The four tab underline images get no listeners, so unbind only nulls them.
    target.id_tab_line_1 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_1, "field 'id_tab_line_1'", ImageView.class);
    target.id_tab_line_2 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_2, "field 'id_tab_line_2'", ImageView.class);
    target.id_tab_line_3 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_3, "field 'id_tab_line_3'", ImageView.class);
    target.id_tab_line_4 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_4, "field 'id_tab_line_4'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind fails fast here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes this binding unusable even if a later step throws.
    this.target = null;

    target.mTopBar = null;
    target.mTabOSTv = null;
    target.mTabSuperTv = null;
    target.mTabOrderTv = null;
    target.mTabActiveTv = null;
    target.mPageVp = null;
    target.id_active_merchant_ll = null;
    target.id_order_message_ll = null;
    target.id_super_notice_ll = null;
    target.id_os_notice_ll = null;
    target.id_tab_line_1 = null;
    target.id_tab_line_2 = null;
    target.id_tab_line_3 = null;
    target.id_tab_line_4 = null;

    // Each anonymous listener captures the activity, so removing it stops the view from calling
    // into or holding the activity after unbinding.
    activeMerchantLlView.setOnClickListener(null);
    activeMerchantLlView = null;
    orderMessageLlView.setOnClickListener(null);
    orderMessageLlView = null;
    superNoticeLlView.setOnClickListener(null);
    superNoticeLlView = null;
    osNoticeLlView.setOnClickListener(null);
    osNoticeLlView = null;
  }
}
