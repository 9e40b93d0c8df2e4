/*
 * Finds toolbar, toolbar_right_tv and recycleview under a root view, assigns them to a
 * KongJianType_Select, and sends debounced taps on toolbar_right_tv to its onViewClicked. Unlike
 * the multi-select binding, it binds no commit button. unbind clears these fields and the
 * listener, and it may run only once.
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

public class KongJianType_Select_ViewBinding implements Unbinder {
  private KongJianType_Select target;

  /**
   * Holds the clicked view so that unbind can remove its listener.
   */
  private View view2131231498;

  @UiThread
  public KongJianType_Select_ViewBinding(KongJianType_Select target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KongJianType_Select_ViewBinding(final KongJianType_Select target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view2131231498 = view;
    // The debouncing listener drops taps that come too close together, so onViewClicked does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KongJianType_Select target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightTv = null;
    target.recycleview = null;

    view2131231498.setOnClickListener(null);
    view2131231498 = null;
  }
}
