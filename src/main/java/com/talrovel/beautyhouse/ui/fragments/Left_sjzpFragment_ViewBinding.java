/*
 * Binds the three RecyclerView fields of Left_sjzpFragment to views in the inflated layout by id,
 * and clears them again on unbind. Binding fails at once if any id is missing or has the wrong
 * view type.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class Left_sjzpFragment_ViewBinding implements Unbinder {
  private Left_sjzpFragment target;

  @UiThread
  public Left_sjzpFragment_ViewBinding(Left_sjzpFragment target, View source) {
    this.target = target;

    target.show_type_rv01 = Utils.findRequiredViewAsType(source, R.id.show_type_rv01, "field 'show_type_rv01'", RecyclerView.class);
    target.show_type_rv02 = Utils.findRequiredViewAsType(source, R.id.show_type_rv02, "field 'show_type_rv02'", RecyclerView.class);
    target.show_type_rv03 = Utils.findRequiredViewAsType(source, R.id.show_type_rv03, "field 'show_type_rv03'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Left_sjzpFragment target = this.target;
    // The target reference is dropped on the first unbind, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show_type_rv01 = null;
    target.show_type_rv02 = null;
    target.show_type_rv03 = null;
  }
}
