/*
 * Glide transformation that centre-crops to the requested size and then rounds all corners with
 * Glide's TransformationUtils, using a radius converted to px once, in the constructor.
 */
package com.privarex.library.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Centre crop with all four corners rounded by a radius given in dp.
 */
public class MyRoundedConrners extends BitmapTransformation {
	private static final String ID = "com.privarex.library.base.utils.MyRoundedConrners";
	private final int radius;

	public MyRoundedConrners(Context context, int radiusDp) {
		// Dp to px, rounded to nearest: 8 dp at density 2.75 is 22.5, truncated to 22.
		this.radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
		return TransformationUtils.roundedCorners(pool, cropped, radius);
	}

	@Override
	public boolean equals(Object o) {
		// Compared by px radius, so equal dp values on the same screen density match.
		return o instanceof MyRoundedConrners && ((MyRoundedConrners) o).radius == radius;
	}

	@Override
	public int hashCode() {
		return ID.hashCode() + radius;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID.getBytes(CHARSET));
		// Four bytes of the px radius follow the ID, so each radius gets its own cache entry.
		messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
	}
}
