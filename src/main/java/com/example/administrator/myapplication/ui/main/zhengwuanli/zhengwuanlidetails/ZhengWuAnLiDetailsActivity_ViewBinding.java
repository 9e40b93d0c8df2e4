/*
 * Binds the detail screen's views to fields of ZhengWuAnLiDetailsActivity, wires up its click
 * handling, and undoes both on unbind. The constructor looks up each view by resource id under a
 * root view and stores it in the activity. For clickable ids, it also installs a debouncing
 * listener that passes the tapped view to onViewClicked or onViewClicked1. Each view that gets a
 * listener is also kept in a field of this binding, because unbind must later detach those
 * listeners. unbind may run once per binding: it clears the activity's fields, then the listeners,
 * and leaves this object unusable.
 */
package com.example.administrator.myapplication.ui.main.zhengwuanli.zhengwuanlidetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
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

public class ZhengWuAnLiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. A null value here is how a second
   * unbind call is detected.
   */
  private ZhengWuAnLiDetailsActivity target;

  /**
   * The listener views are kept here as well as in the activity's fields, so unbind can still
   * reach them after clearing the activity. Each listener captures target, so it must be removed
   * to release the activity.
   */
  private View guanzhuTvListenerView;

  private View wxLlListenerView;

  private View pengyouquanLlListenerView;

  private View weiboLlListenerView;

  private View qqLlListenerView;

  private View moreTvListenerView;

  private View morePinglunTvListenerView;

  private View pinglunLlListenerView;

  private View shoucangLlListenerView;

  private View zanLlListenerView;

  private View shareLlListenerView;

  /**
   * right_fl has no field in the activity, so this reference is the only handle on that view. It
   * exists so unbind can remove its listener.
   */
  private View rightFlListenerView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window,
   * including the toolbar and app bar. The content view must already be set, or the required
   * lookups fail.
   */
  @UiThread
  public ZhengWuAnLiDetailsActivity_ViewBinding(ZhengWuAnLiDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order written. The first id that is missing from source, or bound
   * to a view of another type, stops binding with an exception naming the field from its
   * description string. Fields bound before that point stay assigned, and later ones stay null.
   */
  @UiThread
  public ZhengWuAnLiDetailsActivity_ViewBinding(final ZhengWuAnLiDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable id: it holds the untyped view so that the same instance can be
    // both cast into the activity field and kept for later listener removal.
    View view;
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.itemHeadIv2 = Utils.findRequiredViewAsType(source, R.id.item_head_iv2, "field 'itemHeadIv2'", ImageView.class);
    target.itemNameTv2 = Utils.findRequiredViewAsType(source, R.id.item_name_tv2, "field 'itemNameTv2'", TextView.class);
    // findRequiredView plus castView is used, instead of findRequiredViewAsType, where a view
    // needs a listener as well as a field, so the untyped reference stays available in view.
    view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onViewClicked'");
    target.guanzhuTv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    guanzhuTvListenerView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap reaches the handler once. doClick receives the
    // tapped view, which lets several ids share one handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wx_ll, pengyouquan_ll, weibo_ll and qq_ll follow the same pattern, and each forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    wxLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pengyouquan_ll, "field 'pengyouquanLl' and method 'onViewClicked'");
    target.pengyouquanLl = Utils.castView(view, R.id.pengyouquan_ll, "field 'pengyouquanLl'", LinearLayout.class);
    pengyouquanLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_ll, "field 'weiboLl' and method 'onViewClicked'");
    target.weiboLl = Utils.castView(view, R.id.weibo_ll, "field 'weiboLl'", LinearLayout.class);
    weiboLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'onViewClicked'");
    target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
    qqLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pinglun_rv and zanwupinglun_tv are plain typed lookups with no listener, so they need no
    // matching ListenerView field.
    target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.pinglun_rv, "field 'pinglunRv'", RecyclerView.class);
    target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
    // more_tv gets both a field and an onViewClicked listener, unlike the more_rv lookup that
    // follows it.
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreRv = Utils.findRequiredViewAsType(source, R.id.more_rv, "field 'moreRv'", RecyclerView.class);
    target.line1Tv = Utils.findRequiredViewAsType(source, R.id.line1_tv, "field 'line1Tv'", TextView.class);
    target.guanzhuLl = Utils.findRequiredViewAsType(source, R.id.guanzhu_ll, "field 'guanzhuLl'", LinearLayout.class);
    target.lin2Tv = Utils.findRequiredViewAsType(source, R.id.lin2_tv, "field 'lin2Tv'", TextView.class);
    // more_pinglun_tv also forwards to onViewClicked, the same handler as the share and follow
    // views.
    view = Utils.findRequiredView(source, R.id.more_pinglun_tv, "field 'morePinglunTv' and method 'onViewClicked'");
    target.morePinglunTv = Utils.castView(view, R.id.more_pinglun_tv, "field 'morePinglunTv'", TextView.class);
    morePinglunTvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreAnliTv = Utils.findRequiredViewAsType(source, R.id.more_anli_tv, "field 'moreAnliTv'", TextView.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'moreLl'", LinearLayout.class);
    target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
    target.pinglunshuTv = Utils.findRequiredViewAsType(source, R.id.pinglunshu_tv, "field 'pinglunshuTv'", TextView.class);
    // pinglun_ll, shoucang_ll and zan_ll forward to onViewClicked1 rather than onViewClicked, so
    // the clickable ids are split between two handler methods.
    view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglunLl' and method 'onViewClicked1'");
    target.pinglunLl = Utils.castView(view, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
    pinglunLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.shoucangIv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucangIv'", ImageView.class);
    target.shoucangshuTv = Utils.findRequiredViewAsType(source, R.id.shoucangshu_tv, "field 'shoucangshuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoucang_ll, "field 'shoucangLl' and method 'onViewClicked1'");
    target.shoucangLl = Utils.castView(view, R.id.shoucang_ll, "field 'shoucangLl'", LinearLayout.class);
    shoucangLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
    target.zanshuTv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked1'");
    target.zanLl = Utils.castView(view, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
    zanLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // share_ll goes back to onViewClicked, even though it sits after the onViewClicked1 group.
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Everything from top_iv through toolbar is display-only: a typed lookup with no listener.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
    target.mianjiTv = Utils.findRequiredViewAsType(source, R.id.mianji_tv, "field 'mianjiTv'", TextView.class);
    target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
    target.chengbaoTv = Utils.findRequiredViewAsType(source, R.id.chengbao_tv, "field 'chengbaoTv'", TextView.class);
    target.itemHeadIv = Utils.findRequiredViewAsType(source, R.id.item_head_iv, "field 'itemHeadIv'", ImageView.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
    target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTimeTv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // right_fl is bound only for its click: no activity field is assigned, and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.right_fl, "method 'onViewClicked'");
    rightFlListenerView = view;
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
    ZhengWuAnLiDetailsActivity target = this.target;
    // target is cleared before anything else, so a second call throws here instead of reaching the
    // already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding views after unbind. Any activity code
    // that reads them afterwards gets null.
    target.app_bar = null;
    target.nestedscrollview = null;
    target.itemHeadIv2 = null;
    target.itemNameTv2 = null;
    target.guanzhuTv = null;
    target.wxLl = null;
    target.pengyouquanLl = null;
    target.weiboLl = null;
    target.qqLl = null;
    target.pinglunRv = null;
    target.zanwupinglunTv = null;
    target.moreTv = null;
    target.moreRv = null;
    target.line1Tv = null;
    target.guanzhuLl = null;
    target.lin2Tv = null;
    target.morePinglunTv = null;
    target.moreAnliTv = null;
    target.moreLl = null;
    target.pinglunIv = null;
    target.pinglunshuTv = null;
    target.pinglunLl = null;
    target.shoucangIv = null;
    target.shoucangshuTv = null;
    target.shoucangLl = null;
    target.zanIv = null;
    target.zanshuTv = null;
    target.zanLl = null;
    target.shareLl = null;
    target.topIv = null;
    target.titleTv = null;
    target.addressTv = null;
    target.fenggeTv = null;
    target.mianjiTv = null;
    target.huxingTv = null;
    target.chengbaoTv = null;
    target.itemHeadIv = null;
    target.itemNameTv = null;
    target.itemTimeTv = null;
    target.contentRv = null;
    target.toolbar = null;

    // Removing each listener drops the anonymous class that captures target. Otherwise a view that
    // outlives the activity would keep it reachable and could still call its handlers after
    // unbind.
    guanzhuTvListenerView.setOnClickListener(null);
    guanzhuTvListenerView = null;
    wxLlListenerView.setOnClickListener(null);
    wxLlListenerView = null;
    pengyouquanLlListenerView.setOnClickListener(null);
    pengyouquanLlListenerView = null;
    weiboLlListenerView.setOnClickListener(null);
    weiboLlListenerView = null;
    qqLlListenerView.setOnClickListener(null);
    qqLlListenerView = null;
    moreTvListenerView.setOnClickListener(null);
    moreTvListenerView = null;
    morePinglunTvListenerView.setOnClickListener(null);
    morePinglunTvListenerView = null;
    pinglunLlListenerView.setOnClickListener(null);
    pinglunLlListenerView = null;
    shoucangLlListenerView.setOnClickListener(null);
    shoucangLlListenerView = null;
    zanLlListenerView.setOnClickListener(null);
    zanLlListenerView = null;
    shareLlListenerView.setOnClickListener(null);
    shareLlListenerView = null;
    rightFlListenerView.setOnClickListener(null);
    rightFlListenerView = null;
  }
}
