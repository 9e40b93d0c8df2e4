/*
 * Binds the activity's views and click handlers. The constructor looks up each required view in
 * the source view and assigns it to the matching field of the target. For the four clickable views
 * it also keeps a reference and installs a listener that forwards to onViewClicked. unbind
 * reverses this by nulling the target fields and removing those listeners, and it may be called
 * only once per binding.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhuangXiuZhiNanActivity_ViewBinding implements Unbinder {
  private ZhuangXiuZhiNanActivity target;

  /**
   * These four fields keep the click targets so unbind can detach their listeners after the
   * target's own fields are nulled.
   */
  private View view2131230788;

  private View view2131231664;

  private View view2131231671;

  private View view2131231657;

  @UiThread
  public ZhuangXiuZhiNanActivity_ViewBinding(ZhuangXiuZhiNanActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuZhiNanActivity_ViewBinding(final ZhuangXiuZhiNanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.right_fl = Utils.findRequiredViewAsType(source, R.id.right_fl, "field 'right_fl'", FrameLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Clickable views are fetched untyped first, then cast for the field and kept in a view field.
    // The listener is attached to that same view.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
    target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
    view2131230788 = view;
    // A debouncing listener drops quick repeat taps before they reach onViewClicked, which then
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leibie_rv = Utils.findRequiredViewAsType(source, R.id.leibie_rv, "field 'leibie_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zhuangxiuqian_rl, "field 'zhuangxiuqianRl' and method 'onViewClicked'");
    target.zhuangxiuqianRl = Utils.castView(view, R.id.zhuangxiuqian_rl, "field 'zhuangxiuqianRl'", RelativeLayout.class);
    view2131231664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiuzhong_rl, "field 'zhuangxiuzhongRl' and method 'onViewClicked'");
    target.zhuangxiuzhongRl = Utils.castView(view, R.id.zhuangxiuzhong_rl, "field 'zhuangxiuzhongRl'", RelativeLayout.class);
    view2131231671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiuhou_rl, "field 'zhuangxiuhouRl' and method 'onViewClicked'");
    target.zhuangxiuhouRl = Utils.castView(view, R.id.zhuangxiuhou_rl, "field 'zhuangxiuhouRl'", RelativeLayout.class);
    view2131231657 = view;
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
    ZhuangXiuZhiNanActivity target = this.target;
    // Because target is cleared on the first call, a second unbind finds it null and throws, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.toolbar = null;
    target.right_fl = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
    target.allTv = null;
    target.leibie_rv = null;
    target.zhuangxiuqianRl = null;
    target.zhuangxiuzhongRl = null;
    target.zhuangxiuhouRl = null;

    // Listeners are removed from the kept views because each one holds the activity through its
    // captured target.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231664.setOnClickListener(null);
    view2131231664 = null;
    view2131231671.setOnClickListener(null);
    view2131231671 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;
  }
}
