/*
 * Copies five views from an inflated layout onto fields of a DesignerFragment, and later clears
 * them. The constructor looks each view up by resource id and casts it to the field's type; unbind
 * nulls those fields and releases the fragment, so each binding can be undone once.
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

public class DesignerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that is already cleared.
   */
  private DesignerFragment target;

  @UiThread
  public DesignerFragment_ViewBinding(DesignerFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.designer_yuyue = Utils.findRequiredViewAsType(source, R.id.designer_yuyue, "field 'designer_yuyue'", TextView.class);
    target.top_recycleview = Utils.findRequiredViewAsType(source, R.id.top_recycleview, "field 'top_recycleview'", RecyclerView.class);
    target.qita_tv = Utils.findRequiredViewAsType(source, R.id.qita_tv, "field 'qita_tv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerFragment target = this.target;
    // A second unbind call lands here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.designer_yuyue = null;
    target.top_recycleview = null;
    target.qita_tv = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
  }
}
