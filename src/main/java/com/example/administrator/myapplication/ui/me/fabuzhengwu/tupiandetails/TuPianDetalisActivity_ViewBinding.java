/*
 * Connects the four @BindView fields of TuPianDetalisActivity to their views and releases them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks up each ID under the given root. findRequiredViewAsType fails with an error naming the
 * field when a view is missing or has another type.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.tupiandetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class TuPianDetalisActivity_ViewBinding implements Unbinder {
  private TuPianDetalisActivity target;

  @UiThread
  public TuPianDetalisActivity_ViewBinding(TuPianDetalisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuPianDetalisActivity_ViewBinding(TuPianDetalisActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addpicFl = Utils.findRequiredViewAsType(source, R.id.addpic_fl, "field 'addpicFl'", FrameLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuPianDetalisActivity target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws. Each field is
    // then cleared so the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addpicFl = null;
    target.contentTv = null;
    target.recycleview = null;
  }
}
