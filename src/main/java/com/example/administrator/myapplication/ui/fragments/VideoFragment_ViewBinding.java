/*
 * Connects VideoFragment's annotated fields to the views found under a root view and sends clicks
 * on five of them to VideoFragment.onClick through DebouncingOnClickListener. Required lookups
 * fail with an exception that names the field if a view is missing or of the wrong type. unbind
 * reverses this by nulling the fragment's view fields and removing the click listeners.
 */
package com.example.administrator.myapplication.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VideoFragment target;

  /**
   * The click views are kept so that unbind can detach their listeners after the fragment's fields
   * are cleared.
   */
  private View menuFlView;

  private View buxianTvView;

  private View zuopinTvView;

  private View jingyanTvView;

  private View searchFlView;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; click views are found first,
    // then cast, so the same reference can also get a listener.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.menu_fl, "field 'menu_fl' and method 'onClick'");
    target.menu_fl = Utils.castView(view, R.id.menu_fl, "field 'menu_fl'", FrameLayout.class);
    menuFlView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buxian_tv, "field 'buxianTv' and method 'onClick'");
    target.buxianTv = Utils.castView(view, R.id.buxian_tv, "field 'buxianTv'", TextView.class);
    buxianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.buxianPositionTv = Utils.findRequiredViewAsType(source, R.id.buxian_position_tv, "field 'buxianPositionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zuopin_tv, "field 'zuopinTv' and method 'onClick'");
    target.zuopinTv = Utils.castView(view, R.id.zuopin_tv, "field 'zuopinTv'", TextView.class);
    zuopinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.zuopinPositionTv = Utils.findRequiredViewAsType(source, R.id.zuopin_position_tv, "field 'zuopinPositionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jingyan_tv, "field 'jingyanTv' and method 'onClick'");
    target.jingyanTv = Utils.castView(view, R.id.jingyan_tv, "field 'jingyanTv'", TextView.class);
    jingyanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.jingyanPositionTv = Utils.findRequiredViewAsType(source, R.id.jingyan_position_tv, "field 'jingyanPositionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_fl, "field 'search_fl' and method 'onClick'");
    target.search_fl = Utils.castView(view, R.id.search_fl, "field 'search_fl'", FrameLayout.class);
    searchFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind call throws here instead of failing on the null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call hits the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recycleview = null;
    target.menu_fl = null;
    target.buxianTv = null;
    target.buxianPositionTv = null;
    target.zuopinTv = null;
    target.zuopinPositionTv = null;
    target.jingyanTv = null;
    target.jingyanPositionTv = null;
    target.search_fl = null;

    // Removing each listener drops its anonymous class's reference to the fragment, so the views
    // no longer keep the fragment reachable.
    menuFlView.setOnClickListener(null);
    menuFlView = null;
    buxianTvView.setOnClickListener(null);
    buxianTvView = null;
    zuopinTvView.setOnClickListener(null);
    zuopinTvView = null;
    jingyanTvView.setOnClickListener(null);
    jingyanTvView = null;
    searchFlView.setOnClickListener(null);
    searchFlView = null;
  }
}
