/*
 * Butter Knife binding for ZhuangXiuHouType_Select. It looks up the toolbar, list and commit
 * button by id and assigns them to the activity's fields. No listeners are attached here, because
 * the commit button's handler is set in initView. unbind nulls the three fields and throws if the
 * bindings were already cleared.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class ZhuangXiuHouType_Select_ViewBinding implements Unbinder {
  private ZhuangXiuHouType_Select target;

  @UiThread
  public ZhuangXiuHouType_Select_ViewBinding(ZhuangXiuHouType_Select target) {
    // Defaults the lookup root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuHouType_Select_ViewBinding(ZhuangXiuHouType_Select target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangXiuHouType_Select target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.commit_btn = null;
  }
}
