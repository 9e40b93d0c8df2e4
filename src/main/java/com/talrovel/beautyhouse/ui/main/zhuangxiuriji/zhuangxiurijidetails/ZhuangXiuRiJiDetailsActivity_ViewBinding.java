/*
 * Wires an activity's views to its fields and click handler, and undoes that wiring later. The
 * constructor searches a root view for each resource id, casts the match to the field's declared
 * type and stores it on the target activity. Twelve of the views also get a debounced click
 * listener that forwards to target.onViewClicked, and each of those views is kept in a private
 * field of this object. unbind clears the target's view fields, removes those twelve listeners and
 * drops the target, so it can succeed only once per instance.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuangXiuRiJiDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound; it becomes null in unbind, and that null is what rejects a
     * second unbind call.
     */
    private ZhuangXiuRiJiDetailsActivity target;

    /**
     * Each of these private fields keeps a view that received a click listener, typed as plain
     * View, so unbind can still remove the listener after the target's own fields are cleared.
     */
    private View pinglunLlView;
    private View shoucangLlView;
    private View zanLlView;
    private View shareLlView;
    private View headIvView;
    private View titleTvView;
    private View guanzhuTvView;
    private View rijiFlView;
    private View jizhangbenFlView;
    private View reduTvView;
    private View ivTopShareView;
    private View morePinglunTvView;

    @UiThread
    public ZhuangXiuRiJiDetailsActivity_ViewBinding(ZhuangXiuRiJiDetailsActivity target) {
        // Searches from the window's decor view, so an id placed anywhere in the activity's window
        // can be found; this assumes the content view is already set, otherwise the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuangXiuRiJiDetailsActivity_ViewBinding(final ZhuangXiuRiJiDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the given class,
        // using the quoted text to name the field in the error, so a layout change that drops or
        // retypes a view fails at bind time.
        target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
        target.topPingLunshuTv = Utils.findRequiredViewAsType(source, R.id.top_pinglunshu_tv, "field 'topPingLunshuTv'", TextView.class);
        // The description names both the field and the handler method, because this one lookup
        // serves both; the view is then cast separately on the next line.
        View view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglunLl' and method 'onViewClicked'");
        target.pinglunLl = Utils.castView(view, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
        pinglunLlView = view;
        // Every click listener in this constructor calls the same target.onViewClicked, so that
        // method must tell the clicked view apart, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debouncing base class filters rapid repeated clicks before doClick runs, so
                // onViewClicked is not re-entered by a double tap.
                target.onViewClicked(p0);
            }
        });
        // The same lookup, cast and listener pattern repeats for each view that is both a field
        // and a click source; a view that is only displayed gets just the typed lookup.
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
        target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
        target.zanshuTv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshuTv'", TextView.class);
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
        view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
        target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
        headIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv' and method 'onViewClicked'");
        target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        titleTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // timeTv sits between two clickable views but gets no listener, so clicks on it never
        // reach onViewClicked.
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onViewClicked'");
        target.guanzhuTv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
        guanzhuTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
        view = Utils.findRequiredView(source, R.id.riji_fl, "field 'rijiFl' and method 'onViewClicked'");
        target.rijiFl = Utils.castView(view, R.id.riji_fl, "field 'rijiFl'", FrameLayout.class);
        rijiFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jizhangben_fl, "field 'jizhangbenFl' and method 'onViewClicked'");
        target.jizhangbenFl = Utils.castView(view, R.id.jizhangben_fl, "field 'jizhangbenFl'", FrameLayout.class);
        jizhangbenFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.redu_tv, "field 'reduTv' and method 'onViewClicked'");
        target.reduTv = Utils.castView(view, R.id.redu_tv, "field 'reduTv'", TextView.class);
        reduTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        // The refresh layout comes from the SmartRefresh library; the layout element with this id
        // must be that class or a subclass, or the cast check throws.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rijiRv = Utils.findRequiredViewAsType(source, R.id.riji_rv, "field 'rijiRv'", RecyclerView.class);
        target.riji_content_ll = Utils.findRequiredViewAsType(source, R.id.riji_content_ll, "field 'riji_content_ll'", LinearLayout.class);
        target.jizhangbenRv = Utils.findRequiredViewAsType(source, R.id.jizhangben_rv, "field 'jizhangbenRv'", RecyclerView.class);
        target.jizhangbenContentFl = Utils.findRequiredViewAsType(source, R.id.jizhangben_content_fl, "field 'jizhangbenContentFl'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
        target.tv_zxrz = Utils.findRequiredViewAsType(source, R.id.tv_zxrz, "field 'tv_zxrz'", TextView.class);
        target.tv_jzb = Utils.findRequiredViewAsType(source, R.id.tv_jzb, "field 'tv_jzb'", TextView.class);
        // This lookup reuses the local view variable, so the previous clickable view is still
        // reachable only through its private field.
        view = Utils.findRequiredView(source, R.id.iv_top_share, "field 'iv_top_share' and method 'onViewClicked'");
        target.iv_top_share = Utils.castView(view, R.id.iv_top_share, "field 'iv_top_share'", ImageView.class);
        ivTopShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

                target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);

                target.tv_sgf = Utils.findRequiredViewAsType(source, R.id.tv_sgf, "field 'tv_sgf'", TextView.class);

                // type_iv is cast to TextView, so the element with this id must be a TextView or
                // subclass despite the field name; an ImageView here would make binding throw.
                target.type_iv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'type_iv'", TextView.class);

                target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        // The view for this id is needed only as a click source: no target field receives it, and
        // morePinglunTvView is the only reference this class keeps.
        view = Utils.findRequiredView(source, R.id.more_pinglun_tv, "method 'onViewClicked'");
        morePinglunTvView = view;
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
        // Copies the field to a local first so the field can be nulled before the cleanup steps
        // run.
        ZhuangXiuRiJiDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views after unbind;
        // code in the activity that uses these fields afterwards will hit null.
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
        target.smartRefreshLayout = null;
        target.rijiRv = null;
        target.riji_content_ll = null;
        target.jizhangbenRv = null;
        target.jizhangbenContentFl = null;
        target.toolbar = null;
        target.zanwupinglunTv = null;
        target.tv_zxrz = null;
        target.tv_jzb = null;
        target.iv_top_share = null;
        target.tv_city = null;
        target.tv_sgf = null;
        target.type_iv = null;
        target.viewpage = null;

        // Removing each listener breaks the link from view to listener to activity and stops later
        // clicks from calling onViewClicked on an unbound activity.
        pinglunLlView.setOnClickListener(null);
        pinglunLlView = null;
        shoucangLlView.setOnClickListener(null);
        shoucangLlView = null;
        zanLlView.setOnClickListener(null);
        zanLlView = null;
        shareLlView.setOnClickListener(null);
        shareLlView = null;
        headIvView.setOnClickListener(null);
        headIvView = null;
        titleTvView.setOnClickListener(null);
        titleTvView = null;
        guanzhuTvView.setOnClickListener(null);
        guanzhuTvView = null;
        rijiFlView.setOnClickListener(null);
        rijiFlView = null;
        jizhangbenFlView.setOnClickListener(null);
        jizhangbenFlView = null;
        reduTvView.setOnClickListener(null);
        reduTvView = null;
        ivTopShareView.setOnClickListener(null);
        ivTopShareView = null;
        morePinglunTvView.setOnClickListener(null);
        // After this line the binding holds no views and no target, and any further unbind call
        // throws through the check above.
        morePinglunTvView = null;
    }
}
