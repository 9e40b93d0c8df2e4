/*
 * Connects a comment-page fragment to its layout: the constructor looks up each view by id inside
 * source, casts it to the field's type, stores it on the fragment, and adds debounced click
 * listeners to four of them. Every listener forwards the clicked view to the fragment's
 * onViewClicked, so that one method must tell the views apart. unbind undoes both steps and may
 * run only once per binding; a second call throws IllegalStateException.
 */
package com.talrovel.beautyhouse.ui.main.zhuangxiuriji.zhuangxiurijidetails.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class ZhuangxiuRiJiDetailCommentFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind knows the
   * binding was already released.
   */
  private ZhuangxiuRiJiDetailCommentFragment target;

  /**
   * These four fields keep the views that received click listeners, so unbind can remove exactly
   * those listeners later.
   */
  private View view2131230832;

  private View view2131230834;

  private View view2131230831;

  private View view2131230900;

  /**
   * Must run on the UI thread with a source view that contains every id listed; findRequiredView
   * and findRequiredViewAsType throw when an id is missing, and the quoted text names the field in
   * that error.
   */
  @UiThread
  public ZhuangxiuRiJiDetailCommentFragment_ViewBinding(
      final ZhuangxiuRiJiDetailCommentFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.riji_rv = Utils.findRequiredViewAsType(source, R.id.riji_rv, "field 'riji_rv'", RecyclerView.class);
    View view;
    // The view is looked up once, then cast and stored, kept for unbind and given its listener, so
    // field, listener and cleanup all refer to the same object.
    view = Utils.findRequiredView(source, R.id.but_p_page, "field 'but_p_page' and method 'onViewClicked'");
    target.but_p_page = Utils.castView(view, R.id.but_p_page, "field 'but_p_page'", Button.class);
    view2131230832 = view;
    // The anonymous listener captures the final target parameter, which is why unbind has to
    // remove it; otherwise the view would still hold the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // but_p_page, but_sele_page, but_n_page and cv_zhengwu all share onViewClicked; the id of p0
    // is what distinguishes them there.
    view = Utils.findRequiredView(source, R.id.but_sele_page, "field 'but_sele_page' and method 'onViewClicked'");
    target.but_sele_page = Utils.castView(view, R.id.but_sele_page, "field 'but_sele_page'", Button.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_n_page, "field 'but_n_page' and method 'onViewClicked'");
    target.but_n_page = Utils.castView(view, R.id.but_n_page, "field 'but_n_page'", Button.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_riji_zhengwu is bound without a listener, while cv_zhengwu below gets one.
    target.ll_riji_zhengwu = Utils.findRequiredViewAsType(source, R.id.ll_riji_zhengwu, "field 'll_riji_zhengwu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_zhengwu, "field 'cv_zhengwu' and method 'onViewClicked'");
    target.cv_zhengwu = Utils.castView(view, R.id.cv_zhengwu, "field 'cv_zhengwu'", CardView.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only stored on the fragment; none of them gets a listener here.
    target.item_iv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'item_iv'", ImageView.class);
    target.item_head_iv = Utils.findRequiredViewAsType(source, R.id.item_head_iv, "field 'item_head_iv'", ImageView.class);
    target.item_name_tv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'item_name_tv'", TextView.class);
    target.item_tv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'item_tv'", TextView.class);
    target.read_num_tv = Utils.findRequiredViewAsType(source, R.id.read_num_tv, "field 'read_num_tv'", TextView.class);
    target.comment_num_tv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'comment_num_tv'", TextView.class);
    target.shoucang_ll = Utils.findRequiredViewAsType(source, R.id.shoucang_ll, "field 'shoucang_ll'", LinearLayout.class);
    target.shoucang_iv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucang_iv'", ImageView.class);
    target.collect_num_tv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'collect_num_tv'", TextView.class);
    target.zan_ll = Utils.findRequiredViewAsType(source, R.id.zan_ll, "field 'zan_ll'", LinearLayout.class);
    target.zan_iv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zan_iv'", ImageView.class);
    target.up_num_tv = Utils.findRequiredViewAsType(source, R.id.up_num_tv, "field 'up_num_tv'", TextView.class);
    target.ll_riji_bikan = Utils.findRequiredViewAsType(source, R.id.ll_riji_bikan, "field 'll_riji_bikan'", LinearLayout.class);
    target.rv_bikan = Utils.findRequiredViewAsType(source, R.id.rv_bikan, "field 'rv_bikan'", RecyclerView.class);
    target.ll_riji_tuangou = Utils.findRequiredViewAsType(source, R.id.ll_riji_tuangou, "field 'll_riji_tuangou'", LinearLayout.class);
    target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", XBanner.class);
    target.rl_page = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rl_page'", RelativeLayout.class);
    target.ll_no_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_no_pinglun, "field 'll_no_pinglun'", LinearLayout.class);
  }

  /**
   * Clears this.target before touching the views, so a repeated call fails at the null check
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZhuangxiuRiJiDetailCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are set to null so it no longer holds the layout's views after unbind.
    target.smartRefreshLayout = null;
    target.riji_rv = null;
    target.but_p_page = null;
    target.but_sele_page = null;
    target.but_n_page = null;
    target.ll_riji_zhengwu = null;
    target.cv_zhengwu = null;
    target.item_iv = null;
    target.item_head_iv = null;
    target.item_name_tv = null;
    target.item_tv = null;
    target.read_num_tv = null;
    target.comment_num_tv = null;
    target.shoucang_ll = null;
    target.shoucang_iv = null;
    target.collect_num_tv = null;
    target.zan_ll = null;
    target.zan_iv = null;
    target.up_num_tv = null;
    target.ll_riji_bikan = null;
    target.rv_bikan = null;
    target.ll_riji_tuangou = null;
    target.flybanner = null;
    target.rl_page = null;
    target.ll_no_pinglun = null;

    // Listeners are removed before the view fields are dropped, because those fields are the only
    // references this class has to the views.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
  }
}
