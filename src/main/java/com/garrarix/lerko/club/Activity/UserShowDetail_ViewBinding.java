/*
 * Binds UserShowDetail's views by id from a root view into its fields, and installs debounced
 * click listeners that call showTel(), toToInfo() and back(). The phone and edit-profile views
 * serve both a field and a method, so each is looked up once and then cast. unbind() nulls every
 * field, detaches all three listeners and throws if called again.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserShowDetail_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), and a null value makes a later unbind() throw.
   */
  private UserShowDetail target;

  /**
   * Kept so that unbind() can detach the phone view's listener after the activity's own field is
   * nulled.
   */
  private View userTelView;

  private View goToInformationView;

  /**
   * The back view has no field on the activity, so this is its only reference for unbind().
   */
  private View userShowDetailBackView;

  @UiThread
  public UserShowDetail_ViewBinding(UserShowDetail target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShowDetail_ViewBinding(final UserShowDetail target, View source) {
    this.target = target;

    View view;
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_show_detail_icon, "field 'userIcon'", CircleImageView.class);
    target.useName = Utils.findRequiredViewAsType(source, R.id.user_show_detail_name, "field 'useName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_show_detail_sex, "field 'userSex'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_show_detail_address, "field 'userAddress'", TextView.class);
    // One required lookup serves both the field and the click method, and castView then throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.user_show_detail_tel, "field 'userTel' and method 'showTel'");
    target.userTel = Utils.castView(view, R.id.user_show_detail_tel, "field 'userTel'", TextView.class);
    userTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTel();
      }
    });
    target.userTissueText = Utils.findRequiredViewAsType(source, R.id.user_show_detail_tissue_text, "field 'userTissueText'", TextView.class);
    target.userActiveText = Utils.findRequiredViewAsType(source, R.id.user_show_detail_active_text, "field 'userActiveText'", TextView.class);
    target.userTissueRv = Utils.findRequiredViewAsType(source, R.id.user_show_detail_tissue, "field 'userTissueRv'", RecyclerView.class);
    target.userActiveRv = Utils.findRequiredViewAsType(source, R.id.user_show_detail_active, "field 'userActiveRv'", RecyclerView.class);
    // Same pattern as the phone view: a single lookup feeds the goToInformation field and the
    // toToInfo() listener.
    view = Utils.findRequiredView(source, R.id.go_to_information, "field 'goToInformation' and method 'toToInfo'");
    target.goToInformation = Utils.castView(view, R.id.go_to_information, "field 'goToInformation'", TextView.class);
    goToInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toToInfo();
      }
    });
    // Only a listener is needed here, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.user_show_detail_back, "method 'back'");
    userShowDetailBackView = view;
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
    UserShowDetail target = this.target;
    // Prevents a second unbind() from running on listeners that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.useName = null;
    target.userSex = null;
    target.userAddress = null;
    target.userTel = null;
    target.userTissueText = null;
    target.userActiveText = null;
    target.userTissueRv = null;
    target.userActiveRv = null;
    target.goToInformation = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // classes.
    userTelView.setOnClickListener(null);
    userTelView = null;
    goToInformationView.setOnClickListener(null);
    goToInformationView = null;
    userShowDetailBackView.setOnClickListener(null);
    userShowDetailBackView = null;
  }
}
