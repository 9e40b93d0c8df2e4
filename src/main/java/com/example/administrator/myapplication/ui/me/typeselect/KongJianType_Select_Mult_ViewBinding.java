/*
 * Looks up the views of KongJianType_Select_Mult under a root view, stores them in its fields, and
 * sends taps on toolbar_right_tv to onViewClicked through a debouncing listener. unbind undoes
 * this by clearing the fields and the listener, and it may run only once.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class KongJianType_Select_Mult_ViewBinding implements Unbinder {
  private KongJianType_Select_Mult target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131231498;

  @UiThread
  public KongJianType_Select_Mult_ViewBinding(KongJianType_Select_Mult target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KongJianType_Select_Mult_ViewBinding(final KongJianType_Select_Mult target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is not in the layout. The text names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view2131231498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KongJianType_Select_Mult target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarRightTv = null;
    target.recycleview = null;
    target.commit_btn = null;

    view2131231498.setOnClickListener(null);
    view2131231498 = null;
  }
}
