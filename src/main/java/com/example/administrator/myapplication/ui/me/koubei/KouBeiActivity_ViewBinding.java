/*
 * Finds each view that KouBeiActivity declares with @BindView by its id, stores it in the matching
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's decor view. findRequiredViewAsType throws when a view is missing or has the wrong
 * type, and its message names the field.
 */
package com.example.administrator.myapplication.ui.me.koubei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KouBeiActivity_ViewBinding implements Unbinder {
  private KouBeiActivity target;

  @UiThread
  public KouBeiActivity_ViewBinding(KouBeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KouBeiActivity_ViewBinding(KouBeiActivity target, View source) {
    this.target = target;

    target.manyiduTv = Utils.findRequiredViewAsType(source, R.id.manyidu_tv, "field 'manyiduTv'", TextView.class);
    target.taiduTv = Utils.findRequiredViewAsType(source, R.id.taidu_tv, "field 'taiduTv'", TextView.class);
    target.hudongTv = Utils.findRequiredViewAsType(source, R.id.hudong_tv, "field 'hudongTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.add_rl = Utils.findRequiredViewAsType(source, R.id.add_rl, "field 'add_rl'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KouBeiActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above work, and it drops this object's
    // reference to the activity.
    this.target = null;

    target.manyiduTv = null;
    target.taiduTv = null;
    target.hudongTv = null;
    target.recycleview = null;
    target.smartRefreshLayout = null;
    target.add_rl = null;
    target.toolbar = null;
  }
}
