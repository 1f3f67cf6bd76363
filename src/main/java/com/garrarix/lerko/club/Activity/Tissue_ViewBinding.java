/*
 * Fills the Tissue activity's list and refresh-layout fields from a root view and routes debounced
 * clicks on the back and search views to tissueBack() and tissueSearch(). The two click views have
 * no fields on the activity, so they are held here until unbind(). unbind() nulls the fields,
 * detaches both listeners and can succeed only once.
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

public class Tissue_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), and a null value makes a later unbind() throw.
   */
  private Tissue target;

  private View tissueBackView;

  private View tissueSearchView;

  @UiThread
  public Tissue_ViewBinding(Tissue target) {
    // The decor view is the search root, so this constructor needs the layout to be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tissue_ViewBinding(final Tissue target, View source) {
    this.target = target;

    View view;
    target.tissueRv = Utils.findRequiredViewAsType(source, R.id.tissue_recycler_view, "field 'tissueRv'", RecyclerView.class);
    // The refresh layout comes from the SmartRefresh library, and a view of another class under
    // this id makes the lookup throw.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tissue_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tissue_back, "method 'tissueBack'");
    tissueBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tissueBack();
      }
    });
    // The same local variable is reused for the second click view because each view is also stored
    // in its own field below.
    view = Utils.findRequiredView(source, R.id.tissue_search, "method 'tissueSearch'");
    tissueSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tissueSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tissue target = this.target;
    // Guards against a second unbind(), which would otherwise dereference listeners that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tissueRv = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by the
    // views.
    tissueBackView.setOnClickListener(null);
    tissueBackView = null;
    tissueSearchView.setOnClickListener(null);
    tissueSearchView = null;
  }
}
