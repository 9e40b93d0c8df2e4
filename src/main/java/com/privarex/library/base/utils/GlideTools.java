/*
 * Static helpers that load a URL into an ImageView through Glide. Each uses a placeholder and
 * error drawable, caches everything on disk and skips the memory cache. They differ in the
 * transform applied: none, circle crop, circle with border, rounded corners, or a CornerTransform
 * with chosen corners. The two shared RequestOptions are built once at class load, while the other
 * methods build options per call. dip2px converts dp using the system display density.
 * getAbsoluteImagePath resolves a Uri to a file path through MediaStore.
 */
package com.privarex.library.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talrovel.beautyhouse.R;

/**
 * 使用Glide加载图片的工具类
 */
public class GlideTools {

	/**
	 * Shared by every loadImg call; RequestOptions are reused as-is, so they must not be changed
	 * per call.
	 */
	private static RequestOptions empteryRequestOptions = RequestOptions
			.placeholderOf(R.drawable.ic_loading_img)
			.error(R.drawable.ic_loading_img)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.skipMemoryCache(true);

	private static RequestOptions mRequestOptions = RequestOptions
			.circleCropTransform()
			.placeholder(R.drawable.ic_default_head)
			.error(R.drawable.ic_default_head)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.skipMemoryCache(true);

	/**
	 * 加载方形图片
	 * @param context          上下文对象
	 * @param imaUrl           加载图片地址
	 * @param imageView        控件
	 */
	public static void loadImg(Context context, String imaUrl,
							   ImageView imageView) {
		Glide.with(context).load(imaUrl).apply(empteryRequestOptions).into(imageView);
	}

	public static void loadCircleImg(Context context, String imaUrl,
									 ImageView imageView) {
		Glide.with(context).load(imaUrl).apply(mRequestOptions).into(imageView);
	}

	public static void loadCircleBoardImg(Context context, String imaUrl,
									 ImageView imageView,String boardColor,float borderWidth) {
		Glide.with(context).load(imaUrl).
				apply(new RequestOptions()
						.error(R.drawable.ic_default_head)
						.placeholder(R.drawable.ic_default_head)
						.centerCrop()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.skipMemoryCache(true)
						.transform(new GlideCircleTransformWithBorder(dip2px(borderWidth), Color.parseColor(boardColor)))).into(imageView);
	}

	public static void loadBorderRadiusImg(Context context, String imaUrl,
								 ImageView imageView) {
		// Needs a non-null URL. URLs ending in "gif" load through asGif, so the result is an
		// animated GifDrawable rather than a still bitmap.
		if (imaUrl.endsWith("gif")){
			Glide.with(context).asGif().load(imaUrl).
					apply(new RequestOptions()
							.error(R.drawable.ic_loading_img)
							.placeholder(R.drawable.ic_loading_img)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.skipMemoryCache(true)
							.transform(new MyRoundedConrners(context, 5))).into(imageView);
		}else {
			Glide.with(context).load(imaUrl).
					apply(new RequestOptions()
							.error(R.drawable.ic_loading_img)
							.placeholder(R.drawable.ic_loading_img)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.skipMemoryCache(true)
							.transform(new MyRoundedConrners(context, 5))).into(imageView);
		}

	}

	public static void loadBorderRadiusImg(Context context, String imaUrl,
										   ImageView imageView,int width,int height) {
		Glide.with(context).load(imaUrl).
				apply(new RequestOptions()
						.error(R.drawable.ic_loading_img)
						.placeholder(R.drawable.ic_loading_img)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.skipMemoryCache(true)
						.override(width,height)
						.transform(new MyRoundedConrners(context, 5))).into(imageView);
	}

	public static void loadLeftTopAndRightTopRadiusImg(Context context, String imaUrl,
														ImageView imageView, int raduis) {
		// The radius is given in dp and converted, for example 8 dp at density 2.0 gives 16 px.
		CornerTransform transformation = new CornerTransform(context, dip2px(raduis));
		// 根据需求设置单个圆角是否显示
		transformation.setExceptCorner(false, false, true, true);
		RequestOptions options = RequestOptions.bitmapTransform(transformation)
				.placeholder(R.drawable.ic_loading_img)
				.error(R.drawable.ic_loading_img)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.skipMemoryCache(true);

		Glide.with(context).load(imaUrl)
				.apply(options)
				.into(imageView);
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(float dpValue) {
		float scale = Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel, for example 5 dp at density
		// 1.5 gives 7.5 + 0.5 = 8 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * @param activity
	 * @param uri
	 * @return
	 * @role 传入Uri返回一个图片路径
	 */
	public static String getAbsoluteImagePath(Activity activity, Uri uri) {
		System.out.println(uri);
		// Starts with uri.getPath() so that value is returned when the query yields no cursor.
		String imagePath = uri.getPath();
		String[] proj = {MediaStore.Images.Media.DATA};

		CursorLoader loader = new CursorLoader(activity, uri, proj, null, null, null);
		// loadInBackground runs the ContentResolver query synchronously on the calling thread.
		Cursor cursor = loader.loadInBackground();

		try {
			if (cursor != null) {
				int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				// If the DATA column is missing (index -1) or the cursor has no rows, getString
				// throws, and the catch falls back to uri.getPath().
				cursor.moveToFirst();
				imagePath = cursor.getString(column_index);
			}
		} catch (Exception e) {
			e.printStackTrace();
			imagePath = uri.getPath();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return imagePath;
	}
}
