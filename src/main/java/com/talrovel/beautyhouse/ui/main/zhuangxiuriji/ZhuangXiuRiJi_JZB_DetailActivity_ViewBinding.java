/*
 * Connects ZhuangXiuRiJi_JZB_DetailActivity's eight annotated fields to their views by id and
 * later clears them. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one searches any given root. Each lookup must find a view of the declared type,
 * or construction fails with an exception naming the field. unbind drops the target reference
 * before nulling the fields, so a second call throws IllegalStateException rather than clearing
 * twice.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class ZhuangXiuRiJi_JZB_DetailActivity_ViewBinding implements Unbinder {
    private ZhuangXiuRiJi_JZB_DetailActivity target;

    @UiThread
    public ZhuangXiuRiJi_JZB_DetailActivity_ViewBinding(ZhuangXiuRiJi_JZB_DetailActivity target) {
        // This constructor needs the content view to be set already, since the lookups search the
        // decor view's current children.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuangXiuRiJi_JZB_DetailActivity_ViewBinding(ZhuangXiuRiJi_JZB_DetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_lx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tv_lx'", TextView.class);
        target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);
        target.tv_fy = Utils.findRequiredViewAsType(source, R.id.tv_fy, "field 'tv_fy'", TextView.class);
        target.tv_gmdz = Utils.findRequiredViewAsType(source, R.id.tv_gmdz, "field 'tv_gmdz'", TextView.class);
        target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
        target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tv_pj'", TextView.class);
        target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhuangXiuRiJi_JZB_DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_lx = null;
        target.tv_pp = null;
        target.tv_fy = null;
        target.tv_gmdz = null;
        target.tv_bz = null;
        target.tv_pj = null;
        target.rb_star = null;
    }
}
