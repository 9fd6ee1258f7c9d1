/*
 * Binds the top bar and the plain ListView of a WithholdRecordActivity as required views of a
 * given root, cast to their field types, and clears both on unbind.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class WithholdRecordActivity_ViewBinding implements Unbinder {
  private WithholdRecordActivity target;

  public WithholdRecordActivity_ViewBinding(WithholdRecordActivity target) {
    // Uses the decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WithholdRecordActivity_ViewBinding(WithholdRecordActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    // Typed as a plain ListView, unlike the detail screen's CustomListView; the view with this id
    // must be a ListView or one of its subclasses.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    WithholdRecordActivity target = this.target;
    // A repeated unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.listView = null;
  }
}
