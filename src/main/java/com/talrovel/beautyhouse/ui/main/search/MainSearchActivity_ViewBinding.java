/*
 * Wires the views of MainSearchActivity's layout into the activity's fields and clears them again.
 * The one-argument constructor passes the window's decor view to the two-argument one, which looks
 * up each ID under that root. unbind() nulls the same six fields and may run only once per
 * binding.
 */
package com.talrovel.beautyhouse.ui.main.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class MainSearchActivity_ViewBinding implements Unbinder {
  private MainSearchActivity target;

  @UiThread
  public MainSearchActivity_ViewBinding(MainSearchActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's content can be
    // found under it; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSearchActivity_ViewBinding(MainSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class,
    // so a layout change fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.vp_search = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vp_search'", ViewPager.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.ll_page = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'll_page'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSearchActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.et_search = null;
    target.tab_type = null;
    target.vp_search = null;
    target.rv_search = null;
    target.ll_page = null;
  }
}
