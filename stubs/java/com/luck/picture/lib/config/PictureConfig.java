package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureConfig: the selection modes and the result's extra key.
 */
public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
