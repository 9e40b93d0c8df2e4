/*
 * Binds FaBuWenZhangActivity's fields to views found by id under a source view and routes clicks
 * on six of them to the target's onViewClicked(View), which receives the clicked view and must
 * tell them apart. The constructor fills twelve fields, and it also keeps each clickable view in a
 * private field so that unbind can later detach its listener. unbind nulls the target's fields,
 * removes the listeners and drops its own references; a second call throws IllegalStateException.
 */
package com.talrovel.beautyhouse.ui.me.fabuwenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class FaBuWenZhangActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private FaBuWenZhangActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View addpicView;
  private View leibieView;
  private View toolbarRightView;
  private View addFlView;
  private View yulanView;
  private View fabuView;

  @UiThread
  public FaBuWenZhangActivity_ViewBinding(FaBuWenZhangActivity target) {
    // Uses the activity's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuWenZhangActivity_ViewBinding(final FaBuWenZhangActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout lacking any of these views fails at bind time.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addpic_tv, "field 'addpicTv' and method 'onViewClicked'");
    target.addpicTv = Utils.castView(view, R.id.addpic_tv, "field 'addpicTv'", TextView.class);
    addpicView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leibie_ll, "field 'leibieLl' and method 'onViewClicked'");
    target.leibieLl = Utils.castView(view, R.id.leibie_ll, "field 'leibieLl'", LinearLayout.class);
    leibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.biaotiEt = Utils.findRequiredViewAsType(source, R.id.biaoti_et, "field 'biaotiEt'", EditText.class);
    target.leibieTv = Utils.findRequiredViewAsType(source, R.id.leibie_tv, "field 'leibieTv'", TextView.class);
    target.linearlayout_bottom = Utils.findRequiredViewAsType(source, R.id.linearlayout_bottom, "field 'linearlayout_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_fl, "field 'addFl' and method 'onViewClicked'");
    target.addFl = Utils.castView(view, R.id.add_fl, "field 'addFl'", FrameLayout.class);
    addFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yulan_btn, "field 'yulanBtn' and method 'onViewClicked'");
    target.yulanBtn = Utils.castView(view, R.id.yulan_btn, "field 'yulanBtn'", Button.class);
    yulanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'onViewClicked'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", Button.class);
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuWenZhangActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.addpicTv = null;
    target.leibieLl = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.biaotiEt = null;
    target.leibieTv = null;
    target.linearlayout_bottom = null;
    target.addFl = null;
    target.yulanBtn = null;
    target.fabuBtn = null;
    target.nestedscrollview = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    addpicView.setOnClickListener(null);
    addpicView = null;
    leibieView.setOnClickListener(null);
    leibieView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    addFlView.setOnClickListener(null);
    addFlView = null;
    yulanView.setOnClickListener(null);
    yulanView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
