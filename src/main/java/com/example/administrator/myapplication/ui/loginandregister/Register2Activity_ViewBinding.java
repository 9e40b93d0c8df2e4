/*
 * Attaches Register2Activity's annotated fields to views found by id under a root view, throwing
 * when a required view is missing or has the wrong type. The two group rows and the commit button
 * are each looked up once and cast into their fields. Each gets a debounced listener that passes
 * the clicked view to onViewClicked, which switches on its id. unbind() runs once: it nulls every
 * field, removes the three listeners and clears the target, and a repeat call throws
 * IllegalStateException.
 */
package com.example.administrator.myapplication.ui.loginandregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  private View view2131231340;

  private View view2131231420;

  private View view2131230861;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // With no explicit root, the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.putongTv = Utils.findRequiredViewAsType(source, R.id.putong_tv, "field 'putongTv'", TextView.class);
    target.putongPostionTv = Utils.findRequiredViewAsType(source, R.id.putong_postion_tv, "field 'putongPostionTv'", TextView.class);
    target.putongCheckTv = Utils.findRequiredViewAsType(source, R.id.putong_check_tv, "field 'putongCheckTv'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.putong_rl, "field 'putongRl' and method 'onViewClicked'");
    target.putongRl = Utils.castView(view, R.id.putong_rl, "field 'putongRl'", RelativeLayout.class);
    // Kept only so unbind can detach this listener.
    view2131231340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.shejishiTv = Utils.findRequiredViewAsType(source, R.id.shejishi_tv, "field 'shejishiTv'", TextView.class);
    target.shejishiPostionTv = Utils.findRequiredViewAsType(source, R.id.shejishi_postion_tv, "field 'shejishiPostionTv'", TextView.class);
    target.shejishiCheckTv = Utils.findRequiredViewAsType(source, R.id.shejishi_check_tv, "field 'shejishiCheckTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shejishi_rl, "field 'shejishiRl' and method 'onViewClicked'");
    target.shejishiRl = Utils.castView(view, R.id.shejishi_rl, "field 'shejishiRl'", RelativeLayout.class);
    view2131231420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button follows the same pattern, and its click leads to the register request.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131230861 = view;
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
    Register2Activity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.putongTv = null;
    target.putongPostionTv = null;
    target.putongCheckTv = null;
    target.putongRl = null;
    target.shejishiTv = null;
    target.shejishiPostionTv = null;
    target.shejishiCheckTv = null;
    target.shejishiRl = null;
    target.commitBtn = null;

    // Clearing the listeners stops the views from calling back into the activity after unbind.
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
