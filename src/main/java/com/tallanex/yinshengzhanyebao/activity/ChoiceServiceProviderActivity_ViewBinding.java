/*
 * Connects ChoiceServiceProviderActivity to its layout. It fills the list, empty-state and search
 * field references and wires the back and search_text views to finishThis and searchData; unbind
 * undoes all of this.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;

public class ChoiceServiceProviderActivity_ViewBinding implements Unbinder {
  private ChoiceServiceProviderActivity target;

  private View view2131230824;

  private View view2131231548;

  public ChoiceServiceProviderActivity_ViewBinding(ChoiceServiceProviderActivity target) {
    // This form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceServiceProviderActivity_ViewBinding(final ChoiceServiceProviderActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type fails here, when binding runs, with a message
    // naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    // The clickable view is also kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'finishThis'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "method 'searchData'");
    view2131231548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchData();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceServiceProviderActivity target = this.target;
    // A second unbind throws; clearing target first marks the binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
    target.search_key = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231548.setOnClickListener(null);
    view2131231548 = null;
  }
}
