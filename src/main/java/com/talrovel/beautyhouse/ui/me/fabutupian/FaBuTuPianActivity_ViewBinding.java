/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * seven of those views to onViewClicked. The constructor does all the lookups and attaches the
 * listeners. unbind undoes this work once: it clears the fields and removes the listeners. A
 * second call to unbind throws.
 */
package com.talrovel.beautyhouse.ui.me.fabutupian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

import com.talrovel.beautyhouse.R;

public class FaBuTuPianActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as already cleared.
   */
  private FaBuTuPianActivity target;

  /**
   * These are the views that carry click listeners. They are kept here so unbind can remove the
   * listeners even after the target's own fields have been nulled.
   */
  private View addpicTvView;
  private View fenggeLlView;
  private View huxingLlView;
  private View kongjianLlView;
  private View yingzhuangLlView;
  private View ruanzhuangLlView;
  private View commitBtnView;

  @UiThread
  public FaBuTuPianActivity_ViewBinding(FaBuTuPianActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuTuPianActivity_ViewBinding(final FaBuTuPianActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view has a different type, and the
    // description string names the field for that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    // For clickable views, the lookup and the cast are separate steps so the same View can be
    // given the listener and stored for unbind.
    view = Utils.findRequiredView(source, R.id.addpic_tv, "field 'addpicTv' and method 'onViewClicked'");
    target.addpicTv = Utils.castView(view, R.id.addpic_tv, "field 'addpicTv'", TextView.class);
    addpicTvView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fengge_ll, "field 'fenggeLl' and method 'onViewClicked'");
    target.fenggeLl = Utils.castView(view, R.id.fengge_ll, "field 'fenggeLl'", LinearLayout.class);
    fenggeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huxing_ll, "field 'huxingLl' and method 'onViewClicked'");
    target.huxingLl = Utils.castView(view, R.id.huxing_ll, "field 'huxingLl'", LinearLayout.class);
    huxingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kongjianTv = Utils.findRequiredViewAsType(source, R.id.kongjian_tv, "field 'kongjianTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kongjian_ll, "field 'kongjianLl' and method 'onViewClicked'");
    target.kongjianLl = Utils.castView(view, R.id.kongjian_ll, "field 'kongjianLl'", LinearLayout.class);
    kongjianLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yingzhuangTv = Utils.findRequiredViewAsType(source, R.id.yingzhuang_tv, "field 'yingzhuangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yingzhuang_ll, "field 'yingzhuangLl' and method 'onViewClicked'");
    target.yingzhuangLl = Utils.castView(view, R.id.yingzhuang_ll, "field 'yingzhuangLl'", LinearLayout.class);
    yingzhuangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ruanzhuangTv = Utils.findRequiredViewAsType(source, R.id.ruanzhuang_tv, "field 'ruanzhuangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ruanzhuang_ll, "field 'ruanzhuangLl' and method 'onViewClicked'");
    target.ruanzhuangLl = Utils.castView(view, R.id.ruanzhuang_ll, "field 'ruanzhuangLl'", LinearLayout.class);
    ruanzhuangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only assigned and get no listener.
    target.shuomingEt = Utils.findRequiredViewAsType(source, R.id.shuoming_et, "field 'shuomingEt'", EditText.class);
    target.yingzhuang_iv = Utils.findRequiredViewAsType(source, R.id.yingzhuang_iv, "field 'yingzhuang_iv'", ImageView.class);
    target.ruanzhuang_iv = Utils.findRequiredViewAsType(source, R.id.ruanzhuang_iv, "field 'ruanzhuang_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuTuPianActivity target = this.target;
    // Reading the target and then nulling it first makes a repeated unbind fail fast rather than
    // clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.picIv = null;
    target.addpicTv = null;
    target.fenggeTv = null;
    target.fenggeLl = null;
    target.huxingTv = null;
    target.huxingLl = null;
    target.kongjianTv = null;
    target.kongjianLl = null;
    target.yingzhuangTv = null;
    target.yingzhuangLl = null;
    target.ruanzhuangTv = null;
    target.ruanzhuangLl = null;
    target.shuomingEt = null;
    target.yingzhuang_iv = null;
    target.ruanzhuang_iv = null;
    target.commitBtn = null;
    target.recycleview = null;

    // Removing the listeners means the views no longer refer to the activity through their click
    // handlers.
    addpicTvView.setOnClickListener(null);
    addpicTvView = null;
    fenggeLlView.setOnClickListener(null);
    fenggeLlView = null;
    huxingLlView.setOnClickListener(null);
    huxingLlView = null;
    kongjianLlView.setOnClickListener(null);
    kongjianLlView = null;
    yingzhuangLlView.setOnClickListener(null);
    yingzhuangLlView = null;
    ruanzhuangLlView.setOnClickListener(null);
    ruanzhuangLlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
