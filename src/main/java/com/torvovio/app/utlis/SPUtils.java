package com.torvovio.app.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvovio.app.App;

/**
 * The app's SharedPreferences. getString gives "" and getInt -1 for a missing key.
 */
public class SPUtils {

    private static final String SP_NAME = "torvovio_sp";

    private static final SPUtils spUtils = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return spUtils;
    }

    // Looked up on each call, so it always belongs to the current App (the context caches it).
    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        return sp().getInt(key, -1);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Removes every key (log-out).
     */
    public void clear() {
        sp().edit().clear().apply();
    }
}
