/*
 * Connects FengMianFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's field, and attaches a click listener to the six clickable views
 * that forwards to onViewClicked. Each clickable view is also kept in a private field so unbind
 * can detach its listener. unbind clears every field on the fragment and this object's reference
 * to it, and it may run only once.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FengMianFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private FengMianFragment target;

  /**
   * These six fields keep the clickable views only so unbind can remove their listeners; the views
   * are not read otherwise.
   */
  private View view7f09036b;

  private View view7f090252;

  private View view7f09025a;

  private View view7f0902a4;

  private View view7f090174;

  private View view7f090172;

  @UiThread
  public FengMianFragment_ViewBinding(final FengMianFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.addpic_tv, "field 'addpicTv' and method 'onViewClicked'");
    target.addpicTv = Utils.castView(view, R.id.addpic_tv, "field 'addpicTv'", TextView.class);
    view7f09036b = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice, for example two commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step, which fails if the layout
    // element has another type.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    target.biaotiEt = Utils.findRequiredViewAsType(source, R.id.biaoti_et, "field 'biaotiEt'", EditText.class);
    target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fengge_ll, "field 'fenggeLl' and method 'onViewClicked'");
    target.fenggeLl = Utils.castView(view, R.id.fengge_ll, "field 'fenggeLl'", LinearLayout.class);
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huxing_ll, "field 'huxingLl' and method 'onViewClicked'");
    target.huxingLl = Utils.castView(view, R.id.huxing_ll, "field 'huxingLl'", LinearLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mianjiTv = Utils.findRequiredViewAsType(source, R.id.mianji_tv, "field 'mianjiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mianji_ll, "field 'mianjiLl' and method 'onViewClicked'");
    target.mianjiLl = Utils.castView(view, R.id.mianji_ll, "field 'mianjiLl'", LinearLayout.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shuomingEt = Utils.findRequiredViewAsType(source, R.id.shuoming_et, "field 'shuomingEt'", EditText.class);
    target.weizhi_et = Utils.findRequiredViewAsType(source, R.id.weizhi_et, "field 'weizhi_et'", EditText.class);
    target.zaojia_et = Utils.findRequiredViewAsType(source, R.id.zaojia_et, "field 'zaojia_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yulai_btn, "field 'yulaiBtn' and method 'onViewClicked'");
    target.yulaiBtn = Utils.castView(view, R.id.yulai_btn, "field 'yulaiBtn'", Button.class);
    view7f090174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'onViewClicked'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", Button.class);
    view7f090172 = view;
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
    FengMianFragment target = this.target;
    // A second unbind call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to views after its layout is torn
    // down.
    target.addpicTv = null;
    target.picIv = null;
    target.biaotiEt = null;
    target.fenggeTv = null;
    target.fenggeLl = null;
    target.huxingTv = null;
    target.huxingLl = null;
    target.mianjiTv = null;
    target.mianjiLl = null;
    target.shuomingEt = null;
    target.weizhi_et = null;
    target.zaojia_et = null;
    target.yulaiBtn = null;
    target.fabuBtn = null;

    // Removing each listener breaks the link from the views back to the fragment through the
    // anonymous listener objects.
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090174.setOnClickListener(null);
    view7f090174 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
  }
}
