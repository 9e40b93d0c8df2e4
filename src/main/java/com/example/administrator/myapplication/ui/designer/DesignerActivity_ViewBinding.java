/*
 * Finds the activity's six bound views by id in a root view and stores them in its fields, then
 * clears those fields on unbind. Utils.findRequiredViewAsType throws when an id is missing or the
 * view has another type, naming the field in the message.
 */
package com.example.administrator.myapplication.ui.designer;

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

public class DesignerActivity_ViewBinding implements Unbinder {
  private DesignerActivity target;

  @UiThread
  public DesignerActivity_ViewBinding(DesignerActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerActivity_ViewBinding(DesignerActivity target, View source) {
    this.target = target;

    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.designer_toolbar = Utils.findRequiredViewAsType(source, R.id.designer_toolbar, "field 'designer_toolbar'", Toolbar.class);
    target.designer_yuyue = Utils.findRequiredViewAsType(source, R.id.designer_yuyue, "field 'designer_yuyue'", TextView.class);
    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_ll = null;
    target.designer_toolbar = null;
    target.designer_yuyue = null;
    target.tablyout = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
  }
}
