/*
 * Connects AlterPassword to its layout. The constructor looks up the three password fields and the
 * two buttons by id inside the source view, and routes their clicks to alterCommit and back;
 * unbind undoes all of it. The one-argument constructor uses the activity's decor view as the
 * source, so it must run after setContentView has inflated the layout.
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

public class AlterPassword_ViewBinding implements Unbinder {
  private AlterPassword target;

  private View alterPasswordCommitView;

  private View alterPasswordBackView;

  @UiThread
  public AlterPassword_ViewBinding(AlterPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterPassword_ViewBinding(final AlterPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.alter_old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.alter_new_password, "field 'newPassword'", EditText.class);
    target.newPasswordRepet = Utils.findRequiredViewAsType(source, R.id.alter_new_password_repet, "field 'newPasswordRepet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alter_password_commit, "method 'alterCommit'");
    alterPasswordCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.alter_password_back, "method 'back'");
    alterPasswordBackView = view;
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
    AlterPassword target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.newPasswordRepet = null;

    // The listeners are removed so the two buttons no longer reach the activity through their
    // click handlers.
    alterPasswordCommitView.setOnClickListener(null);
    alterPasswordCommitView = null;
    alterPasswordBackView.setOnClickListener(null);
    alterPasswordBackView = null;
  }
}
