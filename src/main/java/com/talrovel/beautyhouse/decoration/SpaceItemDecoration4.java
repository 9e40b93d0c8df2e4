package com.talrovel.beautyhouse.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the tiles of a 4-column picture grid: the given space (px) right of and below each tile.
 */
public class SpaceItemDecoration4 extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration4(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }
}
