/*
 * Binds TerminalSearchFragment's view fields by id and attaches its click handlers: search runs
 * searchInfo and scan runs getSN, both through DebouncingOnClickListener so quick repeated taps
 * are ignored. The required-view lookups throw if the layout is missing an id. unbind clears every
 * field and both listeners, and it rejects a second call.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class TerminalSearchFragment_ViewBinding implements Unbinder {
  private TerminalSearchFragment target;

  private View viewSearch;

  /**
   * The scan view is not a fragment field; it is held here only so unbind can remove its click
   * listener.
   */
  private View viewScan;

  @UiThread
  public TerminalSearchFragment_ViewBinding(final TerminalSearchFragment target, View source) {
    this.target = target;

    View view;
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.sn_edit = Utils.findRequiredViewAsType(source, R.id.sn_edit, "field 'sn_edit'", EditText.class);
    // One lookup serves both the search field and its click handler, and it is then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'searchInfo'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchInfo();
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'getSN'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TerminalSearchFragment target = this.target;
    // A null target marks bindings as already cleared, so repeated unbind throws before touching
    // the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_layout = null;
    target.sn_edit = null;
    target.search = null;
    target.rl_empty = null;
    target.listView = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
