/*
 * Binds BianJiTuPianActivity's toolbar, right-hand toolbar text, story field and grid to its
 * fields. Taps on that text go to onViewClicked(), which takes no arguments. unbind clears those
 * fields and the one listener, and it throws if the binding was already cleared.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class BianJiTuPianActivity_ViewBinding implements Unbinder {
  private BianJiTuPianActivity target;

  /**
   * Kept so that unbind can detach the listener after the target's field is nulled.
   */
  private View toolbarRightTvView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity.
   */
  @UiThread
  public BianJiTuPianActivity_ViewBinding(BianJiTuPianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianJiTuPianActivity_ViewBinding(final BianJiTuPianActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // The debouncing wrapper drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gushiEt = Utils.findRequiredViewAsType(source, R.id.gushi_et, "field 'gushiEt'", EditText.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianJiTuPianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightTv = null;
    target.gushiEt = null;
    target.recycleview = null;

    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
  }
}
