/*
 * Binds CreateMPOSProfitModelActivity's views through ButterKnife and routes two clicks:
 * submit_button to submitCode, and iv_data_picker to getData, which opens the date dialog. The
 * view fields keep the two clickable views so unbind can detach their listeners. unbind clears
 * everything and throws if called again.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.widget.TopBarView;

public class CreateMPOSProfitModelActivity_ViewBinding implements Unbinder {
  private CreateMPOSProfitModelActivity target;

  private View view2131231644;

  private View view2131231168;

  public CreateMPOSProfitModelActivity_ViewBinding(CreateMPOSProfitModelActivity target) {
    // Searches the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMPOSProfitModelActivity_ViewBinding(final CreateMPOSProfitModelActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.data_text = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'data_text'", TextView.class);
    target.model_name = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'model_name'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // submit_button is both a bound field and the submitCode click target, so one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'submitCode'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", TextView.class);
    view2131231644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCode();
      }
    });
    // iv_data_picker has no field in the activity; its view is kept only in view2131231168 for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_data_picker, "method 'getData'");
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getData();
      }
    });
  }

  @Override
  public void unbind() {
    CreateMPOSProfitModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail with the exception above.
    this.target = null;

    target.topBarView = null;
    target.data_text = null;
    target.model_name = null;
    target.listView = null;
    target.rl_empty = null;
    target.submit_button = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
  }
}
