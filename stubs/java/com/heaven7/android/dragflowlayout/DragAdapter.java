/*
 * Stand-in for DragFlowLayout's DragAdapter (com.heaven7.android.dragflowlayout), which no registry
 * serves: tells a DragFlowLayout which layout each item takes, fills an item's view from its data and
 * reads the data back from a view.
 */
package com.heaven7.android.dragflowlayout;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class DragAdapter<T> {

    public abstract int getItemLayoutId();

    /** Fills the view of one item; dragState tells whether items are being dragged (here never). */
    public abstract void onBindData(View itemView, int dragState, T data);

    @NonNull
    public abstract T getData(View itemView);
}
