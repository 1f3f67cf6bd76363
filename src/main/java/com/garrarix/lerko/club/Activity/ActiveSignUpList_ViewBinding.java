/*
 * Binds ActiveSignUpList's refresh layout and RecyclerView into its fields and routes clicks on
 * the back view to back. unbind nulls the fields, removes the listener, and throws if it is called
 * again.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiveSignUpList_ViewBinding implements Unbinder {
  private ActiveSignUpList target;

  private View backView;

  @UiThread
  public ActiveSignUpList_ViewBinding(ActiveSignUpList target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveSignUpList_ViewBinding(final ActiveSignUpList target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.active_sign_up_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.active_sign_up_rv, "field 'recyclerView'", RecyclerView.class);
    // The back view is only a click target and has no field in the activity; backView keeps it so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.sign_up_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveSignUpList target = this.target;
    // target doubles as the bound flag: once it is null, every further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
