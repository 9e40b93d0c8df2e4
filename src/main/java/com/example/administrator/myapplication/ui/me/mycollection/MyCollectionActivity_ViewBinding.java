/*
 * Connects MyCollectionActivity's fields to views in its layout and routes row clicks to its
 * onViewClicked. The constructor looks up the toolbar, the eight category rows and the eight count
 * TextViews. Each lookup is required, so an absent id or a view of the wrong type fails during
 * binding. Each row also gets a DebouncingOnClickListener and is kept in a private field, so
 * unbind can later detach that listener. unbind clears every bound field on the activity and every
 * listener, and a second call throws IllegalStateException.
 */
package com.example.administrator.myapplication.ui.me.mycollection;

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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated call is detected.
   */
  private MyCollectionActivity target;

  /**
   * The row views are held only so that unbind can remove their click listeners after the
   * activity's fields have been cleared.
   */
  private View zuopinshipinLlView;
  private View jingyanshipinLlView;
  private View zhengtaozuopinshipinLlView;
  private View zhengwuLlView;
  private View tupianLlView;
  private View zhuangxiurijiLlView;
  private View zhuangxiuhuatiLlView;
  private View zhuangxiuzhinanLlView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    target.mycollection_toolbar = Utils.findRequiredViewAsType(source, R.id.mycollection_toolbar, "field 'mycollection_toolbar'", Toolbar.class);
    View view;
    // Each row is first found as a plain View and then cast to LinearLayout, so a missing id and a
    // wrong type each raise their own error naming the field. The message also names onViewClicked
    // because the same view carries the click binding.
    view = Utils.findRequiredView(source, R.id.zuopinshipin_ll, "field 'zuopinshipinLl' and method 'onViewClicked'");
    target.zuopinshipinLl = Utils.castView(view, R.id.zuopinshipin_ll, "field 'zuopinshipinLl'", LinearLayout.class);
    zuopinshipinLlView = view;
    // DebouncingOnClickListener forwards a click to doClick and drops further clicks until its
    // reset has been posted on the main thread. A quick double tap on a row therefore starts one
    // screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingyanshipin_ll, "field 'jingyanshipinLl' and method 'onViewClicked'");
    target.jingyanshipinLl = Utils.castView(view, R.id.jingyanshipin_ll, "field 'jingyanshipinLl'", LinearLayout.class);
    jingyanshipinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengtaozuopinshipin_ll, "field 'zhengtaozuopinshipinLl' and method 'onViewClicked'");
    target.zhengtaozuopinshipinLl = Utils.castView(view, R.id.zhengtaozuopinshipin_ll, "field 'zhengtaozuopinshipinLl'", LinearLayout.class);
    zhengtaozuopinshipinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengwu_ll, "field 'zhengwuLl' and method 'onViewClicked'");
    target.zhengwuLl = Utils.castView(view, R.id.zhengwu_ll, "field 'zhengwuLl'", LinearLayout.class);
    zhengwuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tupian_ll, "field 'tupianLl' and method 'onViewClicked'");
    target.tupianLl = Utils.castView(view, R.id.tupian_ll, "field 'tupianLl'", LinearLayout.class);
    tupianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiuriji_ll, "field 'zhuangxiurijiLl' and method 'onViewClicked'");
    target.zhuangxiurijiLl = Utils.castView(view, R.id.zhuangxiuriji_ll, "field 'zhuangxiurijiLl'", LinearLayout.class);
    zhuangxiurijiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiuhuati_ll, "field 'zhuangxiuhuatiLl' and method 'onViewClicked'");
    target.zhuangxiuhuatiLl = Utils.castView(view, R.id.zhuangxiuhuati_ll, "field 'zhuangxiuhuatiLl'", LinearLayout.class);
    zhuangxiuhuatiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiuzhinan_ll, "field 'zhuangxiuzhinanLl' and method 'onViewClicked'");
    target.zhuangxiuzhinanLl = Utils.castView(view, R.id.zhuangxiuzhinan_ll, "field 'zhuangxiuzhinanLl'", LinearLayout.class);
    zhuangxiuzhinanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count TextViews are bound without listeners, so no reference to them is saved.
    target.zuopinshipinTv = Utils.findRequiredViewAsType(source, R.id.zuopinshipin_tv, "field 'zuopinshipinTv'", TextView.class);
    target.jingyanshipinTv = Utils.findRequiredViewAsType(source, R.id.jingyanshipin_tv, "field 'jingyanshipinTv'", TextView.class);
    target.zhengtaozuopinshipinTv = Utils.findRequiredViewAsType(source, R.id.zhengtaozuopinshipin_tv, "field 'zhengtaozuopinshipinTv'", TextView.class);
    target.zhengwuTv = Utils.findRequiredViewAsType(source, R.id.zhengwu_tv, "field 'zhengwuTv'", TextView.class);
    target.tupianTv = Utils.findRequiredViewAsType(source, R.id.tupian_tv, "field 'tupianTv'", TextView.class);
    target.zhuangxiurijiTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuriji_tv, "field 'zhuangxiurijiTv'", TextView.class);
    target.zhuangxiuhuatiTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuhuati_tv, "field 'zhuangxiuhuatiTv'", TextView.class);
    target.zhuangxiuzhinanTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuzhinan_tv, "field 'zhuangxiuzhinanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Copying target into a local before clearing this.target lets the method still null the
    // activity's fields after the field itself is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen view fields on the activity are cleared, so any use after unbind sees null.
    target.mycollection_toolbar = null;
    target.zuopinshipinLl = null;
    target.jingyanshipinLl = null;
    target.zhengtaozuopinshipinLl = null;
    target.zhengwuLl = null;
    target.tupianLl = null;
    target.zhuangxiurijiLl = null;
    target.zhuangxiuhuatiLl = null;
    target.zhuangxiuzhinanLl = null;
    target.zuopinshipinTv = null;
    target.jingyanshipinTv = null;
    target.zhengtaozuopinshipinTv = null;
    target.zhengwuTv = null;
    target.tupianTv = null;
    target.zhuangxiurijiTv = null;
    target.zhuangxiuhuatiTv = null;
    target.zhuangxiuzhinanTv = null;

    // Listeners are removed through the saved row views rather than the activity's fields, which
    // were nulled above. Clearing the saved references afterwards releases the views.
    zuopinshipinLlView.setOnClickListener(null);
    zuopinshipinLlView = null;
    jingyanshipinLlView.setOnClickListener(null);
    jingyanshipinLlView = null;
    zhengtaozuopinshipinLlView.setOnClickListener(null);
    zhengtaozuopinshipinLlView = null;
    zhengwuLlView.setOnClickListener(null);
    zhengwuLlView = null;
    tupianLlView.setOnClickListener(null);
    tupianLlView = null;
    zhuangxiurijiLlView.setOnClickListener(null);
    zhuangxiurijiLlView = null;
    zhuangxiuhuatiLlView.setOnClickListener(null);
    zhuangxiuhuatiLlView = null;
    zhuangxiuzhinanLlView.setOnClickListener(null);
    zhuangxiuzhinanLlView = null;
  }
}
