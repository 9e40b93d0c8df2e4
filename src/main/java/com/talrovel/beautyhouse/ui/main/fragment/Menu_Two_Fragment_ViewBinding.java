/*
 * Binds Menu_Two_Fragment's four LinearLayout fields to views found by id under the given root
 * view. unbind clears those fields and the binding's target.
 */
package com.talrovel.beautyhouse.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class Menu_Two_Fragment_ViewBinding implements Unbinder {
    private Menu_Two_Fragment target;

    @UiThread
    public Menu_Two_Fragment_ViewBinding(Menu_Two_Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or is not a LinearLayout, so the layout must
        // provide all four.
        target.jizhangben_ll = Utils.findRequiredViewAsType(source, R.id.jizhangben_ll, "field 'jizhangben_ll'", LinearLayout.class);
        target.gongchangzhizhuang_ll = Utils.findRequiredViewAsType(source, R.id.gongchangzhizhuang_ll, "field 'gongchangzhizhuang_ll'", LinearLayout.class);
        target.tuangou_ll = Utils.findRequiredViewAsType(source, R.id.tuangou_ll, "field 'tuangou_ll'", LinearLayout.class);
        target.shejiyoushi_ll = Utils.findRequiredViewAsType(source, R.id.shejiyoushi_ll, "field 'shejiyoushi_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Menu_Two_Fragment target = this.target;
        // The target is cleared on the first unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the bound views.
        target.jizhangben_ll = null;
        target.gongchangzhizhuang_ll = null;
        target.tuangou_ll = null;
        target.shejiyoushi_ll = null;
    }
}
