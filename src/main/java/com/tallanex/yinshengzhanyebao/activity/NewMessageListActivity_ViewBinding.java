/*
 * Finds the RecyclerView, empty-state layout and top bar of NewMessageListActivity by id and
 * stores them in the activity's fields; unbind nulls them again. The activity's onCreate binds
 * right after setContentView, which this lookup needs because it searches the decor view.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class NewMessageListActivity_ViewBinding implements Unbinder {
  private NewMessageListActivity target;

  public NewMessageListActivity_ViewBinding(NewMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageListActivity_ViewBinding(NewMessageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
  }

  @Override
  public void unbind() {
    NewMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_empty = null;
    target.topBarView = null;
  }
}
