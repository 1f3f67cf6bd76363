/*
 * Looks up each required view by id under a root view and stores it in the activity's fields, so
 * those fields are usable only after a binding has been built. unbind() reverses this by nulling
 * the same fields and removing the listener, and it then refuses further calls.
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

/**
 * Binds TissueSearch's views and forwards clicks on the back view to back(). Each binding serves
 * one target and can be cleared only once by unbind().
 */
public class TissueSearch_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so a null here also marks the binding as
   * already cleared.
   */
  private TissueSearch target;

  /**
   * The back view has no field on the activity, so it is kept here only so that unbind() can
   * detach its listener.
   */
  private View tissueSearchBackView;

  @UiThread
  public TissueSearch_ViewBinding(TissueSearch target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TissueSearch_ViewBinding(final TissueSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.tissue_search_text, "field 'searchText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tissue_search_back, "method 'back'");
    tissueSearchBackView = view;
    // The debouncing listener ignores clicks that arrive right after an earlier one, so a quick
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.tissue_search_edit, "field 'searchEdit'", EditText.class);
    target.tissueSearchRv = Utils.findRequiredViewAsType(source, R.id.tissue_search_recycler_view, "field 'tissueSearchRv'", RecyclerView.class);
    target.searchNull = Utils.findRequiredViewAsType(source, R.id.tissue_search_null, "field 'searchNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TissueSearch target = this.target;
    // A second call throws instead of silently returning, which surfaces double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.searchEdit = null;
    target.tissueSearchRv = null;
    target.searchNull = null;

    tissueSearchBackView.setOnClickListener(null);
    tissueSearchBackView = null;
  }
}
