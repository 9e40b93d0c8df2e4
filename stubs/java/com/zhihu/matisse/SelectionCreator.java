/*
 * forResult shows no picker screen here, unlike Matisse, which opens its own activity for the user
 * to choose in; the files are taken in name order from the folder and reach onActivityResult after
 * a post to the main thread.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import device.DeviceGallery;

/**
 * Stand-in for Matisse's option builder. forResult picks up to maxSelectable files of the chosen
 * types from the picker folder (device.DeviceGallery). The options that only shape the picker's
 * screen (counting, capture tile, orientation, thumbnails, theme, image engine) are taken and
 * have nothing to shape here.
 */
public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * Kept as given: zero or less makes the pick empty and the result cancelled, where Matisse
     * throws an IllegalArgumentException for a value under one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Set<String> extensions = new HashSet<>();
        for (MimeType mimeType : mimeTypes) {
            extensions.addAll(mimeType.extensions);
        }
        List<File> files = DeviceGallery.pick(extensions, maxSelectable);
        if (files.isEmpty()) {
            DeviceGallery.deliver(activity, requestCode, null);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        DeviceGallery.deliver(activity, requestCode,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
    }
}
