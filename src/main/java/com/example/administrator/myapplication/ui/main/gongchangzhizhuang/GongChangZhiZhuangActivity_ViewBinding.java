/*
 * Binds the activity's views and click handling to a root view, and releases them again in unbind.
 * The constructor looks up each required view by id and stores it in the activity's
 * package-visible field. It also keeps its own reference to every clickable view, so unbind can
 * detach the listeners after the activity's fields are nulled. Each listener forwards to
 * onViewClicked(View); right_fl also calls the no-arg overload. unbind may run only once per
 * binding.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class GongChangZhiZhuangActivity_ViewBinding implements Unbinder {
    /**
     * null after unbind, which is how a second unbind call is detected.
     */
    private GongChangZhiZhuangActivity target;

    /**
     * one field per view that gets a listener. add_rl and right_fl have no field in the activity,
     * so these are their only references.
     */
    private View view2131231610;
    private View view2131231313;
    private View view2131231586;
    private View view2131231345;
    private View view2131231261;
    private View view2131230861;
    private View view2131230775;
    private View view2131231357;

    @UiThread
    public GongChangZhiZhuangActivity_ViewBinding(GongChangZhiZhuangActivity target) {
        // uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GongChangZhiZhuangActivity_ViewBinding(final GongChangZhiZhuangActivity target, View source) {
        this.target = target;

        View view;
        // the quoted description is what the lookup reports if the view with this id is missing
        // from the layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        // the view is fetched once as a plain View so the same instance can be cast into the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
        target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
        view2131231610 = view;
        // the debouncing listener drops rapid repeat clicks before they reach onViewClicked, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.pengyouquan_ll, "field 'pengyouquanLl' and method 'onViewClicked'");
        target.pengyouquanLl = Utils.castView(view, R.id.pengyouquan_ll, "field 'pengyouquanLl'", LinearLayout.class);
        view2131231313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_ll, "field 'weiboLl' and method 'onViewClicked'");
        target.weiboLl = Utils.castView(view, R.id.weibo_ll, "field 'weiboLl'", LinearLayout.class);
        view2131231586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'onViewClicked'");
        target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
        view2131231345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.pinglun_rv, "field 'pinglunRv'", RecyclerView.class);
        target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.morepinglun_tv, "field 'morepinglunTv' and method 'onViewClicked'");
        target.morepinglunTv = Utils.castView(view, R.id.morepinglun_tv, "field 'morepinglunTv'", TextView.class);
        view2131231261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
        view2131230861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.center_ll = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'center_ll'", LinearLayout.class);
        target.nodata_fl = Utils.findRequiredViewAsType(source, R.id.nodata_fl, "field 'nodata_fl'", FrameLayout.class);
        // add_rl only gets a click handler, with no field assignment.
        view = Utils.findRequiredView(source, R.id.add_rl, "method 'onViewClicked'");
        view2131230775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // both overloads run in order: first the switch-based one, which falls to its default case
        // for right_fl, then the one that opens the share dialog.
        view = Utils.findRequiredView(source, R.id.right_fl, "method 'onViewClicked' and method 'onViewClicked'");
        view2131231357 = view;
        // like the other listeners, this anonymous class captures target, so the view holds the
        // activity until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GongChangZhiZhuangActivity target = this.target;
        // a second call finds target already null and throws instead of clearing listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // clears every field this constructor set on the activity, so the activity no longer holds
        // the views after unbinding.
        target.toolbar = null;
        target.content_tv = null;
        target.wxLl = null;
        target.pengyouquanLl = null;
        target.weiboLl = null;
        target.qqLl = null;
        target.pinglunRv = null;
        target.zanwupinglunTv = null;
        target.morepinglunTv = null;
        target.commitBtn = null;
        target.topIv = null;
        target.titleTv = null;
        target.center_ll = null;
        target.nodata_fl = null;

        // removing the listeners breaks the reference from each view back to the activity through
        // the captured target.
        view2131231610.setOnClickListener(null);
        view2131231610 = null;
        view2131231313.setOnClickListener(null);
        view2131231313 = null;
        view2131231586.setOnClickListener(null);
        view2131231586 = null;
        view2131231345.setOnClickListener(null);
        view2131231345 = null;
        view2131231261.setOnClickListener(null);
        view2131231261 = null;
        view2131230861.setOnClickListener(null);
        view2131230861 = null;
        view2131230775.setOnClickListener(null);
        view2131230775 = null;
        view2131231357.setOnClickListener(null);
        view2131231357 = null;
    }
}
