/*
 * Looks up ZuoPinShiPinActivity's toolbar and head_ll in a view tree and assigns them to its
 * fields; unbind nulls them again.
 */
package com.example.administrator.myapplication.ui.zuopinshipin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class ZuoPinShiPinActivity_ViewBinding implements Unbinder {
  private ZuoPinShiPinActivity target;

  @UiThread
  public ZuoPinShiPinActivity_ViewBinding(ZuoPinShiPinActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZuoPinShiPinActivity_ViewBinding(ZuoPinShiPinActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not the expected type; the quoted text names the field in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.head_ll = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'head_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuoPinShiPinActivity target = this.target;
    // A second unbind throws, since the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.head_ll = null;
  }
}
