/*
 * Connects MainFragment to the views of its layout and routes clicks on five of those views to its
 * onViewClicked method, then undoes all of it in unbind. The constructor looks up each view in
 * source by id, casts it and stores it in the matching field of the target. The five clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind may run only once per binding, and afterwards the fragment holds no view references.
 */
package com.example.administrator.myapplication.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MainFragment target;

  /**
   * This field and the four after it keep the clickable views only so that unbind can remove their
   * click listeners.
   */
  private View view2131231260;

  private View view2131231324;

  private View view2131230809;

  private View view2131230894;

  private View view2131231007;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", XBanner.class);
    target.main_vp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'main_vp'", ViewPager.class);
    target.main_rg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'main_rg'", RadioGroup.class);
    // For the four views that are both a field and a click target, the view is found once, then
    // cast into the field, stored here and given its listener.
    view = Utils.findRequiredView(source, R.id.more_zhuti_tv, "field 'more_zhuti_tv' and method 'onViewClicked'");
    target.more_zhuti_tv = Utils.castView(view, R.id.more_zhuti_tv, "field 'more_zhuti_tv'", TextView.class);
    view2131231260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.main_center_rv = Utils.findRequiredViewAsType(source, R.id.main_center_rv, "field 'main_center_rv'", RecyclerView.class);
    target.bottom_rv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottom_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglun_ll' and method 'onViewClicked'");
    target.pinglun_ll = Utils.castView(view, R.id.pinglun_ll, "field 'pinglun_ll'", LinearLayout.class);
    view2131231324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bofang_ll, "field 'bofang_ll' and method 'onViewClicked'");
    target.bofang_ll = Utils.castView(view, R.id.bofang_ll, "field 'bofang_ll'", LinearLayout.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianzan_ll, "field 'dianzan_ll' and method 'onViewClicked'");
    target.dianzan_ll = Utils.castView(view, R.id.dianzan_ll, "field 'dianzan_ll'", LinearLayout.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search view gets only a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.ic_search_fl, "method 'onViewClicked'");
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before anything else, so a second call to unbind throws
    // instead of clearing fields twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.flybanner = null;
    target.main_vp = null;
    target.main_rg = null;
    target.more_zhuti_tv = null;
    target.main_center_rv = null;
    target.bottom_rv = null;
    target.pinglun_ll = null;
    target.bofang_ll = null;
    target.dianzan_ll = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous classes, which capture target.
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
  }
}
