/*
 * Converts dp to px with the system density, rounded to nearest: 10 dp at density 1.5 is 15.
 */
package com.privarex.library.base.utils;

import android.content.res.Resources;

public class DensityUtil {

	public static int dip2px(float dpValue) {
		float scale = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
