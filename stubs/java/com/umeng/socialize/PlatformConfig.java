package com.umeng.socialize;

/**
 * Stand-in for Umeng share's PlatformConfig, which registers the app keys of each share
 * platform. Sharing is not rebuilt (see ShareAction), so the keys have nowhere to go.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
