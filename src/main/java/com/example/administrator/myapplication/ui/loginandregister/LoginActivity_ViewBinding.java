/*
 * Connects LoginActivity's annotated fields to views found by id under a root view. The Utils
 * lookups throw when a required view is missing or has the wrong type. Clicks on the
 * remember-password row are routed to LoginActivity.click(). unbind() reverses this once: it nulls
 * every field, detaches the listener and clears the target, so a second call throws.
 */
package com.example.administrator.myapplication.ui.loginandregister;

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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231163;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.register_btn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'register_btn'", TextView.class);
    target.zhanghao_et = Utils.findRequiredViewAsType(source, R.id.zhanghao_et, "field 'zhanghao_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.zhaohuimima_tv = Utils.findRequiredViewAsType(source, R.id.zhaohuimima_tv, "field 'zhaohuimima_tv'", TextView.class);
    target.jizhumima_iv = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'jizhumima_iv'", ImageView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    view = Utils.findRequiredView(source, R.id.jizhuamima_ll, "method 'click'");
    // The row view is kept only so unbind can remove its listener.
    view2131231163 = view;
    // DebouncingOnClickListener calls doClick and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_ll = null;
    target.toolbar = null;
    target.register_btn = null;
    target.zhanghao_et = null;
    target.password_et = null;
    target.zhaohuimima_tv = null;
    target.jizhumima_iv = null;
    target.commit_btn = null;

    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
