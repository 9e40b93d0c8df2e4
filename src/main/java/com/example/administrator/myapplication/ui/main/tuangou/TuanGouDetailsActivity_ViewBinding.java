/*
 * Connects the fields of `TuanGouDetailsActivity` to the views of its layout by resource id, and
 * wires clicks on the `add_btn`, `xiangqing_rl` and `guize_rl` views to the activity's
 * `onViewClicked`. The constructor must run after the activity's content view is set, since each
 * lookup requires its view to exist. It keeps the three clickable views in fields so that `unbind`
 * can detach their listeners. `unbind` nulls every bound field and can succeed only once per
 * binding.
 */
package com.example.administrator.myapplication.ui.main.tuangou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class TuanGouDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by `unbind`, which is how a second `unbind` call is
   * detected.
   */
  private TuanGouDetailsActivity target;

  private View view2131230773;

  private View view2131231618;

  private View view2131230988;

  @UiThread
  public TuanGouDetailsActivity_ViewBinding(TuanGouDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanGouDetailsActivity_ViewBinding(final TuanGouDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, rather than leaving the field null.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pinpaiTv = Utils.findRequiredViewAsType(source, R.id.pinpai_tv, "field 'pinpaiTv'", TextView.class);
    target.itemDatelineTv = Utils.findRequiredViewAsType(source, R.id.item_dateline_tv, "field 'itemDatelineTv'", TextView.class);
    target.itemGroupCountTv = Utils.findRequiredViewAsType(source, R.id.item_group_count_tv, "field 'itemGroupCountTv'", TextView.class);
    // The view is looked up once and then cast, because it is both assigned to the field and kept
    // for the click listener.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    // Held only so that `unbind` can remove this listener later.
    view2131230773 = view;
    // The debouncing listener drops a rapid repeat click until the main thread re-enables clicks,
    // so one fast double tap cannot open the sign-up screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xiangqingTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_tv, "field 'xiangqingTv'", TextView.class);
    target.xiangqingPostionTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_postion_tv, "field 'xiangqingPostionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_rl, "field 'xiangqingRl' and method 'onViewClicked'");
    target.xiangqingRl = Utils.castView(view, R.id.xiangqing_rl, "field 'xiangqingRl'", RelativeLayout.class);
    view2131231618 = view;
    // The `xiangqing_rl` listener forwards to the same `onViewClicked`, which branches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.guizeTv = Utils.findRequiredViewAsType(source, R.id.guize_tv, "field 'guizeTv'", TextView.class);
    target.guizePostionTv = Utils.findRequiredViewAsType(source, R.id.guize_postion_tv, "field 'guizePostionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guize_rl, "field 'guizeRl' and method 'onViewClicked'");
    target.guizeRl = Utils.castView(view, R.id.guize_rl, "field 'guizeRl'", RelativeLayout.class);
    view2131230988 = view;
    // The `guize_rl` listener forwards to the same `onViewClicked` method as the other two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xiangqing_content_tv = Utils.findRequiredViewAsType(source, R.id.xiangqing_content_tv, "field 'xiangqing_content_tv'", TextView.class);
    target.xiangqingPinglunRv = Utils.findRequiredViewAsType(source, R.id.xiangqing_pinglun_rv, "field 'xiangqingPinglunRv'", RecyclerView.class);
    target.xiangqingZanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_zanwupinglun_tv, "field 'xiangqingZanwupinglunTv'", TextView.class);
    target.moreXiangqingPinglunTv = Utils.findRequiredViewAsType(source, R.id.more_xiangqing_pinglun_tv, "field 'moreXiangqingPinglunTv'", TextView.class);
    target.xiangqingLl = Utils.findRequiredViewAsType(source, R.id.xiangqing_ll, "field 'xiangqingLl'", LinearLayout.class);
    target.guize_content_tv = Utils.findRequiredViewAsType(source, R.id.guize_content_tv, "field 'guize_content_tv'", TextView.class);
    target.guizePinglunRv = Utils.findRequiredViewAsType(source, R.id.guize_pinglun_rv, "field 'guizePinglunRv'", RecyclerView.class);
    target.guizeZanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.guize_zanwupinglun_tv, "field 'guizeZanwupinglunTv'", TextView.class);
    target.moreGuizePinglunTv = Utils.findRequiredViewAsType(source, R.id.more_guize_pinglun_tv, "field 'moreGuizePinglunTv'", TextView.class);
    target.guizeLl = Utils.findRequiredViewAsType(source, R.id.guize_ll, "field 'guizeLl'", LinearLayout.class);
    target.right_fl = Utils.findRequiredViewAsType(source, R.id.right_fl, "field 'right_fl'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanGouDetailsActivity target = this.target;
    // Calling `unbind` a second time throws, because `target` was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbinding.
    target.app_bar = null;
    target.topIv = null;
    target.titleTv = null;
    target.pinpaiTv = null;
    target.itemDatelineTv = null;
    target.itemGroupCountTv = null;
    target.addBtn = null;
    target.xiangqingTv = null;
    target.xiangqingPostionTv = null;
    target.xiangqingRl = null;
    target.guizeTv = null;
    target.guizePostionTv = null;
    target.guizeRl = null;
    target.xiangqing_content_tv = null;
    target.xiangqingPinglunRv = null;
    target.xiangqingZanwupinglunTv = null;
    target.moreXiangqingPinglunTv = null;
    target.xiangqingLl = null;
    target.guize_content_tv = null;
    target.guizePinglunRv = null;
    target.guizeZanwupinglunTv = null;
    target.moreGuizePinglunTv = null;
    target.guizeLl = null;
    target.right_fl = null;
    target.toolbar = null;

    // Listeners are removed so that the views no longer reference the activity through the
    // anonymous click handlers.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131231618.setOnClickListener(null);
    view2131231618 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
  }
}
