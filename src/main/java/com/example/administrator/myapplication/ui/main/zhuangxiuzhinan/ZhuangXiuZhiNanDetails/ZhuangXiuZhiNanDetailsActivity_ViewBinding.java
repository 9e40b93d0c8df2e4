/*
 * Binds the detail activity's layout to the activity. The constructor looks up each required view
 * by id in the given root, casts it into the matching field of the target, and attaches debounced
 * click listeners that all forward to the target's single onViewClicked method. Views that need a
 * listener are also kept in this object's own fields so that unbind can detach them later.
 * Construct it once, after the layout is set, then call unbind exactly once; a second unbind
 * throws.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuzhinan.ZhuangXiuZhiNanDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class ZhuangXiuZhiNanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private ZhuangXiuZhiNanDetailsActivity target;

  /**
   * Each View field below holds a clickable view so that unbind can remove its listener. Five of
   * them (wx, pengyouquan, weibo, qq and rightFl) are stored only here and are never copied onto
   * the activity.
   */
  private View guanzhuLlView;

  private View pinglunLlView;

  private View shoucangLlView;

  private View shareLlView;

  private View morePinglunTvView;

  private View wxLlView;

  private View pengyouquanLlView;

  private View weiboLlView;

  private View qqLlView;

  private View rightFlView;

  @UiThread
  public ZhuangXiuZhiNanDetailsActivity_ViewBinding(ZhuangXiuZhiNanDetailsActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window,
    // including the toolbar. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuangXiuZhiNanDetailsActivity_ViewBinding(final ZhuangXiuZhiNanDetailsActivity target,
      View source) {
    this.target = target;

    // The local view is reused for each clickable view: the view is found once, cast into the
    // activity field, saved for unbind, then given a listener.
    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or if the view is
    // not of the given class. The quoted string names the field in that error message.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu_ll, "field 'guanzhuLl' and method 'onViewClicked'");
    target.guanzhuLl = Utils.castView(view, R.id.guanzhu_ll, "field 'guanzhuLl'", LinearLayout.class);
    guanzhuLlView = view;
    // Every listener in this constructor delegates to the same onViewClicked. That method must
    // therefore tell the clicks apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
    target.pinglunshuTv = Utils.findRequiredViewAsType(source, R.id.pinglunshu_tv, "field 'pinglunshuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglunLl' and method 'onViewClicked'");
    target.pinglunLl = Utils.castView(view, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
    pinglunLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoucangIv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucangIv'", ImageView.class);
    target.shoucangshuTv = Utils.findRequiredViewAsType(source, R.id.shoucangshu_tv, "field 'shoucangshuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoucang_ll, "field 'shoucangLl' and method 'onViewClicked'");
    target.shoucangLl = Utils.castView(view, R.id.shoucang_ll, "field 'shoucangLl'", LinearLayout.class);
    shoucangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zanLl gets a field but no listener, so it has no View field here and unbind does not detach
    // anything from it.
    target.zanLl = Utils.findRequiredViewAsType(source, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.itemHeadIv = Utils.findRequiredViewAsType(source, R.id.item_head_iv, "field 'itemHeadIv'", ImageView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTimeTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.line1_tv = Utils.findRequiredViewAsType(source, R.id.line1_tv, "field 'line1_tv'", TextView.class);
    target.lin2_tv = Utils.findRequiredViewAsType(source, R.id.lin2_tv, "field 'lin2_tv'", TextView.class);
    target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.pinglun_rv, "field 'pinglunRv'", RecyclerView.class);
    target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_pinglun_tv, "field 'morePinglunTv' and method 'onViewClicked'");
    target.morePinglunTv = Utils.castView(view, R.id.more_pinglun_tv, "field 'morePinglunTv'", TextView.class);
    morePinglunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.more_anli_tv = Utils.findRequiredViewAsType(source, R.id.more_anli_tv, "field 'more_anli_tv'", TextView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'moreRv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on, views are bound for clicks only. The description string mentions just the
    // method because there is no activity field to fill.
    view = Utils.findRequiredView(source, R.id.wx_ll, "method 'onViewClicked'");
    wxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouquan_ll, "method 'onViewClicked'");
    pengyouquanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_ll, "method 'onViewClicked'");
    weiboLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ll, "method 'onViewClicked'");
    qqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_fl, "method 'onViewClicked'");
    rightFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target into a local and nulls the field before anything else, so a second call hits
    // the IllegalStateException instead of clearing the fields twice.
    ZhuangXiuZhiNanDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the activity, so the activity holds no view
    // references after unbind.
    target.app_bar = null;
    target.topIv = null;
    target.guanzhuLl = null;
    target.pinglunIv = null;
    target.pinglunshuTv = null;
    target.pinglunLl = null;
    target.shoucangIv = null;
    target.shoucangshuTv = null;
    target.shoucangLl = null;
    target.zanLl = null;
    target.shareLl = null;
    target.titleTv = null;
    target.itemHeadIv = null;
    target.itemNameTv = null;
    target.itemTimeTv = null;
    target.contentRv = null;
    target.line1_tv = null;
    target.lin2_tv = null;
    target.pinglunRv = null;
    target.zanwupinglunTv = null;
    target.morePinglunTv = null;
    target.more_anli_tv = null;
    target.moreTv = null;
    target.moreRv = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    guanzhuLlView.setOnClickListener(null);
    guanzhuLlView = null;
    pinglunLlView.setOnClickListener(null);
    pinglunLlView = null;
    shoucangLlView.setOnClickListener(null);
    shoucangLlView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    morePinglunTvView.setOnClickListener(null);
    morePinglunTvView = null;
    wxLlView.setOnClickListener(null);
    wxLlView = null;
    pengyouquanLlView.setOnClickListener(null);
    pengyouquanLlView = null;
    weiboLlView.setOnClickListener(null);
    weiboLlView = null;
    qqLlView.setOnClickListener(null);
    qqLlView = null;
    rightFlView.setOnClickListener(null);
    rightFlView = null;
  }
}
