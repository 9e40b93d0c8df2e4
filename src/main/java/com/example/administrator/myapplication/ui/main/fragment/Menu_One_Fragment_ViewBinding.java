/*
 * Connects the four LinearLayout fields of a Menu_One_Fragment to views inside a given root view,
 * and clears them again. The constructor looks up each id under source. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.example.administrator.myapplication.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class Menu_One_Fragment_ViewBinding implements Unbinder {
  private Menu_One_Fragment target;

  @UiThread
  public Menu_One_Fragment_ViewBinding(Menu_One_Fragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing under source or the view
    // is not a LinearLayout. The quoted field name is used only in that error message.
    target.zhengwuanli = Utils.findRequiredViewAsType(source, R.id.zhengwuanli, "field 'zhengwuanli'", LinearLayout.class);
    target.meituku_ll = Utils.findRequiredViewAsType(source, R.id.meituku_ll, "field 'meituku_ll'", LinearLayout.class);
    target.zhuangxiuzhinan_ll = Utils.findRequiredViewAsType(source, R.id.zhuangxiuzhinan_ll, "field 'zhuangxiuzhinan_ll'", LinearLayout.class);
    target.zhuangxiuhuati_ll = Utils.findRequiredViewAsType(source, R.id.zhuangxiuhuati_ll, "field 'zhuangxiuhuati_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Menu_One_Fragment target = this.target;
    // A cleared target marks a binding that was already unbound, so a second unbind call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhengwuanli = null;
    target.meituku_ll = null;
    target.zhuangxiuzhinan_ll = null;
    target.zhuangxiuhuati_ll = null;
  }
}
