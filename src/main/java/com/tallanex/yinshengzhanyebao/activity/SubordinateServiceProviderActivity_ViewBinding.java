/*
 * Connects SubordinateServiceProviderActivity's view fields to its layout and sends clicks on
 * search_text to searchData. The one-argument constructor uses the window's decor view as the
 * lookup root, and unbind reverses every assignment and listener.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class SubordinateServiceProviderActivity_ViewBinding implements Unbinder {
  private SubordinateServiceProviderActivity target;

  private View view2131231548;

  public SubordinateServiceProviderActivity_ViewBinding(SubordinateServiceProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateServiceProviderActivity_ViewBinding(final SubordinateServiceProviderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type; the quoted string
    // names the field in that error.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_text, "method 'searchData'");
    // The view is kept so that unbind can detach its listener later.
    view2131231548 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so searchData runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchData();
      }
    });
  }

  @Override
  public void unbind() {
    SubordinateServiceProviderActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.listView = null;
    target.rl_empty = null;

    view2131231548.setOnClickListener(null);
    view2131231548 = null;
  }
}
