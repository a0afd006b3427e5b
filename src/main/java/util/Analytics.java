/*
 * Keeps app settings and user values in one private SharedPreferences file named by NAME, with
 * typed getters and setters and alias methods that forward to them. Every call fetches the
 * preferences through the App singleton, so App must exist before any method runs. Writes go
 * through apply, which updates memory at once and saves to disk in the background.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnevik.jswj.app.App;

/**
 * 本地保存的设置和用户信息（SharedPreferences）
 */
public class Analytics {

    private static final String NAME = "app_config";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return prefs().contains(key);
    }

    /**
     * A missing key reads as an empty string, so use contains to tell an absent key from a stored
     * empty value.
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    // 同名方法
    public static String get(String key) { return getString(key); }
    /**
     * The aliases only forward; hasFlag reads the stored value exactly as getFlag does, false when
     * absent, and does not test whether the key exists.
     */
    public static String getStringValue(String key) { return getString(key); }
    public static void put(String key, String value) { putString(key, value); }
    public static void put(String key, int value) { putInt(key, value); }
    public static int getIntValue(String key, int defValue) { return getInt(key, defValue); }
    public static boolean getFlag(String key) { return getBoolean(key); }
    public static boolean hasFlag(String key) { return getBoolean(key); }
}
