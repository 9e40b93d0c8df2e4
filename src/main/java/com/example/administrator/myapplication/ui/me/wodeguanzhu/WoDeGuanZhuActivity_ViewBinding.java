/*
 * Connects WoDeGuanZhuActivity to its layout. The constructor looks up each annotated view under
 * the given root, assigns it to the activity's fields, and hooks the three row views to
 * onViewClicked. The row views are also kept here so that unbind can detach their listeners.
 * unbind may run once per instance, and after it the activity's view fields are null.
 */
package com.example.administrator.myapplication.ui.me.wodeguanzhu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;

public class WoDeGuanZhuActivity_ViewBinding implements Unbinder {
      /**
       * Set in the constructor and cleared by unbind, which uses null here to detect a second
       * call.
       */
      private WoDeGuanZhuActivity target;
      private View huatiLlView;
      private View rijiLlView;
      private View shejishiLlView;

      @UiThread
      public WoDeGuanZhuActivity_ViewBinding(WoDeGuanZhuActivity target) {
            // With no root given, lookups start from the window's decor view, so the activity's
            // content must already be set.
            this(target, target.getWindow().getDecorView());
      }

      @UiThread
      public WoDeGuanZhuActivity_ViewBinding(final WoDeGuanZhuActivity target, View source) {
            this.target = target;

            // Each lookup throws if the id is missing or the view has the wrong type, so a layout
            // change fails here rather than as a later null.
            target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
            target.huatiTv = Utils.findRequiredViewAsType(source, R.id.huati_tv, "field 'huatiTv'", TextView.class);
            View view;
            view = Utils.findRequiredView(source, R.id.huati_ll, "field 'huatiLl' and method 'onViewClicked'");
            target.huatiLl = Utils.castView(view, R.id.huati_ll, "field 'huatiLl'", LinearLayout.class);
            huatiLlView = view;
            // Taps go through a debouncing listener that drops rapid repeat clicks before it calls
            // onViewClicked with the tapped row.
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                  }
            });
            target.rijiTv = Utils.findRequiredViewAsType(source, R.id.riji_tv, "field 'rijiTv'", TextView.class);
            view = Utils.findRequiredView(source, R.id.riji_ll, "field 'rijiLl' and method 'onViewClicked'");
            target.rijiLl = Utils.castView(view, R.id.riji_ll, "field 'rijiLl'", LinearLayout.class);
            rijiLlView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                  }
            });
            view = Utils.findRequiredView(source, R.id.shejishi_ll, "field 'shejishi_ll' and method 'onViewClicked'");
            target.shejishi_ll = Utils.castView(view, R.id.shejishi_ll, "field 'shejishi_ll'", LinearLayout.class);
            shejishiLlView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View clicked) {
                        target.onViewClicked(clicked);
                  }
            });
            target.shejishi_tv = Utils.findRequiredViewAsType(source, R.id.shejishi_tv, "field 'shejishi_tv'", TextView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
            WoDeGuanZhuActivity target = this.target;
            // Nulling the target first makes any later unbind call fail with IllegalStateException
            // instead of acting on stale fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.toolbar = null;
            target.huatiTv = null;
            target.huatiLl = null;
            target.rijiTv = null;
            target.rijiLl = null;
            target.shejishi_ll = null;
            target.shejishi_tv = null;

            // Listeners are removed from the stored row views so those views no longer reach the
            // activity through the anonymous listeners.
            huatiLlView.setOnClickListener(null);
            huatiLlView = null;
            rijiLlView.setOnClickListener(null);
            rijiLlView = null;
            shejishiLlView.setOnClickListener(null);
            shejishiLlView = null;
      }
}
