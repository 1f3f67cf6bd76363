/*
 * Wires a FeedBack activity to its layout. The text field is stored straight into the activity,
 * and the back and commit views get debounced listeners that call back() and commit(). unbind
 * clears the field, then the listeners, and throws if it is called twice.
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

/**
 * Binds FeedBack's text field and routes clicks to back() and commit().
 */
public class FeedBack_ViewBinding implements Unbinder {
  private FeedBack target;

  private View backView;

  private View commitView;

  @UiThread
  public FeedBack_ViewBinding(FeedBack target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBack_ViewBinding(final FeedBack target, View source) {
    this.target = target;

    View view;
    // Throws if feed_back_content is missing or is not an EditText, so the layout and the field
    // type must change together.
    target.content = Utils.findRequiredViewAsType(source, R.id.feed_back_content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feed_back_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBack target = this.target;
    // The null target marks a binding that is already cleared; a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Clearing the listeners keeps a later click from reaching an activity whose fields are now
    // null.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
