/*
 * ButterKnife binding for MainActivity. The constructor looks up each annotated field's view by id
 * and assigns it, and unbind sets them all back to null.
 */
package com.talrovel.beautyhouse.ui.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.privarex.library.base.banner.FlyBanner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so a view anywhere in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup throws an IllegalStateException when the id is missing or the view has another
    // type, and the quoted field name goes into that message. A layout without one of these ids
    // fails here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flybanner = Utils.findRequiredViewAsType(source, R.id.flybanner, "field 'flybanner'", FlyBanner.class);
    target.main_vp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'main_vp'", ViewPager.class);
    target.main_rg = Utils.findRequiredViewAsType(source, R.id.main_rg, "field 'main_rg'", RadioGroup.class);
    target.main_center_rv = Utils.findRequiredViewAsType(source, R.id.main_center_rv, "field 'main_center_rv'", RecyclerView.class);
    target.bottom_rv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottom_rv'", RecyclerView.class);
    target.shipin_ll = Utils.findRequiredViewAsType(source, R.id.shipin_ll, "field 'shipin_ll'", LinearLayout.class);
    target.my_ll = Utils.findRequiredViewAsType(source, R.id.my_ll, "field 'my_ll'", LinearLayout.class);
    target.designer_ll = Utils.findRequiredViewAsType(source, R.id.designer_ll, "field 'designer_ll'", LinearLayout.class);
    target.zhuangxiuriji_ll = Utils.findRequiredViewAsType(source, R.id.zhuangxiuriji_ll, "field 'zhuangxiuriji_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.smartRefreshLayout = null;
    target.flybanner = null;
    target.main_vp = null;
    target.main_rg = null;
    target.main_center_rv = null;
    target.bottom_rv = null;
    target.shipin_ll = null;
    target.my_ll = null;
    target.designer_ll = null;
    target.zhuangxiuriji_ll = null;
  }
}
