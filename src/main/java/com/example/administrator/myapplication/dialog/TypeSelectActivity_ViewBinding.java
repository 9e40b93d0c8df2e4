/*
 * Binds TypeSelectActivity's views and button clicks. The constructor looks up each required view
 * under a root view, casts it, stores it in the activity's fields, and routes both buttons to
 * onViewClicked. The button views are kept so that unbind can remove their listeners. unbind
 * clears the fields, detaches the listeners and can succeed only once.
 */
package com.example.administrator.myapplication.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class TypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private TypeSelectActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View caogaoxiangBtnView;
  private View sendBtnView;

  @UiThread
  public TypeSelectActivity_ViewBinding(TypeSelectActivity target) {
    // The window's decor view is used as the search root, so views set through setContentView can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeSelectActivity_ViewBinding(final TypeSelectActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised when the view is missing or of
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.caogaoxiang_btn, "field 'caogaoxiangBtn' and method 'onViewClicked'");
    target.caogaoxiangBtn = Utils.castView(view, R.id.caogaoxiang_btn, "field 'caogaoxiangBtn'", Button.class);
    caogaoxiangBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSelectActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recycleview = null;
    target.caogaoxiangBtn = null;
    target.sendBtn = null;

    // Removing the listeners drops the views' references to the activity held through these
    // listeners.
    caogaoxiangBtnView.setOnClickListener(null);
    caogaoxiangBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
