/*
 * Binds MyWenZhangActivity's views with ButterKnife. The constructor looks up seven views by id
 * from a root view and stores them in the activity's fields. It also wires the right toolbar text
 * and the delete text to the activity's onViewClicked. unbind clears those fields and both click
 * listeners, and may run only once per binding.
 */
package com.example.administrator.myapplication.ui.me.my.wodewenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWenZhangActivity_ViewBinding implements Unbinder {
    /**
     * Set only until unbind, which nulls it to mark the binding as cleared.
     */
    private MyWenZhangActivity target;

    private View view7f08030a;
    private View view7f0800a2;

    @UiThread
    public MyWenZhangActivity_ViewBinding(MyWenZhangActivity target) {
        // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWenZhangActivity_ViewBinding(final MyWenZhangActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is absent or has the wrong
        // type, so a layout missing any of these ids cannot bind.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        view7f08030a = view;
        // Both listeners call the same onViewClicked, so the activity must tell the toolbar text
        // from the delete text by the view it receives. The debouncing base filters rapid repeated
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
        target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
        view7f0800a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bianjiLl = Utils.findRequiredViewAsType(source, R.id.bianji_ll, "field 'bianjiLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWenZhangActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.smartRefreshLayout = null;
        target.recycleview = null;
        target.toolbarRightTv = null;
        target.checkbox = null;
        target.deleteTv = null;
        target.bianjiLl = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view7f08030a.setOnClickListener(null);
        view7f08030a = null;
        view7f0800a2.setOnClickListener(null);
        view7f0800a2 = null;
    }
}
