/*
 * Binds BianJiTuPianActivity's annotated toolbar, text field, right-hand toolbar text and grid
 * from a root view, and routes clicks on that toolbar text to onViewClicked. Each lookup is
 * required, so binding must happen after the layout holding these ids is in place. unbind clears
 * the fields and the listener and can succeed only once per binding.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.bianjitupian;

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
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View viewToolbarRightTv;

  @UiThread
  public BianJiTuPianActivity_ViewBinding(BianJiTuPianActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianJiTuPianActivity_ViewBinding(final BianJiTuPianActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    viewToolbarRightTv = view;
    // The debouncing listener drops taps that land together, so rapid repeats reach onViewClicked
    // only once.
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
    // A second call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightTv = null;
    target.gushiEt = null;
    target.recycleview = null;

    viewToolbarRightTv.setOnClickListener(null);
    viewToolbarRightTv = null;
  }
}
