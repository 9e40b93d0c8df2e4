/*
 * Returns picks with no gallery or camera screen, unlike the library, which opens its own picker
 * activity. forResult delivers files from the picker folder at once. openCamera takes no photo
 * here: it yields one existing file from that folder.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import device.DeviceGallery;

/**
 * Stand-in for PictureSelector's option builder. forResult picks the images of the picker folder
 * (device.DeviceGallery): one for the camera or single mode, else up to maxSelectNum; GIFs only
 * with isGif(true). With compress(true), an image over 100 KB is written again as a JPEG of the
 * given quality in the app's cache.
 */
public final class PictureSelectionModel {

    private static final long COMPRESS_ABOVE_BYTES = 100 * 1024;

    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean gif;
    private boolean compress;
    private int quality = 90;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Whether the gallery offers a camera tile; the stand-in's gallery has none to tap. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.gif = isGif;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * Here this quality is used for the compressed copy; in the library it is the quality of
     * cropped images.
     */
    public PictureSelectionModel cropCompressQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public void forResult(int requestCode) {
        Set<String> extensions = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "webp", "bmp"));
        if (gif && !camera) {
            extensions.add("gif");
        }
        int max = camera || selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
        List<File> files = DeviceGallery.pick(extensions, max);
        if (files.isEmpty()) {
            DeviceGallery.deliver(activity, requestCode, null);
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            String extension = DeviceGallery.extension(file);
            LocalMedia media = new LocalMedia(file.getPath(), "image/" + ("jpg".equals(extension) ? "jpeg" : extension));
            if (compress) {
                media.setCompressPath(compress(file));
            }
            result.add(media);
        }
        DeviceGallery.deliver(activity, requestCode, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
    }

    private String compress(File file) {
        if (file.length() <= COMPRESS_ABOVE_BYTES) {
            return file.getPath();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file.getPath();
        }
        File out = new File(activity.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out.getPath();
        } catch (IOException e) {
            return file.getPath();
        } finally {
            bitmap.recycle();
        }
    }
}
