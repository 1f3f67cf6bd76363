/*
 * Connects an Information activity to its layout. The constructor finds each view by id, stores
 * the five input and icon views in the activity's fields, and adds click listeners that call the
 * matching handler methods. It also keeps every clicked view so that unbind can later remove the
 * listeners and clear the fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class Information_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private Information target;

  /**
   * Kept only so that unbind can remove each listener.
   */
  private View editSeriesView;

  private View editAddressView;

  private View editSchoolView;

  private View informationIconView;

  private View addSeriesView;

  private View informationCommitView;

  private View informationBackBtnView;

  @UiThread
  public Information_ViewBinding(Information target) {
    // Uses the window's decor view as the root, so every id must be inside the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Information_ViewBinding(final Information target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes the description string when the id is
    // not in the layout.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_series, "field 'editSeries' and method 'setSeries'");
    target.editSeries = Utils.castView(view, R.id.edit_series, "field 'editSeries'", EditText.class);
    editSeriesView = view;
    // A debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSeries();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'editAddress'");
    target.editAddress = Utils.castView(view, R.id.edit_address, "field 'editAddress'", EditText.class);
    editAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_school, "field 'editSchool' and method 'editSchool'");
    target.editSchool = Utils.castView(view, R.id.edit_school, "field 'editSchool'", EditText.class);
    editSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_icon, "field 'informationIcon' and method 'setInformationIcon'");
    target.informationIcon = Utils.castView(view, R.id.information_icon, "field 'informationIcon'", CircleImageView.class);
    informationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setInformationIcon();
      }
    });
    // These three views call a method only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.add_series, "method 'addSeries'");
    addSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSeries();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_commit, "method 'commit'");
    informationCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_back_btn, "method 'informationBack'");
    informationBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.informationBack();
      }
    });
  }

  /**
   * Clears the fields first and then the listeners, so the views stop calling into the activity. A
   * second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    Information target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editSeries = null;
    target.editAddress = null;
    target.editSchool = null;
    target.informationIcon = null;

    editSeriesView.setOnClickListener(null);
    editSeriesView = null;
    editAddressView.setOnClickListener(null);
    editAddressView = null;
    editSchoolView.setOnClickListener(null);
    editSchoolView = null;
    informationIconView.setOnClickListener(null);
    informationIconView = null;
    addSeriesView.setOnClickListener(null);
    addSeriesView = null;
    informationCommitView.setOnClickListener(null);
    informationCommitView = null;
    informationBackBtnView.setOnClickListener(null);
    informationBackBtnView = null;
  }
}
