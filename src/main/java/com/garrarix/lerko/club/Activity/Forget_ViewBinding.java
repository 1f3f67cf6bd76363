/*
 * Connects Forget to its layout. The constructor finds all seven bound views by id in the source
 * view, casts them to the types the fields declare, and routes clicks on the back, code and submit
 * buttons to backPass, getMessageCode and forgetSubmit. unbind clears every field and listener and
 * may run only once. The one-argument constructor takes the activity's decor view as the source,
 * so the content view must already be set.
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

public class Forget_ViewBinding implements Unbinder {
  private Forget target;

  private View forgetBackpassView;

  private View getMessageCodeView;

  private View forgetSubmitView;

  @UiThread
  public Forget_ViewBinding(Forget target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Forget_ViewBinding(final Forget target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, it is found once, cast for the field, and
    // the uncast reference is kept for unbinding. The description string names both uses for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.forget_backpass, "field 'forgetBackpass' and method 'backPass'");
    target.forgetBackpass = Utils.castView(view, R.id.forget_backpass, "field 'forgetBackpass'", ImageButton.class);
    forgetBackpassView = view;
    // The debouncing listener drops a tap that arrives in the same main-thread pass as an earlier
    // one, so one burst of taps calls backPass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPass();
      }
    });
    target.forgetMobile = Utils.findRequiredViewAsType(source, R.id.forget_mobile, "field 'forgetMobile'", EditText.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", EditText.class);
    target.forgetPasswordRepet = Utils.findRequiredViewAsType(source, R.id.forget_password_repet, "field 'forgetPasswordRepet'", EditText.class);
    target.messageCode = Utils.findRequiredViewAsType(source, R.id.message_code, "field 'messageCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_message_code, "field 'getMessageCode' and method 'getMessageCode'");
    target.getMessageCode = Utils.castView(view, R.id.get_message_code, "field 'getMessageCode'", Button.class);
    getMessageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMessageCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_submit, "field 'forgetSubmit' and method 'forgetSubmit'");
    target.forgetSubmit = Utils.castView(view, R.id.forget_submit, "field 'forgetSubmit'", Button.class);
    forgetSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Forget target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetBackpass = null;
    target.forgetMobile = null;
    target.forgetPassword = null;
    target.forgetPasswordRepet = null;
    target.messageCode = null;
    target.getMessageCode = null;
    target.forgetSubmit = null;

    // Each listener is removed before its reference is dropped, so the buttons stop calling into
    // the activity.
    forgetBackpassView.setOnClickListener(null);
    forgetBackpassView = null;
    getMessageCodeView.setOnClickListener(null);
    getMessageCodeView = null;
    forgetSubmitView.setOnClickListener(null);
    forgetSubmitView = null;
  }
}
