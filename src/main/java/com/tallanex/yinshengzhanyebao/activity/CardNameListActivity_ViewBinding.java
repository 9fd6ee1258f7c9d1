/*
 * Binds CardNameListActivity's views by id onto its fields and wires the search label's click to
 * searchBank; unbind reverses all of it. The one-argument constructor binds against the window's
 * decor view. Every lookup is required, so a missing id fails at bind time with the quoted field
 * or method name.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.ClearEditText;
import com.tallanex.yinshengzhanyebao.widget.FontTextView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CardNameListActivity_ViewBinding implements Unbinder {
  private CardNameListActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View titleBarCommonTvSearchView;

  public CardNameListActivity_ViewBinding(CardNameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardNameListActivity_ViewBinding(final CardNameListActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.mCard_lv = Utils.findRequiredViewAsType(source, R.id.card_lv, "field 'mCard_lv'", ListView.class);
    target.title_bar_common_et_search = Utils.findRequiredViewAsType(source, R.id.title_bar_common_et_search, "field 'title_bar_common_et_search'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.title_bar_common_tv_search, "field 'title_bar_common_tv_search' and method 'searchBank'");
    target.title_bar_common_tv_search = Utils.castView(view, R.id.title_bar_common_tv_search, "field 'title_bar_common_tv_search'", FontTextView.class);
    titleBarCommonTvSearchView = view;
    // Debounced, so a fast repeat tap does not start a second search at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBank();
      }
    });
  }

  @Override
  public void unbind() {
    CardNameListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mCard_lv = null;
    target.title_bar_common_et_search = null;
    target.title_bar_common_tv_search = null;

    titleBarCommonTvSearchView.setOnClickListener(null);
    titleBarCommonTvSearchView = null;
  }
}
