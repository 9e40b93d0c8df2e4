/*
 * Connects the activity's @BindView fields and its @OnClick handler to real views. The constructor
 * looks up each required view under the source root, casts it to the field's type, and puts
 * debounced click listeners on touxiang_ll, address_ll and toolbar_right_fl that all forward to
 * onViewClicked. It keeps the target and the three clickable views so that unbind can null every
 * bound field and detach the listeners. unbind may succeed only once.
 */
package com.example.administrator.myapplication.ui.me.gerenzhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.example.administrator.myapplication.R;

public class ModefyGeRenZhongXinActivity_ViewBinding implements Unbinder {
  private ModefyGeRenZhongXinActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View touxiangLlView;
  private View addressLlView;
  private View toolbarRightFlView;

  @UiThread
  public ModefyGeRenZhongXinActivity_ViewBinding(ModefyGeRenZhongXinActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity content; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModefyGeRenZhongXinActivity_ViewBinding(final ModefyGeRenZhongXinActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so layout and field declarations must match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.touxiang_ll, "field 'touxiangLl' and method 'onViewClicked'");
    target.touxiangLl = Utils.castView(view, R.id.touxiang_ll, "field 'touxiangLl'", LinearLayout.class);
    touxiangLlView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // finished, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jieshao_et = Utils.findRequiredViewAsType(source, R.id.jieshao_et, "field 'jieshao_et'", EditText.class);
    // toolbar_right_fl has no field in the activity; only its listener and this view reference are
    // kept.
    view = Utils.findRequiredView(source, R.id.toolbar_right_fl, "method 'onViewClicked'");
    toolbarRightFlView = view;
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
    ModefyGeRenZhongXinActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be released; any later access to them in the
    // activity yields null.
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

    // Detaches the listeners so these views no longer hold a reference that calls back into the
    // activity.
    touxiangLlView.setOnClickListener(null);
    touxiangLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    toolbarRightFlView.setOnClickListener(null);
    toolbarRightFlView = null;
  }
}
