/*
 * Connects MessageListActivity's fields to the views in its layout and wires four tab containers
 * to the activity's tab methods. The constructor looks up each view by id and fails fast if a
 * required view is missing or has the wrong type. It also attaches debounced click listeners that
 * call ranking_1 to ranking_4. It keeps its own references to the four clickable views so that
 * unbind can later detach their listeners. unbind works once only: it clears every field on the
 * activity and on itself, and a second call throws.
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

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MessageListActivity target;

  /**
   * Kept only so that unbind can remove the click listener, because unbind nulls the matching
   * field on the activity first.
   */
  private View viewActiveMerchant;

  private View viewOrderMessage;

  private View viewSuperNotice;

  private View viewOsNotice;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole activity window.
   */
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.mTabOSTv = Utils.findRequiredViewAsType(source, R.id.id_os_tv, "field 'mTabOSTv'", TextView.class);
    target.mTabSuperTv = Utils.findRequiredViewAsType(source, R.id.id_super_tv, "field 'mTabSuperTv'", TextView.class);
    target.mTabOrderTv = Utils.findRequiredViewAsType(source, R.id.id_order_tv, "field 'mTabOrderTv'", TextView.class);
    target.mTabActiveTv = Utils.findRequiredViewAsType(source, R.id.id_active_tv, "field 'mTabActiveTv'", TextView.class);
    target.mPageVp = Utils.findRequiredViewAsType(source, R.id.id_page_vp, "field 'mPageVp'", CustomViewPager.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll' and method 'ranking_1'");
    target.id_active_merchant_ll = Utils.castView(view, R.id.id_active_merchant_ll, "field 'id_active_merchant_ll'", LinearLayout.class);
    viewActiveMerchant = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap calls ranking_1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ranking_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_message_ll, "field 'id_order_message_ll' and method 'ranking_2'");
    target.id_order_message_ll = Utils.castView(view, R.id.id_order_message_ll, "field 'id_order_message_ll'", LinearLayout.class);
    viewOrderMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ranking_2();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_super_notice_ll, "field 'id_super_notice_ll' and method 'ranking_3'");
    target.id_super_notice_ll = Utils.castView(view, R.id.id_super_notice_ll, "field 'id_super_notice_ll'", LinearLayout.class);
    viewSuperNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ranking_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_os_notice_ll, "field 'id_os_notice_ll' and method 'ranking_4'");
    target.id_os_notice_ll = Utils.castView(view, R.id.id_os_notice_ll, "field 'id_os_notice_ll'", LinearLayout.class);
    viewOsNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ranking_4();
      }
    });
    target.id_tab_line_1 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_1, "field 'id_tab_line_1'", ImageView.class);
    target.id_tab_line_2 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_2, "field 'id_tab_line_2'", ImageView.class);
    target.id_tab_line_3 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_3, "field 'id_tab_line_3'", ImageView.class);
    target.id_tab_line_4 = Utils.findRequiredViewAsType(source, R.id.id_tab_line_4, "field 'id_tab_line_4'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so any later call
    // always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabOSTv = null;
    target.mTabSuperTv = null;
    target.mTabOrderTv = null;
    target.mTabActiveTv = null;
    target.mPageVp = null;
    target.mTopBar = null;
    target.id_active_merchant_ll = null;
    target.id_order_message_ll = null;
    target.id_super_notice_ll = null;
    target.id_os_notice_ll = null;
    target.id_tab_line_1 = null;
    target.id_tab_line_2 = null;
    target.id_tab_line_3 = null;
    target.id_tab_line_4 = null;

    // Removing the listeners drops the anonymous classes, each of which captures target, so the
    // views no longer keep the activity reachable.
    viewActiveMerchant.setOnClickListener(null);
    viewActiveMerchant = null;
    viewOrderMessage.setOnClickListener(null);
    viewOrderMessage = null;
    viewSuperNotice.setOnClickListener(null);
    viewSuperNotice = null;
    viewOsNotice.setOnClickListener(null);
    viewOsNotice = null;
  }
}
