/*
 * Binds and releases the four tile fields of a Menu_Two_Fragment. The constructor fills
 * jizhangben_ll, gongchangzhizhuang_ll, tuangou_ll and shejiyoushi_ll from views under source.
 * unbind sets them back to null and refuses to run twice.
 */
package com.example.administrator.myapplication.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class Menu_Two_Fragment_ViewBinding implements Unbinder {
  private Menu_Two_Fragment target;

  @UiThread
  public Menu_Two_Fragment_ViewBinding(Menu_Two_Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not a LinearLayout. The fragment's click listeners
    // can therefore assume non-null fields.
    target.jizhangben_ll = Utils.findRequiredViewAsType(source, R.id.jizhangben_ll, "field 'jizhangben_ll'", LinearLayout.class);
    target.gongchangzhizhuang_ll = Utils.findRequiredViewAsType(source, R.id.gongchangzhizhuang_ll, "field 'gongchangzhizhuang_ll'", LinearLayout.class);
    target.tuangou_ll = Utils.findRequiredViewAsType(source, R.id.tuangou_ll, "field 'tuangou_ll'", LinearLayout.class);
    target.shejiyoushi_ll = Utils.findRequiredViewAsType(source, R.id.shejiyoushi_ll, "field 'shejiyoushi_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Menu_Two_Fragment target = this.target;
    // The target is nulled after the first unbind, so a repeated call throws here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jizhangben_ll = null;
    target.gongchangzhizhuang_ll = null;
    target.tuangou_ll = null;
    target.shejiyoushi_ll = null;
  }
}
