/*
 * Attaches YuYueDesignerActivity's view fields and its commit click handler to views found under a
 * root view, and unbind detaches them in one step.
 */
package com.example.administrator.myapplication.ui.designer.yuyuedesigner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class YuYueDesignerActivity_ViewBinding implements Unbinder {
  private YuYueDesignerActivity target;

  private View commitBtnView;

  @UiThread
  public YuYueDesignerActivity_ViewBinding(YuYueDesignerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueDesignerActivity_ViewBinding(final YuYueDesignerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.designer_toolbar = Utils.findRequiredViewAsType(source, R.id.designer_toolbar, "field 'designer_toolbar'", Toolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    // Kept so unbind can remove the click listener from this exact view.
    commitBtnView = view;
    // Debouncing filters a rapid second click, reducing duplicate booking posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuYueDesignerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call hits the exception above.
    this.target = null;

    target.top_ll = null;
    target.designer_toolbar = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.commitBtn = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
