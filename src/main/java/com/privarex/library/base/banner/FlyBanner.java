/*
 * Runs an auto-advancing image carousel. setImagesUrl copies the URLs, builds one dot per URL, and
 * installs a new adapter that loads each page's picture with Glide. One Runnable, posted on a
 * main-looper Handler, advances the pager. The page-change listener recolours the dots, so
 * automatic turns and swipes keep the dots in step. The timer is posted only while the view has a
 * window token and more than one URL, and it is removed on detach.
 */
package com.privarex.library.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: shows the pictures at the given URLs, one page each with a dot per page, and turns
 * to the next page every few seconds while it is attached.
 */
public class FlyBanner extends FrameLayout {
	/**
	 * Delay in milliseconds between automatic page turns, used for the first post and for each
	 * repost.
	 */
	private static final long INTERVAL = 3000;
	private final ViewPager pager;
	private final LinearLayout dots;
	private final List<String> urls = new ArrayList<String>();
	/**
	 * Main-looper handler, so turn runs on the UI thread, where the pager may be changed.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			if (urls.size() > 1) {
				// Wraps to the first page after the last: with 3 URLs, page 2 goes to (2 + 1) % 3
				// = 0.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size());
			}
			// Reposts itself, so the cycle keeps going until restart or onDetachedFromWindow
			// removes it.
			handler.postDelayed(this, INTERVAL);
		}
	};

	public FlyBanner(Context context) {
		this(context, null);
	}

	public FlyBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		dotsParams.bottomMargin = dp(8);
		// Added after the pager, so the dots are drawn over the pictures.
		addView(dots, dotsParams);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectDot(position);
			}
		});
	}

	public void setImagesUrl(List<String> imagesUrl) {
		urls.clear();
		if (imagesUrl != null) {
			urls.addAll(imagesUrl);
		}
		dots.removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			View dot = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
			params.leftMargin = params.rightMargin = dp(3);
			dots.addView(dot, params);
		}
		// A single picture gets no dots.
		dots.setVisibility(urls.size() > 1 ? VISIBLE : GONE);
		// A new adapter on each call puts the pager back at page 0, which is why the dots are
		// reset to 0 below.
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(container.getContext());
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(container.getContext()).load(urls.get(position)).into(image);
				container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		selectDot(0);
		restart();
	}

	private void selectDot(int position) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			shape.setColor(i == position ? Color.WHITE : Color.GRAY);
			dots.getChildAt(i).setBackground(shape);
		}
	}

	private void restart() {
		// Removing first keeps at most one pending turn, so repeated calls never stack timers.
		handler.removeCallbacks(turn);
		// A null window token means the view is not attached; onAttachedToWindow calls this again
		// to start the timer then.
		if (urls.size() > 1 && getWindowToken() != null) {
			handler.postDelayed(turn, INTERVAL);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restart();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the pending turn so the Handler does not keep turning pages of a detached view.
		handler.removeCallbacks(turn);
		super.onDetachedFromWindow();
	}

	private int dp(int value) {
		// Rounds dp to px: 8 dp at density 2.75 is 22 + 0.5 = 22.5, truncated to 22.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
