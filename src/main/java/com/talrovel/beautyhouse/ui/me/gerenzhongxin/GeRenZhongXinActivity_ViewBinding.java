/*
 * Binds GeRenZhongXinActivity's annotated fields to views in a given root view using ButterKnife's
 * Utils helpers, and connects the toolbar right text to the activity's onViewClicked. Each lookup
 * is "required": if an id is missing from the layout or has the wrong type, Utils fails with a
 * message that names the field. The one view that has a listener is kept in a field so that unbind
 * can detach it later. unbind clears every field it set, and calling it a second time throws
 * because the target has already been cleared.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class GeRenZhongXinActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; unbind sets it to null, and that null state is how a second unbind
     * is detected.
     */
    private GeRenZhongXinActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View toolbarRightTvView;

    @UiThread
    public GeRenZhongXinActivity_ViewBinding(GeRenZhongXinActivity target) {
        // With no root view given, the lookup uses the activity window's decor view, so the
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeRenZhongXinActivity_ViewBinding(final GeRenZhongXinActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string appears only in the error raised when the view is missing, and
        // names both the field and the handler that depend on this id.
        view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        // The uncast view is stored because unbind needs a plain View to clear its listener.
        toolbarRightTvView = view;
        // The debouncing listener drops rapid repeated taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.cysj_tv = Utils.findRequiredViewAsType(source, R.id.cysj_tv, "field 'cysj_tv'", TextView.class);
        target.fwdq_tv = Utils.findRequiredViewAsType(source, R.id.fwdq_tv, "field 'fwdq_tv'", TextView.class);
        target.fwbj_tv = Utils.findRequiredViewAsType(source, R.id.fwbj_tv, "field 'fwbj_tv'", TextView.class);
        target.ssgs_tv = Utils.findRequiredViewAsType(source, R.id.ssgs_tv, "field 'ssgs_tv'", TextView.class);
        target.recycleview02 = Utils.findRequiredViewAsType(source, R.id.recycleview02, "field 'recycleview02'", RecyclerView.class);
        target.ll_cysj = Utils.findRequiredViewAsType(source, R.id.ll_cysj, "field 'll_cysj'", LinearLayout.class);
        target.line_cysj = Utils.findRequiredViewAsType(source, R.id.line_cysj, "field 'line_cysj'", TextView.class);
        target.ll_fwqy = Utils.findRequiredViewAsType(source, R.id.ll_fwqy, "field 'll_fwqy'", LinearLayout.class);
        target.line_fwqy = Utils.findRequiredViewAsType(source, R.id.line_fwqy, "field 'line_fwqy'", TextView.class);
        target.ll_fwbj = Utils.findRequiredViewAsType(source, R.id.ll_fwbj, "field 'll_fwbj'", LinearLayout.class);
        target.line_fwbj = Utils.findRequiredViewAsType(source, R.id.line_fwbj, "field 'line_fwbj'", TextView.class);
        target.ll_ssgs = Utils.findRequiredViewAsType(source, R.id.ll_ssgs, "field 'll_ssgs'", LinearLayout.class);
        target.line_ssgs = Utils.findRequiredViewAsType(source, R.id.line_ssgs, "field 'line_ssgs'", TextView.class);
        target.tv_grfm = Utils.findRequiredViewAsType(source, R.id.tv_grfm, "field 'tv_grfm'", TextView.class);
        target.tv_ryzs = Utils.findRequiredViewAsType(source, R.id.tv_ryzs, "field 'tv_ryzs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local, then cleared at once, so any later call sees null and
        // throws.
        GeRenZhongXinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled so the activity no longer holds those views
        // after unbinding.
        target.toolbar = null;
        target.toolbarRightTv = null;
        target.headIv = null;
        target.nicknameTv = null;
        target.yearTv = null;
        target.sexTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.introduce_tv = null;
        target.recycleview = null;
        target.cysj_tv = null;
        target.fwdq_tv = null;
        target.fwbj_tv = null;
        target.ssgs_tv = null;
        target.recycleview02 = null;
        target.ll_cysj = null;
        target.line_cysj = null;
        target.ll_fwqy = null;
        target.line_fwqy = null;
        target.ll_fwbj = null;
        target.line_fwbj = null;
        target.ll_ssgs = null;
        target.line_ssgs = null;
        target.tv_grfm = null;
        target.tv_ryzs = null;

        // The listener is cleared before the stored view is dropped, so the view no longer calls
        // back into the activity.
        toolbarRightTvView.setOnClickListener(null);
        toolbarRightTvView = null;
    }
}
