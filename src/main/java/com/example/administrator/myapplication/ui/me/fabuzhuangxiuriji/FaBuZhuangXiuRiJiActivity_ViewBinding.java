/*
 * Binds the views of FaBuZhuangXiuRiJiActivity's layout into the activity's fields and sends
 * clicks on six of them to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id and casts it to the field's type. For each clickable view it also keeps
 * the view in a private field, so that unbind can later remove the listener. unbind is meant to
 * run once per binding: it nulls every target field and every listener, and a second call throws.
 */
package com.example.administrator.myapplication.ui.me.fabuzhuangxiuriji;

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

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.view.SelectPicView;

public class FaBuZhuangXiuRiJiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared and is the
   * only guard against a second unbind.
   */
  private FaBuZhuangXiuRiJiActivity target;

  /**
   * These six view fields are kept apart from the activity's fields, so unbind can still reach
   * each view to remove its listener after it has nulled the activity's fields.
   */
  private View toolbarRightTvView;

  private View huxingLlView;

  private View fenggeLlView;

  private View zhuangxiumoshiLlView;

  private View addressLlView;

  private View commitBtnView;

  @UiThread
  public FaBuZhuangXiuRiJiActivity_ViewBinding(FaBuZhuangXiuRiJiActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window rather than inside one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuZhuangXiuRiJiActivity_ViewBinding(final FaBuZhuangXiuRiJiActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout or the view has the wrong class, so binding fails as soon as the activity is set up.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The find and the cast are done as separate steps here because the plain View is also needed
    // for the listener and for toolbarRightTvView.
    view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // The debouncing listener ignores further clicks until the main loop has run once, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so the activity has to
        // tell them apart, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.titileEt = Utils.findRequiredViewAsType(source, R.id.titile_et, "field 'titileEt'", EditText.class);
    target.jindunameEt = Utils.findRequiredViewAsType(source, R.id.jinduname_et, "field 'jindunameEt'", EditText.class);
    target.selectpicview = Utils.findRequiredViewAsType(source, R.id.selectpicview, "field 'selectpicview'", SelectPicView.class);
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
    target.shejishiEt = Utils.findRequiredViewAsType(source, R.id.shejishi_et, "field 'shejishiEt'", EditText.class);
    target.xiaoqumingchengEt = Utils.findRequiredViewAsType(source, R.id.xiaoqumingcheng_et, "field 'xiaoqumingchengEt'", EditText.class);
    target.shigongduiEt = Utils.findRequiredViewAsType(source, R.id.shigongdui_et, "field 'shigongduiEt'", EditText.class);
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
    // The commit button follows the same find, cast, store and listen pattern, and its clicks also
    // go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuZhuangXiuRiJiActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its activity reference first, so a later unbind call takes the failing
    // branch above even though cleanup is still in progress.
    this.target = null;

    target.toolbar = null;
    target.toolbarRightTv = null;
    target.titileEt = null;
    target.jindunameEt = null;
    target.selectpicview = null;
    target.huxingTv = null;
    target.huxingLl = null;
    target.shejishiEt = null;
    target.xiaoqumingchengEt = null;
    target.shigongduiEt = null;
    target.fenggeTv = null;
    target.fenggeLl = null;
    target.zhuangxiumoshiTv = null;
    target.zhuangxiumoshiLl = null;
    target.jineEt = null;
    target.addressTv = null;
    target.addressLl = null;
    target.commitBtn = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target. While a view keeps a listener, that view keeps the activity reachable.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    huxingLlView.setOnClickListener(null);
    huxingLlView = null;
    fenggeLlView.setOnClickListener(null);
    fenggeLlView = null;
    zhuangxiumoshiLlView.setOnClickListener(null);
    zhuangxiumoshiLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
