/*
 * Connects NewAuthenticatingResultActivity's view fields to the views in its layout and sends
 * clicks on add_card to addCard(). The constructor looks up each id under the source view;
 * Utils.findRequiredView* throws if a view is missing or has the wrong type. unbind reverses this:
 * it nulls every field and detaches the click listener, and it can run only once.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.CustomListView;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class NewAuthenticatingResultActivity_ViewBinding implements Unbinder {
  private NewAuthenticatingResultActivity target;

  /**
   * Keeps the add_card view so that unbind can remove its listener after target's fields are
   * nulled.
   */
  private View view2131230796;

  public NewAuthenticatingResultActivity_ViewBinding(NewAuthenticatingResultActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewAuthenticatingResultActivity_ViewBinding(final NewAuthenticatingResultActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_number = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'id_number'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.add_card, "field 'add_card' and method 'addCard'");
    target.add_card = Utils.castView(view, R.id.add_card, "field 'add_card'", TextView.class);
    view2131230796 = view;
    // DebouncingOnClickListener collapses quick repeated taps into one call, so a double tap does
    // not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", CustomListView.class);
    target.card_info_layout = Utils.findRequiredViewAsType(source, R.id.card_info_layout, "field 'card_info_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewAuthenticatingResultActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.state = null;
    target.register_time = null;
    target.name = null;
    target.id_number = null;
    target.card = null;
    target.add_card = null;
    target.agreement = null;
    target.card_info_layout = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
  }
}
