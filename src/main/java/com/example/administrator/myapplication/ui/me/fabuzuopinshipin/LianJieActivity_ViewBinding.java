/*
 * Links LianJieActivity's toolbar, refresh layout, list and commit button to views in the given
 * tree, and sends debounced commit button taps to onViewClicked with no arguments. The button is
 * also kept in a field so unbind can remove its listener. unbind clears all four activity fields
 * and may be called only once; a repeat call throws.
 */
package com.example.administrator.myapplication.ui.me.fabuzuopinshipin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LianJieActivity_ViewBinding implements Unbinder {
  private LianJieActivity target;

  private View view2131230861;

  @UiThread
  public LianJieActivity_ViewBinding(LianJieActivity target) {
    // Searches from the window's decor view, so the content view must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianJieActivity_ViewBinding(final LianJieActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LianJieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.smartRefreshLayout = null;
    target.recycleview = null;
    target.commitBtn = null;

    // The listener is removed so the button no longer reaches the activity once its fields are
    // null.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
