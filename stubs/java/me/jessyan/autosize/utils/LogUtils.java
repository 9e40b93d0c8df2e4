/*
 * Stand-in for AndroidAutoSize's LogUtils (me.jessyan.autosize), which no registry serves: writes an
 * error line to Android's log under the tag "AndroidAutoSize".
 */
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
