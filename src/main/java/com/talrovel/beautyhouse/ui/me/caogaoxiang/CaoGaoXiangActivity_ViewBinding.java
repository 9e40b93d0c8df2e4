/*
 * Binds the activity's @BindView fields by looking up each view id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so the ids must be present in the activity's content when the binding is created. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails if a view is missing or has
 * another type, and uses the quoted field name in the error. unbind sets every bound field back to
 * null and drops the target, and calling it a second time throws IllegalStateException.
 */
package com.talrovel.beautyhouse.ui.me.caogaoxiang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class CaoGaoXiangActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
   */
  private CaoGaoXiangActivity target;

  @UiThread
  public CaoGaoXiangActivity_ViewBinding(CaoGaoXiangActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root, so views
    // are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaoGaoXiangActivity_ViewBinding(CaoGaoXiangActivity target, View source) {
    this.target = target;

    // Each call casts the found view to the field's declared type; changing a field's type in the
    // activity requires the class argument here to match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nodata_ll = Utils.findRequiredViewAsType(source, R.id.nodata_ll, "field 'nodata_ll'", LinearLayout.class);
    target.zhengwu_tv = Utils.findRequiredViewAsType(source, R.id.zhengwu_tv, "field 'zhengwu_tv'", TextView.class);
    target.zhengwuRv = Utils.findRequiredViewAsType(source, R.id.zhengwu_rv, "field 'zhengwuRv'", RecyclerView.class);
    target.riji_tv = Utils.findRequiredViewAsType(source, R.id.riji_tv, "field 'riji_tv'", TextView.class);
    target.rijiRv = Utils.findRequiredViewAsType(source, R.id.riji_rv, "field 'rijiRv'", RecyclerView.class);
    target.shipin_tv = Utils.findRequiredViewAsType(source, R.id.shipin_tv, "field 'shipin_tv'", TextView.class);
    target.shipinRv = Utils.findRequiredViewAsType(source, R.id.shipin_rv, "field 'shipinRv'", RecyclerView.class);
    target.zhinan_tv = Utils.findRequiredViewAsType(source, R.id.zhinan_tv, "field 'zhinan_tv'", TextView.class);
    target.zhinanRv = Utils.findRequiredViewAsType(source, R.id.zhinan_rv, "field 'zhinanRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views, so a repeated call
    // sees null and throws instead of running twice.
    CaoGaoXiangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the bound views; all ten fields
    // bound in the constructor are cleared here.
    target.toolbar = null;
    target.nodata_ll = null;
    target.zhengwu_tv = null;
    target.zhengwuRv = null;
    target.riji_tv = null;
    target.rijiRv = null;
    target.shipin_tv = null;
    target.shipinRv = null;
    target.zhinan_tv = null;
    target.zhinanRv = null;
  }
}
