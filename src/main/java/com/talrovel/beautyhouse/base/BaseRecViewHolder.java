/*
 * Base RecyclerView holder that only passes the item view to its superclass.
 */
package com.talrovel.beautyhouse.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {

    public BaseRecViewHolder(View itemView) {
        super(itemView);

    }
}
