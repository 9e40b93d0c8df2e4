/*
 * Fills the activity's toolbar and three RecyclerView fields by looking up each id in a view tree,
 * and nulls them again on unbind.
 */
package com.example.administrator.myapplication.ui.me.dingyueguanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class DingYueGuanLiActivity_ViewBinding implements Unbinder {
  private DingYueGuanLiActivity target;

  @UiThread
  public DingYueGuanLiActivity_ViewBinding(DingYueGuanLiActivity target) {
    // The single-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingYueGuanLiActivity_ViewBinding(DingYueGuanLiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fangjianRv = Utils.findRequiredViewAsType(source, R.id.fangjian_rv, "field 'fangjianRv'", RecyclerView.class);
    target.huxingRv = Utils.findRequiredViewAsType(source, R.id.huxing_rv, "field 'huxingRv'", RecyclerView.class);
    target.fenggeRv = Utils.findRequiredViewAsType(source, R.id.fengge_rv, "field 'fenggeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingYueGuanLiActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.toolbar = null;
    target.fangjianRv = null;
    target.huxingRv = null;
    target.fenggeRv = null;
  }
}
