/*
 * Binds SupplementRecordActivity's topBarView and listView fields to views found by id under the
 * given root, and nulls them on unbind. It sets no click handlers. A missing view throws during
 * construction, and a second unbind throws IllegalStateException.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class SupplementRecordActivity_ViewBinding implements Unbinder {
  private SupplementRecordActivity target;

  /**
   * The decor view is used as root, so the activity's content view must already be set.
   */
  public SupplementRecordActivity_ViewBinding(SupplementRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplementRecordActivity_ViewBinding(SupplementRecordActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SupplementRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.listView = null;
  }
}
