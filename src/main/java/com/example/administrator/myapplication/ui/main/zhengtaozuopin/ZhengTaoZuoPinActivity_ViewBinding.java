/*
 * Wires ZhengTaoZuoPinActivity's view fields. The constructor finds each view by id under a source
 * view and assigns it; unbind clears those fields and the stored target. unbind may run only once
 * per binding.
 */
package com.example.administrator.myapplication.ui.main.zhengtaozuopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhengTaoZuoPinActivity_ViewBinding implements Unbinder {
    private ZhengTaoZuoPinActivity target;

    @UiThread
    public ZhengTaoZuoPinActivity_ViewBinding(ZhengTaoZuoPinActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhengTaoZuoPinActivity_ViewBinding(ZhengTaoZuoPinActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the quoted field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);

        target.shoucang_ll=Utils.findRequiredViewAsType(source, R.id.shoucang_ll, "field 'shoucang_ll'", LinearLayout.class);
        target.shoucangIv=Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucangIv'", ImageView.class);
        target.shoucangshuTv=Utils.findRequiredViewAsType(source, R.id.shoucangshu_tv, "field 'shoucangshuTv'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhengTaoZuoPinActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding its views after unbind.
        target.toolbar = null;
        target.title_tv = null;
        target.shoucang_ll = null;
        target.shoucangIv = null;
        target.shoucangshuTv = null;
        target.recycleview = null;
        target.smartRefreshLayout = null;
    }
}
