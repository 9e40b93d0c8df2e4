/*
 * Binds six views of the city-tab list screen into the activity's fields, searching under a given
 * root view, and clears them again in unbind; no click listeners are set here.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuriji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuangXiuRiJiActivity_ViewBinding implements Unbinder {
  private ZhuangXiuRiJiActivity target;

  @UiThread
  public ZhuangXiuRiJiActivity_ViewBinding(ZhuangXiuRiJiActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuRiJiActivity_ViewBinding(ZhuangXiuRiJiActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, and the message names the field.
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_right_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbar_right_tv'", TextView.class);
    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangXiuRiJiActivity target = this.target;
    // unbind works only once, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_ll = null;
    target.toolbar = null;
    target.toolbar_right_tv = null;
    target.tablyout = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
  }
}
