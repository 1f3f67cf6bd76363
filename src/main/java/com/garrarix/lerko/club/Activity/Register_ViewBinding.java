/*
 * Connects Register's annotated fields to the views found under a source view and routes the three
 * buttons' clicks to backPass, sendCode and register. All lookups happen at construction. unbind
 * may run only once; it reverses every assignment by nulling the target's fields and detaching the
 * click listeners.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

public class Register_ViewBinding implements Unbinder {
  private Register target;

  private View backPassView;

  private View sendCodeView;

  private View registerView;

  /**
   * Uses the window's decor view as the root, so each id may sit anywhere in the activity's
   * content.
   */
  @UiThread
  public Register_ViewBinding(Register target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register_ViewBinding(final Register target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method given in this
    // description, so a layout missing any of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.register_backpass, "field 'registerBackpass' and method 'backPass'");
    target.registerBackpass = Utils.castView(view, R.id.register_backpass, "field 'registerBackpass'", ImageButton.class);
    backPassView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // produces a single call to backPass, sendCode or register.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPass();
      }
    });
    // The four text fields are bound as fields only; Register reads their contents when a button
    // is clicked.
    target.registerMobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'registerMobile'", EditText.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.registerPasswordRepet = Utils.findRequiredViewAsType(source, R.id.register_password_repet, "field 'registerPasswordRepet'", EditText.class);
    target.registerMessageCode = Utils.findRequiredViewAsType(source, R.id.register_message_code, "field 'registerMessageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_get_message_code, "field 'registerGetMessageCode' and method 'sendCode'");
    target.registerGetMessageCode = Utils.castView(view, R.id.register_get_message_code, "field 'registerGetMessageCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sublime, "field 'registerSublime' and method 'register'");
    target.registerSublime = Utils.castView(view, R.id.register_sublime, "field 'registerSublime'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register target = this.target;
    // target is nulled right after this check, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerBackpass = null;
    target.registerMobile = null;
    target.registerPassword = null;
    target.registerPasswordRepet = null;
    target.registerMessageCode = null;
    target.registerGetMessageCode = null;
    target.registerSublime = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    backPassView.setOnClickListener(null);
    backPassView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
