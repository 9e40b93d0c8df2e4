/*
 * Connects MyActivity's annotated fields to views in its layout and routes clicks on the
 * subscription entry to goDingYueGuanLi. The constructor looks up each id under a root view and
 * fails at once if a view is missing or of the wrong type. unbind reverses this by nulling every
 * field and removing the click listener. unbind works only once: it clears the target first, so a
 * second call throws.
 */
package com.example.administrator.myapplication.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's own field has been nulled.
   */
  private View my_dingyue_tv_view;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    // When only the activity is given, the window's decor view becomes the search root, so any
    // view in the content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class. The quoted
    // text names the field in that error.
    target.my_top_img_iv = Utils.findRequiredViewAsType(source, R.id.my_top_img_iv, "field 'my_top_img_iv'", ImageView.class);
    target.caogaoxiang_tv = Utils.findRequiredViewAsType(source, R.id.caogaoxiang_tv, "field 'caogaoxiang_tv'", TextView.class);
    target.myzhuangxiuriji_tv = Utils.findRequiredViewAsType(source, R.id.myzhuangxiuriji_tv, "field 'myzhuangxiuriji_tv'", TextView.class);
    target.my_mycollection_tv = Utils.findRequiredViewAsType(source, R.id.my_mycollection_tv, "field 'my_mycollection_tv'", TextView.class);
    target.my_guanzhu_tv = Utils.findRequiredViewAsType(source, R.id.my_guanzhu_tv, "field 'my_guanzhu_tv'", TextView.class);
    target.my_see_tv = Utils.findRequiredViewAsType(source, R.id.my_see_tv, "field 'my_see_tv'", TextView.class);
    // This view both fills a field and gets a click handler, so it is found once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.my_dingyue_tv, "field 'my_dingyue_tv' and method 'goDingYueGuanLi'");
    target.my_dingyue_tv = Utils.castView(view, R.id.my_dingyue_tv, "field 'my_dingyue_tv'", TextView.class);
    my_dingyue_tv_view = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap opens the subscription screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDingYueGuanLi();
      }
    });
    target.my_lianxi_tv = Utils.findRequiredViewAsType(source, R.id.my_lianxi_tv, "field 'my_lianxi_tv'", TextView.class);
    target.my_tuijian_tv = Utils.findRequiredViewAsType(source, R.id.my_tuijian_tv, "field 'my_tuijian_tv'", TextView.class);
    target.my_jianyi_tv = Utils.findRequiredViewAsType(source, R.id.my_jianyi_tv, "field 'my_jianyi_tv'", TextView.class);
    target.my_zhaopin_tv = Utils.findRequiredViewAsType(source, R.id.my_zhaopin_tv, "field 'my_zhaopin_tv'", TextView.class);
    target.my_jianchagengxin_tv = Utils.findRequiredViewAsType(source, R.id.my_jianchagengxin_tv, "field 'my_jianchagengxin_tv'", TextView.class);
    target.my_exit_tv = Utils.findRequiredViewAsType(source, R.id.my_exit_tv, "field 'my_exit_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_top_img_iv = null;
    target.caogaoxiang_tv = null;
    target.myzhuangxiuriji_tv = null;
    target.my_mycollection_tv = null;
    target.my_guanzhu_tv = null;
    target.my_see_tv = null;
    target.my_dingyue_tv = null;
    target.my_lianxi_tv = null;
    target.my_tuijian_tv = null;
    target.my_jianyi_tv = null;
    target.my_zhaopin_tv = null;
    target.my_jianchagengxin_tv = null;
    target.my_exit_tv = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity alive.
    my_dingyue_tv_view.setOnClickListener(null);
    my_dingyue_tv_view = null;
  }
}
