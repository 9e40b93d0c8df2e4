/*
 * Binds the home fragment's six text fields, its list and its refresh layout to views found by id
 * in the inflated layout, and clears them again on unbind.
 */
package com.talrovel.beautyhouse.ui.main.xianzhuanghoufu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XianZhuangHouFuDetailHomeFragment_ViewBinding implements Unbinder {
    private XianZhuangHouFuDetailHomeFragment target;

    /**
     * Each lookup is required: a missing id or a view of another type throws at bind time instead
     * of leaving a null field.
     */
    @UiThread
    public XianZhuangHouFuDetailHomeFragment_ViewBinding(XianZhuangHouFuDetailHomeFragment target, View source) {
        this.target = target;

        target.tv_kbf = Utils.findRequiredViewAsType(source, R.id.tv_kbf, "field 'tv_kbf'", TextView.class);
        target.tv_fwjs = Utils.findRequiredViewAsType(source, R.id.tv_fwjs, "field 'tv_fwjs'", TextView.class);
        target.tv_zxdq = Utils.findRequiredViewAsType(source, R.id.tv_zxdq, "field 'tv_zxdq'", TextView.class);
        target.tv_zxbj = Utils.findRequiredViewAsType(source, R.id.tv_zxbj, "field 'tv_zxbj'", TextView.class);
        target.tv_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tv_lxdh'", TextView.class);
        target.tv_xxdz = Utils.findRequiredViewAsType(source, R.id.tv_xxdz, "field 'tv_xxdz'", TextView.class);

        target.rv_dt = Utils.findRequiredViewAsType(source, R.id.rv_dt, "field 'rv_dt'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        XianZhuangHouFuDetailHomeFragment target = this.target;
        // A second unbind fails at once instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so this binding holds no fragment afterwards, then
        // every bound field is set to null so the fragment keeps no views past unbind.
        this.target = null;

        target.tv_kbf = null;
        target.tv_fwjs = null;
        target.tv_zxdq = null;
        target.tv_zxbj = null;
        target.tv_lxdh = null;
        target.tv_xxdz = null;
        target.rv_dt = null;
        target.smartRefreshLayout = null;

    }
}
