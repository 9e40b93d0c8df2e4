/*
 * Fills the fragment's three RecyclerView fields by view id from the inflated layout.
 * findRequiredViewAsType throws when a view is missing or has the wrong type. unbind sets the
 * fields back to null and can succeed only once per binding.
 */
package com.talrovel.beautyhouse.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class Left_zxjyFragment_ViewBinding implements Unbinder {
  private Left_zxjyFragment target;

  @UiThread
  public Left_zxjyFragment_ViewBinding(Left_zxjyFragment target, View source) {
    this.target = target;

    target.show_type_rv01 = Utils.findRequiredViewAsType(source, R.id.show_type_rv01, "field 'show_type_rv01'", RecyclerView.class);
    target.show_type_rv02 = Utils.findRequiredViewAsType(source, R.id.show_type_rv02, "field 'show_type_rv02'", RecyclerView.class);
    target.show_type_rv03 = Utils.findRequiredViewAsType(source, R.id.show_type_rv03, "field 'show_type_rv03'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Left_zxjyFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.show_type_rv01 = null;
      target.show_type_rv02 = null;
      target.show_type_rv03 = null;
  }
}
