/*
 * Binds the views of FaBuJingYanShiPinActivity's layout into the activity's fields and attaches
 * click listeners that call back into the activity. The two-argument constructor looks up each
 * view by id in the given root and fails at once if a required view is missing or has the wrong
 * type. It keeps each view that received a listener in its own field so that unbind can later
 * detach those listeners. unbind nulls the activity's fields and this binding's references, and it
 * may run only once per binding.
 */
package com.example.administrator.myapplication.ui.me.fabujingyanshipin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class FaBuJingYanShiPinActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null here marks the binding as already cleared.
   */
  private FaBuJingYanShiPinActivity target;

  /**
   * These seven fields keep only the views that got click listeners, because unbind must reach
   * them again to remove those listeners.
   */
  private View addVideoLLView;

  private View fengmianIvView;

  private View zhuangxiuqianLlView;

  private View zhuangxiuzhongLlView;

  private View zhuangxiuhouLlView;

  private View caogaoxiangBtnView;

  private View sendBtnView;

  @UiThread
  public FaBuJingYanShiPinActivity_ViewBinding(FaBuJingYanShiPinActivity target) {
    // Using the window's decor view as the root lets the id lookups search the whole window rather
    // than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuJingYanShiPinActivity_ViewBinding(final FaBuJingYanShiPinActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, since it is needed both for the typed
    // field and for attaching a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    // Clickable views are found first and then cast, rather than found as a type in one call. The
    // text names both the field and the method, so a failed lookup reports which binding needed
    // the view.
    view = Utils.findRequiredView(source, R.id.addvideo_ll, "field 'addVideoLL' and method 'onClick'");
    target.addVideoLL = Utils.castView(view, R.id.addvideo_ll, "field 'addVideoLL'", LinearLayout.class);
    addVideoLLView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This view alone is routed to onClick. Every other clickable view goes to onViewClicked,
        // which gets the clicked view and must tell the views apart by their ids.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fengmian_iv, "field 'fengmian_iv' and method 'onViewClicked'");
    target.fengmian_iv = Utils.castView(view, R.id.fengmian_iv, "field 'fengmian_iv'", ImageView.class);
    fengmianIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.miaoshuEt = Utils.findRequiredViewAsType(source, R.id.miaoshu_et, "field 'miaoshuEt'", EditText.class);
    target.zhuangxiuqianTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuqian_tv, "field 'zhuangxiuqianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuangxiuqian_ll, "field 'zhuangxiuqianLl' and method 'onViewClicked'");
    target.zhuangxiuqianLl = Utils.castView(view, R.id.zhuangxiuqian_ll, "field 'zhuangxiuqianLl'", LinearLayout.class);
    zhuangxiuqianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhuangxiuzhongTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuzhong_tv, "field 'zhuangxiuzhongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuangxiuzhong_ll, "field 'zhuangxiuzhongLl' and method 'onViewClicked'");
    target.zhuangxiuzhongLl = Utils.castView(view, R.id.zhuangxiuzhong_ll, "field 'zhuangxiuzhongLl'", LinearLayout.class);
    zhuangxiuzhongLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhuangxiuhouTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiuhou_tv, "field 'zhuangxiuhouTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuangxiuhou_ll, "field 'zhuangxiuhouLl' and method 'onViewClicked'");
    target.zhuangxiuhouLl = Utils.castView(view, R.id.zhuangxiuhou_ll, "field 'zhuangxiuhouLl'", LinearLayout.class);
    zhuangxiuhouLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.caogaoxiang_btn, "field 'caogaoxiangBtn' and method 'onViewClicked'");
    target.caogaoxiangBtn = Utils.castView(view, R.id.caogaoxiang_btn, "field 'caogaoxiangBtn'", Button.class);
    caogaoxiangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuJingYanShiPinActivity target = this.target;
    // A second unbind on the same binding throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before the fields are nulled, so this binding no longer
    // holds the activity even if a later step fails.
    this.target = null;

    // Nulling the activity's view fields after unbind means any later use of them fails with a
    // null pointer instead of touching views that are gone.
    target.toolbar = null;
    target.content_et = null;
    target.addVideoLL = null;
    target.fengmian_iv = null;
    target.miaoshuEt = null;
    target.zhuangxiuqianTv = null;
    target.zhuangxiuqianLl = null;
    target.zhuangxiuzhongTv = null;
    target.zhuangxiuzhongLl = null;
    target.zhuangxiuhouTv = null;
    target.zhuangxiuhouLl = null;
    target.caogaoxiangBtn = null;
    target.sendBtn = null;

    // Each listener captured the activity, so removing it from its view breaks the link from the
    // view back to the activity.
    addVideoLLView.setOnClickListener(null);
    addVideoLLView = null;
    fengmianIvView.setOnClickListener(null);
    fengmianIvView = null;
    zhuangxiuqianLlView.setOnClickListener(null);
    zhuangxiuqianLlView = null;
    zhuangxiuzhongLlView.setOnClickListener(null);
    zhuangxiuzhongLlView = null;
    zhuangxiuhouLlView.setOnClickListener(null);
    zhuangxiuhouLlView = null;
    caogaoxiangBtnView.setOnClickListener(null);
    caogaoxiangBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
