/*
 * Connects RegisterActivity's layout views to its fields and its two buttons to its click
 * handlers, and undoes all of this in unbind. The one-argument constructor searches from the
 * window's decor view, and each lookup fails if an id is missing or has the wrong view type. The
 * code and submit buttons get debouncing listeners that call getYanZhengMa and commit. Both
 * buttons are also kept in fields so unbind can remove those listeners.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The code button, kept so unbind can detach its listener.
   */
  private View view2131231624;

  /**
   * The submit button, kept for the same reason.
   */
  private View view2131230861;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the string names the field
    // in that error.
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.zhanghao_et = Utils.findRequiredViewAsType(source, R.id.zhanghao_et, "field 'zhanghao_et'", EditText.class);
    target.sms_et = Utils.findRequiredViewAsType(source, R.id.sms_et, "field 'sms_et'", EditText.class);
    // Fetched as a plain View first so the same reference both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.yanzhengma_btn, "field 'yanzhengma_btn' and method 'getYanZhengMa'");
    target.yanzhengma_btn = Utils.castView(view, R.id.yanzhengma_btn, "field 'yanzhengma_btn'", Button.class);
    view2131231624 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap sends one SMS
    // request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYanZhengMa();
      }
    });
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commit_btn' and method 'commit'");
    target.commit_btn = Utils.castView(view, R.id.commit_btn, "field 'commit_btn'", Button.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_ll = null;
    target.toolbar = null;
    target.zhanghao_et = null;
    target.sms_et = null;
    target.yanzhengma_btn = null;
    target.password_et = null;
    target.commit_btn = null;

    // The listeners capture the activity, so detaching them releases that reference.
    view2131231624.setOnClickListener(null);
    view2131231624 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
