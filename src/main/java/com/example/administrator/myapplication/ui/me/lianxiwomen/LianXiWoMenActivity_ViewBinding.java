/*
 * Connects LianXiWoMenActivity's annotated fields to views. The constructor looks up each id under
 * the given root, which is the window's decor view by default, and assigns the cast view. unbind
 * clears the fields so the binding can be released.
 */
package com.example.administrator.myapplication.ui.me.lianxiwomen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class LianXiWoMenActivity_ViewBinding implements Unbinder {
  private LianXiWoMenActivity target;

  @UiThread
  public LianXiWoMenActivity_ViewBinding(LianXiWoMenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianXiWoMenActivity_ViewBinding(LianXiWoMenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qqTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianXiWoMenActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.telTv = null;
    target.wxTv = null;
    target.qqTv = null;
    target.addressTv = null;
  }
}
