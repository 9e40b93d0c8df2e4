/*
 * Butter Knife binding for YingZhuangType_Select. The constructor finds the toolbar, right-hand
 * text and list by id and assigns them to the activity's fields. It also attaches a debounced
 * click listener to the right-hand text that calls onViewClicked. unbind clears those fields and
 * the listener, and throws if called a second time.
 */
package com.example.administrator.myapplication.ui.me.typeselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class YingZhuangType_Select_ViewBinding implements Unbinder {
  private YingZhuangType_Select target;

  /**
   * The clickable view is kept so that unbind can remove its listener.
   */
  private View view2131231498;

  @UiThread
  public YingZhuangType_Select_ViewBinding(YingZhuangType_Select target) {
    // Views are looked up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingZhuangType_Select_ViewBinding(final YingZhuangType_Select target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view2131231498 = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one burst of taps confirms
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YingZhuangType_Select target = this.target;
    // target being null marks an earlier unbind, which makes a repeat call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.toolbar = null;
    target.recycleview = null;

    view2131231498.setOnClickListener(null);
    view2131231498 = null;
  }
}
