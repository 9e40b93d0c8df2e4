/*
 * Looks up the activity's views by ID under a root view, assigns them to the activity's fields,
 * and sends clicks on four of those views to the activity's single onViewClicked method. The
 * one-argument constructor uses the window's decor view as that root, so the activity's layout
 * must already be set when it runs. The constructor keeps the target and the four clickable views
 * so that unbind can later null every bound field and detach each listener. unbind works once; a
 * second call throws.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class ModefyGeRenZhongXinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null here is how a repeated unbind is detected.
   */
  private ModefyGeRenZhongXinActivity target;

  /**
   * Kept apart from target.touxiangLl because unbind nulls the target's field before it removes
   * this view's listener.
   */
  private View touxiangLlView;

  private View addressLlView;

  private View fwqyLlView;

  /**
   * The toolbar_right_fl view gets no field on the target, so this reference is the only handle
   * unbind has to detach its listener.
   */
  private View toolbarRightFlView;

  @UiThread
  public ModefyGeRenZhongXinActivity_ViewBinding(ModefyGeRenZhongXinActivity target) {
    // Searches the whole window hierarchy; every required ID below must already be present in it
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModefyGeRenZhongXinActivity_ViewBinding(final ModefyGeRenZhongXinActivity target,
      View source) {
    // Saved first so that unbind can later reach the fields being assigned below.
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view is not of the given class, and
    // the quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    // Lookup and cast are split here because the same untyped view is both cast into the field and
    // kept for attaching and later removing the click listener.
    view = Utils.findRequiredView(source, R.id.touxiang_ll, "field 'touxiangLl' and method 'onViewClicked'");
    target.touxiangLl = Utils.castView(view, R.id.touxiang_ll, "field 'touxiangLl'", LinearLayout.class);
    touxiangLlView = view;
    // The debouncing listener drops further clicks that arrive right after one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call this same method, so onViewClicked has to tell them apart
        // by the clicked view's ID.
        target.onViewClicked(clickedView);
      }
    });
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.nickname_et, "field 'nicknameEt'", EditText.class);
    target.yearEt = Utils.findRequiredViewAsType(source, R.id.year_et, "field 'yearEt'", EditText.class);
    target.nanRb = Utils.findRequiredViewAsType(source, R.id.nan_rb, "field 'nanRb'", RadioButton.class);
    target.nvRb = Utils.findRequiredViewAsType(source, R.id.nv_rb, "field 'nvRb'", RadioButton.class);
    target.baomiRb = Utils.findRequiredViewAsType(source, R.id.baomi_rb, "field 'baomiRb'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.jieshao_et = Utils.findRequiredViewAsType(source, R.id.jieshao_et, "field 'jieshao_et'", EditText.class);
    target.cysj_et = Utils.findRequiredViewAsType(source, R.id.cysj_et, "field 'cysj_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fwqy_ll, "field 'fwqy_ll' and method 'onViewClicked'");
    target.fwqy_ll = Utils.castView(view, R.id.fwqy_ll, "field 'fwqy_ll'", LinearLayout.class);
    fwqyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.fwqy_tv = Utils.findRequiredViewAsType(source, R.id.fwqy_tv, "field 'fwqy_tv'", TextView.class);
    target.fwbj_et = Utils.findRequiredViewAsType(source, R.id.fwbj_et, "field 'fwbj_et'", EditText.class);
    target.ssgs_et = Utils.findRequiredViewAsType(source, R.id.ssgs_et, "field 'ssgs_et'", EditText.class);
    target.tv_up_pic02 = Utils.findRequiredViewAsType(source, R.id.tv_up_pic02, "field 'tv_up_pic02'", TextView.class);
    target.recycleview02 = Utils.findRequiredViewAsType(source, R.id.recycleview02, "field 'recycleview02'", RecyclerView.class);
    target.ll_cysj = Utils.findRequiredViewAsType(source, R.id.ll_cysj, "field 'll_cysj'", LinearLayout.class);
    target.line_cysj = Utils.findRequiredViewAsType(source, R.id.line_cysj, "field 'line_cysj'", TextView.class);
    target.line_fwqy = Utils.findRequiredViewAsType(source, R.id.line_fwqy, "field 'line_fwqy'", TextView.class);
    target.ll_fwbj = Utils.findRequiredViewAsType(source, R.id.ll_fwbj, "field 'll_fwbj'", LinearLayout.class);
    target.line_fwbj = Utils.findRequiredViewAsType(source, R.id.line_fwbj, "field 'line_fwbj'", TextView.class);
    target.ll_ssgs = Utils.findRequiredViewAsType(source, R.id.ll_ssgs, "field 'll_ssgs'", LinearLayout.class);
    target.line_ssgs = Utils.findRequiredViewAsType(source, R.id.line_ssgs, "field 'line_ssgs'", TextView.class);
    target.tv_up_pic = Utils.findRequiredViewAsType(source, R.id.tv_up_pic, "field 'tv_up_pic'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Only a listener is attached here; no field on the target receives this view.
    view = Utils.findRequiredView(source, R.id.toolbar_right_fl, "method 'onViewClicked'");
    toolbarRightFlView = view;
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
    ModefyGeRenZhongXinActivity target = this.target;
    // Guards against a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.headIv = null;
    target.touxiangLl = null;
    target.nicknameEt = null;
    target.yearEt = null;
    target.nanRb = null;
    target.nvRb = null;
    target.baomiRb = null;
    target.radiogroup = null;
    target.phoneEt = null;
    target.addressTv = null;
    target.addressLl = null;
    target.jieshao_et = null;
    target.cysj_et = null;
    target.fwqy_ll = null;
    target.fwqy_tv = null;
    target.fwbj_et = null;
    target.ssgs_et = null;
    target.tv_up_pic02 = null;
    target.recycleview02 = null;
    target.ll_cysj = null;
    target.line_cysj = null;
    target.line_fwqy = null;
    target.ll_fwbj = null;
    target.line_fwbj = null;
    target.ll_ssgs = null;
    target.line_ssgs = null;
    target.tv_up_pic = null;
    target.recycleview = null;

    // All four view references were set in the constructor, so they are non-null here; removing
    // their listeners stops them calling onViewClicked on the released activity.
    touxiangLlView.setOnClickListener(null);
    touxiangLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    fwqyLlView.setOnClickListener(null);
    fwqyLlView = null;
    toolbarRightFlView.setOnClickListener(null);
    toolbarRightFlView = null;
  }
}
