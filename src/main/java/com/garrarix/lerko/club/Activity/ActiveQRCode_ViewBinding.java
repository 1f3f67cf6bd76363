/*
 * Binds ActiveQRCode's image and name views into its fields and routes clicks on the persons and
 * back views to getPerson and back. unbind nulls the fields and removes both listeners, and it may
 * run only once.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

public class ActiveQRCode_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws because of that.
   */
  private ActiveQRCode target;

  private View getPersonsView;
  private View backView;

  @UiThread
  public ActiveQRCode_ViewBinding(ActiveQRCode target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveQRCode_ViewBinding(final ActiveQRCode target, View source) {
    this.target = target;

    View view;
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.active_qr_code_image, "field 'codeImage'", ImageView.class);
    target.activeName = Utils.findRequiredViewAsType(source, R.id.active_qr_code_active_name, "field 'activeName'", TextView.class);
    // These two views have no field in the activity; only their click listeners are set, and the
    // views are kept here so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.active_qr_code_get_persons, "method 'getPerson'");
    getPersonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_back, "method 'back'");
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
    ActiveQRCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeImage = null;
    target.activeName = null;

    // Removing the listeners releases the handlers, which hold the activity.
    getPersonsView.setOnClickListener(null);
    getPersonsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
