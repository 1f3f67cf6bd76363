/*
 * Wires MainActivity to its layout. Six views are stored in the activity's fields, and seven
 * clickable views get debounced listeners. Three of them, the menu icon, the tissue image and the
 * icon, all call openNg, but each keeps its own view reference so unbind can detach it. unbind
 * nulls the six fields, then removes all seven listeners, and a second call throws.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MainActivity's views and routes clicks on the menu button and both avatars to openNg(),
 * and on the four entries to scanCode(), myActivities(), myTissue() and activeSquare().
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View menuNgView;

  private View myTissueImageView;

  private View myIconView;

  private View scanCodeView;

  private View myActivitiesView;

  private View myTissueView;

  private View activeSquareView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the drawer and the navigation view, so ids in either are found from
    // here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler use findRequiredViewAsType directly. A missing id or a wrong
    // class throws IllegalStateException naming the field.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.menu_ng, "field 'menuNg' and method 'openNg'");
    target.menuNg = Utils.castView(view, R.id.menu_ng, "field 'menuNg'", ImageView.class);
    menuNgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNg();
      }
    });
    // A second entry to openNg. The view is also stored as a CircleImageView field, so the layout
    // must use that class for this id.
    view = Utils.findRequiredView(source, R.id.my_tissue_image, "field 'my_tissue_image' and method 'openNg'");
    target.my_tissue_image = Utils.castView(view, R.id.my_tissue_image, "field 'my_tissue_image'", CircleImageView.class);
    myTissueImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNg();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_activity_review, "field 'recyclerview'", RecyclerView.class);
    // Stored only as a field, with no click handler.
    target.activeIsNull = Utils.findRequiredViewAsType(source, R.id.home_page_active_is_null, "field 'activeIsNull'", TextView.class);
    // my_icon has no field in the activity. Its listener is set, and the view is kept here only so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.my_icon, "method 'openNg'");
    myIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNg();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'scanCode'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_activities, "method 'myActivities'");
    myActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myActivities();
      }
    });
    // my_tissue and my_tissue_image are distinct ids: the first calls myTissue, the second calls
    // openNg.
    view = Utils.findRequiredView(source, R.id.my_tissue, "method 'myTissue'");
    myTissueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myTissue();
      }
    });
    view = Utils.findRequiredView(source, R.id.active_square, "method 'activeSquare'");
    activeSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeSquare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a repeat call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navView = null;
    target.menuNg = null;
    target.my_tissue_image = null;
    target.recyclerview = null;
    target.activeIsNull = null;

    // Removing every listener keeps clicks from reaching the activity after its fields are null.
    // Each of the seven views is cleared separately, even those sharing openNg.
    menuNgView.setOnClickListener(null);
    menuNgView = null;
    myTissueImageView.setOnClickListener(null);
    myTissueImageView = null;
    myIconView.setOnClickListener(null);
    myIconView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    myActivitiesView.setOnClickListener(null);
    myActivitiesView = null;
    myTissueView.setOnClickListener(null);
    myTissueView = null;
    activeSquareView.setOnClickListener(null);
    activeSquareView = null;
  }
}
