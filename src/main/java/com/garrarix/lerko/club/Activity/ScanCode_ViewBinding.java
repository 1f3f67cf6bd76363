/*
 * Binds ScanCode's barcode view and sends clicks on the back and album buttons to scanBack and
 * scanFromAlbum, with unbind undoing both. ScanCode has no fields for the two buttons, so they are
 * kept only here, where unbind needs them to remove their listeners.
 */
package com.garrarix.lerko.club.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanCode_ViewBinding implements Unbinder {
  private ScanCode target;

  private View scanBackView;

  private View scanFromAlbumView;

  @UiThread
  public ScanCode_ViewBinding(ScanCode target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCode_ViewBinding(final ScanCode target, View source) {
    this.target = target;

    View view;
    // The view with this id must be a DecoratedBarcodeView; a missing view or one of another type
    // makes binding throw.
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.decor_view, "field 'barcodeView'", DecoratedBarcodeView.class);
    // Bound for its click only; the description names just the method, since no field receives it.
    view = Utils.findRequiredView(source, R.id.scan_back_btn, "method 'scanBack'");
    scanBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_from_album, "method 'scanFromAlbum'");
    scanFromAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanFromAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCode target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;

    scanBackView.setOnClickListener(null);
    scanBackView = null;
    scanFromAlbumView.setOnClickListener(null);
    scanFromAlbumView = null;
  }
}
