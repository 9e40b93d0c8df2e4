package com.talrovel.beautyhouse.ui.me.xiaoxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

/**
 * Binds MyMsgActivity's views and its click handler on the UI thread; unbind releases them and may
 * run only once.
 */
public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  /**
   * The seven clickable rows are kept here so unbind can remove their listeners.
   */
  private View view2131231325;

  private View view2131231328;

  private View view2131231329;

  private View view2131231326;

  private View view2131231330;

  private View view2131231327;

  private View view2131231324;

  @UiThread
  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so ac_my_msg and these fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_msg_dz, "field 'll_msg_dz' and method 'onViewClicked'");
    target.ll_msg_dz = Utils.castView(view, R.id.ll_msg_dz, "field 'll_msg_dz'", LinearLayout.class);
    view2131231325 = view;
    // All seven rows share onViewClicked, which switches on the view id. DebouncingOnClickListener
    // ignores repeat clicks until the main thread has reset it, so a quick double tap starts one
    // XiaoXiActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_pl, "field 'll_msg_pl' and method 'onViewClicked'");
    target.ll_msg_pl = Utils.castView(view, R.id.ll_msg_pl, "field 'll_msg_pl'", LinearLayout.class);
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_sc, "field 'll_msg_sc' and method 'onViewClicked'");
    target.ll_msg_sc = Utils.castView(view, R.id.ll_msg_sc, "field 'll_msg_sc'", LinearLayout.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_hf, "field 'll_msg_hf' and method 'onViewClicked'");
    target.ll_msg_hf = Utils.castView(view, R.id.ll_msg_hf, "field 'll_msg_hf'", LinearLayout.class);
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_xttz, "field 'll_msg_xttz' and method 'onViewClicked'");
    target.ll_msg_xttz = Utils.castView(view, R.id.ll_msg_xttz, "field 'll_msg_xttz'", LinearLayout.class);
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_jfzj, "field 'll_msg_jfzj' and method 'onViewClicked'");
    target.ll_msg_jfzj = Utils.castView(view, R.id.ll_msg_jfzj, "field 'll_msg_jfzj'", LinearLayout.class);
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_djzj, "field 'll_msg_djzj' and method 'onViewClicked'");
    target.ll_msg_djzj = Utils.castView(view, R.id.ll_msg_djzj, "field 'll_msg_djzj'", LinearLayout.class);
    view2131231324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dian_01 = Utils.findRequiredViewAsType(source, R.id.tv_dian_01, "field 'tv_dian_01'", TextView.class);
    target.tv_dian_02 = Utils.findRequiredViewAsType(source, R.id.tv_dian_02, "field 'tv_dian_02'", TextView.class);
    target.tv_dian_03 = Utils.findRequiredViewAsType(source, R.id.tv_dian_03, "field 'tv_dian_03'", TextView.class);
    target.tv_dian_04 = Utils.findRequiredViewAsType(source, R.id.tv_dian_04, "field 'tv_dian_04'", TextView.class);
    target.tv_xtxx_time = Utils.findRequiredViewAsType(source, R.id.tv_xtxx_time, "field 'tv_xtxx_time'", TextView.class);
    target.tv_xtxx = Utils.findRequiredViewAsType(source, R.id.tv_xtxx, "field 'tv_xtxx'", TextView.class);
    target.tv_jfzj_time = Utils.findRequiredViewAsType(source, R.id.tv_jfzj_time, "field 'tv_jfzj_time'", TextView.class);
    target.tv_jfzj = Utils.findRequiredViewAsType(source, R.id.tv_jfzj, "field 'tv_jfzj'", TextView.class);
    target.tv_djzj_time = Utils.findRequiredViewAsType(source, R.id.tv_djzj_time, "field 'tv_djzj_time'", TextView.class);
    target.tv_djzj = Utils.findRequiredViewAsType(source, R.id.tv_djzj, "field 'tv_djzj'", TextView.class);
    target.tv_dian_xt = Utils.findRequiredViewAsType(source, R.id.tv_dian_xt, "field 'tv_dian_xt'", TextView.class);
    target.tv_dian_jf = Utils.findRequiredViewAsType(source, R.id.tv_dian_jf, "field 'tv_dian_jf'", TextView.class);
    target.tv_dian_dj = Utils.findRequiredViewAsType(source, R.id.tv_dian_dj, "field 'tv_dian_dj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so the check above catches every repeat call.
    this.target = null;

    // Drops the activity's references to its views; any use of these fields after unbind sees
    // null.
    target.toolbar = null;
    target.ll_msg_dz = null;
    target.ll_msg_pl = null;
    target.ll_msg_sc = null;
    target.ll_msg_hf = null;
    target.ll_msg_xttz = null;
    target.ll_msg_jfzj = null;
    target.ll_msg_djzj = null;
    target.tv_dian_01 = null;
    target.tv_dian_02 = null;
    target.tv_dian_03 = null;
    target.tv_dian_04 = null;
    target.tv_xtxx_time = null;
    target.tv_xtxx = null;
    target.tv_jfzj_time = null;
    target.tv_jfzj = null;
    target.tv_djzj_time = null;
    target.tv_djzj = null;
    target.tv_dian_xt = null;
    target.tv_dian_jf = null;
    target.tv_dian_dj = null;

    // Each anonymous listener captures target, so the listeners are removed as well; otherwise the
    // views would still reach the activity.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
  }
}
