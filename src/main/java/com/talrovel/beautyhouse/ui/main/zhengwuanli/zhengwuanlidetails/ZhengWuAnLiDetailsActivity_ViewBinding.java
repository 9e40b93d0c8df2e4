/*
 * Binds the views of ZhengWuAnLiDetailsActivity to its fields and wires click handling, then
 * undoes both in unbind. The constructor looks up each view by resource id under one root view and
 * casts it to its field's type, failing at bind time if a view is missing or has the wrong type.
 * Twenty views get debounced click listeners. Those on pinglun_ll, shoucang_ll and zan_ll forward
 * to the activity's onViewClicked1, and the rest forward to onViewClicked. Each of these twenty
 * views is also kept in a private field. unbind may run once; it nulls the activity's view fields
 * and then removes all twenty listeners.
 */
package com.talrovel.beautyhouse.ui.main.zhengwuanli.zhengwuanlidetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class ZhengWuAnLiDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which nulls it. A null here marks the bindings as
     * cleared, so a second unbind is detected.
     */
    private ZhengWuAnLiDetailsActivity target;

    /**
     * Each viewNNN field keeps one view that was given a click listener. unbind can then detach
     * that listener after the activity's fields are already null, and also for right_fl, which has
     * no activity field at all.
     */
    private View view2131231022;
    private View view2131232040;
    private View view2131231494;
    private View view2131232013;
    private View view2131231539;
    private View view2131231432;
    private View view2131231429;
    private View view2131231515;
    private View view2131231686;
    private View view2131232068;
    private View view2131231665;
    private View view2131231107;
    private View view2131231126;
    private View view2131231586;
    private View view2131231569;
    private View view2131231579;
    private View view2131230836;
    private View view2131231218;
    private View view2131231924;
    private View view2131231555;

    /**
     * Binds against the activity's window decor view, so the activity's content view must already
     * be set. If a required id is missing from the layout, binding throws rather than leaving a
     * null field.
     */
    @UiThread
    public ZhengWuAnLiDetailsActivity_ViewBinding(ZhengWuAnLiDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds with an explicit root, and every lookup below is scoped to source. The quoted
     * description strings only feed the exception message when a required view is absent or fails
     * its cast.
     */
    @UiThread
    public ZhengWuAnLiDetailsActivity_ViewBinding(final ZhengWuAnLiDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up and casts in one step, and is used for views that need
        // no listener.
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        target.itemHeadIv2 = Utils.findRequiredViewAsType(source, R.id.item_head_iv2, "field 'itemHeadIv2'", ImageView.class);
        target.itemNameTv2 = Utils.findRequiredViewAsType(source, R.id.item_name_tv2, "field 'itemNameTv2'", TextView.class);
        // A click-bound view is found untyped first, then cast for the field, stored in its
        // viewNNN field and given a listener. The local view variable is reused for every such
        // binding.
        View view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onViewClicked'");
        target.guanzhuTv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
        view2131231022 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so one shared handler receives every click routed to
                // it.
                target.onViewClicked(p0);
            }
        });
        // wx_ll, pengyouquan_ll, weibo_ll and qq_ll repeat the same pattern with LinearLayout
        // casts, and all forward to onViewClicked.
        view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
        target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
        view2131232040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pengyouquan_ll, "field 'pengyouquanLl' and method 'onViewClicked'");
        target.pengyouquanLl = Utils.castView(view, R.id.pengyouquan_ll, "field 'pengyouquanLl'", LinearLayout.class);
        view2131231494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_ll, "field 'weiboLl' and method 'onViewClicked'");
        target.weiboLl = Utils.castView(view, R.id.weibo_ll, "field 'weiboLl'", LinearLayout.class);
        view2131232013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'onViewClicked'");
        target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
        view2131231539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.pinglun_rv, "field 'pinglunRv'", RecyclerView.class);
        target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
        // more_tv and more_pinglun_tv are click-bound. more_rv, line1_tv, guanzhu_ll and lin2_tv,
        // which are bound between them, are only assigned.
        view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
        target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
        view2131231432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moreRv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'moreRv'", RecyclerView.class);
        target.line1Tv = Utils.findRequiredViewAsType(source, R.id.line1_tv, "field 'line1Tv'", TextView.class);
        target.guanzhuLl = Utils.findRequiredViewAsType(source, R.id.guanzhu_ll, "field 'guanzhuLl'", LinearLayout.class);
        target.lin2Tv = Utils.findRequiredViewAsType(source, R.id.lin2_tv, "field 'lin2Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more_pinglun_tv, "field 'morePinglunTv' and method 'onViewClicked'");
        target.morePinglunTv = Utils.castView(view, R.id.more_pinglun_tv, "field 'morePinglunTv'", TextView.class);
        view2131231429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moreAnliTv = Utils.findRequiredViewAsType(source, R.id.more_anli_tv, "field 'moreAnliTv'", TextView.class);
        target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
        target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
        target.pinglunshuTv = Utils.findRequiredViewAsType(source, R.id.pinglunshu_tv, "field 'pinglunshuTv'", TextView.class);
        // pinglun_ll, shoucang_ll and zan_ll are the only views routed to onViewClicked1. Every
        // other click binding in this constructor goes to onViewClicked.
        view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglunLl' and method 'onViewClicked1'");
        target.pinglunLl = Utils.castView(view, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
        view2131231515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        target.shoucangIv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucangIv'", ImageView.class);
        target.shoucangshuTv = Utils.findRequiredViewAsType(source, R.id.shoucangshu_tv, "field 'shoucangshuTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shoucang_ll, "field 'shoucangLl' and method 'onViewClicked1'");
        target.shoucangLl = Utils.castView(view, R.id.shoucang_ll, "field 'shoucangLl'", LinearLayout.class);
        view2131231686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
        target.zanshuTv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshuTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked1'");
        target.zanLl = Utils.castView(view, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
        view2131232068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
        target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
        view2131231665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from topIv through chengbaoTv are assigned only, and none of them takes a
        // click.
        target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
        target.mianjiTv = Utils.findRequiredViewAsType(source, R.id.mianji_tv, "field 'mianjiTv'", TextView.class);
        target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
        target.chengbaoTv = Utils.findRequiredViewAsType(source, R.id.chengbao_tv, "field 'chengbaoTv'", TextView.class);
        // item_head_iv and item_name_tv are click-bound. item_head_iv2 and item_name_tv2, bound
        // near the top, are assigned without listeners.
        view = Utils.findRequiredView(source, R.id.item_head_iv, "field 'itemHeadIv' and method 'onViewClicked'");
        target.itemHeadIv = Utils.castView(view, R.id.item_head_iv, "field 'itemHeadIv'", ImageView.class);
        view2131231107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_name_tv, "field 'itemNameTv' and method 'onViewClicked'");
        target.itemNameTv = Utils.castView(view, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // itemTimeTv, contentRv and toolbar are assigned without listeners.
        target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTimeTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // rl_video, rl_kb and rl_riji are bound as RelativeLayout, so the cast fails at bind time
        // if the layout declares another type for them.
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onViewClicked'");
        target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        view2131231586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_kb, "field 'rl_kb' and method 'onViewClicked'");
        target.rl_kb = Utils.castView(view, R.id.rl_kb, "field 'rl_kb'", RelativeLayout.class);
        view2131231569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_riji, "field 'rl_riji' and method 'onViewClicked'");
        target.rl_riji = Utils.castView(view, R.id.rl_riji, "field 'rl_riji'", RelativeLayout.class);
        view2131231579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // but_yyzx must be a Button in the layout for this cast to pass.
        view = Utils.findRequiredView(source, R.id.but_yyzx, "field 'but_yyzx' and method 'onViewClicked'");
        target.but_yyzx = Utils.castView(view, R.id.but_yyzx, "field 'but_yyzx'", Button.class);
        view2131230836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_sjs_head and tv_sjs_nick both forward to onViewClicked, the same as item_head_iv and
        // item_name_tv.
        view = Utils.findRequiredView(source, R.id.iv_sjs_head, "field 'iv_sjs_head' and method 'onViewClicked'");
        target.iv_sjs_head = Utils.castView(view, R.id.iv_sjs_head, "field 'iv_sjs_head'", ImageView.class);
        view2131231218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sjs_nick, "field 'tv_sjs_nick' and method 'onViewClicked'");
        target.tv_sjs_nick = Utils.castView(view, R.id.tv_sjs_nick, "field 'tv_sjs_nick'", TextView.class);
        view2131231924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views are assigned without listeners.
        target.tv_sj_num = Utils.findRequiredViewAsType(source, R.id.tv_sj_num, "field 'tv_sj_num'", TextView.class);
        target.cv_sjs = Utils.findRequiredViewAsType(source, R.id.cv_sjs, "field 'cv_sjs'", CardView.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.iv_koubei = Utils.findRequiredViewAsType(source, R.id.iv_koubei, "field 'iv_koubei'", ImageView.class);
        target.iv_riji = Utils.findRequiredViewAsType(source, R.id.iv_riji, "field 'iv_riji'", ImageView.class);
        // right_fl is required and clickable but has no activity field. Its viewNNN field is the
        // only reference kept to it, and unbind relies on that field to clear the listener.
        view = Utils.findRequiredView(source, R.id.right_fl, "method 'onViewClicked'");
        view2131231555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and clearing it first means a second unbind finds null and throws
        // IllegalStateException instead of touching state that is already cleared.
        ZhengWuAnLiDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor assigned, in the same order. A view field added to
        // the constructor needs a matching line here.
        target.app_bar = null;
        target.nestedscrollview = null;
        target.itemHeadIv2 = null;
        target.itemNameTv2 = null;
        target.guanzhuTv = null;
        target.wxLl = null;
        target.pengyouquanLl = null;
        target.weiboLl = null;
        target.qqLl = null;
        target.pinglunRv = null;
        target.zanwupinglunTv = null;
        target.moreTv = null;
        target.moreRv = null;
        target.line1Tv = null;
        target.guanzhuLl = null;
        target.lin2Tv = null;
        target.morePinglunTv = null;
        target.moreAnliTv = null;
        target.moreLl = null;
        target.pinglunIv = null;
        target.pinglunshuTv = null;
        target.pinglunLl = null;
        target.shoucangIv = null;
        target.shoucangshuTv = null;
        target.shoucangLl = null;
        target.zanIv = null;
        target.zanshuTv = null;
        target.zanLl = null;
        target.shareLl = null;
        target.topIv = null;
        target.titleTv = null;
        target.addressTv = null;
        target.fenggeTv = null;
        target.mianjiTv = null;
        target.huxingTv = null;
        target.chengbaoTv = null;
        target.itemHeadIv = null;
        target.itemNameTv = null;
        target.itemTimeTv = null;
        target.contentRv = null;
        target.toolbar = null;
        target.rl_video = null;
        target.rl_kb = null;
        target.rl_riji = null;
        target.but_yyzx = null;
        target.iv_sjs_head = null;
        target.tv_sjs_nick = null;
        target.tv_sj_num = null;
        target.cv_sjs = null;
        target.iv_video = null;
        target.iv_koubei = null;
        target.iv_riji = null;

        // Listeners are removed through the viewNNN fields because the activity's fields are
        // already null at this point and have no entry for right_fl. Each listener refers to the
        // activity, so clearing it lets the views drop that reference.
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
        view2131232040.setOnClickListener(null);
        view2131232040 = null;
        view2131231494.setOnClickListener(null);
        view2131231494 = null;
        view2131232013.setOnClickListener(null);
        view2131232013 = null;
        view2131231539.setOnClickListener(null);
        view2131231539 = null;
        view2131231432.setOnClickListener(null);
        view2131231432 = null;
        view2131231429.setOnClickListener(null);
        view2131231429 = null;
        view2131231515.setOnClickListener(null);
        view2131231515 = null;
        view2131231686.setOnClickListener(null);
        view2131231686 = null;
        view2131232068.setOnClickListener(null);
        view2131232068 = null;
        view2131231665.setOnClickListener(null);
        view2131231665 = null;
        view2131231107.setOnClickListener(null);
        view2131231107 = null;
        view2131231126.setOnClickListener(null);
        view2131231126 = null;
        view2131231586.setOnClickListener(null);
        view2131231586 = null;
        view2131231569.setOnClickListener(null);
        view2131231569 = null;
        view2131231579.setOnClickListener(null);
        view2131231579 = null;
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
        view2131231218.setOnClickListener(null);
        view2131231218 = null;
        view2131231924.setOnClickListener(null);
        view2131231924 = null;
        view2131231555.setOnClickListener(null);
        view2131231555 = null;
    }
}
