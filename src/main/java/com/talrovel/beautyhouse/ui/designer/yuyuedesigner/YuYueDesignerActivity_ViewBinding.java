/*
 * Finds every view YuYueDesignerActivity uses under a root view, casts each one to its expected
 * widget type and stores it in the activity's fields. Four of those views are wired to the
 * activity's shared onViewClicked handler through debouncing listeners: the ll_city row, the ll_hx
 * row, the ll_fwzt row and the commit button. The binding keeps the target and those four
 * clickable views so that unbind can later null every field and detach the listeners. Construct it
 * once the activity's layout is in place, and call unbind at most once, because a second call
 * throws.
 */
package com.talrovel.beautyhouse.ui.designer.yuyuedesigner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class YuYueDesignerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is the marker that the
   * bindings have already been cleared.
   */
  private YuYueDesignerActivity target;

  /**
   * Holds the ll_city view so unbind can remove its click listener. The next three view fields do
   * the same for ll_hx, ll_fwzt and the commit button.
   */
  private View view2131231305;

  private View view2131231315;

  private View view2131231312;

  private View view2131230884;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups in the other constructor fail.
   */
  @UiThread
  public YuYueDesignerActivity_ViewBinding(YuYueDesignerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueDesignerActivity_ViewBinding(final YuYueDesignerActivity target, View source) {
    this.target = target;

    View view;
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.designer_toolbar = Utils.findRequiredViewAsType(source, R.id.designer_toolbar, "field 'designer_toolbar'", Toolbar.class);
    // For a clickable view, the view is fetched once, cast for the field and also kept in a
    // binding field, so the same instance that gets the listener later has it cleared.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view2131231305 = view;
    // The debouncing listener ignores a second click that arrives before the previous one has been
    // handled. The clicked view is passed on, so onViewClicked must tell the four views apart by
    // the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.line_city = Utils.findRequiredViewAsType(source, R.id.line_city, "field 'line_city'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hx, "field 'll_hx' and method 'onViewClicked'");
    target.ll_hx = Utils.castView(view, R.id.ll_hx, "field 'll_hx'", LinearLayout.class);
    view2131231315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hx = Utils.findRequiredViewAsType(source, R.id.tv_hx, "field 'tv_hx'", TextView.class);
    target.line_hx = Utils.findRequiredViewAsType(source, R.id.line_hx, "field 'line_hx'", TextView.class);
    target.ll_mfmj = Utils.findRequiredViewAsType(source, R.id.ll_mfmj, "field 'll_mfmj'", LinearLayout.class);
    target.et_mfmj = Utils.findRequiredViewAsType(source, R.id.et_mfmj, "field 'et_mfmj'", EditText.class);
    target.line_mfmj = Utils.findRequiredViewAsType(source, R.id.line_mfmj, "field 'line_mfmj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fwzt, "field 'll_fwzt' and method 'onViewClicked'");
    target.ll_fwzt = Utils.castView(view, R.id.ll_fwzt, "field 'll_fwzt'", LinearLayout.class);
    view2131231312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fwzt = Utils.findRequiredViewAsType(source, R.id.tv_fwzt, "field 'tv_fwzt'", TextView.class);
    target.line_fwzt = Utils.findRequiredViewAsType(source, R.id.line_fwzt, "field 'line_fwzt'", TextView.class);
    target.ll_czrk = Utils.findRequiredViewAsType(source, R.id.ll_czrk, "field 'll_czrk'", LinearLayout.class);
    target.et_czrk = Utils.findRequiredViewAsType(source, R.id.et_czrk, "field 'et_czrk'", EditText.class);
    target.line_czrk = Utils.findRequiredViewAsType(source, R.id.line_czrk, "field 'line_czrk'", TextView.class);
    target.ll_zxys = Utils.findRequiredViewAsType(source, R.id.ll_zxys, "field 'll_zxys'", LinearLayout.class);
    target.et_zxys = Utils.findRequiredViewAsType(source, R.id.et_zxys, "field 'et_zxys'", EditText.class);
    target.line_zxys = Utils.findRequiredViewAsType(source, R.id.line_zxys, "field 'line_zxys'", TextView.class);
    target.ll_zxsj = Utils.findRequiredViewAsType(source, R.id.ll_zxsj, "field 'll_zxsj'", LinearLayout.class);
    target.et_zxsj = Utils.findRequiredViewAsType(source, R.id.et_zxsj, "field 'et_zxsj'", EditText.class);
    target.line_zxsj = Utils.findRequiredViewAsType(source, R.id.line_zxsj, "field 'line_zxsj'", TextView.class);
    target.ll_sjh = Utils.findRequiredViewAsType(source, R.id.ll_sjh, "field 'll_sjh'", LinearLayout.class);
    target.et_sjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'et_sjh'", EditText.class);
    target.line_sjh = Utils.findRequiredViewAsType(source, R.id.line_sjh, "field 'line_sjh'", TextView.class);
    target.ll_bz = Utils.findRequiredViewAsType(source, R.id.ll_bz, "field 'll_bz'", LinearLayout.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.line_bz = Utils.findRequiredViewAsType(source, R.id.line_bz, "field 'line_bz'", TextView.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.line_name = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'line_name'", TextView.class);
    target.ll_xqmc = Utils.findRequiredViewAsType(source, R.id.ll_xqmc, "field 'll_xqmc'", LinearLayout.class);
    target.et_xqmc = Utils.findRequiredViewAsType(source, R.id.et_xqmc, "field 'et_xqmc'", EditText.class);
    target.line_xqmc = Utils.findRequiredViewAsType(source, R.id.line_xqmc, "field 'line_xqmc'", TextView.class);
    target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    target.et_wx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'et_wx'", EditText.class);
    target.line_wx = Utils.findRequiredViewAsType(source, R.id.line_wx, "field 'line_wx'", TextView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    // The field is named commitBtn while the id is commit_btn; the description string uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any other work, so any
    // later unbind call finds null and throws "Bindings already cleared."
    YuYueDesignerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; any code in the
    // activity that reads these fields after unbind gets null.
    target.top_ll = null;
    target.designer_toolbar = null;
    target.ll_city = null;
    target.tv_city = null;
    target.line_city = null;
    target.ll_hx = null;
    target.tv_hx = null;
    target.line_hx = null;
    target.ll_mfmj = null;
    target.et_mfmj = null;
    target.line_mfmj = null;
    target.ll_fwzt = null;
    target.tv_fwzt = null;
    target.line_fwzt = null;
    target.ll_czrk = null;
    target.et_czrk = null;
    target.line_czrk = null;
    target.ll_zxys = null;
    target.et_zxys = null;
    target.line_zxys = null;
    target.ll_zxsj = null;
    target.et_zxsj = null;
    target.line_zxsj = null;
    target.ll_sjh = null;
    target.et_sjh = null;
    target.line_sjh = null;
    target.ll_bz = null;
    target.et_bz = null;
    target.line_bz = null;
    target.ll_name = null;
    target.et_name = null;
    target.line_name = null;
    target.ll_xqmc = null;
    target.et_xqmc = null;
    target.line_xqmc = null;
    target.ll_wx = null;
    target.et_wx = null;
    target.line_wx = null;
    target.tv_top = null;
    target.commitBtn = null;

    // Each listener is detached before its field is nulled, since that field is the binding's only
    // reference to the view.
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
