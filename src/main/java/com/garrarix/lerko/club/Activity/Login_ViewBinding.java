/*
 * Wires a Login activity to its layout. Two EditText fields are stored directly. Three views are
 * each stored as a typed field and also given a debounced listener that calls login,
 * OnRegisterClick or forgetLink. Each view is looked up once and used for both jobs. unbind nulls
 * all five fields, then removes the three listeners, and throws on a second call.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

/**
 * Binds Login's fields and routes clicks to login(), OnRegisterClick() and forgetLink().
 */
public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View loginSubmitView;

  private View registerLinkView;

  private View forgerPwdLinkView;

  @UiThread
  public Login_ViewBinding(Login target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // One lookup serves both the field and the click handler. The description names both uses, so
    // an error for a missing id reports each.
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'login'");
    // castView throws if the view is not a Button, so changing the widget in the layout needs the
    // field type changed too.
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", Button.class);
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_link, "field 'registerLink' and method 'OnRegisterClick'");
    target.registerLink = Utils.castView(view, R.id.register_link, "field 'registerLink'", Button.class);
    registerLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forger_pwd_link, "field 'forgerPwdLink' and method 'forgetLink'");
    // Unlike the two buttons, this link is cast to a TextView.
    target.forgerPwdLink = Utils.castView(view, R.id.forger_pwd_link, "field 'forgerPwdLink'", TextView.class);
    forgerPwdLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetLink();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    // A cleared binding cannot be unbound again; the check stops a second call before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    // Only the fields are nulled here. The listener views below are this binding's own references
    // and are cleared separately.
    target.loginSubmit = null;
    target.registerLink = null;
    target.forgerPwdLink = null;

    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    registerLinkView.setOnClickListener(null);
    registerLinkView = null;
    forgerPwdLinkView.setOnClickListener(null);
    forgerPwdLinkView = null;
  }
}
