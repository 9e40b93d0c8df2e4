package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos), the album picker. It stands in for the
 * device: the picks come from the folder named by the system property picker.dir (see
 * device.DeviceGallery) and return through the activity's onActivityResult, as a list of paths
 * under RESULT_PATHS.
 */
public final class EasyPhotos {

    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
