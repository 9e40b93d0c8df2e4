/*
 * Glide bitmap transformation that centre-crops the image to the requested size and paints it
 * through a BitmapShader as a rounded rectangle onto a pooled ARGB_8888 bitmap. Corners chosen
 * with setExceptCorner are filled back in by painting that quarter of the image with the same
 * shader. equals, hashCode and updateDiskCacheKey all use the radius and the four corner flags, so
 * Glide caches each combination separately.
 */
package com.privarex.library.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Centre crop with rounded corners (radius in px); a corner set by setExceptCorner stays square.
 */
public class CornerTransform extends BitmapTransformation {
	private static final String ID = "com.privarex.library.base.utils.CornerTransform";
	private final float radius;
	private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

	public CornerTransform(Context context, float radius) {
		this.radius = radius;
	}

	/**
	 * true keeps that corner square.
	 */
	public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
		exceptLeftTop = leftTop;
		exceptRightTop = rightTop;
		exceptLeftBottom = leftBottom;
		exceptRightBottom = rightBottom;
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		// The shader maps each source pixel to the same coordinates, so any shape drawn with this
		// paint shows the image beneath it.
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
		float halfW = width / 2f;
		float halfH = height / 2f;
		// Each quarter rectangle covers one rounded corner with image pixels; for a 200 by 100 px
		// result, left-top covers 0,0 to 100,50.
		if (exceptLeftTop) canvas.drawRect(0, 0, halfW, halfH, paint);
		if (exceptRightTop) canvas.drawRect(halfW, 0, width, halfH, paint);
		if (exceptLeftBottom) canvas.drawRect(0, halfH, halfW, height, paint);
		if (exceptRightBottom) canvas.drawRect(halfW, halfH, width, height, paint);
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CornerTransform)) return false;
		CornerTransform other = (CornerTransform) o;
		return other.radius == radius && other.exceptLeftTop == exceptLeftTop && other.exceptRightTop == exceptRightTop
				&& other.exceptLeftBottom == exceptLeftBottom && other.exceptRightBottom == exceptRightBottom;
	}

	@Override
	public int hashCode() {
		// The flags add the distinct bits 1, 2, 4 and 8, so each set of corners changes the hash
		// by a different amount.
		return ID.hashCode() + Float.floatToIntBits(radius) + (exceptLeftTop ? 1 : 0) + (exceptRightTop ? 2 : 0)
				+ (exceptLeftBottom ? 4 : 0) + (exceptRightBottom ? 8 : 0);
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		// The key text is the ID, the radius as text, then the four flags; radius 12 with only
		// left-top gives the ID followed by 12.0truefalsefalsefalse.
		messageDigest.update((ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom).getBytes(CHARSET));
	}
}
