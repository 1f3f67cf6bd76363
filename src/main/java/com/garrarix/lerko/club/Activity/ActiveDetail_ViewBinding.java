/*
 * Binds the views of an ActiveDetail screen into that activity's fields, routes clicks on four
 * views to its handler methods, and undoes both in unbind. The constructor looks up each required
 * id under the given root view and stores the TextViews, RecyclerViews and the Button in the
 * target. It keeps the four clickable views in its own fields so that unbind can detach their
 * listeners later. The layout must be set before construction, because a missing id fails the
 * lookup, and unbind may run only once.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

public class ActiveDetail_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ActiveDetail target;

  /**
   * Kept only so unbind can remove the click listener from the tissue name view; the other three
   * View fields serve the same purpose for their own views.
   */
  private View tissueNameView;
  private View btnView;
  private View getCodeBtnView;
  private View backView;

  @UiThread
  public ActiveDetail_ViewBinding(ActiveDetail target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveDetail_ViewBinding(final ActiveDetail target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has the wrong class; the quoted text only names the field in that message.
    target.activeDetailName = Utils.findRequiredViewAsType(source, R.id.active_detail_name, "field 'activeDetailName'", TextView.class);
    target.activeDetailSignUpTime = Utils.findRequiredViewAsType(source, R.id.active_detail_sign_up_time, "field 'activeDetailSignUpTime'", TextView.class);
    target.activeDetailCarryOnTime = Utils.findRequiredViewAsType(source, R.id.active_detail_carry_on_time, "field 'activeDetailCarryOnTime'", TextView.class);
    target.activeDetailAddress = Utils.findRequiredViewAsType(source, R.id.active_detail_address, "field 'activeDetailAddress'", TextView.class);
    target.activeDetailDescribe = Utils.findRequiredViewAsType(source, R.id.active_detail_describe, "field 'activeDetailDescribe'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the same View
    // object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.active_detail_tissue_name, "field 'activeDetailTissueName' and method 'getTissue'");
    target.activeDetailTissueName = Utils.castView(view, R.id.active_detail_tissue_name, "field 'activeDetailTissueName'", TextView.class);
    tissueNameView = view;
    // DebouncingOnClickListener filters out clicks that follow each other too quickly, so a fast
    // double tap calls getTissue only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTissue();
      }
    });
    target.activeDetailNumber = Utils.findRequiredViewAsType(source, R.id.active_detail_number, "field 'activeDetailNumber'", TextView.class);
    target.numTxt = Utils.findRequiredViewAsType(source, R.id.active_detail_number_text, "field 'numTxt'", TextView.class);
    target.activeRv = Utils.findRequiredViewAsType(source, R.id.active_detail_user_recycler_view, "field 'activeRv'", RecyclerView.class);
    target.activeStatus = Utils.findRequiredViewAsType(source, R.id.active_detail_status, "field 'activeStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.active_detail_btn, "field 'btn' and method 'signUpBtn'");
    target.btn = Utils.castView(view, R.id.active_detail_btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpBtn();
      }
    });
    target.activePhoto = Utils.findRequiredViewAsType(source, R.id.active_detail_photo, "field 'activePhoto'", RecyclerView.class);
    target.activeReward = Utils.findRequiredViewAsType(source, R.id.active_detail_reward, "field 'activeReward'", TextView.class);
    target.signUpTimeTxt = Utils.findRequiredViewAsType(source, R.id.active_detail_sign_up_time_text, "field 'signUpTimeTxt'", TextView.class);
    target.carryOnTimeTxt = Utils.findRequiredViewAsType(source, R.id.active_detail_carry_on_time_text, "field 'carryOnTimeTxt'", TextView.class);
    target.tissueNameTxt = Utils.findRequiredViewAsType(source, R.id.active_detail_tissue_name_text, "field 'tissueNameTxt'", TextView.class);
    target.rewardTxt = Utils.findRequiredViewAsType(source, R.id.active_detail_reward_text, "field 'rewardTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'toActiveCode'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    getCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toActiveCode();
      }
    });
    // The back view has no field in the activity; only its listener is bound, so backView is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.active_detail_back, "method 'activeDetailBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeDetailBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveDetail target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so the binding stops holding the activity
    // even if a later step throws.
    this.target = null;

    target.activeDetailName = null;
    target.activeDetailSignUpTime = null;
    target.activeDetailCarryOnTime = null;
    target.activeDetailAddress = null;
    target.activeDetailDescribe = null;
    target.activeDetailTissueName = null;
    target.activeDetailNumber = null;
    target.numTxt = null;
    target.activeRv = null;
    target.activeStatus = null;
    target.btn = null;
    target.activePhoto = null;
    target.activeReward = null;
    target.signUpTimeTxt = null;
    target.carryOnTimeTxt = null;
    target.tissueNameTxt = null;
    target.rewardTxt = null;
    target.getCodeBtn = null;

    // Each anonymous handler holds the final target, so removing the listeners stops the views
    // from pointing back at the activity.
    tissueNameView.setOnClickListener(null);
    tissueNameView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
