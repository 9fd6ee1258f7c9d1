/*
 * Binds the top bar, list and empty-state views of TradeSearchRecordDetailActivity by id under a
 * root view and releases them on unbind; no click listeners are attached, so unbind only nulls the
 * three fields.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class TradeSearchRecordDetailActivity_ViewBinding implements Unbinder {
  private TradeSearchRecordDetailActivity target;

  /**
   * Roots the search at the decor view, so call it after setContentView.
   */
  public TradeSearchRecordDetailActivity_ViewBinding(TradeSearchRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeSearchRecordDetailActivity_ViewBinding(TradeSearchRecordDetailActivity target,
      View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TradeSearchRecordDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.listView = null;
    target.rl_empty = null;
  }
}
