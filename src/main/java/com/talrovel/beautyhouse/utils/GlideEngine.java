/*
 * Adapts Glide to the EasyPhotos ImageEngine interface so the photo picker loads its images
 * through Glide. Each load method passes the path and target view straight to Glide using the
 * given context. The GIF-as-bitmap variant requests a Bitmap, so only a still frame is shown
 * instead of the animation.
 */
package com.talrovel.beautyhouse.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    @Override
    public void loadPhoto(Context context, String photoPath, ImageView imageView) {
        Glide.with(context).load(photoPath).into(imageView);
    }
    @Override
    public void loadGifAsBitmap(Context context, String gifPath, ImageView imageView) {
        Glide.with(context).asBitmap().load(gifPath).into(imageView);
    }

    @Override
    public void loadGif(Context context, String gifPath, ImageView imageView) {
        Glide.with(context).load(gifPath).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception {
        // Returns null for every path and size; the width and height arguments are not used.
        return null;
    }
}
