/*
 * Connects a MyFragment instance to the views of an inflated layout and later releases them. The
 * constructor finds each view by resource id inside the given source view and casts it to the
 * declared widget type. It then stores the view in a field of the fragment. For 23 of the views it
 * also installs a debounced click listener that forwards to the fragment's onClick or
 * onViewClicked. Those clickable views are kept in private fields here so that unbind can detach
 * their listeners. Build this once after the layout exists and unbind it once when the views go
 * away, because a second unbind throws.
 */
package com.example.administrator.myapplication.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding through one
 * unbind call, without knowing which views were bound.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind sets it to null, and
   * that null is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * Must run on the main thread because it reads the view tree and sets listeners. Lookups happen
   * in the written order. If an id is missing or has the wrong type, the IllegalStateException
   * stops the constructor partway, and the fields and listeners set before that point stay in
   * place.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One reusable slot. Each block overwrites it with the next clickable view, then copies the
    // view into its own private field so the view survives the next overwrite.
    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source.
    // The quoted text names the field and the method, so the error message points at what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.my_top_img_iv, "field 'myTopImg_iv' and method 'onClick'");
    // castView checks the found view against ImageView and throws IllegalStateException on a
    // mismatch. A layout change that swaps widget types therefore fails here rather than later
    // where the field is used.
    target.myTopImg_iv = Utils.castView(view, R.id.my_top_img_iv, "field 'myTopImg_iv'", ImageView.class);
    // Kept in this class instead of being read back from target, because unbind nulls
    // target.myTopImg_iv before it detaches this listener.
    myTopImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while a flag shared by all its
    // instances is off, and turns the flag back on in a task posted to the main thread. Two quick
    // taps, even on two different bound views, therefore deliver at most one doClick until that
    // task runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's final parameter, not this.target. The callback therefore keeps
        // the fragment reachable until unbind removes this listener.
        target.onClick(v);
      }
    });
    // Same pattern as above: look up, cast to TextView, store on the fragment, remember the view,
    // and route clicks to onClick. Many views share that one handler, so the View argument passed
    // as v is what tells the callers apart.
    view = Utils.findRequiredView(source, R.id.decoration_state_tv, "field 'decoration_state_tv' and method 'onClick'");
    target.decoration_state_tv = Utils.castView(view, R.id.decoration_state_tv, "field 'decoration_state_tv'", TextView.class);
    decorationStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_rl, "field 'add_rl' and method 'onClick'");
    target.add_rl = Utils.castView(view, R.id.add_rl, "field 'add_rl'", RelativeLayout.class);
    addRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.caogaoxiang_tv, "field 'caogaoxiang_tv' and method 'onClick'");
    target.caogaoxiang_tv = Utils.castView(view, R.id.caogaoxiang_tv, "field 'caogaoxiang_tv'", TextView.class);
    caogaoxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myzhuangxiuriji_tv, "field 'myzhuangxiuriji_tv' and method 'onClick'");
    target.myzhuangxiuriji_tv = Utils.castView(view, R.id.myzhuangxiuriji_tv, "field 'myzhuangxiuriji_tv'", TextView.class);
    myzhuangxiurijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mycollection_tv, "field 'my_mycollection_tv' and method 'onClick'");
    target.my_mycollection_tv = Utils.castView(view, R.id.my_mycollection_tv, "field 'my_mycollection_tv'", TextView.class);
    myMycollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_guanzhu_tv, "field 'my_guanzhu_tv' and method 'onClick'");
    target.my_guanzhu_tv = Utils.castView(view, R.id.my_guanzhu_tv, "field 'my_guanzhu_tv'", TextView.class);
    myGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_see_tv, "field 'my_see_tv' and method 'onClick'");
    target.my_see_tv = Utils.castView(view, R.id.my_see_tv, "field 'my_see_tv'", TextView.class);
    mySeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dingyue_tv, "field 'my_dingyue_tv' and method 'onClick'");
    target.my_dingyue_tv = Utils.castView(view, R.id.my_dingyue_tv, "field 'my_dingyue_tv'", TextView.class);
    myDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lianxi_tv, "field 'my_lianxi_tv' and method 'onClick'");
    target.my_lianxi_tv = Utils.castView(view, R.id.my_lianxi_tv, "field 'my_lianxi_tv'", TextView.class);
    myLianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jianyi_tv, "field 'my_jianyi_tv' and method 'onClick'");
    target.my_jianyi_tv = Utils.castView(view, R.id.my_jianyi_tv, "field 'my_jianyi_tv'", TextView.class);
    myJianyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_zhaopin_tv, "field 'my_zhaopin_tv' and method 'onClick'");
    target.my_zhaopin_tv = Utils.castView(view, R.id.my_zhaopin_tv, "field 'my_zhaopin_tv'", TextView.class);
    myZhaopinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jianchagengxin_tv, "field 'my_jianchagengxin_tv' and method 'onClick'");
    target.my_jianchagengxin_tv = Utils.castView(view, R.id.my_jianchagengxin_tv, "field 'my_jianchagengxin_tv'", TextView.class);
    myJianchagengxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last view with a field that routes to onClick. The next eight blocks route to
    // onViewClicked instead, and myTuijian, further down, routes to onClick without any field.
    view = Utils.findRequiredView(source, R.id.my_exit_tv, "field 'my_exit_tv' and method 'onClick'");
    target.my_exit_tv = Utils.castView(view, R.id.my_exit_tv, "field 'my_exit_tv'", TextView.class);
    myExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the eight RelativeLayout rows send clicks to onViewClicked, a separate handler on
    // the fragment. Their matching TextViews are bound below without listeners.
    view = Utils.findRequiredView(source, R.id.wodetupian_rl, "field 'wodetupianRl' and method 'onViewClicked'");
    target.wodetupianRl = Utils.castView(view, R.id.wodetupian_rl, "field 'wodetupianRl'", RelativeLayout.class);
    wodetupianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodezhengwu_rl, "field 'wodezhengwuRl' and method 'onViewClicked'");
    target.wodezhengwuRl = Utils.castView(view, R.id.wodezhengwu_rl, "field 'wodezhengwuRl'", RelativeLayout.class);
    wodezhengwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodewenzhang_rl, "field 'wodewenzhangRl' and method 'onViewClicked'");
    target.wodewenzhangRl = Utils.castView(view, R.id.wodewenzhang_rl, "field 'wodewenzhangRl'", RelativeLayout.class);
    wodewenzhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodewenda_rl, "field 'wodewendaRl' and method 'onViewClicked'");
    target.wodewendaRl = Utils.castView(view, R.id.wodewenda_rl, "field 'wodewendaRl'", RelativeLayout.class);
    wodewendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodekoubei_rl, "field 'wodekoubeiRl' and method 'onViewClicked'");
    target.wodekoubeiRl = Utils.castView(view, R.id.wodekoubei_rl, "field 'wodekoubeiRl'", RelativeLayout.class);
    wodekoubeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuopinshipin_rl, "field 'zuopinshipinRl' and method 'onViewClicked'");
    target.zuopinshipinRl = Utils.castView(view, R.id.zuopinshipin_rl, "field 'zuopinshipinRl'", RelativeLayout.class);
    zuopinshipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingyanshipin_rl, "field 'jingyanshipinRl' and method 'onViewClicked'");
    target.jingyanshipinRl = Utils.castView(view, R.id.jingyanshipin_rl, "field 'jingyanshipinRl'", RelativeLayout.class);
    jingyanshipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodexiaoxi_rl, "field 'wodexiaoxiRl' and method 'onViewClicked'");
    target.wodexiaoxiRl = Utils.castView(view, R.id.wodexiaoxi_rl, "field 'wodexiaoxiRl'", RelativeLayout.class);
    wodexiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call and throws the same
    // exceptions. These 13 views only receive fields and no listeners, so unbind clears them but
    // has nothing to detach.
    target.all_ll = Utils.findRequiredViewAsType(source, R.id.all_ll, "field 'all_ll'", LinearLayout.class);
    target.attentionDesingerNumTv = Utils.findRequiredViewAsType(source, R.id.attention_desinger_num_tv, "field 'attentionDesingerNumTv'", TextView.class);
    target.attentionedNumTv = Utils.findRequiredViewAsType(source, R.id.attentioned_num_tv, "field 'attentionedNumTv'", TextView.class);
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    target.level_images = Utils.findRequiredViewAsType(source, R.id.level_images, "field 'level_images'", ImageView.class);
    target.wodetupianTv = Utils.findRequiredViewAsType(source, R.id.wodetupian_tv, "field 'wodetupianTv'", TextView.class);
    target.wodezhengwuTv = Utils.findRequiredViewAsType(source, R.id.wodezhengwu_tv, "field 'wodezhengwuTv'", TextView.class);
    target.wodewenzhangTv = Utils.findRequiredViewAsType(source, R.id.wodewenzhang_tv, "field 'wodewenzhangTv'", TextView.class);
    target.wodewendaTv = Utils.findRequiredViewAsType(source, R.id.wodewenda_tv, "field 'wodewendaTv'", TextView.class);
    target.wodekoubeiTv = Utils.findRequiredViewAsType(source, R.id.wodekoubei_tv, "field 'wodekoubeiTv'", TextView.class);
    target.zuopinshipinTv = Utils.findRequiredViewAsType(source, R.id.zuopinshipin_tv, "field 'zuopinshipinTv'", TextView.class);
    target.jingyanshipinTv = Utils.findRequiredViewAsType(source, R.id.jingyanshipin_tv, "field 'jingyanshipinTv'", TextView.class);
    target.wodexiaoxiTv = Utils.findRequiredViewAsType(source, R.id.wodexiaoxi_tv, "field 'wodexiaoxiTv'", TextView.class);
    // Only a method is bound for this id, so target gets no field. That makes myTuijianView the
    // only reference to this view, and the description names just the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.my_tuijian_tv, "method 'onClick'");
    myTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and fails with a clear message, instead of a
    // NullPointerException on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the binding counts as released even if a later step in
    // this method throws, and a retry then hits the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // object itself stays alive. The 35 writes here mirror the 35 field assignments in the
    // constructor.
    target.myTopImg_iv = null;
    target.decoration_state_tv = null;
    target.add_rl = null;
    target.caogaoxiang_tv = null;
    target.myzhuangxiuriji_tv = null;
    target.my_mycollection_tv = null;
    target.my_guanzhu_tv = null;
    target.my_see_tv = null;
    target.my_dingyue_tv = null;
    target.my_lianxi_tv = null;
    target.my_jianyi_tv = null;
    target.my_zhaopin_tv = null;
    target.my_jianchagengxin_tv = null;
    target.my_exit_tv = null;
    target.wodetupianRl = null;
    target.wodezhengwuRl = null;
    target.wodewenzhangRl = null;
    target.wodewendaRl = null;
    target.wodekoubeiRl = null;
    target.zuopinshipinRl = null;
    target.jingyanshipinRl = null;
    target.wodexiaoxiRl = null;
    target.all_ll = null;
    target.attentionDesingerNumTv = null;
    target.attentionedNumTv = null;
    target.myTitleTv = null;
    target.level_images = null;
    target.wodetupianTv = null;
    target.wodezhengwuTv = null;
    target.wodewenzhangTv = null;
    target.wodewendaTv = null;
    target.wodekoubeiTv = null;
    target.zuopinshipinTv = null;
    target.jingyanshipinTv = null;
    target.wodexiaoxiTv = null;

    // Detaching each listener drops the anonymous callbacks, and those callbacks hold the
    // fragment. The private fields are then nulled, so this object keeps no views either. The 23
    // pairs match the 23 listeners set in the constructor.
    myTopImgView.setOnClickListener(null);
    myTopImgView = null;
    decorationStateView.setOnClickListener(null);
    decorationStateView = null;
    addRlView.setOnClickListener(null);
    addRlView = null;
    caogaoxiangView.setOnClickListener(null);
    caogaoxiangView = null;
    myzhuangxiurijiView.setOnClickListener(null);
    myzhuangxiurijiView = null;
    myMycollectionView.setOnClickListener(null);
    myMycollectionView = null;
    myGuanzhuView.setOnClickListener(null);
    myGuanzhuView = null;
    mySeeView.setOnClickListener(null);
    mySeeView = null;
    myDingyueView.setOnClickListener(null);
    myDingyueView = null;
    myLianxiView.setOnClickListener(null);
    myLianxiView = null;
    myJianyiView.setOnClickListener(null);
    myJianyiView = null;
    myZhaopinView.setOnClickListener(null);
    myZhaopinView = null;
    myJianchagengxinView.setOnClickListener(null);
    myJianchagengxinView = null;
    myExitView.setOnClickListener(null);
    myExitView = null;
    wodetupianView.setOnClickListener(null);
    wodetupianView = null;
    wodezhengwuView.setOnClickListener(null);
    wodezhengwuView = null;
    wodewenzhangView.setOnClickListener(null);
    wodewenzhangView = null;
    wodewendaView.setOnClickListener(null);
    wodewendaView = null;
    wodekoubeiView.setOnClickListener(null);
    wodekoubeiView = null;
    zuopinshipinView.setOnClickListener(null);
    zuopinshipinView = null;
    jingyanshipinView.setOnClickListener(null);
    jingyanshipinView = null;
    wodexiaoxiView.setOnClickListener(null);
    wodexiaoxiView = null;
    // Detached here even though target has no field for this view, because this private field is
    // the only place it can still be reached.
    myTuijianView.setOnClickListener(null);
    myTuijianView = null;
  }

  /**
   * Assigned in the constructor, which appears above these declarations in the source; Java allows
   * that for instance fields. Each field stays non-null from construction until unbind.
   */
  private View myTopImgView;

  private View decorationStateView;

  private View addRlView;

  private View caogaoxiangView;

  private View myzhuangxiurijiView;

  private View myMycollectionView;

  private View myGuanzhuView;

  private View mySeeView;

  private View myDingyueView;

  private View myLianxiView;

  private View myJianyiView;

  private View myZhaopinView;

  private View myJianchagengxinView;

  private View myExitView;

  private View wodetupianView;

  private View wodezhengwuView;

  private View wodewenzhangView;

  private View wodewendaView;

  private View wodekoubeiView;

  private View zuopinshipinView;

  private View jingyanshipinView;

  private View wodexiaoxiView;

  /**
   * Holds the one clickable view that has no matching field on the fragment.
   */
  private View myTuijianView;
}
