package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly, crash reporting and app updates. It is not rebuilt: init starts
 * nothing, and crashes go to the log as they would without it.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
