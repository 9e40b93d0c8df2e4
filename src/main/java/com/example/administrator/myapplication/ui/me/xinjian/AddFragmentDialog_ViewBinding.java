/*
 * Attaches click listeners to the cancel icon and the seven option rows of AddFragmentDialog, each
 * forwarding the click to onViewClicked, and removes them on unbind. The views are kept in fields
 * only so that unbind can clear their listeners.
 */
package com.example.administrator.myapplication.ui.me.xinjian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class AddFragmentDialog_ViewBinding implements Unbinder {
  private AddFragmentDialog target;

  /**
   * One field per clickable view. Each is set in the constructor and released in unbind.
   */
  private View cancelIv;

  private View wenzhangLl;

  private View zhengwuLl;

  private View tupianLl;

  private View zuopinshipinLl;

  private View zhuangxiurijiLl;

  private View zhuangxiuhuatiLl;

  private View jingyanshipinLl;

  /**
   * source is the dialog's root view. Every id below is required, and a missing one raises an
   * exception whose message names onViewClicked.
   */
  @UiThread
  public AddFragmentDialog_ViewBinding(final AddFragmentDialog target, View source) {
    this.target = target;

    // One local variable is reused for each lookup before the view is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_iv, "method 'onViewClicked'");
    cancelIv = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a fast double tap does not open two screens. The same listener type is used
    // for every view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the dialog can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wenzhang_ll, "method 'onViewClicked'");
    wenzhangLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengwu_ll, "method 'onViewClicked'");
    zhengwuLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tupian_ll, "method 'onViewClicked'");
    tupianLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zuopinshipin_ll, "method 'onViewClicked'");
    zuopinshipinLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiuriji_ll, "method 'onViewClicked'");
    zhuangxiurijiLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuangxiuhuati_ll, "method 'onViewClicked'");
    zhuangxiuhuatiLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingyanshipin_ll, "method 'onViewClicked'");
    jingyanshipinLl = view;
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
    // Unbinding twice is an error; target is nulled right after the check so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, so the views no longer call into the
    // dialog after unbinding.
    cancelIv.setOnClickListener(null);
    cancelIv = null;
    wenzhangLl.setOnClickListener(null);
    wenzhangLl = null;
    zhengwuLl.setOnClickListener(null);
    zhengwuLl = null;
    tupianLl.setOnClickListener(null);
    tupianLl = null;
    zuopinshipinLl.setOnClickListener(null);
    zuopinshipinLl = null;
    zhuangxiurijiLl.setOnClickListener(null);
    zhuangxiurijiLl = null;
    zhuangxiuhuatiLl.setOnClickListener(null);
    zhuangxiuhuatiLl = null;
    jingyanshipinLl.setOnClickListener(null);
    jingyanshipinLl = null;
  }
}
