/*
 * Connects the dialog's toolbar, menu row and grid fields to their views by id when constructed.
 * It fails if any view is missing or of the wrong type, and nulls the fields again in unbind.
 */
package com.example.administrator.myapplication.ui.shipin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class TopDialogFragment_ViewBinding implements Unbinder {
  private TopDialogFragment target;

  @UiThread
  public TopDialogFragment_ViewBinding(TopDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.menuLl = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menuLl'", LinearLayout.class);
    target.showTypeRv = Utils.findRequiredViewAsType(source, R.id.show_type_rv, "field 'showTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopDialogFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.toolbar = null;
    target.menuLl = null;
    target.showTypeRv = null;
  }
}
