/*
 * Looks up the views of a FaBuWenZhangActivity layout by id, stores them in that activity's
 * fields, and sends clicks on six of them to its single onViewClicked method. Each clickable view
 * is also held in a private field of this binder, so unbind can still detach its listener after
 * the activity's fields are cleared. The constructor must run after the activity's content view is
 * set, because the one-argument form searches the window's decor view. unbind clears everything
 * and may be called only once; a second call throws.
 */
package com.example.administrator.myapplication.ui.me.fabuwenzhang;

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

import com.example.administrator.myapplication.R;

public class FaBuWenZhangActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null is what marks the binder as already
   * unbound.
   */
  private FaBuWenZhangActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View addpicTvView;

  private View leibieLlView;

  private View toolbarRightTvView;

  private View addFlView;

  private View yulanBtnView;

  private View fabuBtnView;

  @UiThread
  public FaBuWenZhangActivity_ViewBinding(FaBuWenZhangActivity target) {
    // Uses the decor view as the search root, so ids anywhere in the window, the toolbar included,
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuWenZhangActivity_ViewBinding(final FaBuWenZhangActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step; the quoted text is the description used in the
    // failure message if the id is missing or the view has another type.
    target.picIv = Utils.findRequiredViewAsType(source, R.id.picIv, "field 'picIv'", ImageView.class);
    // The description names both the field and the method, so a failure points at both bindings
    // that depend on this id.
    view = Utils.findRequiredView(source, R.id.addpic_tv, "field 'addpicTv' and method 'onViewClicked'");
    target.addpicTv = Utils.castView(view, R.id.addpic_tv, "field 'addpicTv'", TextView.class);
    addpicTvView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; the activity tells these six
    // views apart by id inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leibie_ll, "field 'leibieLl' and method 'onViewClicked'");
    target.leibieLl = Utils.castView(view, R.id.leibie_ll, "field 'leibieLl'", LinearLayout.class);
    leibieLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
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
    yulanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu_btn, "field 'fabuBtn' and method 'onViewClicked'");
    target.fabuBtn = Utils.castView(view, R.id.fabu_btn, "field 'fabuBtn'", Button.class);
    fabuBtnView = view;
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
    // Guards against a double unbind, which would otherwise operate on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the binder as unbound even if the steps below fail.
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

    // Each anonymous listener captures the activity, so removing it drops the view's reference
    // back to that activity.
    addpicTvView.setOnClickListener(null);
    addpicTvView = null;
    leibieLlView.setOnClickListener(null);
    leibieLlView = null;
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    addFlView.setOnClickListener(null);
    addFlView = null;
    yulanBtnView.setOnClickListener(null);
    yulanBtnView = null;
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
  }
}
