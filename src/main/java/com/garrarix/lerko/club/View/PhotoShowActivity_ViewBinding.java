/*
 * Binds the click on PhotoShowActivity's view_pager to finishImageShow and removes that listener
 * on unbind; the one-argument constructor uses the window's decor view as its root.
 */
package com.garrarix.lerko.club.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

public class PhotoShowActivity_ViewBinding implements Unbinder {
  private PhotoShowActivity target;

  private View viewPager;

  @UiThread
  public PhotoShowActivity_ViewBinding(PhotoShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoShowActivity_ViewBinding(final PhotoShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "method 'finishImageShow'");
    viewPager = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so finishImageShow
    // does not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishImageShow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the listener, so a second unbind finds it null and throws here
    // instead of touching the released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewPager.setOnClickListener(null);
    viewPager = null;
  }
}
