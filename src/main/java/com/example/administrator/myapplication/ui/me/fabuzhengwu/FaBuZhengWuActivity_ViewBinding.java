/*
 * Binds the FaBuZhengWuActivity layout: the toolbar, the right toolbar text, the two tab layouts
 * and the custom view pager are stored in the activity's fields. The three clickable views forward
 * clicks to the activity's onViewClicked, and each is kept in its own private field so unbind can
 * remove its listener. unbind clears all of these and throws if it is called twice.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.privarex.library.base.view.CustomViewPager;

public class FaBuZhengWuActivity_ViewBinding implements Unbinder {
  private FaBuZhengWuActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields before it detaches the
   * listeners.
   */
  private View toolbarRightTvView;

  private View fengmianRlView;

  private View kongjianRlView;

  @UiThread
  public FaBuZhengWuActivity_ViewBinding(FaBuZhengWuActivity target) {
    // Searches the decor view, so this must run after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuZhengWuActivity_ViewBinding(final FaBuZhengWuActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fengmian_rl, "field 'fengmianRl' and method 'onViewClicked'");
    target.fengmianRl = Utils.castView(view, R.id.fengmian_rl, "field 'fengmianRl'", LinearLayout.class);
    fengmianRlView = view;
    // Both tabs and the toolbar text share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kongjian_rl, "field 'kongjianRl' and method 'onViewClicked'");
    target.kongjianRl = Utils.castView(view, R.id.kongjian_rl, "field 'kongjianRl'", LinearLayout.class);
    kongjianRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager needs no listener here; the activity wires its adapter and page listener in
    // initView.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuZhengWuActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightTv = null;
    target.fengmianRl = null;
    target.kongjianRl = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners, and with them their reference to the
    // activity.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    fengmianRlView.setOnClickListener(null);
    fengmianRlView = null;
    kongjianRlView.setOnClickListener(null);
    kongjianRlView = null;
  }
}
