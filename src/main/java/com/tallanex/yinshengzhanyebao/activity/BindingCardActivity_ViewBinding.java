/*
 * The constructor finds each required view under the given root, assigns it to the activity's
 * field and wires a debounced click on change_card. unbind undoes all of it and can run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

/**
 * Binds BindingCardActivity's fields to the views of drawings_money and routes change_card clicks
 * to changeCard, which ButterKnife.bind looks up by this class's name.
 */
public class BindingCardActivity_ViewBinding implements Unbinder {
  private BindingCardActivity target;

  private View changeCardView;

  /**
   * This form uses the window's decor view as the root, so the activity's content view must
   * already be set when binding runs.
   */
  public BindingCardActivity_ViewBinding(BindingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingCardActivity_ViewBinding(final BindingCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    target.card_name = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'card_name'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.miv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'miv'", ImageView.class);
    target.miv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'miv_line'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_card, "method 'changeCard'");
    changeCardView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run changeCard twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCard();
      }
    });
  }

  @Override
  public void unbind() {
    BindingCardActivity target = this.target;
    // target going null marks the binding as cleared; a second unbind fails fast instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.card_name = null;
    target.user_name = null;
    target.miv = null;
    target.miv_line = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    changeCardView.setOnClickListener(null);
    changeCardView = null;
  }
}
