/*
 * Binds ActiveCancelReason's reason text field and its commit click handler, and releases both on
 * unbind. Lookups run under the given root, or under the window's decor view for the one-argument
 * constructor, and each view is required. The field is assigned before the listener is set, so
 * commit can read it from the first click.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

public class ActiveCancelReason_ViewBinding implements Unbinder {
  private ActiveCancelReason target;

  private View activeCancelCommitView;

  @UiThread
  public ActiveCancelReason_ViewBinding(ActiveCancelReason target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveCancelReason_ViewBinding(final ActiveCancelReason target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.reason_content, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.active_cancel_commit, "method 'commit'");
    activeCancelCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local because the field is cleared before the bound views are
    // nulled. A second unbind finds null and throws.
    ActiveCancelReason target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    activeCancelCommitView.setOnClickListener(null);
    activeCancelCommitView = null;
  }
}
