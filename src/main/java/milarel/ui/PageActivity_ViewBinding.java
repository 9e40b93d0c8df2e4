/*
 * Wires a PageActivity to its layout: each required view is looked up under a root view, cast to
 * its expected type and stored in an activity field. Nine of the views also get a debouncing click
 * listener that forwards to the activity's single onViewClicked, and the binding keeps those nine
 * so it can detach their listeners later. unbind reverses all of this and may run only once per
 * binding.
 */
package milarel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class PageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the binding as already
   * released.
   */
  private PageActivity target;

  /**
   * Views given click listeners, kept only so unbind can detach each one; pinglunclickTvView has
   * no matching field on the activity.
   */
  private View headIvView;
  private View zanFlView;
  private View pinglunFlView;
  private View shareFlView;
  private View closeBtnView;
  private View zuopinxiangqingTvView;
  private View nicknameTvView;
  private View contentTvView;
  private View pinglunclickTvView;

  @UiThread
  public PageActivity_ViewBinding(PageActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageActivity_ViewBinding(final PageActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error thrown when the id is missing under source
    // or the view is not of the cast type.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ImageView.class);
    headIvView = view;
    // Every clickable view shares onViewClicked, which must tell them apart by the view it
    // receives; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_fl, "field 'zan_fl' and method 'onViewClicked'");
    target.zan_fl = Utils.castView(view, R.id.zan_fl, "field 'zan_fl'", FrameLayout.class);
    zanFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only, with no listener, so no View reference for it is kept here.
    target.zan_iv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zan_iv'", ImageView.class);
    target.zanTv = Utils.findRequiredViewAsType(source, R.id.zan_tv, "field 'zanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_fl, "field 'pinglun_fl' and method 'onViewClicked'");
    target.pinglun_fl = Utils.castView(view, R.id.pinglun_fl, "field 'pinglun_fl'", FrameLayout.class);
    pinglunFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinglun_iv = Utils.findRequiredViewAsType(source, R.id.pinglun_iv, "field 'pinglun_iv'", ImageView.class);
    target.pinglunTv = Utils.findRequiredViewAsType(source, R.id.pinglun_tv, "field 'pinglunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_fl, "field 'share_fl' and method 'onViewClicked'");
    target.share_fl = Utils.castView(view, R.id.share_fl, "field 'share_fl'", FrameLayout.class);
    shareFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.share_iv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'share_iv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'close_btn' and method 'onViewClicked'");
    target.close_btn = Utils.castView(view, R.id.close_btn, "field 'close_btn'", Button.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuopinxiangqing_tv, "field 'zuopinxiangqingTv' and method 'onViewClicked'");
    target.zuopinxiangqingTv = Utils.castView(view, R.id.zuopinxiangqing_tv, "field 'zuopinxiangqingTv'", TextView.class);
    zuopinxiangqingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv' and method 'onViewClicked'");
    target.nickname_tv = Utils.castView(view, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    nicknameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_tv, "field 'contentTv' and method 'onViewClicked'");
    target.contentTv = Utils.castView(view, R.id.content_tv, "field 'contentTv'", TextView.class);
    contentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'danmakuView'", DanmakuView.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.pinglunclick_tv, "method 'onViewClicked'");
    pinglunclickTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Takes target and clears the field before anything else, so a second call throws instead of
    // running on nulled references.
    PageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all eighteen bound views so these fields no longer point
    // at the layout.
    target.headIv = null;
    target.zan_fl = null;
    target.zan_iv = null;
    target.zanTv = null;
    target.pinglun_fl = null;
    target.pinglun_iv = null;
    target.pinglunTv = null;
    target.share_fl = null;
    target.share_iv = null;
    target.shareTv = null;
    target.close_btn = null;
    target.zuopinxiangqingTv = null;
    target.nickname_tv = null;
    target.contentTv = null;
    target.numTv = null;
    target.recycleview = null;
    target.back_iv = null;
    target.danmakuView = null;

    // Each listener is an inner class holding the activity; removing it lets the activity be
    // released even if a view outlives the binding.
    headIvView.setOnClickListener(null);
    headIvView = null;
    zanFlView.setOnClickListener(null);
    zanFlView = null;
    pinglunFlView.setOnClickListener(null);
    pinglunFlView = null;
    shareFlView.setOnClickListener(null);
    shareFlView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    zuopinxiangqingTvView.setOnClickListener(null);
    zuopinxiangqingTvView = null;
    nicknameTvView.setOnClickListener(null);
    nicknameTvView = null;
    contentTvView.setOnClickListener(null);
    contentTvView = null;
    pinglunclickTvView.setOnClickListener(null);
    pinglunclickTvView = null;
  }
}
