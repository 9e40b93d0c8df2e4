/*
 * Binds Menu_One_Fragment's four LinearLayout fields to views found by id under the given root
 * view. unbind nulls those fields and the binding's own target so the views can be released.
 */
package com.talrovel.beautyhouse.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class Menu_One_Fragment_ViewBinding implements Unbinder {
    private Menu_One_Fragment target;

    @UiThread
    public Menu_One_Fragment_ViewBinding(Menu_One_Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, so
        // the layout must contain all four ids as LinearLayouts.
        target.zhengwuanli = Utils.findRequiredViewAsType(source, R.id.zhengwuanli, "field 'zhengwuanli'", LinearLayout.class);
        target.meituku_ll = Utils.findRequiredViewAsType(source, R.id.meituku_ll, "field 'meituku_ll'", LinearLayout.class);
        target.zhuangxiuzhinan_ll = Utils.findRequiredViewAsType(source, R.id.zhuangxiuzhinan_ll, "field 'zhuangxiuzhinan_ll'", LinearLayout.class);
        target.zhuangxiuhuati_ll = Utils.findRequiredViewAsType(source, R.id.zhuangxiuhuati_ll, "field 'zhuangxiuhuati_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Menu_One_Fragment target = this.target;
        // Because target is nulled on the first call, a second unbind on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhengwuanli = null;
        target.meituku_ll = null;
        target.zhuangxiuzhinan_ll = null;
        target.zhuangxiuhuati_ll = null;
    }
}
