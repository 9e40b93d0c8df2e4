/*
 * Looks up the detail screen's views by resource id, stores them into the activity's fields, and
 * attaches click listeners that all forward to the activity's onViewClicked(View). The
 * two-argument constructor does all the work, and the one-argument form roots the lookup at the
 * window's decor view. Every view that carries a listener is also kept in this object's own
 * fields, so unbind() can detach each listener and clear each activity field. unbind() may run
 * only once per binding: it clears the target first and throws IllegalStateException on a second
 * call.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class ZhuangXiuZhiNanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind() sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ZhuangXiuZhiNanDetailsActivity target;

    /**
     * Each click-bound view is held here apart from the activity's fields, because five of them
     * (wx_ll, pengyouquan_ll, weibo_ll, qq_ll, right_fl) have no activity field and unbind() still
     * needs them to remove their listeners.
     */
    private View guanzhuLlView;
    private View pinglunLlView;
    private View shoucangLlView;
    private View zanLlView;
    private View shareLlView;
    private View morePinglunTvView;
    private View wxLlView;
    private View pengyouquanLlView;
    private View weiboLlView;
    private View qqLlView;
    private View rightFlView;

    /**
     * Uses the decor view as the search root, so any id in the activity's window can be found, the
     * toolbar and app bar among them.
     */
    @UiThread
    public ZhuangXiuZhiNanDetailsActivity_ViewBinding(ZhuangXiuZhiNanDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in source order. A missing or mistyped view makes Utils throw IllegalStateException
     * partway through, which leaves earlier fields set and later ones null.
     */
    @UiThread
    public ZhuangXiuZhiNanDetailsActivity_ViewBinding(final ZhuangXiuZhiNanDetailsActivity target, View source) {
        this.target = target;

        // The quoted text only builds the error message for when the id is absent or the view is
        // not an AppBarLayout.
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
        // Reused for each click-bound view: it is looked up untyped, cast for the field, and also
        // kept raw so the listener can be attached now and removed in unbind().
        View view;
        view = Utils.findRequiredView(source, R.id.guanzhu_ll, "field 'guanzhuLl' and method 'onViewClicked'");
        target.guanzhuLl = Utils.castView(view, R.id.guanzhu_ll, "field 'guanzhuLl'", LinearLayout.class);
        guanzhuLlView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // posted to the main thread re-enables them, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes only the clicked view itself, so that view is the sole way
                // onViewClicked can tell the eleven sources apart.
                target.onViewClicked(p0);
            }
        });
        // The comment icon and count are plain fields; only the enclosing pinglun_ll receives
        // clicks.
        target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
        target.pinglunshuTv = Utils.findRequiredViewAsType(source, R.id.pinglunshu_tv, "field 'pinglunshuTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglunLl' and method 'onViewClicked'");
        target.pinglunLl = Utils.castView(view, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
        pinglunLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shoucangIv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucangIv'", ImageView.class);
        target.shoucangshuTv = Utils.findRequiredViewAsType(source, R.id.shoucangshu_tv, "field 'shoucangshuTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shoucang_ll, "field 'shoucangLl' and method 'onViewClicked'");
        target.shoucangLl = Utils.castView(view, R.id.shoucang_ll, "field 'shoucangLl'", LinearLayout.class);
        shoucangLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked'");
        target.zanLl = Utils.castView(view, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
        zanLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
        target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
        shareLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to morePinglunTv the views are display-only fields with no listener, so
        // unbind() only nulls them.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.itemHeadIv = Utils.findRequiredViewAsType(source, R.id.item_head_iv, "field 'itemHeadIv'", ImageView.class);
        target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
        target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTimeTv'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.line1_tv = Utils.findRequiredViewAsType(source, R.id.line1_tv, "field 'line1_tv'", TextView.class);
        target.lin2_tv = Utils.findRequiredViewAsType(source, R.id.lin2_tv, "field 'lin2_tv'", TextView.class);
        target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.pinglun_rv, "field 'pinglunRv'", RecyclerView.class);
        target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
        // morePinglunTv is cast to TextView, unlike the LinearLayout click fields above; castView
        // checks that type.
        view = Utils.findRequiredView(source, R.id.more_pinglun_tv, "field 'morePinglunTv' and method 'onViewClicked'");
        target.morePinglunTv = Utils.castView(view, R.id.more_pinglun_tv, "field 'morePinglunTv'", TextView.class);
        morePinglunTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
        target.zanshu_tv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshu_tv'", TextView.class);
        target.zan_iv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zan_iv'", ImageView.class);
        // The share-target views and right_fl are found only to take a click. The description
        // names no field because the activity holds no reference to them.
        view = Utils.findRequiredView(source, R.id.wx_ll, "method 'onViewClicked'");
        wxLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pengyouquan_ll, "method 'onViewClicked'");
        pengyouquanLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_ll, "method 'onViewClicked'");
        weiboLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_ll, "method 'onViewClicked'");
        qqLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_fl, "method 'onViewClicked'");
        rightFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target before touching anything, so a second call fails with IllegalStateException
     * instead of a NullPointerException on the already-nulled view fields below.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZhuangXiuZhiNanDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the released views be collected even while the
        // activity object lives on.
        target.app_bar = null;
        target.topIv = null;
        target.guanzhuLl = null;
        target.pinglunIv = null;
        target.pinglunshuTv = null;
        target.pinglunLl = null;
        target.shoucangIv = null;
        target.shoucangshuTv = null;
        target.shoucangLl = null;
        target.zanLl = null;
        target.shareLl = null;
        target.titleTv = null;
        target.itemHeadIv = null;
        target.itemNameTv = null;
        target.itemTimeTv = null;
        target.contentRv = null;
        target.line1_tv = null;
        target.lin2_tv = null;
        target.pinglunRv = null;
        target.zanwupinglunTv = null;
        target.morePinglunTv = null;
        target.toolbar = null;
        target.web_content = null;
        target.zanshu_tv = null;
        target.zan_iv = null;

        // Each listener is an anonymous class that captured target, so leaving it on the view
        // would keep the activity reachable from the view tree. Removing it before dropping the
        // reference breaks that link.
        guanzhuLlView.setOnClickListener(null);
        guanzhuLlView = null;
        pinglunLlView.setOnClickListener(null);
        pinglunLlView = null;
        shoucangLlView.setOnClickListener(null);
        shoucangLlView = null;
        zanLlView.setOnClickListener(null);
        zanLlView = null;
        shareLlView.setOnClickListener(null);
        shareLlView = null;
        morePinglunTvView.setOnClickListener(null);
        morePinglunTvView = null;
        wxLlView.setOnClickListener(null);
        wxLlView = null;
        pengyouquanLlView.setOnClickListener(null);
        pengyouquanLlView = null;
        weiboLlView.setOnClickListener(null);
        weiboLlView = null;
        qqLlView.setOnClickListener(null);
        qqLlView = null;
        rightFlView.setOnClickListener(null);
        rightFlView = null;
    }
}
