/*
 * Returns picks without any album screen, unlike the library, which opens its own album activity:
 * start reads up to count image files straight from the picker folder and hands them to the
 * activity at once.
 */
package com.huantansheng.easyphotos.builder;

import android.content.Intent;
import android.app.Activity;

import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import device.DeviceGallery;

/**
 * Stand-in for EasyPhotos' AlbumBuilder: start picks up to count photos (one unless setCount
 * says more) from the picker folder (device.DeviceGallery).
 */
public final class AlbumBuilder {

    private final Activity activity;
    private int count = 1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        this.count = selectorMaxCount;
        return this;
    }

    public void start(int requestCode) {
        List<File> files = DeviceGallery.pick(new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp")), count);
        if (files.isEmpty()) {
            DeviceGallery.deliver(activity, requestCode, null);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        DeviceGallery.deliver(activity, requestCode, new Intent().putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths));
    }
}
