/*
 * Wires MessagePublic to its layout. The list view is stored in the activity's field, and the back
 * view gets a debounced listener that calls back(). unbind nulls the field, removes the listener
 * and throws on a second call.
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
 * Binds MessagePublic's list and routes clicks on the back view to back().
 */
public class MessagePublic_ViewBinding implements Unbinder {
  private MessagePublic target;

  private View backView;

  @UiThread
  public MessagePublic_ViewBinding(MessagePublic target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePublic_ViewBinding(final MessagePublic target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if message_public_rv is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_public_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_public_back, "method 'back'");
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
    MessagePublic target = this.target;
    // A null target means unbind already ran, so the repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener stops a late click from calling back() on the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
