/*
 * Connects KongJianFragment to its inflated layout. It finds the list and the two buttons, stores
 * them in the fragment's fields, and routes clicks on both buttons to onViewClicked through a
 * debouncing listener. unbind undoes all of this once.
 */
package com.example.administrator.myapplication.ui.me.fabuzhengwu.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class KongJianFragment_ViewBinding implements Unbinder {
  private KongJianFragment target;

  /**
   * Kept so unbind can remove the click listener from the add_fl view; the next field does the
   * same for lianjie_fl.
   */
  private View view2131230774;

  private View view2131231181;

  /**
   * Each required lookup fails at once if its id is missing from source, so every field is set
   * before any click can arrive.
   */
  @UiThread
  public KongJianFragment_ViewBinding(final KongJianFragment target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_fl, "field 'addFl' and method 'onViewClicked'");
    target.addFl = Utils.castView(view, R.id.add_fl, "field 'addFl'", FrameLayout.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianjie_fl, "field 'lianjieFl' and method 'onViewClicked'");
    target.lianjieFl = Utils.castView(view, R.id.lianjie_fl, "field 'lianjieFl'", FrameLayout.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws; it then nulls the fields and detaches both click
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    KongJianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.addFl = null;
    target.lianjieFl = null;

    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
  }
}
