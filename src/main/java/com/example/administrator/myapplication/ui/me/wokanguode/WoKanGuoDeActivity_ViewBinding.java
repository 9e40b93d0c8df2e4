/*
 * Binds the activity's toolbar and recycleview fields by id, and wires right_fl so that a click
 * calls the activity's click method. unbind clears those fields and removes the click listener. It
 * may run only once for each binding, and a second call throws IllegalStateException.
 */
package com.example.administrator.myapplication.ui.me.wokanguode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class WoKanGuoDeActivity_ViewBinding implements Unbinder {
  private WoKanGuoDeActivity target;

  /**
   * Holds right_fl so that unbind can remove the listener set on it.
   */
  private View rightFlView;

  @UiThread
  public WoKanGuoDeActivity_ViewBinding(WoKanGuoDeActivity target) {
    // Searches the window's decor view, so any id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoKanGuoDeActivity_ViewBinding(final WoKanGuoDeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Throws if right_fl is missing from the layout. The quoted text names the bound click method
    // in that error.
    view = Utils.findRequiredView(source, R.id.right_fl, "method 'click'");
    rightFlView = view;
    // DebouncingOnClickListener drops a second click arriving before the first is handled, so a
    // quick double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WoKanGuoDeActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleview = null;

    // Removing the listener drops its reference to the activity as well as to the view.
    rightFlView.setOnClickListener(null);
    rightFlView = null;
  }
}
