/*
 * Connects a MeiTuDetailsActivity's view fields to the views under a root view and sends taps on
 * eight of those views to the activity's two click handlers. The constructor finds each view by
 * resource id, casts it to the field's type and stores it on the activity. For each clickable view
 * it also keeps its own reference, so that unbind can detach the listener later. unbind reverses
 * all of this and may run only once: the target field doubles as the "still bound" marker.
 */
package com.example.administrator.myapplication.ui.main.meituku.meitudetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class MeiTuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call then throws.
   */
  private MeiTuDetailsActivity target;

  /**
   * Each of these fields holds a view that got a click listener, kept so unbind can remove that
   * listener after the activity's own fields have been nulled.
   */
  private View view7f0701d0;

  private View view7f0700d1;

  private View view7f0700d9;

  private View view7f0700d2;

  private View view7f0700d8;

  private View view7f070135;

  private View view7f070048;

  private View view7f0700a1;

  @UiThread
  public MeiTuDetailsActivity_ViewBinding(MeiTuDetailsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiTuDetailsActivity_ViewBinding(final MeiTuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.right_fl, "field 'rightFl' and method 'onViewClicked'");
    // castView throws if the found view is not a FrameLayout, so a layout change to another view
    // type fails here at bind time.
    target.rightFl = Utils.castView(view, R.id.right_fl, "field 'rightFl'", FrameLayout.class);
    view7f0701d0 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a rapid double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler and the five like it all call onViewClicked, which has to tell the views
        // apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
    target.pinglunshuTv = Utils.findRequiredViewAsType(source, R.id.pinglunshu_tv, "field 'pinglunshuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_ll, "field 'pinglunLl' and method 'onViewClicked'");
    target.pinglunLl = Utils.castView(view, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
    view7f0700d1 = view;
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
    view7f0700d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
    target.zanshuTv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked'");
    target.zanLl = Utils.castView(view, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
    view7f0700d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onViewClicked'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    view7f0700d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_guanzhu_tv, "field 'itemGuanzhuTv' and method 'onViewClicked'");
    target.itemGuanzhuTv = Utils.castView(view, R.id.item_guanzhu_tv, "field 'itemGuanzhuTv'", TextView.class);
    view7f070135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // contentIv and more_pinglun_tv go to onclick rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.content_iv, "field 'contentIv' and method 'onclick'");
    target.contentIv = Utils.castView(view, R.id.content_iv, "field 'contentIv'", ImageView.class);
    view7f070048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.pinglun_rv, "field 'pinglunRv'", RecyclerView.class);
    target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_pinglun_tv, "field 'more_pinglun_tv' and method 'onclick'");
    target.more_pinglun_tv = Utils.castView(view, R.id.more_pinglun_tv, "field 'more_pinglun_tv'", TextView.class);
    view7f0700a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeiTuDetailsActivity target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above fires even if a later step throws.
    this.target = null;

    // Releases the activity's references to views that belong to the layout being torn down.
    target.rightFl = null;
    target.topLl = null;
    target.time_tv = null;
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
    target.headIv = null;
    target.nickname_tv = null;
    target.itemGuanzhuTv = null;
    target.contentIv = null;
    target.contentTv = null;
    target.recycleview = null;
    target.toolbar = null;
    target.pinglunRv = null;
    target.zanwupinglunTv = null;
    target.more_pinglun_tv = null;

    // Each anonymous listener captures the activity, so removing it stops the view from holding
    // the activity after unbind.
    view7f0701d0.setOnClickListener(null);
    view7f0701d0 = null;
    view7f0700d1.setOnClickListener(null);
    view7f0700d1 = null;
    view7f0700d9.setOnClickListener(null);
    view7f0700d9 = null;
    view7f0700d2.setOnClickListener(null);
    view7f0700d2 = null;
    view7f0700d8.setOnClickListener(null);
    view7f0700d8 = null;
    view7f070135.setOnClickListener(null);
    view7f070135 = null;
    view7f070048.setOnClickListener(null);
    view7f070048 = null;
    view7f0700a1.setOnClickListener(null);
    view7f0700a1 = null;
  }
}
