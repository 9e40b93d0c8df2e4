/*
 * Binds the fragment's five view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor fills the fields, and unbind may run once per
 * binding.
 */
package com.example.administrator.myapplication.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuangXiuRiJiFragment_ViewBinding implements Unbinder {
  private ZhuangXiuRiJiFragment target;

  @UiThread
  public ZhuangXiuRiJiFragment_ViewBinding(ZhuangXiuRiJiFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name is used in that error message.
    target.toolbar_right_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbar_right_tv'", TextView.class);
    target.top_recycleview = Utils.findRequiredViewAsType(source, R.id.top_recycleview, "field 'top_recycleview'", RecyclerView.class);
    target.qita_tv = Utils.findRequiredViewAsType(source, R.id.qita_tv, "field 'qita_tv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangXiuRiJiFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_right_tv = null;
    target.top_recycleview = null;
    target.qita_tv = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
  }
}
