/*
 * Wires an activity's views into its fields and sends clicks on two LinearLayout rows to the
 * activity's onClick. The constructor looks up each id under a source view and stores the typed
 * view in the matching activity field. unbind undoes this exactly once: it nulls every field and
 * removes both click listeners. The binding must be built after the activity's layout is inflated,
 * and unbind may run only once.
 */
package com.talrovel.beautyhouse.ui.main.shejishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignerActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private DesignerActivity target;

    /**
     * Kept separately because unbind nulls the activity's ll_zhengwu field before it detaches this
     * listener.
     */
    private View llZhengwuView;
    private View llKoubeiView;

    @UiThread
    public DesignerActivity_ViewBinding(DesignerActivity target) {
        // Searches from the window's decor view, so any id in the whole activity layout can be
        // found. setContentView must already have run, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DesignerActivity_ViewBinding(final DesignerActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or has another view type, so the layout and these fields must stay in step.
        target.top_recycleview        = Utils.findRequiredViewAsType(source, R.id.top_recycleview, "field 'top_recycleview'", RecyclerView.class);
        target.qita_tv                = Utils.findRequiredViewAsType(source, R.id.qita_tv, "field 'qita_tv'", TextView.class);
        target.smartRefreshLayout     = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycleview            = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.toolbar                = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);


        // Each clickable view is found once as a plain View and then cast, so one instance serves
        // both the field and its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_zhengwu, "field 'll_zhengwu' and method 'onClick'");
        target.ll_zhengwu = Utils.castView(view, R.id.ll_zhengwu, "field 'll_zhengwu'", LinearLayout.class);
        llZhengwuView = view;
        // The debouncing listener ignores a quick repeat click while one is still being handled.
        // Both rows call the same onClick, which has to tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_zhengwu             = Utils.findRequiredViewAsType(source, R.id.tv_zhengwu, "field 'tv_zhengwu'", TextView.class);
        // Left as a plain View with no cast, so any view type under this id is accepted.
        target.v_zhengwu              = Utils.findRequiredView(source, R.id.v_zhengwu, "field 'v_zhengwu'");


        view = Utils.findRequiredView(source, R.id.ll_koubei, "field 'll_koubei' and method 'onClick'");
        target.ll_koubei = Utils.castView(view, R.id.ll_koubei, "field 'll_koubei'", LinearLayout.class);
        llKoubeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_koubei              = Utils.findRequiredViewAsType(source, R.id.tv_koubei, "field 'tv_koubei'", TextView.class);
        target.v_koubei               = Utils.findRequiredView(source, R.id.v_koubei, "field 'v_koubei'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DesignerActivity target = this.target;
        // A second call throws instead of passing silently, because the first call already cleared
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.top_recycleview        = null;
        target.qita_tv                = null;
        target.smartRefreshLayout     = null;
        target.recycleview            = null;
        target.toolbar                = null;
        target.ll_zhengwu             = null;
        target.tv_zhengwu             = null;
        target.v_zhengwu              = null;
        target.ll_koubei              = null;
        target.tv_koubei              = null;
        target.v_koubei               = null;

        // The anonymous listener keeps a reference to the activity, so removing it stops this view
        // from holding the activity after unbind.
        llZhengwuView.setOnClickListener(null);
        llZhengwuView = null;

        llKoubeiView.setOnClickListener(null);
        llKoubeiView = null;

    }
}
