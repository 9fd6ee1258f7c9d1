/*
 * Copies the views of a TerminalDetailActivity layout into the activity's fields, and clears them
 * again. Each lookup needs the id to exist with the given view type; otherwise it fails, naming
 * the field in its message. unbind nulls every field and the stored target, so a second call
 * throws instead of silently doing nothing.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class TerminalDetailActivity_ViewBinding implements Unbinder {
  private TerminalDetailActivity target;

  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target) {
    // Searches the window's decor view, so ids from the content set by setContentView are found;
    // that content must therefore be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalDetailActivity_ViewBinding(TerminalDetailActivity target, View source) {
    // The stored target is what unbind checks and clears; it is null only after unbind.
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.terminal_posnum = Utils.findRequiredViewAsType(source, R.id.terminal_posnum, "field 'terminal_posnum'", TextView.class);
    target.pos_type = Utils.findRequiredViewAsType(source, R.id.pos_type, "field 'pos_type'", TextView.class);
    target.terminal_provider = Utils.findRequiredViewAsType(source, R.id.terminal_provider, "field 'terminal_provider'", TextView.class);
    target.pos_model = Utils.findRequiredViewAsType(source, R.id.pos_model, "field 'pos_model'", TextView.class);
    target.active_state = Utils.findRequiredViewAsType(source, R.id.active_state, "field 'active_state'", TextView.class);
    target.terminal_time = Utils.findRequiredViewAsType(source, R.id.terminal_time, "field 'terminal_time'", TextView.class);
    target.user_model = Utils.findRequiredViewAsType(source, R.id.user_model, "field 'user_model'", TextView.class);
    target.save_time = Utils.findRequiredViewAsType(source, R.id.save_time, "field 'save_time'", TextView.class);
  }

  @Override
  public void unbind() {
    TerminalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.terminal_posnum = null;
    target.pos_type = null;
    target.terminal_provider = null;
    target.pos_model = null;
    target.active_state = null;
    target.terminal_time = null;
    target.user_model = null;
    target.save_time = null;
  }
}
