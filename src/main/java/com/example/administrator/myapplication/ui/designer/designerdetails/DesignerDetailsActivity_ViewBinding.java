/*
 * Connects a DesignerDetailsActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields and attaches debounced click listeners
 * that all forward to the activity's single onClick method; unbind later reverses this. The
 * binding keeps its own references to every clickable view so that unbind can remove their
 * listeners. It holds the activity in target until then. Construction must run on the UI thread
 * after the layout is inflated, and unbind may be called only once, since a second call throws.
 */
package com.example.administrator.myapplication.ui.designer.designerdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

/**
 * Implements Butter Knife's Unbinder so the activity can keep this object and release its views
 * through unbind().
 */
public class DesignerDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is also how unbind detects that it has already run.
     */
    private DesignerDetailsActivity target;
    /**
     * These two hold the same views as the activity's guanzhu_tv and commit_btn fields, kept here
     * so unbind can remove their click listeners through the binding's own references.
     */
    private View guanzhuView;
    private View commitBtnView;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run or
     * every required lookup throws.
     */
    @UiThread
    public DesignerDetailsActivity_ViewBinding(DesignerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException naming the quoted field or method when
     * the id is absent under source or the view has the wrong class, so one missing view aborts
     * the whole binding with the activity's fields only partly set.
     */
    @UiThread
    public DesignerDetailsActivity_ViewBinding(final DesignerDetailsActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.tupianTv = Utils.findRequiredViewAsType(source, R.id.tupian_tv, "field 'tupianTv'", TextView.class);

        target.zhengwuTv = Utils.findRequiredViewAsType(source, R.id.zhengwu_tv, "field 'zhengwuTv'", TextView.class);

        target. wenzhangTv= Utils.findRequiredViewAsType(source,R.id.wenzhang_tv,"field 'wenzhangTv'",TextView.class);

        target. wendaTv= Utils.findRequiredViewAsType(source,R.id.wenda_tv,"field 'wendaTv'",TextView.class);

        target. koubeiTv= Utils.findRequiredViewAsType(source,R.id.koubei_tv,"field 'koubeiTv'",TextView.class);

        target. zuopinTv= Utils.findRequiredViewAsType(source,R.id.zuopin_tv,"field 'zuopinTv'",TextView.class);

        target. jingyanTv= Utils.findRequiredViewAsType(source,R.id.jingyan_tv,"field 'jingyanTv'",TextView.class);

        target. rijiTv= Utils.findRequiredViewAsType(source,R.id.riji_tv,"field 'rijiTv'",TextView.class);
        target. guanzhushu_tv= Utils.findRequiredViewAsType(source,R.id.guanzhushu_tv,"field 'guanzhushu_tv'",TextView.class);
        target. fensi_tv= Utils.findRequiredViewAsType(source,R.id.fensi_tv,"field 'fensi_tv'",TextView.class);
        target. my_top_img_iv= Utils.findRequiredViewAsType(source,R.id.my_top_img_iv,"field 'my_top_img_iv'",ImageView.class);
        target. my_title_tv= Utils.findRequiredViewAsType(source,R.id.my_title_tv,"field 'my_title_tv'",TextView.class);
        target. city_tv= Utils.findRequiredViewAsType(source,R.id.city_tv,"field 'city_tv'",TextView.class);
        target. sex_tv= Utils.findRequiredViewAsType(source,R.id.sex_tv,"field 'sex_tv'",TextView.class);
        target. type_iv= Utils.findRequiredViewAsType(source,R.id. type_iv,"field 'type_iv'",ImageView.class);
        // A two-step lookup: the raw View is kept for the listener and the binding field, and
        // castView then checks that it is a TextView before the activity field gets it.
        View view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhu_tv' and method 'onClick'");
        target. guanzhu_tv = Utils.castView(view, R.id. guanzhu_tv, "field 'guanzhu_tv'", TextView.class);
        guanzhuView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it from a post to the main thread, so two quick taps on any of the bound
        // views produce a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding forwards to the same target.onClick, which
                // has to tell them apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        target. jianjie_tv= Utils.findRequiredViewAsType(source,R.id. jianjie_tv,"field 'jianjie_tv'",TextView.class);
        target. image_rv= Utils.findRequiredViewAsType(source,R.id. image_rv,"field 'image_rv'",RecyclerView.class);
        target. anli_rv= Utils.findRequiredViewAsType(source,R.id. anli_rv,"field 'anli_rv'",RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.commit_btn, "field 'commit_btn' and method 'onClick'");
        target. commit_btn= Utils.castView(view2,R.id. commit_btn,"field 'commit_btn'", Button.class);
        commitBtnView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target. service_charge_tv= Utils.findRequiredViewAsType(source,R.id. service_charge_tv,"field 'service_charge_tv'",TextView.class);

             (moreGerenjianjieView = Utils.findRequiredView(source, R.id.more_gerenjianjie_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

           (tupianRlView = Utils.findRequiredView(source, R.id.tupian_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        (moreTupianView = Utils.findRequiredView(source, R.id.more_tupian_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        (zhengwuRlView = Utils.findRequiredView(source, R.id.zhengwu_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

      (moreZhengwuanliView = Utils.findRequiredView(source, R.id.more_zhengwuanli_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        (wenzhangRlView = Utils.findRequiredView(source, R.id.wenzhang_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    (huidaRlView = Utils.findRequiredView(source, R.id.huida_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

   (koubeiRlView = Utils.findRequiredView(source, R.id.koubei_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

 (jingyanshipinRlView = Utils.findRequiredView(source, R.id.jingyanshipin_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

 (zuopinshipinRlView = Utils.findRequiredView(source, R.id.zuopinshipin_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

(rijiRlView = Utils.findRequiredView(source, R.id.riji_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * CallSuper obliges any overriding subclass to call this method too.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity's fields can still
        // be nulled afterwards; clearing it first means a second unbind call hits the check below.
        DesignerDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every view field the constructor set, so the activity no longer holds views from
        // the layout after unbinding.
        target.toolbar = null;
        target.tupianTv = null;
        target.zhengwuTv = null;
        target.wenzhangTv = null;
        target.wendaTv = null;
        target.koubeiTv = null;
        target.zuopinTv = null;
        target.jingyanTv = null;
        target.rijiTv = null;
        target.guanzhushu_tv = null;
        target.fensi_tv = null;
        target.my_top_img_iv = null;
        target.my_title_tv = null;
        target.city_tv = null;
        target.sex_tv = null;
        target.type_iv= null;
        target.guanzhu_tv = null;
        target.jianjie_tv = null;
        target.image_rv = null;
        target.anli_rv = null;
        target.commit_btn= null;
        target.service_charge_tv= null;
        // Removing the listeners drops the anonymous listener objects, each of which captures
        // target, from the views.
        guanzhuView.setOnClickListener(null);
        guanzhuView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView= null;

        moreGerenjianjieView.setOnClickListener(null);
        moreGerenjianjieView=null;

        tupianRlView.setOnClickListener(null);
        tupianRlView=null;

        moreTupianView.setOnClickListener(null);
       moreTupianView=null;

        zhengwuRlView.setOnClickListener(null);
       zhengwuRlView=null;

        moreZhengwuanliView.setOnClickListener(null);
       moreZhengwuanliView=null;

        wenzhangRlView.setOnClickListener(null);
       wenzhangRlView=null;

        huidaRlView.setOnClickListener(null);
       huidaRlView=null;

        koubeiRlView.setOnClickListener(null);
       koubeiRlView=null;

        jingyanshipinRlView.setOnClickListener(null);
       jingyanshipinRlView=null;

        zuopinshipinRlView.setOnClickListener(null);
       zuopinshipinRlView=null;

        rijiRlView.setOnClickListener(null);
       rijiRlView=null;
    }

    /**
     * Click-only views: no activity field receives them, so these are the only references unbind
     * has for removing their listeners.
     */
    private View tupianRlView;
    private View moreTupianView;
    private View zhengwuRlView;
    private View moreZhengwuanliView;
    private View wenzhangRlView;
    private View huidaRlView;
    private View koubeiRlView;
    private View jingyanshipinRlView;
    private View zuopinshipinRlView;
    private View rijiRlView;
    private View moreGerenjianjieView;
}
