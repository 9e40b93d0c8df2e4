/*
 * Attaches the two views of UserDetailHomeFragment's layout to its fields and detaches them again
 * in unbind.
 */
package com.talrovel.beautyhouse.ui.main.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserDetailHomeFragment_ViewBinding implements Unbinder {
  private UserDetailHomeFragment target;

  @UiThread
  public UserDetailHomeFragment_ViewBinding(UserDetailHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it; a missing or wrongly typed
    // view throws, with the field named in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_dt = Utils.findRequiredViewAsType(source, R.id.rv_dt, "field 'rv_dt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailHomeFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_dt = null;
  }
}
