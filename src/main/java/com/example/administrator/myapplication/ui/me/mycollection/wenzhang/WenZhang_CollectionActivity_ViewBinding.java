/*
 * Fills the activity's toolbar, smartRefreshLayout and recycleview fields by looking up their ids
 * in a source view, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as that source.
 */
package com.example.administrator.myapplication.ui.me.mycollection.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WenZhang_CollectionActivity_ViewBinding implements Unbinder {
  private WenZhang_CollectionActivity target;

  @UiThread
  public WenZhang_CollectionActivity_ViewBinding(WenZhang_CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhang_CollectionActivity_ViewBinding(WenZhang_CollectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenZhang_CollectionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
  }
}
