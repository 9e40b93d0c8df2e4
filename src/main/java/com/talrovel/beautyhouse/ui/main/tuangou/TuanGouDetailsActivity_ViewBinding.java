/*
 * Binds the views of a TuanGouDetailsActivity layout to the activity's fields and sends clicks on
 * six of them to the activity's single onViewClicked handler. The constructor looks up each view
 * by resource id under a root view, casts it to the field's type and assigns it. It also keeps the
 * clickable views in its own fields so that unbind can detach their listeners. unbind clears the
 * activity's fields and those listeners, and it may run only once.
 */
package com.talrovel.beautyhouse.ui.main.tuangou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class TuanGouDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here means the bindings are already cleared.
   */
  private TuanGouDetailsActivity target;

  /**
   * The clickable views are also kept here so unbind can still remove their listeners after it has
   * nulled the matching activity fields.
   */
  private View addBtnView;

  private View xiangqingRlView;

  private View guizeRlView;

  private View moreXiangqingPinglunTvView;

  private View rlPlView;

  private View llGoShopView;

  @UiThread
  public TuanGouDetailsActivity_ViewBinding(TuanGouDetailsActivity target) {
    // The default root is the window's decor view, so the content layout must already be set, or
    // the required lookups below fail for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanGouDetailsActivity_ViewBinding(final TuanGouDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted string names the field in that error.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.pinpaiTv = Utils.findRequiredViewAsType(source, R.id.pinpai_tv, "field 'pinpaiTv'", TextView.class);
    target.itemDatelineTv = Utils.findRequiredViewAsType(source, R.id.item_dateline_tv, "field 'itemDatelineTv'", TextView.class);
    target.itemGroupCountTv = Utils.findRequiredViewAsType(source, R.id.item_group_count_tv, "field 'itemGroupCountTv'", TextView.class);
    // Lookup and cast are split here because the uncast View is also needed to attach the listener
    // and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", RelativeLayout.class);
    addBtnView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as p0, so onViewClicked must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.xiangqingTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_tv, "field 'xiangqingTv'", TextView.class);
    target.xiangqingPostionTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_postion_tv, "field 'xiangqingPostionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiangqing_rl, "field 'xiangqingRl' and method 'onViewClicked'");
    target.xiangqingRl = Utils.castView(view, R.id.xiangqing_rl, "field 'xiangqingRl'", RelativeLayout.class);
    xiangqingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guizeTv = Utils.findRequiredViewAsType(source, R.id.guize_tv, "field 'guizeTv'", TextView.class);
    target.guizePostionTv = Utils.findRequiredViewAsType(source, R.id.guize_postion_tv, "field 'guizePostionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guize_rl, "field 'guizeRl' and method 'onViewClicked'");
    target.guizeRl = Utils.castView(view, R.id.guize_rl, "field 'guizeRl'", RelativeLayout.class);
    guizeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiangqing_content_tv = Utils.findRequiredViewAsType(source, R.id.xiangqing_content_tv, "field 'xiangqing_content_tv'", TextView.class);
    target.xiangqingPinglunRv = Utils.findRequiredViewAsType(source, R.id.xiangqing_pinglun_rv, "field 'xiangqingPinglunRv'", RecyclerView.class);
    target.xiangqingZanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.xiangqing_zanwupinglun_tv, "field 'xiangqingZanwupinglunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_xiangqing_pinglun_tv, "field 'moreXiangqingPinglunTv' and method 'onViewClicked'");
    target.moreXiangqingPinglunTv = Utils.castView(view, R.id.more_xiangqing_pinglun_tv, "field 'moreXiangqingPinglunTv'", TextView.class);
    moreXiangqingPinglunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiangqingLl = Utils.findRequiredViewAsType(source, R.id.xiangqing_ll, "field 'xiangqingLl'", LinearLayout.class);
    target.guize_content_tv = Utils.findRequiredViewAsType(source, R.id.guize_content_tv, "field 'guize_content_tv'", TextView.class);
    target.guizePinglunRv = Utils.findRequiredViewAsType(source, R.id.guize_pinglun_rv, "field 'guizePinglunRv'", RecyclerView.class);
    target.guizeZanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.guize_zanwupinglun_tv, "field 'guizeZanwupinglunTv'", TextView.class);
    // Unlike moreXiangqingPinglunTv, this view is bound as a field only and gets no click listener
    // here.
    target.moreGuizePinglunTv = Utils.findRequiredViewAsType(source, R.id.more_guize_pinglun_tv, "field 'moreGuizePinglunTv'", TextView.class);
    target.guizeLl = Utils.findRequiredViewAsType(source, R.id.guize_ll, "field 'guizeLl'", LinearLayout.class);
    target.right_fl = Utils.findRequiredViewAsType(source, R.id.right_fl, "field 'right_fl'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // rl_pl and ll_go_shop follow the same pattern as addBtn, which gives six views in total with
    // listeners and saved references.
    view = Utils.findRequiredView(source, R.id.rl_pl, "field 'rl_pl' and method 'onViewClicked'");
    target.rl_pl = Utils.castView(view, R.id.rl_pl, "field 'rl_pl'", RelativeLayout.class);
    rlPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_shop, "field 'll_go_shop' and method 'onViewClicked'");
    target.ll_go_shop = Utils.castView(view, R.id.ll_go_shop, "field 'll_go_shop'", LinearLayout.class);
    llGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others, so the order of these assignments does not matter.
    target.web_guize = Utils.findRequiredViewAsType(source, R.id.web_guize, "field 'web_guize'", WebView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", WebView.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this version, or the fields
   * and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    TuanGouDetailsActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the clearing below makes any later unbind hit the guard, even if
    // one of the clearing steps fails part way.
    this.target = null;

    // The local copy of target is used because the field was already nulled; after this, the
    // activity no longer reaches these views through its fields.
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
    target.rv_image = null;
    target.tv_address = null;
    target.rl_pl = null;
    target.ll_go_shop = null;
    target.web_guize = null;
    target.web_detail = null;

    // Listeners are removed through the saved references because the target fields above are now
    // null; the anonymous listeners refer to target, so this also releases those references from
    // the views.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    xiangqingRlView.setOnClickListener(null);
    xiangqingRlView = null;
    guizeRlView.setOnClickListener(null);
    guizeRlView = null;
    moreXiangqingPinglunTvView.setOnClickListener(null);
    moreXiangqingPinglunTvView = null;
    rlPlView.setOnClickListener(null);
    rlPlView = null;
    llGoShopView.setOnClickListener(null);
    llGoShopView = null;
  }
}
