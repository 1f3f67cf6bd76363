/*
 * Connects an ActiveTeamSignUp activity to its layout. The constructor looks up the list view and
 * two clickable views by id, stores the list in the activity, and installs debounced listeners
 * that call the activity's commit and back methods. unbind reverses this and may run only once;
 * afterwards the binding holds no references.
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

/**
 * Binds ActiveTeamSignUp's member list and routes clicks to commit() and back().
 */
public class ActiveTeamSignUp_ViewBinding implements Unbinder {
  private ActiveTeamSignUp target;

  private View commitView;

  private View backView;

  @UiThread
  public ActiveTeamSignUp_ViewBinding(ActiveTeamSignUp target) {
    // This form searches the activity's whole decor view, so every id must already exist in the
    // content set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveTeamSignUp_ViewBinding(final ActiveTeamSignUp target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView. The
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.active_team_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.active_team_commit, "method 'commit'");
    commitView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.active_team_back, "method 'back'");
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
    ActiveTeamSignUp target = this.target;
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
