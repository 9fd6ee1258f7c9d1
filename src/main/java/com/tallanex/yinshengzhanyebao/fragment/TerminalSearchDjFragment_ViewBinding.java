/*
 * Binds TerminalSearchDjFragment's view fields by id and wires its two click targets: the search
 * view calls searchInfo and the scan view calls getSN. Both go through DebouncingOnClickListener,
 * which drops rapid repeat clicks. Each lookup uses the required-view helpers, which throw when
 * the layout lacks the id. unbind nulls the fields and detaches both listeners, and it throws if
 * called a second time.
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

public class TerminalSearchDjFragment_ViewBinding implements Unbinder {
  private TerminalSearchDjFragment target;

  private View viewSearch;

  /**
   * The scan view has no field on the fragment; this reference exists only so unbind can detach
   * its listener.
   */
  private View viewScan;

  @UiThread
  public TerminalSearchDjFragment_ViewBinding(final TerminalSearchDjFragment target,
      View source) {
    this.target = target;

    View view;
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
    target.sn_edit = Utils.findRequiredViewAsType(source, R.id.sn_edit, "field 'sn_edit'", EditText.class);
    // search is both a field and a click target, so it is found once, kept for its listener and
    // then cast to TextView.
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
    TerminalSearchDjFragment target = this.target;
    // target doubles as the already-unbound flag, which is why a second unbind fails here instead
    // of touching nulled views.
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
