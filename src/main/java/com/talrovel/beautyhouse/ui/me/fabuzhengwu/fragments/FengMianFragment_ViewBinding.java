/*
 * Binds the fragment's layout views by id into its fields, and routes clicks on the six clickable
 * views to onViewClicked through debouncing listeners. It keeps those six views so unbind can
 * detach their listeners. unbind clears every bound field and listener, and a second call throws.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhengwu.fragments;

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

import com.talrovel.beautyhouse.R;

public class FengMianFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against unbinding twice.
   */
  private FengMianFragment target;

  /**
   * Each of the six view fields keeps one clickable view, so unbind can remove its listener
   * without looking it up again.
   */
  private View view2131230778;

  private View view2131230984;

  private View view2131231049;

  private View view2131231414;

  private View view2131232063;

  private View view2131230978;

  @UiThread
  public FengMianFragment_ViewBinding(final FengMianFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message uses this description when the layout
    // has no view with the id. The description names both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.addpic_tv, "field 'addpicTv' and method 'onViewClicked'");
    target.addpicTv = Utils.castView(view, R.id.addpic_tv, "field 'addpicTv'", TextView.class);
    view2131230778 = view;
    // A debouncing listener drops clicks that follow another click too quickly, so rapid taps do
    // not start two pickers or two commits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step, with no stored reference for
    // unbinding.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    target.biaotiEt = Utils.findRequiredViewAsType(source, R.id.biaoti_et, "field 'biaotiEt'", EditText.class);
    target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fengge_ll, "field 'fenggeLl' and method 'onViewClicked'");
    target.fenggeLl = Utils.castView(view, R.id.fengge_ll, "field 'fenggeLl'", LinearLayout.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huxing_ll, "field 'huxingLl' and method 'onViewClicked'");
    target.huxingLl = Utils.castView(view, R.id.huxing_ll, "field 'huxingLl'", LinearLayout.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mianjiTv = Utils.findRequiredViewAsType(source, R.id.mianji_tv, "field 'mianjiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mianji_ll, "field 'mianjiLl' and method 'onViewClicked'");
    target.mianjiLl = Utils.castView(view, R.id.mianji_ll, "field 'mianjiLl'", LinearLayout.class);
    view2131231414 = view;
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
    view2131232063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'onViewClicked'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", Button.class);
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fengge_et = Utils.findRequiredViewAsType(source, R.id.fengge_et, "field 'fengge_et'", EditText.class);
    target.mianji_et = Utils.findRequiredViewAsType(source, R.id.mianji_et, "field 'mianji_et'", EditText.class);
    target.kongjian_et = Utils.findRequiredViewAsType(source, R.id.kongjian_et, "field 'kongjian_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FengMianFragment target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view hierarchy after
    // unbinding.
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
    target.fengge_et = null;
    target.mianji_et = null;
    target.kongjian_et = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131232063.setOnClickListener(null);
    view2131232063 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
  }
}
