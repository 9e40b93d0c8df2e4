/*
 * Binds the views of the HuaTiHuiDa details screen into the activity's fields and sends clicks on
 * seven of them to one handler. The constructor finds each view by id under a root view, casts it,
 * and stores it on the activity. Views that also take clicks are kept in this class's own fields
 * so their listeners can be removed later. Every click reaches the activity's onViewClicked with
 * the tapped view, so that method has to tell the views apart by id. unbind undoes all of this and
 * can run only once per binding.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails.huatihuidadetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class HuaTiHuiDaDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private HuaTiHuiDaDetailsActivity target;

  /**
   * Click-bound views are held here only so unbind can remove their listeners. share_ll and
   * right_fl get no activity field, so these fields are the only references this binding keeps to
   * those two views.
   */
  private View guanzhuLlView;

  private View moreTvView;

  private View pinglunLlView;

  private View shoucangLlView;

  private View zanLlView;

  private View shareLlView;

  private View rightFlView;

  @UiThread
  public HuaTiHuiDaDetailsActivity_ViewBinding(HuaTiHuiDaDetailsActivity target) {
    // Binding against the window's decor view searches the whole window content for the ids, so
    // the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaTiHuiDaDetailsActivity_ViewBinding(final HuaTiHuiDaDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view has another type;
    // the quoted text names the field or method in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.itemHeadIv2 = Utils.findRequiredViewAsType(source, R.id.item_head_iv2, "field 'itemHeadIv2'", ImageView.class);
    target.itemNameTv2 = Utils.findRequiredViewAsType(source, R.id.item_name_tv2, "field 'itemNameTv2'", TextView.class);
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    // Click-bound views are first found as plain views and then cast, so one reference serves both
    // the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.guanzhu_ll, "field 'guanzhuLl' and method 'onViewClicked'");
    target.guanzhuLl = Utils.castView(view, R.id.guanzhu_ll, "field 'guanzhuLl'", LinearLayout.class);
    guanzhuLlView = view;
    // The debouncing listener filters rapid repeated taps before it passes the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerContentTv = Utils.findRequiredViewAsType(source, R.id.answer_content_tv, "field 'answerContentTv'", TextView.class);
    target.tupianRv = Utils.findRequiredViewAsType(source, R.id.tupian_rv, "field 'tupianRv'", RecyclerView.class);
    target.pinglunRv = Utils.findRequiredViewAsType(source, R.id.pinglun_rv, "field 'pinglunRv'", RecyclerView.class);
    target.zanwupinglunTv = Utils.findRequiredViewAsType(source, R.id.zanwupinglun_tv, "field 'zanwupinglunTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_pinglun_tv, "field 'more_pinglun_tv' and method 'onViewClicked'");
    target.more_pinglun_tv = Utils.castView(view, R.id.more_pinglun_tv, "field 'more_pinglun_tv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
    target.zanshuTv = Utils.findRequiredViewAsType(source, R.id.zanshu_tv, "field 'zanshuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked'");
    target.zanLl = Utils.castView(view, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
    zanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // share_ll and right_fl are bound only for clicks, so a layout without them still fails here
    // even though the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    shareLlView = view;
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
    HuaTiHuiDaDetailsActivity target = this.target;
    // A second call finds target already null and fails loudly here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above trips on any later call.
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.itemHeadIv2 = null;
    target.itemNameTv2 = null;
    target.guanzhuTv = null;
    target.guanzhuLl = null;
    target.answerContentTv = null;
    target.tupianRv = null;
    target.pinglunRv = null;
    target.zanwupinglunTv = null;
    target.more_pinglun_tv = null;
    target.toolbar = null;
    target.pinglunIv = null;
    target.pinglunshuTv = null;
    target.pinglunLl = null;
    target.shoucangIv = null;
    target.shoucangshuTv = null;
    target.shoucangLl = null;
    target.zanIv = null;
    target.zanshuTv = null;
    target.zanLl = null;

    // Removing each listener drops the anonymous listener's hold on the activity through the
    // captured target; after that the view reference itself is released.
    guanzhuLlView.setOnClickListener(null);
    guanzhuLlView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    pinglunLlView.setOnClickListener(null);
    pinglunLlView = null;
    shoucangLlView.setOnClickListener(null);
    shoucangLlView = null;
    zanLlView.setOnClickListener(null);
    zanLlView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    rightFlView.setOnClickListener(null);
    rightFlView = null;
  }
}
