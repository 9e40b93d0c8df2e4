/*
 * Binds fifteen views from the fragment's layout into a ZhuangXiuRiJiFragment's fields and later
 * clears them. The constructor looks up each view by id inside the given root view and assigns it
 * to the matching field on the target. unbind drops the binder's target reference first and then
 * nulls every field it set, so it has to follow the constructor and can run only once.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class ZhuangXiuRiJiFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how a repeated unbind is detected.
     */
    private ZhuangXiuRiJiFragment target;

    /**
     * The source must be the fragment's inflated root. Each lookup is required, so a missing id or
     * a view of the wrong class stops binding with an exception whose message carries the quoted
     * field description. v_all and v_city are stored as plain View, so no class check is made for
     * them.
     */
    @UiThread
    public ZhuangXiuRiJiFragment_ViewBinding(ZhuangXiuRiJiFragment target, View source) {
        this.target = target;

        target.iv_other_city = Utils.findRequiredViewAsType(source, R.id.iv_other_city, "field 'iv_other_city'", ImageView.class);
        target.top_recycleview = Utils.findRequiredViewAsType(source, R.id.top_recycleview, "field 'top_recycleview'", RecyclerView.class);
        target.qita_tv = Utils.findRequiredViewAsType(source, R.id.qita_tv, "field 'qita_tv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.v_all = Utils.findRequiredView(source, R.id.v_all, "field 'v_all'");
        target.ll_city = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'll_city'", LinearLayout.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.v_city = Utils.findRequiredView(source, R.id.v_city, "field 'v_city'");
        target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", XBanner.class);
        target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the local can still
        // reach the fragment's fields. Nulling them lets the views be released while the fragment
        // object itself stays alive.
        ZhuangXiuRiJiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_other_city = null;
        target.top_recycleview = null;
        target.qita_tv = null;
        target.smartRefreshLayout = null;
        target.recycleview = null;
        target.ll_all = null;
        target.tv_all = null;
        target.v_all = null;
        target.ll_city = null;
        target.tv_city = null;
        target.v_city = null;
        target.flybanner = null;
        target.tablyout = null;
        target.toolbar = null;
        target.viewpage = null;
    }
}
