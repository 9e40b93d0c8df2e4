/*
 * Reserves a gap after each RecyclerView item in getItemOffsets and paints a filled bar into that
 * same gap in onDraw, which runs before the items themselves draw. Both methods branch on the same
 * orientation test, so a change to one branch needs the matching change in the other, or the bar
 * lands outside the reserved space.
 */
package com.talrovel.beautyhouse.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A solid divider of the given thickness and colour after each item: below it for
 * LinearLayoutManager.HORIZONTAL (0, lines lying across a vertical list), beside it otherwise.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Only LinearLayoutManager.HORIZONTAL selects the horizontal bars; every other value falls to
     * the vertical branch.
     */
    private final int orientation;
    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Starts just past the child's bottom margin, where the reserved gap begins:
                // bottom 200, margin 8 and height 2 fill y 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // Mirrors the horizontal case on the x axis, spanning the parent's height inside
                // its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
