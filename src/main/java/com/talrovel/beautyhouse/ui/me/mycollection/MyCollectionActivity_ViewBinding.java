/*
 * Connects MyCollectionActivity's annotated fields and its click handler to the views of the
 * inflated layout. The constructor finds each view by id, checks its type and assigns it into the
 * activity. For the eight rows, it also keeps the view in a private field and installs a listener
 * that forwards clicks to onViewClicked. unbind undoes all of this: it clears the activity's
 * fields, detaches the row listeners and drops its own references. One instance serves one
 * activity and can be unbound only once.
 */
package com.talrovel.beautyhouse.ui.me.mycollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
     * detected.
     */
    private MyCollectionActivity target;
    /**
     * The eight rows that received a click listener, kept so unbind can detach those listeners;
     * they are assigned in the same order as the rows are bound below.
     */
    private View view2131232109;
    private View view2131231239;
    private View view2131232075;
    private View view2131232079;
    private View view2131231787;
    private View view2131232098;
    private View view2131232091;
    private View view2131232100;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // Uses the window's decor view as the search root so that lookups cover the activity's
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        // Reused for each clickable row, because the same found view is needed both for the field
        // and for the listener.
        View view;
        // Throws if the id is missing or the view has the wrong type, and the quoted field
        // description goes into the error message.
        target.mycollection_toolbar = Utils.findRequiredViewAsType(source, R.id.mycollection_toolbar, "field 'mycollection_toolbar'", Toolbar.class);
        // Found and cast in two steps, because the uncast view is also stored below for unbind.
        view = Utils.findRequiredView(source, R.id.zuopinshipin_ll, "field 'zuopinshipinLl' and method 'onViewClicked'");
        target.zuopinshipinLl = Utils.castView(view, R.id.zuopinshipin_ll, "field 'zuopinshipinLl'", LinearLayout.class);
        view2131232109 = view;
        // ButterKnife's debouncing listener ignores a click that follows another before the
        // current frame ends, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked row itself, so the switch in onViewClicked receives its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jingyanshipin_ll, "field 'jingyanshipinLl' and method 'onViewClicked'");
        target.jingyanshipinLl = Utils.castView(view, R.id.jingyanshipin_ll, "field 'jingyanshipinLl'", LinearLayout.class);
        view2131231239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhengtaozuopinshipin_ll, "field 'zhengtaozuopinshipinLl' and method 'onViewClicked'");
        target.zhengtaozuopinshipinLl = Utils.castView(view, R.id.zhengtaozuopinshipin_ll, "field 'zhengtaozuopinshipinLl'", LinearLayout.class);
        view2131232075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhengwu_ll, "field 'zhengwuLl' and method 'onViewClicked'");
        target.zhengwuLl = Utils.castView(view, R.id.zhengwu_ll, "field 'zhengwuLl'", LinearLayout.class);
        view2131232079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tupian_ll, "field 'tupianLl' and method 'onViewClicked'");
        target.tupianLl = Utils.castView(view, R.id.tupian_ll, "field 'tupianLl'", LinearLayout.class);
        view2131231787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuangxiuriji_ll, "field 'zhuangxiurijiLl' and method 'onViewClicked'");
        target.zhuangxiurijiLl = Utils.castView(view, R.id.zhuangxiuriji_ll, "field 'zhuangxiurijiLl'", LinearLayout.class);
        view2131232098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuangxiuhuati_ll, "field 'zhuangxiuhuatiLl' and method 'onViewClicked'");
        target.zhuangxiuhuatiLl = Utils.castView(view, R.id.zhuangxiuhuati_ll, "field 'zhuangxiuhuatiLl'", LinearLayout.class);
        view2131232091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuangxiuzhinan_ll, "field 'zhuangxiuzhinanLl' and method 'onViewClicked'");
        target.zhuangxiuzhinanLl = Utils.castView(view, R.id.zhuangxiuzhinan_ll, "field 'zhuangxiuzhinanLl'", LinearLayout.class);
        view2131232100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The labels get no listeners; they are only bound so that data2View can set their text.
        target.zuopinshipinTv = Utils.findRequiredViewAsType(source, R.id.zuopinshipin_tv, "field 'zuopinshipinTv'", TextView.class);
        target.jingyanshipinTv = Utils.findRequiredViewAsType(source, R.id.jingyanshipin_tv, "field 'jingyanshipinTv'", TextView.class);
        target.zhengtaozuopinshipinTv = Utils.findRequiredViewAsType(source, R.id.zhengtaozuopinshipin_tv, "field 'zhengtaozuopinshipinTv'", TextView.class);
        target.zhengwuTv = Utils.findRequiredViewAsType(source, R.id.zhengwu_tv, "field 'zhengwuTv'", TextView.class);
        target.tupianTv = Utils.findRequiredViewAsType(source, R.id.tupian_tv, "field 'tupianTv'", TextView.class);
        target.zhuangxiurijiTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuriji_tv, "field 'zhuangxiurijiTv'", TextView.class);
        target.zhuangxiuhuatiTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuhuati_tv, "field 'zhuangxiuhuatiTv'", TextView.class);
        target.zhuangxiuzhinanTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuzhinan_tv, "field 'zhuangxiuzhinanTv'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners below stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second call fails here instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields removes the activity's references to the views; using them after
        // unbind would throw a NullPointerException.
        target.mycollection_toolbar = null;
        target.zuopinshipinLl = null;
        target.jingyanshipinLl = null;
        target.zhengtaozuopinshipinLl = null;
        target.zhengwuLl = null;
        target.tupianLl = null;
        target.zhuangxiurijiLl = null;
        target.zhuangxiuhuatiLl = null;
        target.zhuangxiuzhinanLl = null;
        target.zuopinshipinTv = null;
        target.jingyanshipinTv = null;
        target.zhengtaozuopinshipinTv = null;
        target.zhengwuTv = null;
        target.tupianTv = null;
        target.zhuangxiurijiTv = null;
        target.zhuangxiuhuatiTv = null;
        target.zhuangxiuzhinanTv = null;

        // Each listener is removed before the field is nulled, so the row no longer holds an
        // anonymous listener that refers back to the activity.
        view2131232109.setOnClickListener(null);
        view2131232109 = null;
        view2131231239.setOnClickListener(null);
        view2131231239 = null;
        view2131232075.setOnClickListener(null);
        view2131232075 = null;
        view2131232079.setOnClickListener(null);
        view2131232079 = null;
        view2131231787.setOnClickListener(null);
        view2131231787 = null;
        view2131232098.setOnClickListener(null);
        view2131232098 = null;
        view2131232091.setOnClickListener(null);
        view2131232091 = null;
        view2131232100.setOnClickListener(null);
        view2131232100 = null;
    }
}
