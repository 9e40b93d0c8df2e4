/*
 * Connects ZhaoPinActivity's toolbar and content_iv fields to their views in the layout, and
 * clears them again on unbind. Each lookup is required, so a missing or wrongly typed view fails
 * at bind time. unbind may run only once; a second call throws IllegalStateException.
 */
package com.example.administrator.myapplication.ui.me.my.zhaopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class ZhaoPinActivity_ViewBinding implements Unbinder {
  private ZhaoPinActivity target;

  @UiThread
  public ZhaoPinActivity_ViewBinding(ZhaoPinActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoPinActivity_ViewBinding(ZhaoPinActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content_iv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'content_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhaoPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.content_iv = null;
  }
}
