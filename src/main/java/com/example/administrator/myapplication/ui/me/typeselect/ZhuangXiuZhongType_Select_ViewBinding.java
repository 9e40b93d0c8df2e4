/*
 * Connects the toolbar, recycleview and commit_btn fields of ZhuangXiuZhongType_Select to the
 * views with matching ids, and sets them back to null on unbind.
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

public class ZhuangXiuZhongType_Select_ViewBinding implements Unbinder {
  private ZhuangXiuZhongType_Select target;

  @UiThread
  public ZhuangXiuZhongType_Select_ViewBinding(ZhuangXiuZhongType_Select target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuZhongType_Select_ViewBinding(ZhuangXiuZhongType_Select target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // error names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangXiuZhongType_Select target = this.target;
    // A binding can be cleared only once; calling unbind again throws since target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;
    target.commit_btn = null;
  }
}
