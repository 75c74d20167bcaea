package com.evvirix.app.helper;

import android.content.Context;

/**
 * The app's settings (login data, push id, review switch) kept in its shared preferences.
 */
public class ConfigHelper {

    private static final String PREFS_NAME = "config";

    /**
     * Returns "" when the key is not stored.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
