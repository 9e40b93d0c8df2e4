/*
 * Binds the ledger screen's views into JiZhangBenActivity's fields and routes clicks on the share
 * area to onViewClicked, then undoes both in unbind. The one-argument constructor searches the
 * whole window's decor view, and unbind may run only once.
 */
package com.example.administrator.myapplication.ui.main.jizhangben;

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

public class JiZhangBenActivity_ViewBinding implements Unbinder {
  private JiZhangBenActivity target;

  private View rightFlView;

  @UiThread
  public JiZhangBenActivity_ViewBinding(JiZhangBenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiZhangBenActivity_ViewBinding(final JiZhangBenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change that drops one of these ids fails at binding time instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.total_money_tv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'total_money_tv'", TextView.class);
    target.jizhangben_rv = Utils.findRequiredViewAsType(source, R.id.jizhangben_rv, "field 'jizhangben_rv'", RecyclerView.class);
    target.jiyibi_btn = Utils.findRequiredViewAsType(source, R.id.jiyibi_btn, "field 'jiyibi_btn'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_fl, "method 'onViewClicked'");
    rightFlView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice.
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
    JiZhangBenActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.total_money_tv = null;
    target.jizhangben_rv = null;
    target.jiyibi_btn = null;

    rightFlView.setOnClickListener(null);
    rightFlView = null;
  }
}
