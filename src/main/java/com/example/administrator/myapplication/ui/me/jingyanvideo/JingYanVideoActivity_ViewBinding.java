/*
 * Binds JingYanVideoActivity's annotated views and its search click handler to views found under a
 * root view, and undoes this on unbind. The constructor looks up each required view by id, assigns
 * it to the activity's field and wires search_fl to target.click(). unbind nulls those fields and
 * detaches the listener.
 */
package com.example.administrator.myapplication.ui.me.jingyanvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JingYanVideoActivity_ViewBinding implements Unbinder {
  private JingYanVideoActivity target;

  private View viewSearchFl;

  @UiThread
  public JingYanVideoActivity_ViewBinding(JingYanVideoActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingYanVideoActivity_ViewBinding(final JingYanVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if an id is missing or its view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.menuLl = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menuLl'", LinearLayout.class);
    target.select_type_rv = Utils.findRequiredViewAsType(source, R.id.select_type_rv, "field 'select_type_rv'", RecyclerView.class);
    target.showTypeRv = Utils.findRequiredViewAsType(source, R.id.show_type_rv, "field 'showTypeRv'", RecyclerView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_fl, "method 'click'");
    // Kept so unbind can remove the listener; the debouncing listener ignores repeat clicks that
    // arrive before it resets.
    viewSearchFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JingYanVideoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.menuLl = null;
    target.select_type_rv = null;
    target.showTypeRv = null;
    target.recycleview = null;
    target.smartRefreshLayout = null;

    viewSearchFl.setOnClickListener(null);
    viewSearchFl = null;
  }
}
