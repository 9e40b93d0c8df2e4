/*
 * Binds the views of JiYiBiActivity's layout to that activity's fields and sends clicks on seven
 * of them to its onViewClicked method. unbind undoes all of it. The constructor looks up each id
 * under a source view, casts the view to the field's type and stores it on the target. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener later. unbind
 * nulls every target field and every listener, and may run only once per binding.
 */
package com.talrovel.beautyhouse.ui.main.jizhangben;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class JiYiBiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private JiYiBiActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The same holds for the
   * other six fields ending in View below.
   */
  private View cailiaofeiLlView;

  private View shigongfeiLlView;

  private View zhuangshifeiLlView;

  private View jiadianfeiLlView;

  private View jiajufeiLlView;

  private View commitBtnView;

  private View llTypeView;

  @UiThread
  public JiYiBiActivity_ViewBinding(JiYiBiActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiYiBiActivity_ViewBinding(final JiYiBiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, using the quoted
    // description in the message. castView throws in the same way if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.cailiaofei_ll, "field 'cailiaofeiLl' and method 'onViewClicked'");
    target.cailiaofeiLl = Utils.castView(view, R.id.cailiaofei_ll, "field 'cailiaofeiLl'", LinearLayout.class);
    cailiaofeiLlView = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a quick double
    // tap reaches onViewClicked once. The clicked view is passed on because every clickable
    // binding here shares that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shigongfei_ll, "field 'shigongfeiLl' and method 'onViewClicked'");
    target.shigongfeiLl = Utils.castView(view, R.id.shigongfei_ll, "field 'shigongfeiLl'", LinearLayout.class);
    shigongfeiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangshifei_ll, "field 'zhuangshifeiLl' and method 'onViewClicked'");
    target.zhuangshifeiLl = Utils.castView(view, R.id.zhuangshifei_ll, "field 'zhuangshifeiLl'", LinearLayout.class);
    zhuangshifeiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiadianfei_ll, "field 'jiadianfeiLl' and method 'onViewClicked'");
    target.jiadianfeiLl = Utils.castView(view, R.id.jiadianfei_ll, "field 'jiadianfeiLl'", LinearLayout.class);
    jiadianfeiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiajufei_ll, "field 'jiajufeiLl' and method 'onViewClicked'");
    target.jiajufeiLl = Utils.castView(view, R.id.jiajufei_ll, "field 'jiajufeiLl'", LinearLayout.class);
    jiajufeiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step. They fail the same way on a
    // missing id or a wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oneRv = Utils.findRequiredViewAsType(source, R.id.one_rv, "field 'oneRv'", RecyclerView.class);
    target.twoRv = Utils.findRequiredViewAsType(source, R.id.two_rv, "field 'twoRv'", RecyclerView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.mark_et = Utils.findRequiredViewAsType(source, R.id.mark_et, "field 'mark_et'", EditText.class);
    // The submit button shares the onViewClicked handler with the five LinearLayout rows above and
    // the ll_type row below.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.item_rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'item_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
    target.ll_type = Utils.castView(view, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_pingpai = Utils.findRequiredViewAsType(source, R.id.et_pingpai, "field 'et_pingpai'", EditText.class);
    target.rg_gmdz = Utils.findRequiredViewAsType(source, R.id.rg_gmdz, "field 'rg_gmdz'", RadioGroup.class);
    target.rb_gmdz01 = Utils.findRequiredViewAsType(source, R.id.rb_gmdz01, "field 'rb_gmdz01'", RadioButton.class);
    target.rb_gmdz02 = Utils.findRequiredViewAsType(source, R.id.rb_gmdz02, "field 'rb_gmdz02'", RadioButton.class);
    target.et_st_address = Utils.findRequiredViewAsType(source, R.id.et_st_address, "field 'et_st_address'", EditText.class);
    target.et_pj = Utils.findRequiredViewAsType(source, R.id.et_pj, "field 'et_pj'", EditText.class);
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    JiYiBiActivity target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cailiaofeiLl = null;
    target.shigongfeiLl = null;
    target.zhuangshifeiLl = null;
    target.jiadianfeiLl = null;
    target.jiajufeiLl = null;
    target.toolbar = null;
    target.oneRv = null;
    target.twoRv = null;
    target.money_et = null;
    target.mark_et = null;
    target.commitBtn = null;
    target.time_tv = null;
    target.item_rv = null;
    target.ll_type = null;
    target.tv_type = null;
    target.et_pingpai = null;
    target.rg_gmdz = null;
    target.rb_gmdz01 = null;
    target.rb_gmdz02 = null;
    target.et_st_address = null;
    target.et_pj = null;
    target.rb_star = null;

    // Listeners are detached from the saved views so those views no longer call back into the
    // released activity.
    cailiaofeiLlView.setOnClickListener(null);
    cailiaofeiLlView = null;
    shigongfeiLlView.setOnClickListener(null);
    shigongfeiLlView = null;
    zhuangshifeiLlView.setOnClickListener(null);
    zhuangshifeiLlView = null;
    jiadianfeiLlView.setOnClickListener(null);
    jiadianfeiLlView = null;
    jiajufeiLlView.setOnClickListener(null);
    jiajufeiLlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
