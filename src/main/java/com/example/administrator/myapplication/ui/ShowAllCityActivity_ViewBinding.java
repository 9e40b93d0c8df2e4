/*
 * Looks up the toolbar, the city RecyclerView and the LetterView of a ShowAllCityActivity by their
 * IDs and stores them in its fields. unbind later sets those fields to null. It may run only once
 * per binding.
 */
package com.example.administrator.myapplication.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.view.LetterView;

public class ShowAllCityActivity_ViewBinding implements Unbinder {
  private ShowAllCityActivity target;

  @UiThread
  public ShowAllCityActivity_ViewBinding(ShowAllCityActivity target) {
    // Uses the activity window's decor view as the root that the IDs are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAllCityActivity_ViewBinding(ShowAllCityActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is absent or the view has another type, rather than
    // leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.letterview = Utils.findRequiredViewAsType(source, R.id.letterview, "field 'letterview'", LetterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAllCityActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.letterview = null;
  }
}
