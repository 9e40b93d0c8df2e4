/*
 * Butter Knife binding for GeRenZhongXinActivity. The constructor finds every @BindView field by
 * id in the given root view and sends clicks on the toolbar's right text to onViewClicked, and
 * unbind undoes all of this. Each lookup is required, so a missing id or a wrong view type fails
 * at bind time with the quoted field description in the message. The one-argument constructor
 * binds against the window's decor view, so it must run after the content view has been set.
 */
package com.example.administrator.myapplication.ui.me.gerenzhongxin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class GeRenZhongXinActivity_ViewBinding implements Unbinder {
  private GeRenZhongXinActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View toolbarRightView;

  @UiThread
  public GeRenZhongXinActivity_ViewBinding(GeRenZhongXinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeRenZhongXinActivity_ViewBinding(final GeRenZhongXinActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so quick
    // repeated taps open the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.introduce_tv = Utils.findRequiredViewAsType(source, R.id.introduce_tv, "field 'introduce_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeRenZhongXinActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightTv = null;
    target.headIv = null;
    target.nicknameTv = null;
    target.yearTv = null;
    target.sexTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.introduce_tv = null;

    // Clearing the listener stops the view from holding the activity through the anonymous
    // listener.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
