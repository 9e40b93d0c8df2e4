/*
 * Connects the six @BindView fields of DesignerActivity to their views by id and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view, and the
 * two-argument one searches from any root view. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type.
 */
package com.talrovel.beautyhouse.ui.designer;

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

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignerActivity_ViewBinding implements Unbinder {
  private DesignerActivity target;

  @UiThread
  public DesignerActivity_ViewBinding(DesignerActivity target) {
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
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so this binding no longer holds on
    // to the activity.
    this.target = null;

    target.top_ll = null;
    target.designer_toolbar = null;
    target.designer_yuyue = null;
    target.tablyout = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
  }
}
