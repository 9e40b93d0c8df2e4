/*
 * Binds jizhangben_rv from source into the fragment, throwing if the id is missing, and unbind
 * sets it back to null. unbind clears target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class ZhuangxiuRiJiDetailJIZhangBenFragment_ViewBinding implements Unbinder {
  private ZhuangxiuRiJiDetailJIZhangBenFragment target;

  @UiThread
  public ZhuangxiuRiJiDetailJIZhangBenFragment_ViewBinding(
      ZhuangxiuRiJiDetailJIZhangBenFragment target, View source) {
    this.target = target;

    target.jizhangben_rv = Utils.findRequiredViewAsType(source, R.id.jizhangben_rv, "field 'jizhangben_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangxiuRiJiDetailJIZhangBenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jizhangben_rv = null;
  }
}
