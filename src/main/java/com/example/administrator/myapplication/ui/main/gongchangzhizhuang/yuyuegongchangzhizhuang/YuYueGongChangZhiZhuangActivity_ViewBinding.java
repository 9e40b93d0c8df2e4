/*
 * Wires YuYueGongChangZhiZhuangActivity to its layout through ButterKnife. The constructor finds
 * four required views in source and stores them in the activity's fields, then attaches a click
 * listener on commit_btn that calls onViewClicked. unbind reverses this by clearing those fields
 * and the listener. It may run only once per binding.
 */
package com.example.administrator.myapplication.ui.main.gongchangzhizhuang.yuyuegongchangzhizhuang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class YuYueGongChangZhiZhuangActivity_ViewBinding implements Unbinder {
  private YuYueGongChangZhiZhuangActivity target;

  /**
   * commit_btn has no field in the activity, so it is kept here so that unbind can detach its
   * listener.
   */
  private View commitBtnView;

  @UiThread
  public YuYueGongChangZhiZhuangActivity_ViewBinding(YuYueGongChangZhiZhuangActivity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuYueGongChangZhiZhuangActivity_ViewBinding(final YuYueGongChangZhiZhuangActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field, if an id is missing or has the wrong view
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phonenumberEt = Utils.findRequiredViewAsType(source, R.id.phonenumber_et, "field 'phonenumberEt'", EditText.class);
    target.diaochaBtn = Utils.findRequiredViewAsType(source, R.id.diaocha_btn, "field 'diaochaBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
    // DebouncingOnClickListener ignores quick repeat taps, which limits duplicate submissions from
    // double taps.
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
    YuYueGongChangZhiZhuangActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameEt = null;
    target.phonenumberEt = null;
    target.diaochaBtn = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
