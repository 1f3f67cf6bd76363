/*
 * Connects the AboutUs screen's back view to its aboutUsBack method, and undoes that link on
 * unbind. The one-argument constructor searches the window's decor view; the other searches a
 * given root. The view must exist, or binding fails. Clicks pass through a debouncing listener.
 * unbind clears the target first, so a second call throws instead of running twice.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  private View aboutUsBackView;

  @UiThread
  public AboutUs_ViewBinding(AboutUs target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_us_back, "method 'aboutUsBack'");
    aboutUsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUsBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    aboutUsBackView.setOnClickListener(null);
    aboutUsBackView = null;
  }
}
