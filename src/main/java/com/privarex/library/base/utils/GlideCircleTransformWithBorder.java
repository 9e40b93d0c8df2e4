/*
 * Glide transformation that cuts the centred square from the source and paints it as a circle on a
 * pooled bitmap. The bitmap's side is the source's shorter side. It can also stroke a ring along
 * the edge. equals, hashCode and the disk cache key use the border width and colour, so results
 * with different borders are cached separately.
 */
package com.privarex.library.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Circle crop with a coloured ring of the given width (px) around it.
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {
	private static final String ID = "com.privarex.library.base.utils.GlideCircleTransformWithBorder";
	private final int borderWidth;
	private final int borderColor;

	public GlideCircleTransformWithBorder(int borderWidth, int borderColor) {
		this.borderWidth = borderWidth;
		this.borderColor = borderColor;
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
		int size = Math.min(source.getWidth(), source.getHeight());
		// The offsets centre the square: a 300 by 200 source gives size 200, x 50, y 0.
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;
		Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
		paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		// A width of 0 or less draws no ring.
		if (borderWidth > 0) {
			Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
			border.setStyle(Paint.Style.STROKE);
			border.setColor(borderColor);
			border.setStrokeWidth(borderWidth);
			// A stroke straddles its path, so the radius is pulled in by half the width to keep
			// the ring inside: r 100 and width 4 give radius 98, painting from 96 to 100.
			canvas.drawCircle(r, r, r - borderWidth / 2f, border);
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof GlideCircleTransformWithBorder
				&& ((GlideCircleTransformWithBorder) o).borderWidth == borderWidth
				&& ((GlideCircleTransformWithBorder) o).borderColor == borderColor;
	}

	@Override
	public int hashCode() {
		return ID.hashCode() + borderWidth * 31 + borderColor;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID.getBytes(CHARSET));
		// Eight bytes: the width, then the colour, as big-endian ints.
		messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
	}
}
