/*
 * Connects ZhuangXiuHuaTiActivity's view fields to the views in its layout. The constructor looks
 * up each required id in the source view, casts it to the field's type and stores it, and it puts
 * a debounced click listener on search_fl that calls the activity's click method. unbind reverses
 * this by nulling every bound field and removing that listener. unbind can run only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuangXiuHuaTiActivity_ViewBinding implements Unbinder {
  private ZhuangXiuHuaTiActivity target;

  /**
   * Keeps the search_fl view so unbind can still remove its click listener after the activity's
   * field is cleared.
   */
  private View view2131231395;

  @UiThread
  public ZhuangXiuHuaTiActivity_ViewBinding(ZhuangXiuHuaTiActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuHuaTiActivity_ViewBinding(final ZhuangXiuHuaTiActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // search_fl is fetched as a plain View first because it serves both the field and the click
    // binding; the error text names both uses so a missing id reports each one.
    view = Utils.findRequiredView(source, R.id.search_fl, "field 'search_fl' and method 'click'");
    target.search_fl = Utils.castView(view, R.id.search_fl, "field 'search_fl'", FrameLayout.class);
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click();
      }
    });
    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", TabLayout.class);
    target.qita_tv = Utils.findRequiredViewAsType(source, R.id.qita_tv, "field 'qita_tv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuangXiuHuaTiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.search_fl = null;
    target.tablyout = null;
    target.qita_tv = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;

    view2131231395.setOnClickListener(null);
    view2131231395 = null;
  }
}
