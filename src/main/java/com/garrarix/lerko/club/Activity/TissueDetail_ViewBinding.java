/*
 * Binds TissueDetail's annotated fields and click handlers. It finds each view id in a source view
 * and assigns the result to the target's package-visible fields. The one-argument constructor uses
 * the window's decor view as that source. Clicks pass through DebouncingOnClickListener to the
 * target's methods. unbind clears the fields and listeners once and throws on a second call.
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

public class TissueDetail_ViewBinding implements Unbinder {
  private TissueDetail target;

  /**
   * Kept only so unbind can remove this view's listener; the same view also sits in
   * target.tissueDetailNumber.
   */
  private View tissueDetailNumberView;

  private View tissueDetailBackView;

  @UiThread
  public TissueDetail_ViewBinding(TissueDetail target) {
    // Looks up views from the decor view, so it only finds them once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TissueDetail_ViewBinding(final TissueDetail target, View source) {
    this.target = target;

    View view;
    target.tissueDetailName = Utils.findRequiredViewAsType(source, R.id.tissue_detail_name, "field 'tissueDetailName'", TextView.class);
    target.tissueDetailDescribe = Utils.findRequiredViewAsType(source, R.id.tissue_detail_describe, "field 'tissueDetailDescribe'", TextView.class);
    // This id is both a field and a click target, so it is fetched once as a plain View, then cast
    // for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tissue_detail_number, "field 'tissueDetailNumber' and method 'getTissueMember'");
    target.tissueDetailNumber = Utils.castView(view, R.id.tissue_detail_number, "field 'tissueDetailNumber'", TextView.class);
    tissueDetailNumberView = view;
    // The debouncing listener ignores a second tap that comes right after the first, so
    // TissueMember is not opened twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTissueMember();
      }
    });
    target.tissueDetailRv = Utils.findRequiredViewAsType(source, R.id.tissue_detail_recycler_view, "field 'tissueDetailRv'", RecyclerView.class);
    target.tissueImageWallRv = Utils.findRequiredViewAsType(source, R.id.tissue_detail_image_wall, "field 'tissueImageWallRv'", RecyclerView.class);
    target.tissueDetailImageWallText = Utils.findRequiredViewAsType(source, R.id.tissue_detail_image_wall_text, "field 'tissueDetailImageWallText'", TextView.class);
    target.tissueImage = Utils.findRequiredViewAsType(source, R.id.tissue_detail_image, "field 'tissueImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tissue_detail_back, "method 'tissueDetailBack'");
    tissueDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tissueDetailBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TissueDetail target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tissueDetailName = null;
    target.tissueDetailDescribe = null;
    target.tissueDetailNumber = null;
    target.tissueDetailRv = null;
    target.tissueImageWallRv = null;
    target.tissueDetailImageWallText = null;
    target.tissueImage = null;

    // The listeners are removed so the views stop holding the activity through these anonymous
    // classes.
    tissueDetailNumberView.setOnClickListener(null);
    tissueDetailNumberView = null;
    tissueDetailBackView.setOnClickListener(null);
    tissueDetailBackView = null;
  }
}
