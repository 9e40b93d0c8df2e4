/*
 * Binds the toolbar, refresh layout and list of MyZhengTaoZuoPinActivity with ButterKnife. Each id
 * is looked up from the given root or, by default, the window's decor view, and a missing id fails
 * the binding. No click listeners are wired, so unbind only clears the three fields.
 */
package com.example.administrator.myapplication.ui.me.my.wodezhengtao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyZhengTaoZuoPinActivity_ViewBinding implements Unbinder {
    private MyZhengTaoZuoPinActivity target;

    @UiThread
    public MyZhengTaoZuoPinActivity_ViewBinding(MyZhengTaoZuoPinActivity target) {
        // The decor view covers the whole window, so the ids may sit anywhere in the content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyZhengTaoZuoPinActivity_ViewBinding(MyZhengTaoZuoPinActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyZhengTaoZuoPinActivity target = this.target;
        // Throws on a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.smartRefreshLayout = null;
        target.recycleview = null;
    }
}
