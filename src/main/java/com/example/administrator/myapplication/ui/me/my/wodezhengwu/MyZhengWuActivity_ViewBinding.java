/*
 * Butter Knife binding for MyZhengWuActivity: the constructors look up each annotated view by id
 * and assign it to the activity's fields, failing if a required view is missing or of the wrong
 * type. toolbar_right_tv and delete_tv also get debouncing click listeners that forward to
 * onViewClicked. Those two views are kept in fields so unbind can detach their listeners. unbind
 * clears the target reference and every bound field, and may run only once.
 */
package com.example.administrator.myapplication.ui.me.my.wodezhengwu;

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

public class MyZhengWuActivity_ViewBinding implements Unbinder {
  private MyZhengWuActivity target;

  private View view7f08030a;

  private View view7f0800a2;

  @UiThread
  public MyZhengWuActivity_ViewBinding(MyZhengWuActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyZhengWuActivity_ViewBinding(final MyZhengWuActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view7f08030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    view7f0800a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bianjiLl = Utils.findRequiredViewAsType(source, R.id.bianji_ll, "field 'bianjiLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhengWuActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
    target.toolbarRightTv = null;
    target.checkbox = null;
    target.deleteTv = null;
    target.bianjiLl = null;

    // Removes the click listeners so these views no longer hold callbacks into the activity after
    // unbinding.
    view7f08030a.setOnClickListener(null);
    view7f08030a = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
  }
}
