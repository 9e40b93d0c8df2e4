/*
 * Connects the activity's annotated fields and click method to the views in its layout. The
 * constructor looks up each view by id and stores it in the matching field. The category row and
 * the commit button both get debounced click listeners that forward to onViewClicked. unbind
 * undoes all of this and can run only once.
 */
package com.example.administrator.myapplication.ui.me.fabuzhuangxiuhuati;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class FaBuZhuangXiuHuaTiActivity_ViewBinding implements Unbinder {
  private FaBuZhuangXiuHuaTiActivity target;

  private View leibieLlView;

  private View commitBtnView;

  @UiThread
  public FaBuZhuangXiuHuaTiActivity_ViewBinding(FaBuZhuangXiuHuaTiActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuZhuangXiuHuaTiActivity_ViewBinding(final FaBuZhuangXiuHuaTiActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type throws at bind time, and the quoted field name
    // appears in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.biaotiEt = Utils.findRequiredViewAsType(source, R.id.biaoti_et, "field 'biaotiEt'", EditText.class);
    target.biaotiTipsTv = Utils.findRequiredViewAsType(source, R.id.biaoti_tips_tv, "field 'biaotiTipsTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.contentTipsTv = Utils.findRequiredViewAsType(source, R.id.content_tips_tv, "field 'contentTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leibie_ll, "field 'leibie_ll' and method 'onViewClicked'");
    target.leibie_ll = Utils.castView(view, R.id.leibie_ll, "field 'leibie_ll'", LinearLayout.class);
    // The raw view is kept so unbind can detach its listener after the activity field has been
    // cleared.
    leibieLlView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
    // cannot start two commits or two category screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.leibieTv = Utils.findRequiredViewAsType(source, R.id.leibie_tv, "field 'leibieTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuZhuangXiuHuaTiActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.biaotiEt = null;
    target.biaotiTipsTv = null;
    target.contentEt = null;
    target.contentTipsTv = null;
    target.leibie_ll = null;
    target.leibieTv = null;
    target.recycleview = null;
    target.commitBtn = null;

    // Detaching the listeners removes the views' references back to this binding and, through it,
    // to the activity.
    leibieLlView.setOnClickListener(null);
    leibieLlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
