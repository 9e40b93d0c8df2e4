package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's UMImage: an image to share, from an address or a drawable resource,
 * and how it is to be shrunk.
 */
public class UMImage {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** The image's address, or null for a resource image. */
    public String asUrlImage() {
        return url;
    }

    /** The drawable resource, or 0 for an image from an address. */
    public int getResId() {
        return resId;
    }
}
