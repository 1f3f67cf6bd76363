/*
 * Binds Square's seven annotated views and sends clicks on the back button to back. The seven are
 * the three carousel text views, the refresh layout, the list, the search field and the empty-list
 * label. Everything is bound at construction. unbind nulls each field and detaches the listener,
 * and may run only once.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Square_ViewBinding implements Unbinder {
  private Square target;

  private View backView;

  /**
   * Binds from the window's decor view, so each id may sit anywhere in the activity's content.
   */
  @UiThread
  public Square_ViewBinding(Square target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Square_ViewBinding(final Square target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all seven views.
    target.activeName = Utils.findRequiredViewAsType(source, R.id.square_active_name, "field 'activeName'", TextView.class);
    target.activeTime = Utils.findRequiredViewAsType(source, R.id.square_active_time, "field 'activeTime'", TextView.class);
    target.activeAddress = Utils.findRequiredViewAsType(source, R.id.square_active_address, "field 'activeAddress'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.square_active_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.square_active_rv, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.square_search_edit, "field 'editText'", EditText.class);
    target.activeIsNull = Utils.findRequiredViewAsType(source, R.id.active_is_null, "field 'activeIsNull'", TextView.class);
    // The back button has no field; only the view is kept, in backView, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.square_back, "method 'back'");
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
    Square target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeName = null;
    target.activeTime = null;
    target.activeAddress = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.editText = null;
    target.activeIsNull = null;

    // Detaching the listener drops its reference to target, so the view no longer keeps the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
