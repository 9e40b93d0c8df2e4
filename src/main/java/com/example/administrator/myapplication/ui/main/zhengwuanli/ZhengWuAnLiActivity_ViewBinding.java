/*
 * Binds ZhengWuAnLiActivity to its layout. The constructor looks up eighteen views by resource id,
 * stores them in the activity's fields, and attaches debounced click listeners to five more views
 * that all forward to the activity's single onClick. unbind reverses both steps. Each clickable
 * view is kept in its own field so unbind can remove its listener later. Lookups throw when a view
 * is missing, so the activity's layout must already be set before binding.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhengWuAnLiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ZhengWuAnLiActivity target;

  /**
   * Held only so unbind can clear the listener attached to the search_fl view.
   */
  private View view2131231395;

  /**
   * Held for unbind; this is the item_rl_1 view.
   */
  private View view2131231085;

  /**
   * Held for unbind; this is the item_rl_2 view.
   */
  private View view2131231086;

  /**
   * Held for unbind; this is the item_rl_3 view.
   */
  private View view2131231087;

  /**
   * Held for unbind; this is the item_rl_4 view.
   */
  private View view2131231088;

  @UiThread
  public ZhengWuAnLiActivity_ViewBinding(ZhengWuAnLiActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity window
    // rather than one sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhengWuAnLiActivity_ViewBinding(final ZhengWuAnLiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field. A layout edit that drops or retypes one of these views therefore
    // fails here at bind time, not later on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.zhengwu_head_ll = Utils.findRequiredViewAsType(source, R.id.zhengwu_head_ll, "field 'zhengwu_head_ll'", LinearLayout.class);
    target.itemTitleTv1 = Utils.findRequiredViewAsType(source, R.id.item_title_tv_1, "field 'itemTitleTv1'", TextView.class);
    target.itemTitlePostionTv1 = Utils.findRequiredViewAsType(source, R.id.item_title_postion_tv_1, "field 'itemTitlePostionTv1'", TextView.class);
    target.itemBottomTv1 = Utils.findRequiredViewAsType(source, R.id.item_bottom_tv_1, "field 'itemBottomTv1'", TextView.class);
    target.itemTitleTv2 = Utils.findRequiredViewAsType(source, R.id.item_title_tv_2, "field 'itemTitleTv2'", TextView.class);
    target.itemTitlePostionTv2 = Utils.findRequiredViewAsType(source, R.id.item_title_postion_tv_2, "field 'itemTitlePostionTv2'", TextView.class);
    target.itemBottomTv2 = Utils.findRequiredViewAsType(source, R.id.item_bottom_tv_2, "field 'itemBottomTv2'", TextView.class);
    target.itemTitleTv3 = Utils.findRequiredViewAsType(source, R.id.item_title_tv_3, "field 'itemTitleTv3'", TextView.class);
    target.itemTitlePostionTv3 = Utils.findRequiredViewAsType(source, R.id.item_title_postion_tv_3, "field 'itemTitlePostionTv3'", TextView.class);
    target.itemBottomTv3 = Utils.findRequiredViewAsType(source, R.id.item_bottom_tv_3, "field 'itemBottomTv3'", TextView.class);
    target.itemTitleTv4 = Utils.findRequiredViewAsType(source, R.id.item_title_tv_4, "field 'itemTitleTv4'", TextView.class);
    target.itemTitlePostionTv4 = Utils.findRequiredViewAsType(source, R.id.item_title_postion_tv_4, "field 'itemTitlePostionTv4'", TextView.class);
    target.itemBottomTv4 = Utils.findRequiredViewAsType(source, R.id.item_bottom_tv_4, "field 'itemBottomTv4'", TextView.class);
    target.select_type_rv = Utils.findRequiredViewAsType(source, R.id.select_type_rv, "field 'select_type_rv'", RecyclerView.class);
    target.show_type_rv = Utils.findRequiredViewAsType(source, R.id.show_type_rv, "field 'show_type_rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // All five click targets share one onClick, which must tell them apart by the view it
    // receives. The debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // does not run onClick twice.
    view = Utils.findRequiredView(source, R.id.search_fl, "method 'onClick'");
    view2131231395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the four item_rl views; the view passed to onClick is what identifies which
    // item was tapped.
    view = Utils.findRequiredView(source, R.id.item_rl_1, "method 'onClick'");
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rl_2, "method 'onClick'");
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rl_3, "method 'onClick'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rl_4, "method 'onClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared at once while the activity's
    // references are still reachable below.
    ZhengWuAnLiActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity drop its references to views that belong to the old
    // layout.
    target.toolbar = null;
    target.zhengwu_head_ll = null;
    target.itemTitleTv1 = null;
    target.itemTitlePostionTv1 = null;
    target.itemBottomTv1 = null;
    target.itemTitleTv2 = null;
    target.itemTitlePostionTv2 = null;
    target.itemBottomTv2 = null;
    target.itemTitleTv3 = null;
    target.itemTitlePostionTv3 = null;
    target.itemBottomTv3 = null;
    target.itemTitleTv4 = null;
    target.itemTitlePostionTv4 = null;
    target.itemBottomTv4 = null;
    target.select_type_rv = null;
    target.show_type_rv = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity.
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
  }
}
