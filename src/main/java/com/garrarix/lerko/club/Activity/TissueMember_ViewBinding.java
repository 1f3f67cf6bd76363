/*
 * Binds TissueMember's refresh layout and list by id and sends clicks on the back control to
 * back(). unbind nulls those fields, removes the listener and throws if it is called twice.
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

public class TissueMember_ViewBinding implements Unbinder {
  private TissueMember target;

  /**
   * Only the back view is kept, because it is the only one with a listener to remove in unbind.
   */
  private View tissueMemberBackView;

  @UiThread
  public TissueMember_ViewBinding(TissueMember target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TissueMember_ViewBinding(final TissueMember target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, fails here at bind time rather than later in
    // onCreate.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tissue_member_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tissue_member_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tissue_member_back, "method 'back'");
    tissueMemberBackView = view;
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
    TissueMember target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    tissueMemberBackView.setOnClickListener(null);
    tissueMemberBackView = null;
  }
}
