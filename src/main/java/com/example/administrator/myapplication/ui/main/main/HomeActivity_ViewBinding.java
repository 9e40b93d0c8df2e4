/*
 * Binds six layout views of HomeActivity to its fields and releases them again, following the
 * ButterKnife Unbinder contract. Construction finds each view by resource id under a source view.
 * unbind nulls the stored target and then every field, and each instance allows only one unbind
 * call.
 */
package com.example.administrator.myapplication.ui.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.privarex.library.base.view.CustomViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view isn't the requested class, and
    // it names the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.shipinLl = Utils.findRequiredViewAsType(source, R.id.shipin_ll, "field 'shipinLl'", LinearLayout.class);
    target.designerLl = Utils.findRequiredViewAsType(source, R.id.designer_ll, "field 'designerLl'", LinearLayout.class);
    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", LinearLayout.class);
    target.zhuangxiurijiLl = Utils.findRequiredViewAsType(source, R.id.zhuangxiuriji_ll, "field 'zhuangxiurijiLl'", LinearLayout.class);
    target.myLl = Utils.findRequiredViewAsType(source, R.id.my_ll, "field 'myLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.shipinLl = null;
    target.designerLl = null;
    target.main_ll = null;
    target.zhuangxiurijiLl = null;
    target.myLl = null;
  }
}
