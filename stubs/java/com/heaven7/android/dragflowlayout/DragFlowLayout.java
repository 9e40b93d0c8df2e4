/*
 * Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout), which no registry serves. A layout
 * that lays its item views left to right in rows, a new row where an item no longer fits; its item
 * manager makes one view for each data item through the DragAdapter and fills it again when an item
 * changes. Items are shown in the idle state: the app never asks for dragging.
 */
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * No touch handling is overridden, so a long press never starts a drag: item views stay where they
 * were laid out and are only ever bound in the idle state, while the library lets a long press
 * drag an item to a new place.
 */
public class DragFlowLayout extends ViewGroup {

    private static final int DRAG_STATE_IDLE = 1;

    private DragAdapter mAdapter;
    private final DragItemManager mItemManager = new DragItemManager();

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragAdapter(DragAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public DragItemManager getDragItemManager() {
        return mItemManager;
    }

    /** Adds, replaces and updates the items, one view each. */
    public class DragItemManager {

        /** Shows the given items in place of those shown. */
        @SuppressWarnings("unchecked")
        public void replaceAll(List<?> data) {
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (Object item : data) {
                View itemView = inflater.inflate(mAdapter.getItemLayoutId(), DragFlowLayout.this, false);
                mAdapter.onBindData(itemView, DRAG_STATE_IDLE, item);
                addView(itemView);
            }
        }

        /** Fills the view at the given index again from the given data. */
        @SuppressWarnings("unchecked")
        public void updateItem(int index, Object data) {
            View itemView = getChildAt(index);
            if (itemView != null) {
                mAdapter.onBindData(itemView, DRAG_STATE_IDLE, data);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int right = widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (bounded && x + width > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += width;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, height);
        }
        int width = widest + getPaddingRight();
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (x + width > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            int left = x + params.leftMargin;
            int top = y + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
