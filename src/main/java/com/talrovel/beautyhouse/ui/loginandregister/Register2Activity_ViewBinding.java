/*
 * Binds the views of Register2Activity and routes their clicks. The constructor looks up each
 * required view in the source tree, casts it and stores it in the activity's fields. It attaches a
 * debounced click listener that forwards to onViewClicked to the four option rows and the commit
 * button. unbind undoes all of this and may be called only once. The one-argument constructor
 * searches the window's decor view, so it needs the activity's content view to be set already.
 */
package com.talrovel.beautyhouse.ui.loginandregister;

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

import com.talrovel.beautyhouse.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  /**
   * The five clickable views are also held here, not only in the activity, so that unbind can
   * detach their listeners even after the activity's fields are nulled.
   */
  private View putongRlView;

  private View shejishiRlView;

  private View commitBtnView;

  private View shigongfangRlView;

  private View cailiaoshangRlView;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // The decor view is the window's root, so every id from the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted description only names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.putongTv = Utils.findRequiredViewAsType(source, R.id.putong_tv, "field 'putongTv'", TextView.class);
    target.putongPostionTv = Utils.findRequiredViewAsType(source, R.id.putong_postion_tv, "field 'putongPostionTv'", TextView.class);
    target.putongCheckTv = Utils.findRequiredViewAsType(source, R.id.putong_check_tv, "field 'putongCheckTv'", TextView.class);
    // Clickable views take two steps, find and then cast, because the untyped view is kept for the
    // listener and the cast one goes into the field.
    view = Utils.findRequiredView(source, R.id.putong_rl, "field 'putongRl' and method 'onViewClicked'");
    target.putongRl = Utils.castView(view, R.id.putong_rl, "field 'putongRl'", RelativeLayout.class);
    putongRlView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a double tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as p0, so one activity handler serves all five
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    target.shejishiTv = Utils.findRequiredViewAsType(source, R.id.shejishi_tv, "field 'shejishiTv'", TextView.class);
    target.shejishiPostionTv = Utils.findRequiredViewAsType(source, R.id.shejishi_postion_tv, "field 'shejishiPostionTv'", TextView.class);
    target.shejishiCheckTv = Utils.findRequiredViewAsType(source, R.id.shejishi_check_tv, "field 'shejishiCheckTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shejishi_rl, "field 'shejishiRl' and method 'onViewClicked'");
    target.shejishiRl = Utils.castView(view, R.id.shejishi_rl, "field 'shejishiRl'", RelativeLayout.class);
    shejishiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button goes through the same find, cast, store and listen steps as the rows.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the rows above, this row is bound before its text views; order does not matter, since
    // every lookup is independent.
    view = Utils.findRequiredView(source, R.id.shigongfang_rl, "field 'shigongfang_rl' and method 'onViewClicked'");
    target.shigongfang_rl = Utils.castView(view, R.id.shigongfang_rl, "field 'shigongfang_rl'", RelativeLayout.class);
    shigongfangRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shigongfang_tv = Utils.findRequiredViewAsType(source, R.id.shigongfang_tv, "field 'shigongfang_tv'", TextView.class);
    target.shigongfang_postion_tv = Utils.findRequiredViewAsType(source, R.id.shigongfang_postion_tv, "field 'shigongfang_postion_tv'", TextView.class);
    target.shigongfang_check_tv = Utils.findRequiredViewAsType(source, R.id.shigongfang_check_tv, "field 'shigongfang_check_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cailiaoshang_rl, "field 'cailiaoshang_rl' and method 'onViewClicked'");
    target.cailiaoshang_rl = Utils.castView(view, R.id.cailiaoshang_rl, "field 'cailiaoshang_rl'", RelativeLayout.class);
    cailiaoshangRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cailiaoshang_tv = Utils.findRequiredViewAsType(source, R.id.cailiaoshang_tv, "field 'cailiaoshang_tv'", TextView.class);
    target.cailiaoshang_postion_tv = Utils.findRequiredViewAsType(source, R.id.cailiaoshang_postion_tv, "field 'cailiaoshang_postion_tv'", TextView.class);
    target.cailiaoshang_check_tv = Utils.findRequiredViewAsType(source, R.id.cailiaoshang_check_tv, "field 'cailiaoshang_check_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local variable first, so the fields can still be cleared after the
    // instance field is nulled.
    Register2Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps the activity from holding views after teardown;
    // using them afterwards gives a NullPointerException.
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
    target.shigongfang_rl = null;
    target.shigongfang_tv = null;
    target.shigongfang_postion_tv = null;
    target.shigongfang_check_tv = null;
    target.cailiaoshang_rl = null;
    target.cailiaoshang_tv = null;
    target.cailiaoshang_postion_tv = null;
    target.cailiaoshang_check_tv = null;

    // Each listener captures the activity as the final target, so removing the listeners drops the
    // views' hold on the activity as well as stopping late clicks.
    putongRlView.setOnClickListener(null);
    putongRlView = null;
    shejishiRlView.setOnClickListener(null);
    shejishiRlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    shigongfangRlView.setOnClickListener(null);
    shigongfangRlView = null;
    cailiaoshangRlView.setOnClickListener(null);
    cailiaoshangRlView = null;
  }
}
