/*
 * Wires the layout of FaBuZhuangXiuRiJiActivity to its fields. The constructor looks up twenty
 * views by resource id, casts each one to its declared type and assigns it to the target activity.
 * Nine of these views also get a debounced click listener, and every one of those listeners
 * forwards the click to the activity's single onViewClicked handler. The raw clicked views are
 * kept in private fields so that unbind can detach those listeners later. unbind clears the
 * activity's view fields and listeners, and it may run only once per binding; a second call
 * throws.
 */
package com.talrovel.beautyhouse.ui.me.fabuzhuangxiuriji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.view.SelectPicView02;

public class FaBuZhuangXiuRiJiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private FaBuZhuangXiuRiJiActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the eight View fields below follow the
   * same pattern.
   */
  private View toolbarRightTvView;

  private View huxingLlView;

  private View shejishiTvView;

  private View shigongduiTvView;

  private View fenggeLlView;

  private View zhuangxiumoshiLlView;

  private View addressLlView;

  private View commitBtnView;

  private View jingduLlView;

  @UiThread
  public FaBuZhuangXiuRiJiActivity_ViewBinding(FaBuZhuangXiuRiJiActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuZhuangXiuRiJiActivity_ViewBinding(final FaBuZhuangXiuRiJiActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text only feeds that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are found first as a plain View and then cast, so that the uncast reference
    // can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", Button.class);
    toolbarRightTvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-arms, so a fast
    // double tap reaches the handler once. target is declared final so that this anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share this handler, so the passed view is the only thing
        // onViewClicked has to tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.titileEt = Utils.findRequiredViewAsType(source, R.id.titile_et, "field 'titileEt'", EditText.class);
    target.jindunameEt = Utils.findRequiredViewAsType(source, R.id.jinduname_et, "field 'jindunameEt'", EditText.class);
    target.selectpicview = Utils.findRequiredViewAsType(source, R.id.selectpicview, "field 'selectpicview'", SelectPicView02.class);
    target.huxingTv = Utils.findRequiredViewAsType(source, R.id.huxing_tv, "field 'huxingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huxing_ll, "field 'huxingLl' and method 'onViewClicked'");
    target.huxingLl = Utils.castView(view, R.id.huxing_ll, "field 'huxingLl'", LinearLayout.class);
    huxingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shejishi_tv, "field 'shejishi_tv' and method 'onViewClicked'");
    target.shejishi_tv = Utils.castView(view, R.id.shejishi_tv, "field 'shejishi_tv'", TextView.class);
    shejishiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiaoqumingchengEt = Utils.findRequiredViewAsType(source, R.id.xiaoqumingcheng_et, "field 'xiaoqumingchengEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shigongdui_tv, "field 'shigongdui_tv' and method 'onViewClicked'");
    target.shigongdui_tv = Utils.castView(view, R.id.shigongdui_tv, "field 'shigongdui_tv'", TextView.class);
    shigongduiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fenggeTv = Utils.findRequiredViewAsType(source, R.id.fengge_tv, "field 'fenggeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fengge_ll, "field 'fenggeLl' and method 'onViewClicked'");
    target.fenggeLl = Utils.castView(view, R.id.fengge_ll, "field 'fenggeLl'", LinearLayout.class);
    fenggeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zhuangxiumoshiTv = Utils.findRequiredViewAsType(source, R.id.zhuangxiumoshi_tv, "field 'zhuangxiumoshiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuangxiumoshi_ll, "field 'zhuangxiumoshiLl' and method 'onViewClicked'");
    target.zhuangxiumoshiLl = Utils.castView(view, R.id.zhuangxiumoshi_ll, "field 'zhuangxiumoshiLl'", LinearLayout.class);
    zhuangxiumoshiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jineEt = Utils.findRequiredViewAsType(source, R.id.jine_et, "field 'jineEt'", EditText.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button goes to the same onViewClicked as the row views, so any change to that
    // handler's branching affects submission too.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingdu_ll, "field 'jingdu_ll' and method 'onViewClicked'");
    target.jingdu_ll = Utils.castView(view, R.id.jingdu_ll, "field 'jingdu_ll'", LinearLayout.class);
    jingduLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jingdu_tv = Utils.findRequiredViewAsType(source, R.id.jingdu_tv, "field 'jingdu_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuZhuangXiuRiJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before touching any field marks the binding as spent.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Any code that
    // touches these fields after unbind gets a NullPointerException.
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.titileEt = null;
    target.jindunameEt = null;
    target.selectpicview = null;
    target.huxingTv = null;
    target.huxingLl = null;
    target.shejishi_tv = null;
    target.xiaoqumingchengEt = null;
    target.shigongdui_tv = null;
    target.fenggeTv = null;
    target.fenggeLl = null;
    target.zhuangxiumoshiTv = null;
    target.zhuangxiumoshiLl = null;
    target.jineEt = null;
    target.addressTv = null;
    target.addressLl = null;
    target.commitBtn = null;
    target.jingdu_ll = null;
    target.jingdu_tv = null;

    // Each anonymous listener holds the activity, so it is removed from the stored view; left in
    // place, it would keep the activity reachable through the view tree.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    huxingLlView.setOnClickListener(null);
    huxingLlView = null;
    shejishiTvView.setOnClickListener(null);
    shejishiTvView = null;
    shigongduiTvView.setOnClickListener(null);
    shigongduiTvView = null;
    fenggeLlView.setOnClickListener(null);
    fenggeLlView = null;
    zhuangxiumoshiLlView.setOnClickListener(null);
    zhuangxiumoshiLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    jingduLlView.setOnClickListener(null);
    jingduLlView = null;
  }
}
