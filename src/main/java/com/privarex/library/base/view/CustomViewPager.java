/*
 * Gates both touch entry points on isScroll: returning false from onInterceptTouchEvent leaves
 * touches to the children, and returning false from onTouchEvent stops the pager from handling
 * drags.
 */
package com.privarex.library.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe paging can be switched off with setScroll(false); setCurrentItem still works.
 */
public class CustomViewPager extends ViewPager {
	/**
	 * True by default, so the pager swipes normally until setScroll(false).
	 */
	private boolean isScroll = true;

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScroll(boolean scroll) {
		isScroll = scroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isScroll && super.onTouchEvent(ev);
	}
}
