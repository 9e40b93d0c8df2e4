/*
 * Connects the publishing activity's fields to views found in a layout tree, routes their clicks
 * back to the activity, and undoes both on unbind. The constructor looks up fourteen views and
 * assigns each to a field on the target. Eight of them also get a debounced click listener, and
 * each of those views is kept in one of the view fields here so unbind can detach its listener
 * later. The add-video row calls the target's onClick, while the other seven clickable views call
 * onViewClicked with the tapped view, so that method has to tell them apart by the view it
 * receives. unbind may run only once after construction.
 */
package com.example.administrator.myapplication.ui.me.fabuzuopinshipin;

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

public class FaBuZuoPinShiPinActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private FaBuZuoPinShiPinActivity target;

  /**
   * Views that carry listeners, kept only so unbind can remove those listeners; each one pairs
   * with one clickable field assigned in the constructor.
   */
  private View view2131230780;

  private View view2131230951;

  private View view2131230948;

  private View view2131231165;

  private View view2131231003;

  private View view2131231182;

  private View view2131230838;

  private View view2131231408;

  @UiThread
  public FaBuZuoPinShiPinActivity_ViewBinding(FaBuZuoPinShiPinActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuZuoPinShiPinActivity_ViewBinding(final FaBuZuoPinShiPinActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and puts the
    // quoted field text in the message, so a layout change fails here rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast for the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.addvideo_ll, "field 'addVideoLL' and method 'onClick'");
    target.addVideoLL = Utils.castView(view, R.id.addvideo_ll, "field 'addVideoLL'", LinearLayout.class);
    view2131230780 = view;
    // The debounced listener drops a repeat tap that arrives before the first one has been
    // handled, so a double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this row is routed to onClick; every other click goes to onViewClicked.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fengmian_iv, "field 'fengmian_iv' and method 'onViewClicked'");
    target.fengmian_iv = Utils.castView(view, R.id.fengmian_iv, "field 'fengmian_iv'", ImageView.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so one target method can serve several rows by
        // checking the view's id.
        target.onViewClicked(p0);
      }
    });
    target.miaoshuEt = Utils.findRequiredViewAsType(source, R.id.miaoshu_et, "field 'miaoshuEt'", EditText.class);
    target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fengge_ll, "field 'fenggeLl' and method 'onViewClicked'");
    target.fenggeLl = Utils.castView(view, R.id.fengge_ll, "field 'fenggeLl'", LinearLayout.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kongjianTv = Utils.findRequiredViewAsType(source, R.id.kongjian_tv, "field 'kongjianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kongjian_ll, "field 'kongjianLl' and method 'onViewClicked'");
    target.kongjianLl = Utils.castView(view, R.id.kongjian_ll, "field 'kongjianLl'", LinearLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huxing_ll, "field 'huxingLl' and method 'onViewClicked'");
    target.huxingLl = Utils.castView(view, R.id.huxing_ll, "field 'huxingLl'", LinearLayout.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianjie_ll, "field 'lianjieLl' and method 'onViewClicked'");
    target.lianjieLl = Utils.castView(view, R.id.lianjie_ll, "field 'lianjieLl'", LinearLayout.class);
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caogaoxiang_btn, "field 'caogaoxiangBtn' and method 'onViewClicked'");
    target.caogaoxiangBtn = Utils.castView(view, R.id.caogaoxiang_btn, "field 'caogaoxiangBtn'", Button.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    view2131231408 = view;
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
    FaBuZuoPinShiPinActivity target = this.target;
    // Bindings can be released only once; a second call throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the binding no longer holds the activity's views after the
    // activity goes away.
    target.toolbar = null;
    target.content_et = null;
    target.addVideoLL = null;
    target.fengmian_iv = null;
    target.miaoshuEt = null;
    target.fenggeTv = null;
    target.fenggeLl = null;
    target.kongjianTv = null;
    target.kongjianLl = null;
    target.huxingTv = null;
    target.huxingLl = null;
    target.lianjieLl = null;
    target.caogaoxiangBtn = null;
    target.sendBtn = null;

    // Listeners are detached before the references are dropped, so the views stop calling into a
    // target whose fields are now null.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
  }
}
