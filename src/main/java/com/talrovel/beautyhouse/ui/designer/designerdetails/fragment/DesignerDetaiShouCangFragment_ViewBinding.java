/*
 * Connects the fragment's refresh layout and grid fields to the views with those ids under the
 * given root. Each view is cast to the field's type, and the constructor fails if either id is
 * missing. unbind sets both fields back to null exactly once.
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

public class DesignerDetaiShouCangFragment_ViewBinding implements Unbinder {
  private DesignerDetaiShouCangFragment target;

  @UiThread
  public DesignerDetaiShouCangFragment_ViewBinding(DesignerDetaiShouCangFragment target,
      View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_shoucang = Utils.findRequiredViewAsType(source, R.id.rv_shoucang, "field 'rv_shoucang'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerDetaiShouCangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a second unbind call throw at the
    // check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_shoucang = null;
  }
}
