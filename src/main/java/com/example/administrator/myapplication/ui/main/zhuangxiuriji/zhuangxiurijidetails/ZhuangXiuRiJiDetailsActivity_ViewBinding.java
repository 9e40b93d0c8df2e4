/*
 * Binds the detail screen's views into fields of a ZhuangXiuRiJiDetailsActivity and sends clicks
 * on nine views to its single onViewClicked method. The constructor looks up each view by id under
 * a source view, casts it to the field's type and assigns it to the target. Clickable views are
 * also kept in private fields here so their listeners can be removed later. unbind reverses this:
 * it nulls every target field, clears each kept listener and drops the target, so it can succeed
 * only once per binding. Both steps are marked to run on the UI thread.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji.zhuangxiurijidetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

/**
 * Holds the target activity and the nine clickable views from construction until unbind. All of
 * them are null after unbind.
 */
public class ZhuangXiuRiJiDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Each *BoundView field keeps a clicked view only so unbind can detach its listener. The
     * target's own field for that view is nulled separately.
     */
    private View pinglunLlBoundView;
    private View shoucangLlBoundView;
    private View zanLlBoundView;
    /**
     * Null once unbind has run; unbind checks this to reject a second call.
     */
    private ZhuangXiuRiJiDetailsActivity target;
    private View guanzhuTvBoundView;
    private View rijiFlBoundView;
    private View jizhangbenFlBoundView;
    private View reduTvBoundView;
    private View moreBoundView;
    private View shareLlBoundView;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's window hierarchy. The content view must already be set, or the required lookups
     * fail.
     */
    @UiThread
    public ZhuangXiuRiJiDetailsActivity_ViewBinding(ZhuangXiuRiJiDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The description strings passed below only name the field or method in the exception message
     * when a required view is missing or has the wrong type.
     */
    @UiThread
    public ZhuangXiuRiJiDetailsActivity_ViewBinding(final ZhuangXiuRiJiDetailsActivity target, View source) {
        this.target = target;
        target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
        target.topPingLunshuTv = Utils.findRequiredViewAsType(source, R.id.top_pinglunshu_tv, "field 'topPingLunshuTv'", TextView.class);
        // Views that also take a click are first found untyped, so the same instance can be cast
        // into the field and also given a listener.
        View view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglunLl' and method 'onViewClicked'");
        target.pinglunLl = Utils.castView(view, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
        this.pinglunLlBoundView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // fires onViewClicked once. Passing the clicked view on lets onViewClicked tell the nine
        // sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shoucangIv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucangIv'", ImageView.class);
        target.shoucangshuTv = Utils.findRequiredViewAsType(source, R.id.shoucangshu_tv, "field 'shoucangshuTv'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.shoucang_ll, "field 'shoucangLl' and method 'onViewClicked'");
        target.shoucangLl = Utils.castView(view2, R.id.shoucang_ll, "field 'shoucangLl'", LinearLayout.class);
        this.shoucangLlBoundView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
        target.zanshuTv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshuTv'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked'");
        target.zanLl = Utils.castView(view3, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
        this.zanLlBoundView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Unlike the three rows above, share binds only its container, with no icon or count
        // fields.
        View view4 = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
        target.shareLl = Utils.castView(view4, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
        this.shareLlBoundView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onViewClicked'");
        target.guanzhuTv = Utils.castView(view5, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
        this.guanzhuTvBoundView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
        target.mianjiTv = Utils.findRequiredViewAsType(source, R.id.mianji_tv, "field 'mianjiTv'", TextView.class);
        target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
        target.chengbaoTv = Utils.findRequiredViewAsType(source, R.id.chengbao_tv, "field 'chengbaoTv'", TextView.class);
        target.redushuTv = Utils.findRequiredViewAsType(source, R.id.redushu_tv, "field 'redushuTv'", TextView.class);
        target.pinglunshuTv = Utils.findRequiredViewAsType(source, R.id.pinglunshu_tv, "field 'pinglunshuTv'", TextView.class);
        target.dianzanTv = Utils.findRequiredViewAsType(source, R.id.dianzan_tv, "field 'dianzanTv'", TextView.class);
        target.guanzhushuTv = Utils.findRequiredViewAsType(source, R.id.guanzhushu_tv, "field 'guanzhushuTv'", TextView.class);
        target.yuedushuTv = Utils.findRequiredViewAsType(source, R.id.yuedushu_tv, "field 'yuedushuTv'", TextView.class);
        // riji_fl and jizhangben_fl are click sources. Their content areas, riji_content_ll and
        // jizhangben_content_fl bound below, are plain fields with no listener.
        View view6 = Utils.findRequiredView(source, R.id.riji_fl, "field 'rijiFl' and method 'onViewClicked'");
        target.rijiFl = Utils.castView(view6, R.id.riji_fl, "field 'rijiFl'", FrameLayout.class);
        this.rijiFlBoundView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.jizhangben_fl, "field 'jizhangbenFl' and method 'onViewClicked'");
        target.jizhangbenFl = Utils.castView(view7, R.id.jizhangben_fl, "field 'jizhangbenFl'", FrameLayout.class);
        this.jizhangbenFlBoundView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.redu_tv, "field 'reduTv' and method 'onViewClicked'");
        target.reduTv = Utils.castView(view8, R.id.redu_tv, "field 'reduTv'", TextView.class);
        this.reduTvBoundView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.rijiRv = Utils.findRequiredViewAsType(source, R.id.riji_rv, "field 'rijiRv'", RecyclerView.class);
        target.riji_content_ll = Utils.findRequiredViewAsType(source, R.id.riji_content_ll, "field 'riji_content_ll'", LinearLayout.class);
        target.jizhangbenRv = Utils.findRequiredViewAsType(source, R.id.jizhangben_rv, "field 'jizhangbenRv'", RecyclerView.class);
        target.jizhangbenContentFl = Utils.findRequiredViewAsType(source, R.id.jizhangben_content_fl, "field 'jizhangbenContentFl'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
        // more_pinglun_tv is bound only for its click. No target field receives it, so
        // moreBoundView is its sole reference and unbind has no target field to clear for it.
        View view9 = Utils.findRequiredView(source, R.id.more_pinglun_tv, "method 'onViewClicked'");
        this.moreBoundView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call, because the first call leaves target null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before this.target is cleared, so the lines below can
        // still reach the activity's fields.
        ZhuangXiuRiJiDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else marks the binding as cleared. If a later line
        // threw, a retry would still report that the bindings are already cleared.
        this.target = null;
        target.pinglunIv = null;
        target.topPingLunshuTv = null;
        target.pinglunLl = null;
        target.shoucangIv = null;
        target.shoucangshuTv = null;
        target.shoucangLl = null;
        target.zanIv = null;
        target.zanshuTv = null;
        target.zanLl = null;
        target.shareLl = null;
        target.headIv = null;
        target.titleTv = null;
        target.timeTv = null;
        target.guanzhuTv = null;
        target.addressTv = null;
        target.fenggeTv = null;
        target.mianjiTv = null;
        target.huxingTv = null;
        target.chengbaoTv = null;
        target.redushuTv = null;
        target.pinglunshuTv = null;
        target.dianzanTv = null;
        target.guanzhushuTv = null;
        target.yuedushuTv = null;
        target.rijiFl = null;
        target.jizhangbenFl = null;
        target.reduTv = null;
        target.moneyTv = null;
        target.rijiRv = null;
        target.riji_content_ll = null;
        target.jizhangbenRv = null;
        target.jizhangbenContentFl = null;
        target.toolbar = null;
        target.zanwupinglunTv = null;
        // Removing each listener drops the anonymous listener that captured the final target, so
        // these views no longer hold a path back to the activity.
        this.pinglunLlBoundView.setOnClickListener(null);
        this.pinglunLlBoundView = null;
        this.shoucangLlBoundView.setOnClickListener(null);
        this.shoucangLlBoundView = null;
        this.zanLlBoundView.setOnClickListener(null);
        this.zanLlBoundView = null;
        this.shareLlBoundView.setOnClickListener(null);
        this.shareLlBoundView = null;
        this.guanzhuTvBoundView.setOnClickListener(null);
        this.guanzhuTvBoundView = null;
        this.rijiFlBoundView.setOnClickListener(null);
        this.rijiFlBoundView = null;
        this.jizhangbenFlBoundView.setOnClickListener(null);
        this.jizhangbenFlBoundView = null;
        this.reduTvBoundView.setOnClickListener(null);
        this.reduTvBoundView = null;
        this.moreBoundView.setOnClickListener(null);
        this.moreBoundView = null;
    }
}
