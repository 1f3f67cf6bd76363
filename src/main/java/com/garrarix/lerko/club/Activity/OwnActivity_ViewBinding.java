/*
 * Wires OwnActivity to its layout. The tab layout and the pager are stored in the activity's
 * fields, and the back view gets a debounced listener that calls back(). unbind clears both fields
 * and the listener, and a second call throws.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

/**
 * Binds OwnActivity's tabs and pager and routes clicks on the back view to back().
 */
public class OwnActivity_ViewBinding implements Unbinder {
  private OwnActivity target;

  private View backView;

  @UiThread
  public OwnActivity_ViewBinding(OwnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnActivity_ViewBinding(final OwnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or has the wrong class, so a renamed id in the layout
    // fails at bind time instead of later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.own_activity_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.own_activity_view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.own_activity_back, "method 'back'");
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
    OwnActivity target = this.target;
    // A repeat unbind stops here, before the already-null fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed so a late tap cannot call back() on the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
