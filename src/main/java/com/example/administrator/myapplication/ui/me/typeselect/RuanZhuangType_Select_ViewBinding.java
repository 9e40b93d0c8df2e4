/*
 * Binds toolbar_right_tv, toolbar and recycleview from a root view into RuanZhuangType_Select, and
 * sends debounced taps on toolbar_right_tv to its onViewClicked, which returns the selected
 * children. unbind clears the fields and the listener, and it may run only once.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class RuanZhuangType_Select_ViewBinding implements Unbinder {
  private RuanZhuangType_Select target;

  /**
   * Kept so that unbind can clear the listener on the same view it was set on.
   */
  private View view2131231498;

  @UiThread
  public RuanZhuangType_Select_ViewBinding(RuanZhuangType_Select target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuanZhuangType_Select_ViewBinding(final RuanZhuangType_Select target, View source) {
    this.target = target;

    View view;
    // Throws if toolbar_right_tv is not in the layout. The text names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view2131231498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RuanZhuangType_Select target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.toolbar = null;
    target.recycleview = null;

    view2131231498.setOnClickListener(null);
    view2131231498 = null;
  }
}
