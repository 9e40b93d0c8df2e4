/*
 * ButterKnife binding for JiYiBiActivity. The constructor finds each required view in the source
 * view and stores it in the matching activity field. For the five category rows and the submit
 * button, it also installs a debouncing click listener that forwards to onViewClicked. unbind
 * reverses this: it nulls the activity fields, detaches those six listeners, and can run only
 * once.
 */
package com.example.administrator.myapplication.ui.main.jizhangben;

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

public class JiYiBiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private JiYiBiActivity target;

  /**
   * This field and the five like it keep each view that got a click listener, so unbind can detach
   * it again.
   */
  private View view2131230832;

  private View view2131231424;

  private View view2131231655;

  private View view2131231146;

  private View view2131231147;

  private View view2131230861;

  @UiThread
  public JiYiBiActivity_ViewBinding(JiYiBiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiYiBiActivity_ViewBinding(final JiYiBiActivity target, View source) {
    this.target = target;

    View view;
    // The message string names the field and the method, and is used only in the error thrown when
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.cailiaofei_ll, "field 'cailiaofeiLl' and method 'onViewClicked'");
    target.cailiaofeiLl = Utils.castView(view, R.id.cailiaofei_ll, "field 'cailiaofeiLl'", LinearLayout.class);
    view2131230832 = view;
    // The debouncing listener swallows clicks that follow one another too quickly, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shigongfei_ll, "field 'shigongfeiLl' and method 'onViewClicked'");
    target.shigongfeiLl = Utils.castView(view, R.id.shigongfei_ll, "field 'shigongfeiLl'", LinearLayout.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangshifei_ll, "field 'zhuangshifeiLl' and method 'onViewClicked'");
    target.zhuangshifeiLl = Utils.castView(view, R.id.zhuangshifei_ll, "field 'zhuangshifeiLl'", LinearLayout.class);
    view2131231655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiadianfei_ll, "field 'jiadianfeiLl' and method 'onViewClicked'");
    target.jiadianfeiLl = Utils.castView(view, R.id.jiadianfei_ll, "field 'jiadianfeiLl'", LinearLayout.class);
    view2131231146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiajufei_ll, "field 'jiajufeiLl' and method 'onViewClicked'");
    target.jiajufeiLl = Utils.castView(view, R.id.jiajufei_ll, "field 'jiajufeiLl'", LinearLayout.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oneRv = Utils.findRequiredViewAsType(source, R.id.one_rv, "field 'oneRv'", RecyclerView.class);
    target.twoRv = Utils.findRequiredViewAsType(source, R.id.two_rv, "field 'twoRv'", RecyclerView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.mark_et = Utils.findRequiredViewAsType(source, R.id.mark_et, "field 'mark_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.item_rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'item_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiYiBiActivity target = this.target;
    // A second call fails fast instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbinding.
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

    // Detaches each listener that the constructor installed.
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
