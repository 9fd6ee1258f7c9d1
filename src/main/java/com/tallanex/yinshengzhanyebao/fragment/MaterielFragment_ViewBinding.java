/*
 * Wires MaterielFragment's listView and smart_refresh_layout fields to views of the given root; no
 * click handlers are set. unbind nulls both fields and throws if it has already run.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tallanex.yinshengzhanyebao.R;

public class MaterielFragment_ViewBinding implements Unbinder {
  private MaterielFragment target;

  /**
   * Either lookup throws IllegalStateException if the id is missing from source or the view has
   * another type.
   */
  public MaterielFragment_ViewBinding(MaterielFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaterielFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.smart_refresh_layout = null;
  }
}
