/*
 * Binds each @BindView field of ErShouTaoDetailActivity to its view and clears those fields again.
 * The constructor looks up every id under the given root, which is the window's decor view when
 * only the activity is passed, and fails if a view is missing or has the wrong type. unbind sets
 * the same fields to null and may be called only once.
 */
package com.talrovel.beautyhouse.ui.main.ershoutao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;

public class ErShouTaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ErShouTaoDetailActivity target;

  @UiThread
  public ErShouTaoDetailActivity_ViewBinding(ErShouTaoDetailActivity target) {
    // Uses the activity's whole window as the search root, so ids anywhere in its content view are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErShouTaoDetailActivity_ViewBinding(ErShouTaoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the stated class,
    // naming the quoted field in the message, so the layout must contain all nineteen ids with
    // matching types.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.right_fl = Utils.findRequiredViewAsType(source, R.id.right_fl, "field 'right_fl'", FrameLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_touxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tv_touxian'", TextView.class);
    target.tv_fb_time = Utils.findRequiredViewAsType(source, R.id.tv_fb_time, "field 'tv_fb_time'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_sc_num = Utils.findRequiredViewAsType(source, R.id.tv_sc_num, "field 'tv_sc_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.rv_sc = Utils.findRequiredViewAsType(source, R.id.rv_sc, "field 'rv_sc'", RelativeLayout.class);
    target.rv_hf = Utils.findRequiredViewAsType(source, R.id.rv_hf, "field 'rv_hf'", RelativeLayout.class);
    target.tv_huifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tv_huifu'", TextView.class);
    target.iv_sc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    target.tv_yc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tv_yc'", TextView.class);
    target.yc_ll = Utils.findRequiredViewAsType(source, R.id.yc_ll, "field 'yc_ll'", LinearLayout.class);
    target.tv_yc_content = Utils.findRequiredViewAsType(source, R.id.tv_yc_content, "field 'tv_yc_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErShouTaoDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so a new binding has to be added in both
    // places.
    target.toolbar = null;
    target.right_fl = null;
    target.iv_head = null;
    target.tv_nick = null;
    target.tv_touxian = null;
    target.tv_fb_time = null;
    target.tv_look_num = null;
    target.tv_sc_num = null;
    target.tv_title = null;
    target.tv_last_time = null;
    target.tv_content = null;
    target.rv_image = null;
    target.rv_sc = null;
    target.rv_hf = null;
    target.tv_huifu = null;
    target.iv_sc = null;
    target.tv_yc = null;
    target.yc_ll = null;
    target.tv_yc_content = null;
  }
}
