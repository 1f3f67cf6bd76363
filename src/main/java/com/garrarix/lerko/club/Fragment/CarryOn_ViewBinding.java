/*
 * Assigns CarryOn's two @BindView fields from the inflated layout and clears them again on unbind;
 * ButterKnife.bind in CarryOn.onCreateView constructs it.
 */
package com.garrarix.lerko.club.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarix.lerko.club.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarryOn_ViewBinding implements Unbinder {
    private CarryOn target;

    @UiThread
    public CarryOn_ViewBinding(CarryOn target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view has another type, so a layout
        // change that breaks a binding fails at bind time.
        target.carryOnRv = Utils.findRequiredViewAsType(source, R.id.carry_on_recycler_view, "field 'carryOnRv'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carry_on_sr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarryOn target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carryOnRv = null;
        target.smartRefreshLayout = null;
    }
}
