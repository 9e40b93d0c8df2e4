/*
 * Wires MeiTuDetailsActivity's view fields to views found in a layout and attaches click handlers
 * that forward to the activity's onViewClicked or onclick methods. The one-argument constructor
 * passes the window's decor view as the search root to the two-argument constructor. That
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity. Views given click handlers are also kept in private fields so unbind can detach their
 * listeners. unbind clears each activity field the constructor set and each listener, and a second
 * call throws IllegalStateException.
 */
package com.talrovel.beautyhouse.ui.main.meituku.meitudetails;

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

import com.talrovel.beautyhouse.R;
import com.stx.xhb.xbanner.XBanner;

public class MeiTuDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills; unbind sets it to null and also uses it to detect
   * a second call.
   */
  private MeiTuDetailsActivity target;

  /**
   * Views that got a click listener are kept in these ten fields only so unbind can detach those
   * listeners.
   */
  private View rightFlView;

  private View headIvView;

  private View nicknameTvView;

  private View itemGuanzhuTvView;

  private View contentIvView;

  private View morePinglunTvView;

  private View ivShareView;

  private View llPinlunView;

  private View llShoucangView;

  private View llZanView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * each lookup below is required and fails if its id is not found.
   */
  @UiThread
  public MeiTuDetailsActivity_ViewBinding(MeiTuDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeiTuDetailsActivity_ViewBinding(final MeiTuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: find the view, cast it into the activity field, keep it
    // for unbind, then attach a debouncing listener that passes the clicked view on, so rapid
    // repeated taps produce one call.
    view = Utils.findRequiredView(source, R.id.right_fl, "field 'rightFl' and method 'onViewClicked'");
    target.rightFl = Utils.castView(view, R.id.right_fl, "field 'rightFl'", FrameLayout.class);
    rightFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are found and cast in one step and are not kept here, since unbind
    // only has to null the activity field.
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.pinglunIv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglunIv'", ImageView.class);
    target.pinglunshuTv = Utils.findRequiredViewAsType(source, R.id.pinglunshu_tv, "field 'pinglunshuTv'", TextView.class);
    target.pinglunLl = Utils.findRequiredViewAsType(source, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
    target.shoucangIv = Utils.findRequiredViewAsType(source, R.id.shoucang_iv, "field 'shoucangIv'", ImageView.class);
    target.shoucangshuTv = Utils.findRequiredViewAsType(source, R.id.shoucangshu_tv, "field 'shoucangshuTv'", TextView.class);
    target.shoucangLl = Utils.findRequiredViewAsType(source, R.id.shoucang_ll, "field 'shoucangLl'", LinearLayout.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
    target.zanshuTv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshuTv'", TextView.class);
    target.zanLl = Utils.findRequiredViewAsType(source, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    // headIv, nickname_tv, contentIv and more_pinglun_tv all go to onclick, so that method must
    // tell them apart by the view it receives; the other six clickable views go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onclick'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    headIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv' and method 'onclick'");
    target.nickname_tv = Utils.castView(view, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    nicknameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Unlike the views around it, this one routes to onViewClicked, not onclick.
    view = Utils.findRequiredView(source, R.id.item_guanzhu_tv, "field 'itemGuanzhuTv' and method 'onViewClicked'");
    target.itemGuanzhuTv = Utils.castView(view, R.id.item_guanzhu_tv, "field 'itemGuanzhuTv'", TextView.class);
    itemGuanzhuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_iv, "field 'contentIv' and method 'onclick'");
    target.contentIv = Utils.castView(view, R.id.content_iv, "field 'contentIv'", ImageView.class);
    contentIvView = view;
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
    morePinglunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_pinlun and the earlier pinglunLl are different ids; only ll_pinlun gets a click handler,
    // and the same holds for ll_shoucang versus shoucangLl and ll_zan versus zanLl.
    view = Utils.findRequiredView(source, R.id.ll_pinlun, "field 'll_pinlun' and method 'onViewClicked'");
    target.ll_pinlun = Utils.castView(view, R.id.ll_pinlun, "field 'll_pinlun'", LinearLayout.class);
    llPinlunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinlun_iv = Utils.findRequiredViewAsType(source, R.id.pinlun_iv, "field 'pinlun_iv'", ImageView.class);
    target.tv_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'll_shoucang' and method 'onViewClicked'");
    target.ll_shoucang = Utils.castView(view, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sc_iv = Utils.findRequiredViewAsType(source, R.id.sc_iv, "field 'sc_iv'", ImageView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'onViewClicked'");
    target.ll_zan = Utils.castView(view, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dianzan_iv = Utils.findRequiredViewAsType(source, R.id.dianzan_iv, "field 'dianzan_iv'", ImageView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    // The banner is bound as XBanner; the view under this id must be of that type or the cast
    // fails.
    target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then setting the field to null makes any later unbind throw
    // IllegalStateException rather than run again.
    MeiTuDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field the constructor set stops the activity from holding those views after
    // unbind; all 35 are cleared, matching the lookups one for one.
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
    target.iv_share = null;
    target.ll_pinlun = null;
    target.pinlun_iv = null;
    target.tv_pinlun = null;
    target.ll_shoucang = null;
    target.sc_iv = null;
    target.tv_shoucang = null;
    target.ll_zan = null;
    target.dianzan_iv = null;
    target.tv_zan = null;
    target.tv_image_num = null;
    target.flybanner = null;

    // Each listener is an anonymous class that captures target, so detaching it cuts the views'
    // reference back to the activity; the kept view fields are then dropped too.
    rightFlView.setOnClickListener(null);
    rightFlView = null;
    headIvView.setOnClickListener(null);
    headIvView = null;
    nicknameTvView.setOnClickListener(null);
    nicknameTvView = null;
    itemGuanzhuTvView.setOnClickListener(null);
    itemGuanzhuTvView = null;
    contentIvView.setOnClickListener(null);
    contentIvView = null;
    morePinglunTvView.setOnClickListener(null);
    morePinglunTvView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llPinlunView.setOnClickListener(null);
    llPinlunView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
  }
}
