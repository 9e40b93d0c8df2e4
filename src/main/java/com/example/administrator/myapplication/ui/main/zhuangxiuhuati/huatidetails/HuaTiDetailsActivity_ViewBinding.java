/*
 * Puts the views of the topic-details layout into fields of HuaTiDetailsActivity and sends clicks
 * on six views to its onViewClicked, then undoes all of it in unbind. The one-argument constructor
 * hands the window's decor view to the two-argument one, which does every lookup. Each lookup
 * fails at once if the id is missing or the view has the wrong type. The six clickable views are
 * also kept in this class's own fields, so unbind can detach their listeners. unbind may run only
 * once; a second call throws.
 */
package com.example.administrator.myapplication.ui.main.zhuangxiuhuati.huatidetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class HuaTiDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HuaTiDetailsActivity target;

  /**
   * This and the five View fields below are held only so unbind can remove their click listeners.
   * The activity fields may already have been cleared by then.
   */
  private View guanzhuTvView;

  private View yaoqinghuidaFlView;

  private View xiehuidaFlView;

  private View reduTvView;

  private View timeTvView;

  private View rightFlView;

  @UiThread
  public HuaTiDetailsActivity_ViewBinding(HuaTiDetailsActivity target) {
    // Using the decor view as the search root makes every id in the activity's window reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaTiDetailsActivity_ViewBinding(final HuaTiDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.answer_num_tv = Utils.findRequiredViewAsType(source, R.id.answer_num_tv, "field 'answer_num_tv'", TextView.class);
    target.follow_num_tv = Utils.findRequiredViewAsType(source, R.id.follow_num_tv, "field 'follow_num_tv'", TextView.class);
    // A view that has both a field and a click handler is looked up once as a plain View. It is
    // then cast for the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhu_tv' and method 'onViewClicked'");
    target.guanzhu_tv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhu_tv'", TextView.class);
    guanzhuTvView = view;
    // The debouncing listener lets only one click through until the library re-enables clicks
    // after the current one is handled. Rapid double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tupianRv = Utils.findRequiredViewAsType(source, R.id.tupian_rv, "field 'tupianRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.yaoqinghuida_fl, "field 'yaoqinghuidaFl' and method 'onViewClicked'");
    target.yaoqinghuidaFl = Utils.castView(view, R.id.yaoqinghuida_fl, "field 'yaoqinghuidaFl'", FrameLayout.class);
    yaoqinghuidaFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiehuida_fl, "field 'xiehuidaFl' and method 'onViewClicked'");
    target.xiehuidaFl = Utils.castView(view, R.id.xiehuida_fl, "field 'xiehuidaFl'", FrameLayout.class);
    xiehuidaFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.redu_tv, "field 'reduTv' and method 'onViewClicked'");
    target.reduTv = Utils.castView(view, R.id.redu_tv, "field 'reduTv'", TextView.class);
    reduTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_fl has a click handler but no field on the activity, so only the raw view is stored
    // and nothing is cast.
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
    HuaTiDetailsActivity target = this.target;
    // Reading target into a local and checking it first makes a second unbind fail loudly instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.app_bar = null;
    target.titleTv = null;
    target.contentTv = null;
    target.answer_num_tv = null;
    target.follow_num_tv = null;
    target.guanzhu_tv = null;
    target.tupianRv = null;
    target.yaoqinghuidaFl = null;
    target.xiehuidaFl = null;
    target.contentRv = null;
    target.reduTv = null;
    target.timeTv = null;

    // Each listener captured target, so removing it lets the views stop referring to the activity.
    guanzhuTvView.setOnClickListener(null);
    guanzhuTvView = null;
    yaoqinghuidaFlView.setOnClickListener(null);
    yaoqinghuidaFlView = null;
    xiehuidaFlView.setOnClickListener(null);
    xiehuidaFlView = null;
    reduTvView.setOnClickListener(null);
    reduTvView = null;
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    rightFlView.setOnClickListener(null);
    rightFlView = null;
  }
}
