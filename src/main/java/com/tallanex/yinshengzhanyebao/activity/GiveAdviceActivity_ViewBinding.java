/*
 * ButterKnife view binding for GiveAdviceActivity. It fills topBarView and advice_text and wires
 * submit_button to submitButton with a debounced listener. unbind clears these and throws if it is
 * called twice.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class GiveAdviceActivity_ViewBinding implements Unbinder {
  private GiveAdviceActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view7f0900a9;

  public GiveAdviceActivity_ViewBinding(GiveAdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiveAdviceActivity_ViewBinding(final GiveAdviceActivity target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.advice_text = Utils.findRequiredViewAsType(source, R.id.advice_text, "field 'advice_text'", EditText.class);
    // Only the click is bound here, so the button has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitButton'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submitButton takes no View, so the clicked view p0 is not passed on.
        target.submitButton();
      }
    });
  }

  @Override
  public void unbind() {
    GiveAdviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.advice_text = null;

    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
