/*
 * Implements the ButterKnife binding for YaoQingHuiDaActivity: it fills the activity's four bound
 * view fields from a root view, and unbind sets them back to null. The first constructor uses the
 * window decor view as that root. A binding can be cleared only once.
 */
package com.example.administrator.myapplication.ui.huida.yaoqinghuida;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YaoQingHuiDaActivity_ViewBinding implements Unbinder {
  private YaoQingHuiDaActivity target;

  @UiThread
  public YaoQingHuiDaActivity_ViewBinding(YaoQingHuiDaActivity target) {
    // The window's decor view holds the whole activity layout, so all four ids are looked up from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingHuiDaActivity_ViewBinding(YaoQingHuiDaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of the wrong type, and the quoted
    // field name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", TabLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingHuiDaActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tablyout = null;
    target.recycleview = null;
    target.smartRefreshLayout = null;
  }
}
