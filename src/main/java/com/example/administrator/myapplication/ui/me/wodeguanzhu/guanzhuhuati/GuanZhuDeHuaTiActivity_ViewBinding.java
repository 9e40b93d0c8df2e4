/*
 * Looks up the toolbar, list and refresh layout of GuanZhuDeHuaTiActivity under a root view and
 * stores them in its fields, and unbind clears them again. No click listeners are attached here,
 * since the activity sets its own in initView.
 */
package com.example.administrator.myapplication.ui.me.wodeguanzhu.guanzhuhuati;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuanZhuDeHuaTiActivity_ViewBinding implements Unbinder {
      private GuanZhuDeHuaTiActivity target;

      @UiThread
      public GuanZhuDeHuaTiActivity_ViewBinding(GuanZhuDeHuaTiActivity target) {
            // Defaults the root to the window's decor view.
            this(target, target.getWindow().getDecorView());
      }

      @UiThread
      public GuanZhuDeHuaTiActivity_ViewBinding(GuanZhuDeHuaTiActivity target, View source) {
            this.target = target;

            // Each lookup throws if the view is missing or of another type.
            target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
            target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            GuanZhuDeHuaTiActivity target = this.target;
            // Clearing target first makes a second unbind throw IllegalStateException rather than
            // null the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.toolbar = null;
            target.recycleview = null;
            target.smartRefreshLayout = null;
      }
}
