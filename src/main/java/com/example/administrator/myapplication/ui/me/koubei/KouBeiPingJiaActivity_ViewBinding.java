/*
 * Binds KouBeiPingJiaActivity's fields to views found by id under a given root view, and routes
 * commit-button clicks through a debouncing listener to onViewClicked. unbind reverses this by
 * clearing every bound field and the click listener, and may run only once.
 */
package com.example.administrator.myapplication.ui.me.koubei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.view.SelectPicView;

public class KouBeiPingJiaActivity_ViewBinding implements Unbinder {
  private KouBeiPingJiaActivity target;

  private View commitBtnView;

  @UiThread
  public KouBeiPingJiaActivity_ViewBinding(KouBeiPingJiaActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KouBeiPingJiaActivity_ViewBinding(final KouBeiPingJiaActivity target, View source) {
    this.target = target;

    target.manyiduEt = Utils.findRequiredViewAsType(source, R.id.manyidu_et, "field 'manyiduEt'", EditText.class);
    target.taiduEt = Utils.findRequiredViewAsType(source, R.id.taidu_et, "field 'taiduEt'", EditText.class);
    target.hudongEt = Utils.findRequiredViewAsType(source, R.id.hudong_et, "field 'hudongEt'", EditText.class);
    View view;
    // Looks the button up once and keeps it in commitBtnView so unbind can later remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    // The debouncing listener drops rapid repeat taps, which keeps double taps from sending the
    // evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.max_tv = Utils.findRequiredViewAsType(source, R.id.max_tv, "field 'max_tv'", TextView.class);
    target.selectpicview = Utils.findRequiredViewAsType(source, R.id.selectpicview, "field 'selectpicview'", SelectPicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KouBeiPingJiaActivity target = this.target;
    // A second unbind call finds target already null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manyiduEt = null;
    target.taiduEt = null;
    target.hudongEt = null;
    target.commitBtn = null;
    target.toolbar = null;
    target.content_et = null;
    target.max_tv = null;
    target.selectpicview = null;

    // Removing the listener stops later clicks from calling into an activity that is no longer
    // bound.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
