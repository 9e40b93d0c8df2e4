/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves. It shows HTML in a
 * TextView: the text and its styles through Android's Html, and each <img> fetched with Glide (which
 * keeps its own disk cache) and drawn as wide as the TextView. Loads are bound to the TextView's
 * context, and clear(context) stops those still running.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {

    private static final Map<Object, List<RichText>> sBound = new WeakHashMap<>();

    private final String mHtml;
    private final List<SimpleTarget<Bitmap>> mLoads = new ArrayList<>();
    private Context mAppContext;

    private RichText(String html) {
        mHtml = html;
    }

    /** Makes rich text's folder under the app's cache; the images themselves go to Glide's disk cache. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** Shows the HTML in the TextView; its images appear as they arrive. */
    @SuppressWarnings("deprecation")
    public RichText into(final TextView textView) {
        mAppContext = textView.getContext().getApplicationContext();
        Object tag = textView.getContext();
        List<RichText> bound = sBound.get(tag);
        if (bound == null) {
            bound = new ArrayList<>();
            sBound.put(tag, bound);
        }
        bound.add(this);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(mHtml == null ? "" : mHtml, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return load(textView, source);
            }
        }, null));
        return this;
    }

    private Drawable load(final TextView textView, String source) {
        final ImageDrawable drawable = new ImageDrawable();
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) {
                    width = Math.min(bitmap.getWidth(), textView.getResources().getDisplayMetrics().widthPixels);
                }
                int height = (int) ((long) bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
                drawable.image = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.image.setBounds(0, 0, width, height);
                drawable.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }
        };
        mLoads.add(target);
        Glide.with(mAppContext).asBitmap().load(source).into(target);
        return drawable;
    }

    /** Stops the image loads of the rich text shown for this tag (the TextView's context). */
    public static void clear(Object tag) {
        List<RichText> bound = sBound.remove(tag);
        if (bound == null) {
            return;
        }
        for (RichText richText : bound) {
            for (SimpleTarget<Bitmap> target : richText.mLoads) {
                Glide.with(richText.mAppContext).clear(target);
            }
        }
    }

    /** Stands in the text for one image, empty until the image has arrived. */
    private static class ImageDrawable extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
