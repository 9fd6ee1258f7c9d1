/*
 * Assigns NewBusinessSchoolActivity's tab bar, title bar, list and empty-state views from the
 * layout; Utils throws if any of them is missing or has the wrong type. No click listeners are
 * attached here, so unbind only nulls the four fields.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class NewBusinessSchoolActivity_ViewBinding implements Unbinder {
  private NewBusinessSchoolActivity target;

  public NewBusinessSchoolActivity_ViewBinding(NewBusinessSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewBusinessSchoolActivity_ViewBinding(NewBusinessSchoolActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewBusinessSchoolActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mTopBar = null;
    target.listView = null;
    target.rl_empty = null;
  }
}
