/*
 * Connects MyZhuangXiuRiJiActivity's fields and clicks to its views by resource ID, and
 * disconnects them again. The constructor finds each required view under source, assigns it to the
 * target's field, and gives toolbar_right_tv and delete_tv a debounced listener that forwards to
 * onViewClicked. unbind must be called once afterwards to null those fields and remove the
 * listeners.
 */
package com.example.administrator.myapplication.ui.me.my.wodezhuangxiuriji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyZhuangXiuRiJiActivity_ViewBinding implements Unbinder {
  private MyZhuangXiuRiJiActivity target;

  private View toolbarRightTvView;
  private View deleteTvView;

  @UiThread
  public MyZhuangXiuRiJiActivity_ViewBinding(MyZhuangXiuRiJiActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhuangXiuRiJiActivity_ViewBinding(final MyZhuangXiuRiJiActivity target, View source) {
    this.target = target;

    // If a required view is absent, the lookup throws IllegalStateException with the quoted field
    // description in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    // Kept so unbind can later remove this view's listener.
    toolbarRightTvView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bianjiLl = Utils.findRequiredViewAsType(source, R.id.bianji_ll, "field 'bianjiLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhuangXiuRiJiActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
    target.toolbarRightTv = null;
    target.checkbox = null;
    target.deleteTv = null;
    target.bianjiLl = null;

    // Detaching the listeners drops their references to the activity, which they captured as
    // target.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
