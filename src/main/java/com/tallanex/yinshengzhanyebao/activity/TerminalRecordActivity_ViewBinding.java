/*
 * Connects TerminalRecordActivity to its layout. Five display views, including the CustomListView,
 * are found and cast into the activity's fields, and the back ImageView is also stored and given a
 * debounced listener that calls back. unbind may run once; it nulls all six fields and detaches
 * that listener.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.CustomListView;

public class TerminalRecordActivity_ViewBinding implements Unbinder {
  private TerminalRecordActivity target;

  private View backClickView;

  public TerminalRecordActivity_ViewBinding(TerminalRecordActivity target) {
    // Uses the decor view as the lookup root, so this constructor must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalRecordActivity_ViewBinding(final TerminalRecordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the layout lacks the id or the view has a
    // different type.
    target.terminal_number = Utils.findRequiredViewAsType(source, R.id.terminal_number, "field 'terminal_number'", TextView.class);
    target.way = Utils.findRequiredViewAsType(source, R.id.way, "field 'way'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    target.terminal_type = Utils.findRequiredViewAsType(source, R.id.terminal_type, "field 'terminal_type'", TextView.class);
    // The back view is found once, stored in the field and kept locally so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TerminalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.terminal_number = null;
    target.way = null;
    target.time = null;
    target.listView = null;
    target.terminal_type = null;
    target.back = null;

    // Removing the listener releases the activity captured by the anonymous listener.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
