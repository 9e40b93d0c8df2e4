/*
 * Fills the activity's annotated view fields from a root view and routes clicks on the submit
 * button to onViewClicked; unbind undoes both, and it may run only once per binding.
 */
package com.talrovel.beautyhouse.ui.me.koubei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.view.SelectPicView;

public class KouBeiPingJiaActivity_ViewBinding implements Unbinder {
  private KouBeiPingJiaActivity target;

  private View commitBtnView;

  @UiThread
  public KouBeiPingJiaActivity_ViewBinding(KouBeiPingJiaActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KouBeiPingJiaActivity_ViewBinding(final KouBeiPingJiaActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or has the wrong type, and the
    // message names the field.
    target.manyiduEt = Utils.findRequiredViewAsType(source, R.id.manyidu_et, "field 'manyiduEt'", EditText.class);
    target.taiduEt = Utils.findRequiredViewAsType(source, R.id.taidu_et, "field 'taiduEt'", EditText.class);
    target.hudongEt = Utils.findRequiredViewAsType(source, R.id.hudong_et, "field 'hudongEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    // Kept so unbind can detach the click listener.
    commitBtnView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
    target.max_tv = Utils.findRequiredViewAsType(source, R.id.max_tv, "field 'max_tv'", TextView.class);
    target.selectpicview = Utils.findRequiredViewAsType(source, R.id.selectpicview, "field 'selectpicview'", SelectPicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KouBeiPingJiaActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manyiduEt = null;
    target.taiduEt = null;
    target.hudongEt = null;
    target.commitBtn = null;
    target.toolbar = null;
    target.content_et = null;
    target.max_tv = null;
    target.selectpicview = null;

    // Removing the listener stops the button from holding on to the activity.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
