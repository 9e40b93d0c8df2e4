/*
 * Fills the diary fragment's two bound views from its inflated root view and clears them again on
 * unbind. The constructor runs on the UI thread with the fragment's root view, and each binding
 * can be unbound only once.
 */
package com.talrovel.beautyhouse.ui.designer.designerdetails.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignerDetaiZhuangXiouRiJiFragment_ViewBinding implements Unbinder {
  private DesignerDetaiZhuangXiouRiJiFragment target;

  @UiThread
  public DesignerDetaiZhuangXiouRiJiFragment_ViewBinding(
      DesignerDetaiZhuangXiouRiJiFragment target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the layout lacks the id or the view
    // has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_riji = Utils.findRequiredViewAsType(source, R.id.rv_riji, "field 'rv_riji'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerDetaiZhuangXiouRiJiFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_riji = null;
  }
}
