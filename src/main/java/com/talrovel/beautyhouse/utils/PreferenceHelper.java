package com.talrovel.beautyhouse.utils;

import android.preference.PreferenceManager;

import com.talrovel.beautyhouse.base.MyApp;

/**
 * String values in the app's default SharedPreferences (the file SplashActivity reads "isFirst"
 * from).
 */
public class PreferenceHelper {

    public static String getString(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApp.getContext()).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(MyApp.getContext()).edit().putString(key, value).apply();
    }
}
