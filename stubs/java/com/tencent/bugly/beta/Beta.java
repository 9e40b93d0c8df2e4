package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's Beta, the app update check. There is no update server here, so a check
 * finds no newer version and shows nothing.
 */
public class Beta {

    public static void checkUpgrade() {
    }
}
